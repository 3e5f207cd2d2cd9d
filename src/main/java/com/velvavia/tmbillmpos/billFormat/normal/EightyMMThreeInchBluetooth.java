/*
 * Formats bills, KOTs and sales reports for one printer layout and writes them to an OutputStream
 * supplied by the caller. There are two rendering paths. writePrint, writeBillingPrint and
 * writeKotQuickPrint build fixed-width text lines with StringAlignUtils and send them through
 * FontStyleSelection.printData and printNormal. Every other method draws on a 565-pixel-wide white
 * ARGB bitmap through CanvasFormatting and sends it with printImage8, or printImage7 for the due
 * report. Store details, currency, the rounding pattern and print flags are read from SharedPref
 * on every call, and each entry point first overwrites the shared mposRepository and os fields.
 * Jobs end with a feed-and-cut call, and bitmap heights are estimated up front from item counts.
 */
package com.velvavia.tmbillmpos.billFormat.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.OrderInfoClass;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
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
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import java.io.IOException;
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
import com.velvavia.tmdigital.digital_order_pojo.data;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;

public class EightyMMThreeInchBluetooth implements PrinterSizeSelection
{
    ConnectionDetector checkinternet;
    /**
     * Its entry count sets the bitmap height in writeAdvanceBillingPrint and
     * writeAdvanceBillingPrintDraftBeforeSave, at 50 px per entry. writePrint takes a parameter
     * with the same name that shadows this field, so writePrint always works on the map it is
     * given.
     */
    HashMap<Integer, ItemVModel> itemVModelHashMap=new HashMap<>();
    /**
     * Currency label put in front of the amount lines. Each entry point reloads it from the
     * SharedPref key "currency". When the key is absent the value is null, and string
     * concatenation then prints the text "null" before every amount.
     */
    String currency="";
    boolean reprint=true;
    Context context;
    /**
     * Printer stream of the most recent call. Every public method overwrites it before writing.
     * updateKotPrint and cancelKotPrint write through this field rather than a parameter, so they
     * send to whichever stream was stored last.
     */
    OutputStream os;
    /**
     * Repository of the most recent call. The draft bill method queries it through this field for
     * bill numbers, stored orders and the KOT customer. writeBillingPrint and
     * writeAdvanceBillingPrint use their own parameter of the same name for those lookups.
     */
    MposRepository mposRepository;
    @Override
    public String writePrint(Context context, MposRepository mposRepository, HashMap<Integer, ItemVModel> itemVModelHashMap, OutputStream os, String coupon_title, float coupon_percent, List<tmpos_charges> charge_list, TempOrderClass orderClass, CalculationObject calculationObject, int print_support) {
        this.mposRepository=mposRepository;
        this.os=os;
        try
        {
            // Kept in the field because the total lines further down put it in front of each
            // amount. This is the first read of this call, so any currency left from an earlier
            // job is replaced.
            currency= SharedPref.read("currency",null);

            String CUSTOMER1 = SharedPref.read("customer_object",null);
            Gson gson_1=new Gson();
            FontStyleSelection fontStyleSelection=new FontStyleSelection();
            // The customer JSON comes from preferences. Gson returns null for a missing string.
            // The getName call further down then throws inside its own try, so the customer block
            // is simply left out.
            tmpos_customer customerobj=gson_1.fromJson(CUSTOMER1,tmpos_customer.class);
            OrderInfoClass orderInfoClass=new OrderInfoClass();

            double total = 0;
            String PRINT_DATA="";

            // Every store detail is read with a null default. Most branches below test both for
            // null and for the literal text "null", and treat either as a value that is not set.
            String store_name= SharedPref.read("store_name", null);
            String store_add= SharedPref.read("user_line_1", null);
            String store_id=SharedPref.read("store_id",null);
            String username=SharedPref.read("username",null);
            String store_phone=SharedPref.read("store_phone",null);

            String store_email=SharedPref.read("stores_email",null);
            String store_website=SharedPref.read("stores_website",null);
            String test_1=SharedPref.read("field1",null);
            String test_2=SharedPref.read("field2",null);
            String test_3=SharedPref.read("field3",null);
            String test_4=SharedPref.read("field4",null);
            String test_5=SharedPref.read("field5",null);
            String stores_note=SharedPref.read("stores_note",null);
            String stores_footer_note=SharedPref.read("stores_footer_note",null);

            String upi_id=SharedPref.read("upi_id",null);
            String show_upi=SharedPref.read("show_upi",null);
            String currency_code=SharedPref.read("currency_code",null);
            String logo_image= SharedPref.read("logo_image","");
            // Format pattern applied to almost every amount, "%.1f" by default. A stored "%.2f"
            // switches the whole bill to two decimals. Item rows use it with Locale.US so the text
            // can be parsed back as a double. The total lines use it with the device's default
            // locale.
            String round_off_value=SharedPref.read("round_off","%.1f");
            // Payment mode for this quick bill, "Cash" by default. It is written back to "Cash"
            // once the bill has printed, so the next quick bill starts from Cash unless the mode
            // is set again before it.
            String qb_payment= SharedPref.read("qb_payment","Cash");

            ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList=new ArrayList<>();

            String BILL1 = "";
            String BILL2 = "";
            String BILL3 = "";
            String ITEMS = "";
            String SEPERATOR = "";
            // The centre and left aligners format each line at width 45, the text width this
            // layout uses for headers, totals and the continuation lines of long item names.
            StringAlignUtils utils_center=new StringAlignUtils(45, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils utils_left=new StringAlignUtils(45,StringAlignUtils.Alignment.LEFT);
            StringAlignUtils utils_ingridient =new StringAlignUtils(48,StringAlignUtils.Alignment.LEFT);

            fontStyleSelection=new FontStyleSelection();
            // All printing sits inside this check. An empty item map sends nothing at all, not
            // even a feed or cut, and the method goes straight to returning the order id.
            if(itemVModelHashMap.size()!=0)
            {

                MyUtility myUtility=new MyUtility();
                int bill_no=orderClass.getBill_no();
                String order_id=orderClass.getOrder_id();

                // The logo is handled in its own try, so a missing or unreadable image file cannot
                // stop the rest of the bill from printing.
                try
                {
                    if(logo_image.equals("1"))
                    {
                        String ANDROID_DATA_DIR = "/storage/emulated/0/Pictures/tmpos_images/logo.png";
                        File imgFile = new  File(ANDROID_DATA_DIR);
                        if(imgFile.exists())
                        {
                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            Bitmap myBitmap_1 = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }


                try
                {
                    try
                    {
                        // The store name prints only when the show_store_name flag is 1. A name
                        // longer than 28 characters after trimming is cut at index 28 of the
                        // untrimmed text. A 35-character name prints its first 28 characters, then
                        // the remaining 7 on a second centred line, both upper-cased.
                        if (SharedPref.read("show_store_name", 0) == 1)
                        {
                            // Both checks must pass, so an empty name and the literal text "null"
                            // are skipped. A null name throws here, and the surrounding catch lets
                            // the bill continue with the address.
                            if (!store_name.isEmpty())
                            if(!store_name.equals("null"))
                            {
                                if (store_name.trim().length() > 28)
                                {
                                    String s1=store_name;
                                    String s2=store_name.substring(0,28);
                                    BILL1 = BILL1 + utils_center.format("" + s2.toUpperCase());
                                    fontStyleSelection.printData(BILL1, 1, os);
                                    BILL1 = "";
                                    String s3=s1.substring(28);
                                    BILL1 = BILL1 + utils_center.format("" + s3.toUpperCase());
                                    fontStyleSelection.printData(BILL1, 1, os);
                                    BILL1 = "";
                                }else
                                    {
                                        store_name = utils_center.format(("" + store_name.toUpperCase()));
                                        BILL1=BILL1+store_name;
                                        fontStyleSelection.printData(BILL1, 1, os);
                                        BILL1 = "";

                                    }
                            }
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try
                    {
                        // An address under 45 characters prints on one centred line. A longer one
                        // is split at index 45, so a 60-character address gives 45 characters and
                        // then 15. A null address throws and is caught, which drops only the
                        // address.
                        if (!store_add.isEmpty())
                        {
                            if(!store_add.equals("null"))
                            {
                                if (store_add.length() < 45)
                                {
                                    store_add = utils_center.format(("" + store_add));
                                    BILL2 = BILL2 + store_add;
                                    fontStyleSelection.printData(BILL2, 2, os);
                                    BILL2 = "";
                                } else
                                {
                                    String s2=store_add.substring(0,45);
                                    s2=utils_center.format("" + s2);
                                    BILL2=BILL2+s2;
                                    fontStyleSelection.printData(BILL2, 2, os);
                                    BILL2 = "";

                                    String s3=store_add.substring(45);
                                    s3=utils_center.format("" + s3);
                                    BILL2=BILL2+s3;
                                    fontStyleSelection.printData(BILL2, 2, os);
                                    BILL2 = "";
                                }
                            }

                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try
                    {
                        // The note is checked for null and for the text "null" but not for
                        // emptiness, unlike the custom fields below. An empty stored note
                        // therefore still sends a centred line.
                        if(stores_note!=null)
                        {
                            if(!stores_note.equals("null"))
                            {
                                stores_note = utils_center.format(("" + stores_note));
                                BILL2 = BILL2 + stores_note;
                                fontStyleSelection.printData(BILL2, 2, os);
                                BILL2 = "";
                            }
                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Phone, email and website have no try of their own. Only the null and "null"
                    // checks keep them from throwing, and any failure here would fall to the outer
                    // catch, which ends the rest of the bill.
                    if(store_phone!=null)
                    {
                        if(!store_phone.equals("null"))
                        {
                            BILL2 = BILL2 + utils_center.format("Contact No : " + store_phone);
                            fontStyleSelection.printData(BILL2, 2, os);
                            BILL2 = "";
                        }

                    }
                    if(store_email!=null)
                    {
                        if(!store_email.equals("null"))
                        {
                            BILL2 = BILL2 + utils_center.format("Email : " + store_email);
                            fontStyleSelection.printData(BILL2, 2, os);
                            BILL2 = "";
                        }

                    }

                    if(store_website!=null)
                    {
                        if(!store_website.equals("null"))
                        {
                            BILL2 = BILL2 + utils_center.format("Website : " + store_website);
                            fontStyleSelection.printData(BILL2, 2, os);
                            BILL2 = "";

                        }

                    }

                    try
                    {
                        // Each custom field needs three checks to print: not null, not the text
                        // "null", and not empty. Each field sits in its own try, so a failure in
                        // one field does not stop the next from printing.
                        if(test_1!=null)
                        {
                            if(!test_1.equals("null"))
                            {
                                if(!test_1.isEmpty())
                                {
                                    BILL2 =BILL2 + utils_center.format("" + test_1);
                                    fontStyleSelection.printData(BILL2, 2, os);
                                    BILL2 = "";
                                }

                            }
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        if(test_2!=null)
                        {
                            if(!test_2.equals("null"))
                            {
                                if(!test_2.isEmpty())
                                {
                                    BILL2 =BILL2 + utils_center.format("" + test_2);
                                    fontStyleSelection.printData(BILL2, 2, os);
                                    BILL2 = "";
                                }

                            }
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        if(test_3!=null)
                        {
                            if(!test_3.equals("null"))
                            {
                                if(!test_3.isEmpty())
                                {
                                    BILL2 =BILL2 + utils_center.format("" + test_3);
                                    fontStyleSelection.printData(BILL2, 2, os);
                                    BILL2 = "";
                                }

                            }
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        if(test_4!=null)
                        {
                            if(!test_4.equals("null"))
                            {
                                if(!test_4.isEmpty())
                                {
                                    BILL2 =BILL2 + utils_center.format("" + test_4);
                                    fontStyleSelection.printData(BILL2, 2, os);
                                    BILL2 = "";
                                }

                            }
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        if(test_5!=null)
                        {
                            if(!test_5.equals("null"))
                            {
                                if(!test_5.isEmpty())
                                {
                                    // The fifth field is printed with a fixed "FSSAI No " prefix;
                                    // the first four fields print exactly as stored.
                                    BILL2 =BILL2 + utils_center.format("FSSAI No " + test_5);
                                    fontStyleSelection.printData(BILL2, 2, os);
                                    BILL2 = "";
                                }

                            }
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // From here the lines print unconditionally: the bill number from orderClass,
                    // the order id, the fixed "Quick Bill" label and the current date and time
                    // from MyUtility.
                    BILL2 =BILL2 + utils_center.format("Bill No  : " + String.valueOf(bill_no));
                    fontStyleSelection.printData(BILL2, 2, os);
                    BILL2 = "";

                    BILL2 =BILL2 + utils_center.format("Order Id : " + String.valueOf(order_id));
                    fontStyleSelection.printData(BILL2, 2, os);
                    BILL2 = "";

                    BILL2=BILL2+utils_center.format("Quick Bill");
                    fontStyleSelection.printData(BILL2,2,os);
                    BILL2 = "";

                    BILL2 =BILL2 + utils_center.format(myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                    fontStyleSelection.printData(BILL2, 2, os);
                    BILL2 = "";

                    // Separator lines go through printNormal rather than printData and are cleared
                    // straight after, so each call sends exactly one dash line.
                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR = "";

                    String Pay_mode= String.valueOf(qb_payment);
                    // Mode and user share one line with fixed padding between them, so a longer
                    // mode name pushes the user name to the right. The left aligner then formats
                    // the whole line at width 45.
                    BILL1=BILL1+utils_left.format("Pay Mode:"+Pay_mode+"            User:"+username);
                    fontStyleSelection.printData(BILL1,2,os);
                    BILL1 = "";

                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR = "";

                    // Column header of the item table: a 25-wide name column, then quantity, rate
                    // and total. The item rows below use the same 25 width, so names line up under
                    // "Item".
                    ITEMS=ITEMS+String.format("%-25s %4s %5s %8s%n", "Item"," Qty","  Rate", " Total");
                    fontStyleSelection.printData(ITEMS,1,os);

                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR = "";

                    // Iterates the HashMap entries, so the printed numbering follows the map's
                    // iteration order, not the order in which items were added. The key is only
                    // used to fetch the same model from the map again.
                    Iterator it = itemVModelHashMap.entrySet().iterator();
                    ArrayList<tmpos_order_child> childlist=new ArrayList<>();
                    int count=1;
                    // t_method, is_dividable and tax_per are overwritten by every item. After the
                    // loop they hold the values of the last item iterated, and those values decide
                    // which tax lines print below.
                    int t_method = 1;
                    int is_dividable=0;

                    double total_tax_value=0;
                    float tax_per=0;
                    float item_level_total_charges=0;


                    float tax_inclusive=0;
                    float tax_exclusive=0;

                    ArrayList<Tax> taxes=new ArrayList<>();

                    while (it.hasNext())
                    {
                        Map.Entry pair =  (Map.Entry) it.next();
                        int key = ((int) pair.getKey());

                        String KEY1 = String.valueOf(count);

                        ItemVModel itemVModel = itemVModelHashMap.get(key);

                        // Line amount before tax: quantity 2 at price 45.5 gives 91.0. It is added
                        // to the running total and also stored on the order-child record.
                        double qtytotal=itemVModel.getItem_qty()*itemVModel.getItem_price();

                        // Tax for the whole line is the per-unit tax value times the quantity. A
                        // tax value of 4.55 on quantity 2 gives 9.1, which is added to
                        // total_tax_value.
                        double total_tax=itemVModel.getItem_qty()*itemVModel.getTax_value();

                        // Each item is also mapped into a tmpos_order_child with the order id,
                        // item reference, group, food type, tax settings, price, quantity and
                        // totals, and added to childlist.
                        tmpos_order_child tmpos_order_child=new tmpos_order_child();
                        tmpos_order_child.setOrderMasterId(String.valueOf(order_id));
                        tmpos_order_child.setItem_id(String.valueOf(itemVModel.getItem_refid()));
                        tmpos_order_child.setImage_url("none");
                        tmpos_order_child.setItem_note("none");
                        tmpos_order_child.setFood_type("1");
                        int tax_method=itemVModel.getTax_method();
                        tmpos_order_child.setProduct_group_id(itemVModel.getProduct_group());
                        tmpos_order_child.setProduct_group_name(itemVModel.getProduct_group_name());
                        tmpos_order_child.setFood_type(String.valueOf(itemVModel.getFood_type()));
                        String tax_name=itemVModel.getTax_name();
                        is_dividable=itemVModel.getIs_devidable();
                        tax_per=itemVModel.getTax_per();
                        tmpos_orderchild_charges tmpos_orderchild_charges=itemVModel.getTmpos_orderchild_charges();

                        int discount_flag=itemVModel.getIs_discount();
                        int discount_type1=itemVModel.getDiscount_type();
                        double discount_rate=itemVModel.getDiscount_rate();

                        tmpos_order_child.setTax_method(tax_method);
                        tmpos_order_child.setTax_per(itemVModel.getTax_per());
                        tmpos_order_child.setIs_devidable(itemVModel.getIs_devidable());
                        // The double price becomes a float by way of its string form, so a price
                        // of 45.5 is stored as 45.5.
                        tmpos_order_child.setPrice(Float.parseFloat(String.valueOf(itemVModel.getItem_price())));
                        tmpos_order_child.setQuantity(itemVModel.getItem_qty());
                        tmpos_order_child.setTitle(itemVModel.getItem_name());
                        tmpos_order_child.setTotal(Float.parseFloat(String.valueOf(qtytotal)));
                        // Option groups are copied only when the item has at least one; otherwise
                        // the setter is not called at all.
                        if(itemVModel.getOrder_option_group_list().size()!=0)
                        {
                            tmpos_order_child.setOrder_option_group_list_child(itemVModel.getOrder_option_group_list());
                        }
                        // Tax method 1 means the tax is already inside the price, so the total
                        // with tax equals the line amount, 91.0. Any other method adds the line
                        // tax on top, so 91.0 plus 9.1 gives 100.1.
                        if(tax_method==1)
                        {
                            tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal)));
                        }
                        else
                        {
                            tmpos_order_child.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal+total_tax)));
                        }

                        tmpos_order_child.setTax_value(itemVModel.getTax_value());
                        childlist.add(tmpos_order_child);


                        total+=qtytotal;
                        total_tax_value+=total_tax;


                        // Item-level charges scale with quantity. A calculated charge of 5.0 on
                        // quantity 2 adds 10.0 to item_level_total_charges, and the charge record
                        // is kept in tmpos_orderchild_chargesArrayList.
                        if(tmpos_orderchild_charges!=null)
                        {
                            double charge_amount=tmpos_orderchild_charges.getCalculated_charge();
                            item_level_total_charges+=(charge_amount*itemVModel.getItem_qty());
                            tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                        }

                        // Another per-item overwrite: the last item's tax method is what later
                        // chooses between the inclusive and the exclusive grand-total formula.
                        t_method = itemVModel.getTax_method();

                        // The row label is the running count plus the name, for example "3.Paneer
                        // Tikka". The 25-character limit below is measured on this combined
                        // string, prefix included.
                        String KEY_NUM = KEY1+"."+itemVModel.getItem_name();

                        if(KEY_NUM.length()>25)
                        {
                            // long names: first 25 characters on the item line, the rest on the next line
                            String name=KEY_NUM;
                            String temp_1=KEY_NUM.substring(0,25);
                            double discount_rate_temp_tmp_1=0;

                            if(discount_flag==1)
                            {
                                // The value is rounded with round_off first, then reprinted with
                                // %5.2f. With "%.1f", 44.96 becomes 45.0 and prints as 45.00.
                                discount_rate_temp_tmp_1=Double.parseDouble(String.format(Locale.US, round_off_value,itemVModel.getSale_price()));
                            }
                            else
                            {
                                discount_rate_temp_tmp_1=Double.parseDouble(String.format(Locale.US, round_off_value,itemVModel.getItem_price()));
                            }

                            // Row layout: the first 25 characters of the label, then quantity and
                            // rate with two decimals, then the line total rounded with round_off
                            // and shown with two decimals. Price 45.5 times 2 gives 91.0 and
                            // prints as "91.00".
                            PRINT_DATA=PRINT_DATA+String.format("%-25s %5.2f %5.2f %8.2f\n", temp_1,itemVModel.getItem_qty(), discount_rate_temp_tmp_1, Double.parseDouble(String.format(Locale.US, round_off_value,itemVModel.getItem_price()*itemVModel.getItem_qty())));
                            // The rest of the label, from index 25 to the end, goes on its own
                            // left-aligned line indented by two spaces, directly under the item
                            // row.
                            temp_1=KEY_NUM.substring(25,name.length());
                            PRINT_DATA=PRINT_DATA+utils_left.format("  "+temp_1);

                            // A discount line appears only for a discounted item with a positive
                            // rate. Type 1 shows a percentage such as "Discount::(10.0%)"; any
                            // other type shows the raw amount such as "Discount::(20.0)".
                            if(discount_flag==1)
                            {
                                if(discount_type1==1)
                                {
                                    if(discount_rate>0)
                                    {
                                        temp_1="Discount::"+"("+discount_rate+"%)";
                                        PRINT_DATA=PRINT_DATA+utils_left.format(" "+temp_1.trim());
                                    }
                                }
                                else
                                {
                                    if(discount_rate>0)
                                    {
                                        temp_1="Discount::"+"("+discount_rate+")";
                                        PRINT_DATA=PRINT_DATA+utils_left.format(" "+temp_1.trim());
                                    }

                                }

                            }

                            // The printed charge is getCharge_amount times quantity, not the
                            // calculated charge summed above. A 2.0 charge titled Packing on
                            // quantity 2 prints as "Packing-4.0".
                            if(tmpos_orderchild_charges!=null)
                            {
                                String charge_title=tmpos_orderchild_charges.getCharge_title();
                                double charge_value=tmpos_orderchild_charges.getCharge_amount();
                                double total_charge=charge_value*itemVModel.getItem_qty();
                                String temp_35=charge_title+"-"+total_charge;
                                PRINT_DATA=PRINT_DATA+utils_left.format(" "+temp_35.trim());
                            }


                        }
                        else
                        {


                            double discount_rate_temp_tmp_1=0;

                            // Same rate rule as for long names: the sale price when the item is
                            // discounted, else the list price. Both are rounded with round_off
                            // under Locale.US, so the decimal point is a dot that parseDouble
                            // accepts.
                            if(discount_flag==1)
                            {
                                discount_rate_temp_tmp_1=Double.parseDouble(String.format(Locale.US, round_off_value,itemVModel.getSale_price()));
                            }
                            else
                            {
                                discount_rate_temp_tmp_1=Double.parseDouble(String.format(Locale.US, round_off_value,itemVModel.getItem_price()));
                            }


                            // Labels of 25 characters or fewer fit the name column, so the whole
                            // row goes on one line with no continuation line.
                            PRINT_DATA=PRINT_DATA+String.format("%-25s %5.2f %5.2f %8.2f\n", KEY_NUM.trim(),itemVModel.getItem_qty(), discount_rate_temp_tmp_1, Double.parseDouble(String.format(Locale.US, round_off_value,itemVModel.getItem_price()*itemVModel.getItem_qty())));
                            if(discount_flag==1)
                            {
                                if(discount_type1==1)
                                {
                                    if(discount_rate>0)
                                    {
                                        String temp_2="Discount::"+"("+discount_rate+"%)";
                                        PRINT_DATA=PRINT_DATA+utils_left.format(" "+temp_2.trim());
                                    }

                                }
                                else
                                {
                                    if(discount_rate>0)
                                    {
                                        String temp_2="Discount::"+"("+discount_rate+")";
                                        PRINT_DATA=PRINT_DATA+utils_left.format(" "+temp_2.trim());
                                    }

                                }

                            }
                            if(tmpos_orderchild_charges!=null)
                            {
                                String charge_title=tmpos_orderchild_charges.getCharge_title();
                                double charge_value=tmpos_orderchild_charges.getCharge_amount();
                                double total_charge=charge_value*itemVModel.getItem_qty();
                                String temp_35=charge_title+"-"+total_charge;
                                PRINT_DATA=PRINT_DATA+utils_left.format(" "+temp_35.trim());
                            }

                        }
                        // A Tax entry is built for every item. A tax discount method of 0 counts
                        // the item's tax value as exclusive; any other value counts it as
                        // inclusive. An is_devidable of 0 marks the entry as not divided.
                        Tax tax = new Tax();
                        if(itemVModel.getTax_discount_method() == 0)
                        {
                            tax_exclusive += itemVModel.getTax_value();
                            tax.setTax_inclusive(false);
                        }
                        else
                        {
                            tax_inclusive += itemVModel.getTax_value();
                            tax.setTax_inclusive(true);
                        }

                        if(itemVModel.getIs_devidable() == 0)
                        {
                            tax.setTaxDivided(false);
                        }
                        else
                        {
                            tax.setTaxDivided(true);
                        }

                        // The section is left empty, and amount, name and percent come straight
                        // from the item before the entry is added to taxes.
                        tax.setSection("");
                        tax.setAmount(itemVModel.getTax_value());
                        tax.setName(itemVModel.getTax_name());
                        tax.setTax_percent(itemVModel.getTax_per());
                        taxes.add(tax);
                        count++;
                    }


                    // All item rows, with their continuation, discount and charge lines, were
                    // buffered in PRINT_DATA and are sent in a single call here, after the loop.
                    fontStyleSelection.printData(PRINT_DATA,2,os);
                    PRINT_DATA="";
                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR="";


                    // Total Amount comes from calculationObject, as the subtotal plus item-level
                    // charges, not from the loop's own total. A subtotal of 200 and charges of 10
                    // print as "210.0" with the default pattern.
                    BILL2 = BILL2+utils_left.format("Total Amount:"+currency+" "+String.format(round_off_value,calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges()));

                    // The discount is printed through plain double-to-string conversion rather
                    // than round_off, so 12.5 appears as "12.5" and 10 as "10.0".
                    if(calculationObject.getDiscount()!=0)
                    {
                        BILL2 = BILL2+utils_left.format("Discount:"+currency+" "+calculationObject.getDiscount());
                    }

                    // The charges string is a comma-joined list such as
                    // "Service:5.0,Packing:2.0,". The trailing comma is dropped and each part gets
                    // its own line. Parts print only when calculationObject reports a non-zero
                    // virtual charge; otherwise none of them print.
                    String temp=calculationObject.getAll_charge_string().trim();
                    if(!temp.isEmpty())
                    {
                        if (temp.endsWith(","))
                            temp = temp.substring(0, temp.length() - 1);
                        // The split limit equals the string length, which is never smaller than
                        // the number of parts, so every part is kept.
                        String[] twoStringArray = temp.split(",", temp.length());
                        for (int j = 0; j < twoStringArray.length; j++)
                        {
                            String temp_1 = twoStringArray[j];
                            if(calculationObject.getVirtual_charges()!=0)
                            {
                                BILL2 = BILL2 + utils_left.format("" + temp_1);
                            }
                        }
                    }


                    // When the last item's tax is divisible, the order-level tax is shown as two
                    // equal halves. tax_per 18 and taxes of 36 print "CGST(9.0%)" and
                    // "SGST(9.0%)", each with 18.0.
                    if(is_dividable==1)
                    {
                        try {
                            BILL2 = BILL2 + utils_left.format("CGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, (calculationObject.getOrder_level_total_taxes() / 2)));
                            BILL2 = BILL2 + utils_left.format("SGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, (calculationObject.getOrder_level_total_taxes() / 2)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Undivided tax gets a single line. It is labelled inclusive when the last
                    // item's method is 1 and exclusive otherwise, and a tax_per of 0 suppresses
                    // the line completely.
                    if(is_dividable!=1)
                    {
                        if (t_method == 1) {
                            if (!(tax_per == 0)) {
                                BILL2 = BILL2 + utils_left.format("Total Tax(inc):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
                            }
                        } else {
                            if (!(tax_per == 0)) {
                                BILL2 = BILL2 + utils_left.format("Total Tax(exc):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
                            }
                        }
                    }

                    // Inclusive case: a subtotal of 100, discount 5, item charges 2 and virtual
                    // charges 3.4 give 100.4. Math.round makes that 100, printed as "100.0". The
                    // exclusive case starts instead from calculationObject's grand total and adds
                    // virtual charges, order-level taxes and item charges before rounding.
                    double  temp_grand_total = calculationObject.getOrder_subtotal() - calculationObject.getDiscount();

                    if (t_method == 1)
                    {
                        temp_grand_total = temp_grand_total + calculationObject.getItemleveltotalCharges()+calculationObject.getVirtual_charges();
                        double temp_val=temp_grand_total;
                        temp_val=Math.round(temp_val);
                        temp_grand_total=temp_val;
                    }
                    else
                    {
                        temp_grand_total = calculationObject.getGrandTotal()+calculationObject.getVirtual_charges()+calculationObject.getOrder_level_total_taxes()+calculationObject.getItemleveltotalCharges();
                        double temp_val=temp_grand_total;
                        temp_val=Math.round(temp_val);
                        temp_grand_total=temp_val;
                    }

                    // The grand total has already been rounded to a whole number, so after
                    // formatting with round_off the printed decimals are always zero, such as
                    // "100.0".
                    String grand_total_value=String.format(round_off_value,temp_grand_total);

                    BILL2 = BILL2+utils_left.format("Grand Total:"+currency+" "+grand_total_value);


                    fontStyleSelection.printData(BILL2,2,os);
                    BILL2 = "";



                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR="";

                    try
                    {
                        // The customer block prints only for a non-empty name. A missing customer
                        // object throws on getName, and the catch skips the block together with
                        // its separator.
                        if(!customerobj.getName().equals(""))
                        {
                            BILL3=BILL3+utils_left.format("Customer :"+customerobj.getName());
                            BILL3=BILL3+utils_left.format("Phone    : "+customerobj.getPhone());
                            fontStyleSelection.printData(BILL3,2,os);
                            BILL3 ="";

                            SEPERATOR += "--------------------------------------------\n";
                            fontStyleSelection.printNormal(SEPERATOR,2,os);
                            SEPERATOR="";
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // A stored footer note prints centred with a separator under it. Unlike the
                    // header note, the text "null" is not filtered out here.
                    if(stores_footer_note!=null)
                    {
                        try
                        {
                            BILL3 = BILL3 + utils_center.format("" + stores_footer_note);
                            fontStyleSelection.printData(BILL3, 2, os);
                            BILL3 = "";
                            SEPERATOR += "--------------------------------------------\n";
                            fontStyleSelection.printNormal(SEPERATOR, 2, os);
                            SEPERATOR = "";
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }


                    BILL3 = BILL3+utils_center.format("Powered By TMBill (V.10.6.96)");
                    fontStyleSelection.printData(BILL3,2,os);
                    BILL3 = "";

                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR="";


                    // Two blank lines are sent at normal size before the cut.
                    String SEPERATOR6 = "\n";
                    String SEPERATOR7 = SEPERATOR6 + "\n";

                    fontStyleSelection.printNormal(SEPERATOR7,1,os);

                    PRINT_DATA.replaceAll("\\P{Print}", "");
                    SharedPref.write("qb_payment","Cash");

                    // The feed and cut end the job. Nothing else is written for this bill after
                    // this call.
                    fontStyleSelection.feedCutBluetoothNew(os);

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }


        // The order id of orderClass is returned whether or not printing succeeded, so a caller
        // cannot tell a failed print from this value.
        return orderClass.getOrder_id();
    }

    @Override
    public int writeBillingPrint(Context mcontext, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, int flag, String AcType, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;

        String customer = SharedPref.read("customer_object",null);
        Gson gson = new Gson();
        // A missing customer JSON gives null. The getName call further down then throws inside its
        // try, and the customer lines are left out.
        tmpos_customer customerobj = gson.fromJson(customer,tmpos_customer.class);
        currency = SharedPref.read("currency", null);

        if (kot_items_list.size() != 0) {
            String BILL = "", BILL1 = "", BILL2 = "", ITEMS = "", SEPERATOR = "";
            String KEY;
            FontStyleSelection ffnormal = new FontStyleSelection();
            FontStyleSelection ffbold = new FontStyleSelection();
            FontStyleSelection cutThepaper = new FontStyleSelection();
            FontStyleSelection setNormal = new FontStyleSelection();
            StringAlignUtils util = new StringAlignUtils(45, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util1 = new StringAlignUtils(45, StringAlignUtils.Alignment.LEFT);
            // round_off is applied only to the tax amounts here. Item rates, totals, discount and
            // grand total go through String.valueOf, so they show Java's default double form such
            // as 91.0.
            String round_off_value = SharedPref.read("round_off", "%.1f");
            MyUtility myUtility = new MyUtility();
            if (flag == 1) {
                String draft = "Draft copy";
                BILL1 += util.format(draft);
                ffbold.printBold(BILL1, 1, os);
                BILL1 = "";
            }
            // The payment mode is fixed to "Cash" in this layout; no stored payment is read.
            String paymentMode = "Cash";
            String dining = AcType;
            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String address = "", user_id = "", address1 = "";
            String name = SharedPref.read("store_name", null);
                // Both address lines are joined with a comma. When either line is missing, string
                // concatenation puts the text "null" in its place.
                address1 = SharedPref.read("user_line_1", null) + "," + SharedPref.read("user_line_2", null);

            SharedPref.read("store_id", null);
            user_id = SharedPref.read("username", null);

            BILL = "";
            BILL1 += util.format(dining);
            ffbold.printBold(BILL1, 1, os);
            BILL1 = "";
            address = "";
            address += util.format(name);

            ffbold.printBold(address, 1, os);
           address = "";
            address += util.format(address1);

            // The bill number is looked up with the table id from preferences. table_id must hold
            // a number: Integer.parseInt throws NumberFormatException otherwise, and nothing in
            // this method catches it.
            String bill_no =mposRepository.getBillNumber(1,Integer.parseInt(table_id));
            tmpos_order order = mposRepository.getBillNumberFromOrderId(bill_no);
            // Bill lines are added only when a real number came back, neither "0" nor empty. The
            // order fetched above supplies the stored bill number.
            if(!bill_no.equalsIgnoreCase("0") && !bill_no.isEmpty()) {
                address += util.format(" Bill No : " + bill_no);
                address += util.format(" Bill No : " + String.valueOf(order.getBill_number()));
            }
            address += util.format(myUtility.getDatabaseFormatedDate()+", "+ myUtility.getTime());
            ffnormal.printNormal(address, 1, os);
            address = "";
            SEPERATOR += "--------------------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            // A table name longer than 8 characters gets a shorter gap before the user name, so
            // the line stays roughly the same length.
            if (table_name.length() > 8) {
                BILL += util1.format("Table :" + table_name + "          User :" + user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            } else {
                BILL += util1.format("Table :" + table_name + "                User :" + user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            }
            SEPERATOR += "--------------------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            // Header widths 15, 6, 7 and 10 are narrower than the quick bill's 25-wide name
            // column. The item rows below use the same 15-wide name field.
            ITEMS += String.format("%-15s %6s %7s %10s%n", "Item", " Qty", "  Rate", " Total");
            ffbold.printBold(ITEMS, 1, os);
            SEPERATOR += "--------------------------------------------";
            SEPERATOR += "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            Iterator it = kot_items_list.iterator();
            double total = 0, total_tax_value = 0;
            int count = 1;
            String substring1 = "";
            int taxMethodFlag = 1;
            // Totals accumulate per item, and taxMethodFlag is overwritten each time, so the last
            // item's tax method picks the inclusive or exclusive branch below.
            while (it.hasNext()) {
                KEY = String.valueOf(count);
                tmpos_kot_items itemVModel = (tmpos_kot_items) it.next();
                // Quantity 2 at 45.5 adds 91.0 to total, and a tax value of 4.55 adds 9.1 to
                // total_tax_value.
                double qtytotal = itemVModel.getQuantity() * itemVModel.getItem_price();
                double total_tax = itemVModel.getQuantity() * itemVModel.getItem_tax_value();
                total += qtytotal;
                total_tax_value += total_tax;
                taxMethodFlag = itemVModel.getItem_tax_method();
                String itemName = KEY + "." + itemVModel.getItem_name();
                // Labels over 15 characters are split at index 15, with the rest on an indented
                // continuation line. Shorter labels print on one row.
                if (itemName.length() > 15) {
                    // Long names: first 15 characters on the item row, the rest on the next line
                    String itemfullname = itemName;
                    String substring = itemfullname.substring(0, 15);
                    // Rate and line total get three leading spaces and go through String.valueOf,
                    // so price 45.5 on quantity 2 shows "   45.5" and "   91.0".
                    BILL2 += String.format("%-15s %5s %-7s %10s%n", substring, String.valueOf(itemVModel.getQuantity()),String.valueOf("   " + itemVModel.getItem_price()),String.valueOf("   " + itemVModel.getQuantity()*itemVModel.getItem_price()));
                    substring1 = itemfullname.substring(15, itemfullname.length());
                    BILL2 +=  util1.format("  "+substring1);
                } else {

                    BILL2 += String.format("%-15s %5s %-7s %10s%n", itemName, String.valueOf(itemVModel.getQuantity()),String.valueOf("   " + itemVModel.getItem_price()),String.valueOf("   " + itemVModel.getQuantity()*itemVModel.getItem_price()));
                }

                count++;
            }
            ffnormal.printNormal(BILL2, 1, os);

            SEPERATOR += "\n--------------------------------------------";
            SEPERATOR += "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";
            double discounted_value = 0;
            // Discount type "1" is a percentage of the item total, so 250 at rate 10 gives 25.0.
            // Type "2" uses the rate as a fixed amount. Any other type leaves the discount at
            // zero.
            if (discount_type.equals("1")) {
                discounted_value = total * (discount_rate / 100);
            } else if (discount_type.equals("2")) {
                discounted_value = discount_rate;
            }
            BILL += String.format("%30s %-15s %n", "Total Value:", currency+ " "+String.valueOf(total));
            double grand_total=0;
            if (discounted_value != 0) {
                // Rounds to two decimals: 12.345 times 100 is 1234.5, Math.round gives 1235, and
                // dividing by 100 gives 12.35.
                discounted_value = (double)Math.round(discounted_value * 100) / 100;
                // Inclusive tax (method 1) is already inside the item total, so the grand total is
                // the total minus the discount. The exclusive branch adds the tax: total 200, tax
                // 10 and discount 20 give 190.0.
                if (taxMethodFlag == 1) {
                    grand_total = total - discounted_value;
                    BILL += String.format("%30s %-15s %n", "Discount:", currency + " " + String.valueOf(discounted_value));
                    if (total_tax_value != 0)
                        BILL +=String.format("%30s %-15s %n","Total Tax(inc):", currency + " " + String.format(round_off_value, total_tax_value));
                    BILL +=String.format("%30s %-15s %n"," Grand Total:",currency + " " + String.valueOf(grand_total));
                } else {
                    grand_total = total + total_tax_value - discounted_value;
                    BILL += String.format("%30s %-15s %n", "Discount:", currency + " " + String.valueOf(discounted_value));
                    if (total_tax_value != 0)
                        BILL += String.format("%30s %-15s %n", "Total Tax(exc):", currency + " " + String.format(round_off_value, total_tax_value));
                    BILL += String.format("%30s %-15s %n", " Grand Total:", currency + " " + String.valueOf(grand_total));
                }
            } else {
                // Without a discount, no discount line prints. The grand total is the item total,
                // plus the tax only for the exclusive method.
                if (taxMethodFlag == 1) {
                    grand_total = total;
                    if (total_tax_value != 0)
                        BILL += String.format("%30s %-15s %n", "Total Tax (inc):", currency + " " + String.format(round_off_value, total_tax_value));
                    BILL += String.format("%30s %-15s %n", " Grand Total:", currency + " " + String.valueOf(grand_total));
                } else {
                    grand_total = total + total_tax_value;
                    if (total_tax_value != 0)
                        BILL += String.format("%30s %-15s %n", "Total Tax (exc):", currency + " " + String.format(round_off_value, total_tax_value));
                    BILL += String.format("%30s %-15s %n", "Grand Total:", currency + " " + String.valueOf(grand_total));
                }
            }
            // All total lines were buffered and are sent in one bold call.
            ffnormal.printBold(BILL, 1, os);
            BILL = "";
            // The payment mode is framed by dash lines and sent in a single normal-size call.
            BILL1 = "--------------------------------------------\n";
            BILL1 += util1.format("Payment Mode :"+paymentMode);
            BILL1 += "--------------------------------------------\n";
            ffnormal.printNormal(BILL1, 1, os);
            // poweredBy first carries the customer block. It stays empty when the name is empty or
            // the customer object is missing.
            String poweredBy = "";
            try {
                if(!customerobj.getName().equals("")){
                    BILL2 = "";
                    BILL2 +=util1.format("Customer :"+customerobj.getName());
                    BILL2 +=util1.format("Phone    : "+customerobj.getPhone());
                    BILL2 += "--------------------------------------------\n";
                    poweredBy = BILL2;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name",e.getMessage());
                BILL2 = "";
            }
            ffnormal.printNormal(poweredBy, 1, os);
            // SEPERATOR was reset to empty after the totals separator, so this block starts with
            // just the footer line and ends with its own separator.
            poweredBy = SEPERATOR;
            poweredBy  += util.format("Powered By TMBill (V.10.6.96)");
            poweredBy  += "--------------------------------------------\n";
            ffnormal.printNormal(poweredBy,1,os);
            // setNormal is called after all content, before the feed and cut.
            setNormal.setNormal("",1,os);
           cutThepaper.feedCutBluetoothNew(os);
            SEPERATOR.replaceAll("\\P{Print}", "");
        }
        return 1;
    }

    /**
     * Draws a KOT for ItemVModel items on a bitmap: order-type label with an optional QR code,
     * store name, date, table and KOT number, item names with quantities, reasons and notes, the
     * KOT note and the customer. It then sends the image and cuts. customerobj must not be null
     * and its name must be set, because both are read outside any try. Always returns 1.
     */
    @Override
    public int writeKotPrint(Context context, MposRepository mposRepository, ArrayList<ItemVModel> itemVModels,
                             OutputStream os, String discount_type, float discount_rate, String KotNotes,
                             int orderId, int orderType, tmpos_customer customerobj, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        String table_name = " ", KEY;
        String name;
        SharedPref.read("customer_object",null);
        currency = SharedPref.read("currency", null);
        String kot_note = KotNotes;
        table_name = SharedPref.read("table_name", null);
        SharedPref.read("table_id", null);

        name = SharedPref.read("store_name", null);
        SharedPref.read("username", null);

        // line_spacing sets only the first baseline here. Every later step is a fixed 30 px, or 38
        // px for item rows.
        int line_spacing = SharedPref.read("line_spacing", 30);
        int kot_symbol = SharedPref.read("kot_symbol", 0);
        Rect bounds = new Rect();
        int totalheight = 0;

        // The height is 50 px per item plus 1000 px for header and footer, so 10 items give a 1500
        // px bitmap.
        totalheight = itemVModels.size() * 50;
        totalheight = totalheight+1000;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // 565 px is the bitmap width used across this class, and xPos is half of it for centred
        // text.
        Bitmap imageBitmap = Bitmap.createBitmap(565, totalheight,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);

        Paint paint;
        paint = new Paint();
        int xPos;
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;
        if (itemVModels.size() != 0) {
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());
            // Any failure while drawing the header skips the rest of the header
            try {
                // With kot_symbol 1, a QR code is drawn at x 10 from the current baseline, next to
                // the label: the dine-in code for order type 1 and the takeaway code for type 2.
                // Other order types get the "Takeaway" label but no code.
                if (kot_symbol == 1){
                    if (orderType == 1){
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    }else{
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Takeaway");
                    }
                    if (orderType == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 2);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bitmap, 10, yPos, null);
                    }else if (orderType == 2) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        Bitmap bitmap = qrCodeModel.getQrcodebitmap();
                        canvas.drawBitmap(bitmap, 10, yPos, null);
                    }
                }else {
                    if (orderType == 1){
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    }else{
                        yPos = yPos + 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Takeaway");
                    }
                }
                // A store name longer than 28 characters after trimming goes on two bold lines,
                // split at index 28.
                if (name.trim().length() > 28) {
                    String substring1 = name.substring(0, 28);
                    yPos += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, substring1.toUpperCase());
                    substring1 = name.substring(28);
                    yPos += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, substring1.toUpperCase());
                } else {
                    yPos += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Date, separator and table line sit outside the header try, so they are drawn even
            // when the header failed.
            yPos += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            // A table name longer than 8 characters gets a shorter gap before the KOT number.
            if (table_name.length() > 8) {
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "              KOT No :" + orderId);
            } else {
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "               KOT No :" + orderId);
            }
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                                                         Qty");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            Iterator it = itemVModels.iterator();
            int count = 1;
            while (it.hasNext()) {
                KEY = String.valueOf(count);
                ItemVModel itemVModel = (ItemVModel) it.next();

                String itemName = KEY + "." + itemVModel.getItem_name();
                // Labels over 35 characters put their first 35 characters on the first row beside
                // the quantity, and the rest on the next row 30 px lower.
                if (itemName.length() > 35) {
                    String substring = itemName.substring(0, 35);
                    yPos += 38;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, substring.trim());
                    // The quantity is drawn at a fixed x of 500 on the same baseline as the name,
                    // which gives the quantity column.
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 500, yPos, bounds, String.valueOf(itemVModel.getItem_qty()));
                    itemName = itemName.substring(35);
                    yPos += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, itemName.trim());
                    // Reason and note each add a bracketed line when non-empty. Both getters must
                    // return non-null strings, because these calls are not inside a try.
                    if (!itemVModel.getReason().isEmpty()){
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "(Reason:"+itemVModel.getReason()+")");
                    }
                    if (!itemVModel.getNote().isEmpty()){
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "(Note:"+itemVModel.getNote()+")");
                    }
                } else {
                    itemName = itemName.trim();
                    // The spaces added here are removed again by trim before drawing, so the
                    // quantity column is placed by its x coordinate alone.
                    int rest = 35-itemName.length();
                    for (int i = 0;i < rest;i++){
                        itemName += " ";
                    }
                    yPos += 38;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, itemName.trim());
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, 500, yPos, bounds, String.valueOf(itemVModel.getItem_qty()));

                    if (!itemVModel.getReason().isEmpty()){
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "(Reason:"+itemVModel.getReason()+")");
                    }
                    if (!itemVModel.getNote().isEmpty()){
                        yPos += 30;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "(Note:"+itemVModel.getNote()+")");
                    }
                }

                count++;
            }
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            // A KOT note under 44 characters fits on one line. A longer one prints "Note: " with
            // the first 35 characters, then the rest on the next line, so a 50-character note
            // gives 35 and 15.
            if (kot_note != null && !kot_note.isEmpty()) {
                if (kot_note.length() < 44){
                    yPos += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Note: "+kot_note);
                }else{
                    String substring = kot_note.substring(0, 35);
                    yPos += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Note: "+substring);
                    kot_note = kot_note.substring(35);
                    yPos += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, kot_note.trim());
                }
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            }
            // The customer line adds the phone in brackets only when a phone is present, so a
            // customer without one prints just the name.
            if (!customerobj.getName().isEmpty()){
                yPos += 30;
                String mno= "";
                if (customerobj.getPhone() != null && !customerobj.getPhone().isEmpty()){
                    mno = " ("+customerobj.getPhone()+")";
                }
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Customer: "+customerobj.getName()+mno);
            }

            // The value passed to printImage8 is the last baseline plus 150 px, not the full
            // bitmap height.
            yPos = yPos + 150;

            try {
                fontStyleSelection.printImage8("Hello World",os,imageBitmap,yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The feed and cut follow the image even after printImage8 has thrown an IOException,
            // because that exception is caught just above.
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    // -------------------------------------------------------------------------
    // Quick print
    public int writeKotQuickPrint(Context context, MposRepository mposRepository1, mydb
                                          roomDatabase, ArrayList<ItemVModel> itemVModels, OutputStream
                                          outputStream1, String kotNotes, int kot_id, int
                                          print_support) {

        // Prints a KOT for a quick bill as text lines: "Quick Bill" heading, store name, KOT
        // number, date, item names with quantities, note and customer, then a feed and cut.
        // Nothing is sent for an empty list. Always returns 1.
        mposRepository = mposRepository1;
        os = outputStream1;


        String customer = SharedPref.read("customer_object", null);

        Gson gson = new Gson();
        // A missing customer JSON gives null, and the later getName call throws inside its try, so
        // the customer line is skipped.
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
        SharedPref.read("table_name", null);
        SharedPref.read("table_id", null);
        String kot_note = kotNotes;

        String store_name = SharedPref.read("store_name", null);
        SharedPref.read("username", null);

        String BILL = "";
        String BILL2 = "";
        String ITEMS = "";

        String SEPERATOR = "";

        StringAlignUtils util_center = new StringAlignUtils(45, StringAlignUtils.Alignment
                .CENTER);
        StringAlignUtils util_left = new StringAlignUtils(45, StringAlignUtils.Alignment.LEFT);
        StringAlignUtils util_right = new StringAlignUtils(48, StringAlignUtils.Alignment
                .LEFT);

        FontStyleSelection printData = new FontStyleSelection();
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        if (itemVModels.size() != 0) {

            MyUtility myUtility = new MyUtility();
            try {
                // Heading and store name share one try with an empty catch, so a null store name
                // drops the name lines without trace while the rest of the ticket prints.
                BILL = BILL + util_center.format("Quick Bill");
                printData.printData(BILL, 1, os);
                BILL = "";
                QRCode qrCode = new QRCode();
                QRCodeModel qrCodeModel = qrCode.genrateQuickKOT(context, 2);


                if (store_name.trim().length() <= 28) {
                    BILL = BILL + util_center.format("" + store_name
                            .toUpperCase());
                    printData.printData(BILL, 1, os);
                    BILL = "";

                } else {
                    String store_name1 = store_name.substring(0, 28);
                    BILL = BILL + util_center.format("" + store_name1
                            .toUpperCase());
                    printData.printData(BILL, 1, os);
                    BILL = "";
                    String store_name2 = store_name.substring(28);


                    BILL = BILL + util_center.format("" + store_name2
                            .toUpperCase());
                    printData.printData(BILL, 1, os);
                    BILL = "";
                }

            } catch (Exception e) {
            }

            BILL = BILL + util_center.format("KOT No:" + kot_id);
            printData.printData(BILL, 1, os);
            BILL = "";
            BILL = BILL + util_center.format(myUtility.getDatabaseFormatedDate() + ", " +
                    myUtility.getTime());
            printData.printData(BILL, 1, os);
            BILL = "";

            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            printData.printNormal(SEPERATOR, 2, os);
            SEPERATOR = "";

            // Header and rows both use a 35-wide name column and a 4-wide quantity column, so
            // quantities line up under "Qty".
            String format = "%-35s %4s%n";
            ITEMS = ITEMS + String.format(format, "Item", " Qty");
            printData.printData(ITEMS, 1, os);

            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            printData.printNormal(SEPERATOR, 2, os);
            SEPERATOR = "";


            int count = 1;
            String KEY1, KEY2;
            for (ItemVModel itemVModel : itemVModels) {

                KEY1 = String.valueOf(count);
                KEY2 = itemVModel.getItem_name();
                KEY2 = KEY1 + '.' + KEY2;


                // Labels of up to 35 characters fit one row. Longer ones print their first 35
                // characters with the quantity, and the rest on its own line.
                if (KEY2.length() <= 35) {
                    KEY2 = KEY2.trim();
                    String format1 = "%-35s %4s\n";
                    BILL2 = BILL2 + String.format(format1, KEY2.trim(), String.valueOf
                            (itemVModel.getItem_qty()));


                } else {

                    String KEY3 = KEY2.substring(0, 35);
                    String format1 = "%-35s %4s\n";
                    KEY2 = KEY2.substring(35);
                    BILL2 = BILL2 + String.format(format1, KEY3, String.valueOf
                            (itemVModel.getItem_qty()));
                    // Rest of the long name goes on its own line
                    BILL2 = BILL2 + util_left.format("  " + KEY2);


                }
                count++;
            }

            // All item rows are buffered and sent in one call after the loop.
            printData.printData(BILL2, 2, os);


            SEPERATOR = SEPERATOR + "--------------------------------------------\n";
            printData.printNormal(SEPERATOR, 2, os);
            SEPERATOR = "";


            // The note is printed as one left-aligned line whatever its length, followed by a
            // separator.
            if (kot_note != null && !kot_note.isEmpty()) {
                BILL = BILL + util_left.format("Note: " + kot_note);
                printData.printData(BILL, 1, os);
                BILL = "";
                SEPERATOR = SEPERATOR + "--------------------------------------------\n";
                printData.printNormal(SEPERATOR, 2, os);


            }
            try {
                // The phone is put in brackets without a null check, so a missing phone shows as
                // "(null)". A missing customer object throws on getName, and the catch skips the
                // line.
                if (!customerobj.getName().equals("")) {
                    BILL = BILL + util_left.format("Customer: " + customerobj
                            .getName() + "(" +
                            customerobj.getPhone() + ")");
                    printData.printData(BILL, 1, os);
                    BILL = "";


                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }
            // Two blank lines go out before the cut.
            String etxt = "";
            etxt = etxt + "\n";
            etxt = etxt + "\n";
            printData.printNormal(etxt, 1, os);

            BILL = BILL.replaceAll("\\P{Print}", "");

            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }


    public int updateKotPrint(Context context, MposRepository mposRepository1,
                              tmpos_kot_items kot_items_list, OutputStream outputStream2, String discount_type, float discount_rate, String
                                      kotNotes, String updateQty, int print_support) {
        // Draws a single updated KOT item on a fixed 1000 px bitmap: the note as heading, store
        // name, date, table and KOT number, then the item with its new quantity. It sends the
        // image with a cut. A null item skips everything. Always returns 1.
        mposRepository = mposRepository1;
        os = outputStream2;

        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();


        Rect mTextBound = new Rect();
        int final_seze = 0;

        // The height does not depend on content, since only one item is drawn: 100 times 10 is
        // 1000 px.
        final_seze = final_seze + (100 * 10);


        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap myBitmap = Bitmap.createBitmap(565, final_seze, config);
        Canvas canvas = new Canvas(myBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);
        int x = 0, y = 0;
        x = (canvas.getWidth() / 2);
        y = 30;



        if (kot_items_list != null) {
            MyUtility myUtility = new MyUtility();

            String orderId = String.valueOf(myUtility.
                    getOrderId());
            try {
                Long.valueOf(orderId);

            } catch (Exception e) {
                e.printStackTrace();

            }

            String table_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            int kot_id = kot_items_list.getKot_id();
            String kot_note = kotNotes;

            String store_name = SharedPref.read("store_name", null);
            SharedPref.read("username", null);



            // The note passed in is drawn first, as the centred heading of the ticket, before the
            // separator and store name.
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, x, y, kot_note);
            y += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                    "------------------------------------------------------------------------------------------");




                // A store name over 28 characters splits at index 28. The catch is empty, so a
                // null name just leaves the title out.
                try {
                    if (store_name.trim().length() <= 28) {
                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name
                                .toUpperCase());

                    } else {
                        String store_name1 = store_name.substring(0, 28);
                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name1
                                .toUpperCase());
                        String store_name2 = store_name.substring(28);

                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name2
                                .toUpperCase());

                    }
                } catch (Exception e) {

                }
                y += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, myUtility
                        .getDatabaseFormatedDate() + ", " + myUtility.getTime());

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");

                y += 30;
                // Table name and KOT id share one line. The KOT id comes from the item record
                // itself, not from an argument.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "Table :" + table_name + "      KOT No :" + kot_id
                );
                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");
                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "Item Name                                                           Qty");

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");


                int count = 1;
                String KEY1, KEY2;

                KEY1 = String.valueOf(count);
                KEY2 = kot_items_list.getItem_name();

                KEY2 = KEY1 + '.' + KEY2;
                // updateQty must be a whole-number string. Integer.parseInt throws
                // NumberFormatException on anything else, and nothing here catches it. The parsed
                // value is printed instead of the item's stored quantity.
                int final_qty = Integer.parseInt(updateQty);

                // The single item is numbered 1. Its label is split at 34 characters, and the
                // quantity sits at x 500 on the first row.
                if (KEY2.length() <= 34) {
                    KEY2 = KEY2.trim();
                    int p = 34 - KEY2.length();
                    for (int j = 0; j < p; j++) {
                        KEY2 = KEY2 + " ";
                    }

                    y += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY2
                            .trim());

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                            500, y, mTextBound, String.valueOf(final_qty));


                } else {

                    String KEY3 = KEY2.substring(0, 34);
                    KEY2 = KEY2.substring(34);

                    y += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY3
                            .trim());

                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                            500, y, mTextBound, String.valueOf(final_qty));

                    y += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY2
                            .trim());


                }
                count++;


                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");



            // 150 px are added below the last line, and that total is passed with the bitmap.
            y += 150;
            try {
                fontStyleSelection.printImage8("Hello World", os, myBitmap, y);
            } catch (IOException e) {
                e.printStackTrace();
            }



            fontStyleSelection.feedCutBluetoothNew(os);

        }
        return 1;
    }

    public int cancelKotPrint(Context context, MposRepository mposRepository1,
                              ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream2, String discount_type, float
                                      discount_rate, String kotNotes, String resone, int type, int print_support) {
        // Draws a cancellation KOT for a list of items: the note as heading, an optional QR code,
        // store name, date, table, each item with quantity and KOT id, then the reason. It sends
        // the image with a cut. Nothing is drawn for an empty list. Always returns 1.
        mposRepository = mposRepository1;
        os = outputStream2;

        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();


        Rect mTextBound = new Rect();
        int final_seze = 0;

        // A fixed 1000 px height is used whatever the number of items.
        final_seze = final_seze + (100 * 10);


        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap myBitmap = Bitmap.createBitmap(565, final_seze, config);
        Canvas canvas = new Canvas(myBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);
        int x = 0, y = 0;
        x = (canvas.getWidth() / 2);
        y = 30;


        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();


            String table_name = SharedPref.read("table_name", null);
            String kot_note = kotNotes;

            String store_name = SharedPref.read("store_name", null);


            int qr_code_id = SharedPref.read("kot_symbol", 0);

            // kotNotes must not be null, because trim is called on it outside any try.
            canvasFormatting.textNormalTwentyFiveCenterBold(paint, canvas, x, y, kot_note.trim());
            y += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                    "------------------------------------------------------------------------------------------");

            // A failure while drawing the QR code also skips the store name
            try{
                // kot_symbol 1 adds a QR code at x 10: the dine-in code for type 1, the takeaway
                // code for type 2, and none for other types.
                if(qr_code_id == 1){
                    if(type ==1){

                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context,2);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10,  y, null);
                    }else if(type ==2){
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genratetakeInKOT(context,2);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(),10,  y, null);
                    }

                }


                try {
                    if (store_name.trim().length() <= 28) {
                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name
                                .toUpperCase());

                    } else {
                        String store_name1 = store_name.substring(0, 28);
                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name1
                                .toUpperCase());
                        String store_name2 = store_name.substring(28);

                        y += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, x, y, store_name2
                                .toUpperCase());

                    }
                } catch (Exception e) {

                }
            }catch (Exception e){

            }
                y += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, x, y, myUtility
                        .getDatabaseFormatedDate() + ", " + myUtility.getTime());

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "Table :" + table_name

                );
                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");
                y += 30;
                // The columns are name, quantity at x 440 and KOT id at x 490, so items from
                // several KOTs can appear on one ticket with their source.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "Item Name                                                   Qty  Kot no");

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");



                int count = 1;
                String KEY1, KEY2;
                for (tmpos_kot_items itemVModel : kot_items_list) {

                    KEY1 = String.valueOf(count);
                    KEY2 = itemVModel.getItem_name();
                    KEY2 = KEY1 + '.' + KEY2;


                    // Labels of up to 34 characters take one row. Longer ones are split at 34,
                    // with the rest on the next row; quantity and KOT id stay on the first row.
                    if (KEY2.length() <= 34) {
                        KEY2 = KEY2.trim();
                        int p = 34 - KEY2.length();
                        for (int j = 0; j < p; j++) {
                            KEY2 = KEY2 + " ";
                        }

                        y += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY2
                                .trim());

                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y,
                                mTextBound, KEY2
                                        .trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                                440, y, mTextBound, String.valueOf(itemVModel
                                        .getQuantity()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                                490, y, mTextBound, String.valueOf(itemVModel
                                        .getKot_id()));

                    } else {

                        String KEY3 = KEY2.substring(0, 34);
                        KEY2 = KEY2.substring(34);

                        y += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY3
                                .trim());

                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                                440, y, mTextBound, String.valueOf(itemVModel
                                        .getQuantity()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas,
                                490, y, mTextBound, String.valueOf(itemVModel
                                        .getKot_id()));

                        y += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, mTextBound, KEY2
                                .trim());


                    }
                    count++;
                }


                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");

                y += 30;
                // The reason is printed as given, so a null reason shows as "Reason : null".
                canvasFormatting.textNormalTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "Reason : " + resone);

                y += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, mTextBound,
                        "------------------------------------------------------------------------------------------");

            y += 150;
            try {
                fontStyleSelection.printImage8("Hello World", os, myBitmap, y);
            } catch (IOException e) {
                e.printStackTrace();
            }

            fontStyleSelection.feedCutBluetoothNew(os);

        }
        return 1;

    }

    /**
     * Draws a KOT for stored KOT items: order-type label with an optional QR code, store name,
     * date, table, each item with quantity, KOT id and note, then the customer and note taken from
     * the kot record. An empty list draws nothing. Always returns 1.
     */
    @Override
    public int printKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, String kotNotes, int type, tmpos_kot kot, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerObj = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        int max_height = 0;
        Rect bounds = new Rect();
        // The height is a fixed 1000 px whatever the number of items.
        int MAX = 1000;
        max_height += MAX;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap mBitmap = Bitmap.createBitmap(565, max_height, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        mCanvas.drawColor(Color.WHITE);
        int center = mCanvas.getWidth() / 2;
        int yAxis = 30;
        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());
            String table_name = SharedPref.read("table_name", null);
            SharedPref.read("table_id", null);
            String store_name = SharedPref.read("store_name", null);
            SharedPref.read("username", null);
            int kot_symbol = SharedPref.read("kot_symbol", 0);
            try {
                // kot_symbol 1 adds a QR code next to the label for types 1 and 2. Other types
                // draw only the "Takeaway" label.
                if (kot_symbol == 1) {
                    if (type == 1) {
                        yAxis += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, center, yAxis, "Dine-In");
                    } else {
                        yAxis += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, center, yAxis, "Takeaway");
                    }

                    QRCodeModel qrCodeModel;
                    if (type == 1) {
                        qrCodeModel = new QRCode().genrateDineInKOT(context, 2);
                        mCanvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yAxis, null);
                    } else if (type == 2) {
                        QRCode qrCode = new QRCode();
                        qrCodeModel = qrCode.genratetakeInKOT(context, 2);
                        mCanvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yAxis, null);
                    }
                } else {
                    if (type == 1) {
                        yAxis += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, center, yAxis, "Dine-In");
                    } else {
                        yAxis += 30;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, mCanvas, center, yAxis, "Takeaway");
                    }
                }

                // A name of up to 28 characters takes one line; a longer one splits at 28. A null
                // name throws and the catch skips the title.
                if (store_name.trim().length() <= 28) {
                    yAxis += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, mCanvas, center, yAxis, store_name.toUpperCase());
                } else {
                    String full_store_name = store_name;
                    yAxis += 30;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, mCanvas, center, yAxis, store_name.toUpperCase());
                    yAxis += 30;
                    String store_name_sub = full_store_name.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, mCanvas, center, yAxis, store_name_sub.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            yAxis += 30;
            canvasFormatting.textNormalTwentyCenter(paint, mCanvas, center, yAxis, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "------------------------------------------------------------------------------------------");
            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "Table :" + table_name);
            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "------------------------------------------------------------------------------------------");
            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "Item Name                                                   Qty  Kot no");
            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "------------------------------------------------------------------------------------------");

            int item_number = 1;
            for (tmpos_kot_items itemVModel : kot_items_list) {
                String item_number_new = String.valueOf(item_number);
                String full_name = item_number_new + "." + itemVModel.getItem_name();
                if (full_name.length() <= 34) {
                    full_name = full_name.trim();
                    int remaining = 34 - full_name.length();
                    for (int i = 0; i < remaining; i++) {
                        full_name += " ";
                    }
                    yAxis += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, full_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, full_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, 440, yAxis, bounds, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, 490, yAxis, bounds, String.valueOf(itemVModel.getKot_id()));
                    // Each item's note must be non-null; an empty note adds no line.
                    if (!itemVModel.getNote().isEmpty()) {
                        yAxis += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, "(Note:" + itemVModel.getNote() + ")");
                    }
                } else {
                    String full_name_rem = full_name;
                    full_name = full_name.substring(0, 34);
                    full_name_rem = full_name_rem.substring(34);

                    yAxis += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, full_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, 440, yAxis, bounds, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, 490, yAxis, bounds, String.valueOf(itemVModel.getKot_id()));
                    yAxis += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, full_name_rem.trim());
                    if (!itemVModel.getNote().isEmpty()) {
                        yAxis += 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mCanvas, yAxis, bounds, "(Note:" + itemVModel.getNote() + ")");
                    }
                }
                item_number++;
            }

            yAxis += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "------------------------------------------------------------------------------------------");

            // Customer and note come from the kot argument, so without it neither line appears. A
            // null mobile prints as "(null)", and a null note is skipped.
            if (kot != null) {
                yAxis += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "Customer: " + kot.getCustomer_name() + " (" + kot.getCustomer_mobile() + ")");
                if(kot.getNote() != null){
                    yAxis += 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, mCanvas, yAxis, bounds, "Note:" + kot.getNote());
                }
            }

            // Start printing bitmap here
            yAxis += 150;
            try {
                fontStyleSelection.printImage8("Hello World", os, mBitmap, yAxis);
            } catch (IOException e) {
                e.printStackTrace();
            }
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    /**
     * Draws the store header and the enabled report sections onto a bitmap and sends it to the printer.
     */
    @Override
    public int printAllReports(Context context, MposRepository mposRepository1, List<tmpos_order> order_list, List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList, List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries, OutputStream outputStream, int print_support, String fromDate, String toDate) {

        this.mposRepository = mposRepository1;
        this.os = outputStream;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Rect bounds_left = new Rect();
        // Orders, items and payments each add 50 px to a 1200 px base. 10 orders, 20 items and 3
        // payments give 1200 + 500 + 1000 + 150 = 2850 px.
        int order_list_size = 50 * order_list.size();

        int finalItemwiseReportList_size = 50 * finalItemwiseReportList.size();
        int payment_list_size = 50 * paymentList.size();

        int final_size = 1200 + order_list_size + finalItemwiseReportList_size + payment_list_size;

        int yPos = 0, xPos = 0;
        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();

        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        String storeName;
        String address1;
        int fontSize = 25;
        String store_mobile, store_email, store_website, field1, field2, field3, field4, store_note, footer_note, round_off_value;
        String order_state_first_chars, discount;
        float order_level_total_calculated_tax;
        /*Report related*/
        float total_fullfilled_amount,total_cancelled_amount, total_pending_amount, total_free_amount, total_tax, total_discount, total_deleted_amount;
        /*Report related*/
        String KEY;
        String PayMode = "";
        yPos = yPos + 30;
        paint.setTextSize(fontSize);
        paint.setTextAlign(Paint.Align.CENTER);
        int cWidth = canvas.getWidth() / 2;
        xPos = cWidth;


        storeName = SharedPref.read("store_name", null);
        address1 = SharedPref.read("user_line_1", null);
        String storeId = SharedPref.read("store_id", null);
        String userName = SharedPref.read("username", null);
        store_mobile = SharedPref.read("store_phone", null);
        store_email = SharedPref.read("stores_email", null);
        store_website = SharedPref.read("stores_website", null);
        field1 = SharedPref.read("field1", null);
        field2 = SharedPref.read("field2", null);
        field3 = SharedPref.read("field3", null);
        field4 = SharedPref.read("field4", null);
        store_note = SharedPref.read("stores_note", null);
        footer_note = SharedPref.read("stores_footer_note", null);
        // round_off formats every tax and total amount in this report, "%.1f" by default.
        round_off_value = SharedPref.read("round_off", "%.1f");

        //All reports
        if (order_list.size() != 0) {

            // Only the order list decides whether anything is drawn. An empty list returns 1
            // without sending anything.
            MyUtility myUtility = new MyUtility();

            // A store name of up to 28 characters takes one line; a longer one splits at index 28
            // onto a second line.
            if (storeName != null && !storeName.equals("null")) {
                try {
                    if (storeName.trim().length() <= 28) {
                        yPos = yPos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, storeName.toUpperCase());
                    } else {
                        String abc = storeName;
                        yPos = yPos + 30;
                        String catRest = storeName.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, catRest.toUpperCase());
                        String t1 = abc.substring(28);
                        yPos = yPos + 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, t1.toUpperCase());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                if (address1 != null && !address1.equals("null")) {
                    // An address under 45 characters takes one line; a longer one splits at index
                    // 45.
                    if (address1.length() < 45) {
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address1);
                    } else {
                        yPos = yPos + 30;
                        String catRest = address1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, catRest);

                        yPos = yPos + 30;
                        catRest = address1.substring(45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, catRest);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (store_mobile != null && !store_mobile.equals("null")) {
                yPos = yPos + 30;
                store_mobile = "Contact No : " + store_mobile;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_mobile);
            }
            if (store_email != null && !store_email.equals("null")) {
                yPos = yPos + 30;
                store_email = "Email : " + store_email;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_email);
            }
            if (store_website != null && !store_website.equals("null")) {
                yPos = yPos + 30;
                store_website = "Website :" + store_website;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_website);
            }


            try {
                if (field1 != null && !field1.equals("null")) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field2 != null && !field2.equals("null")) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                }
            } catch (Exception e) {
            }


            try {
                if (store_note != null && !store_note.equals("null")) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                }
            } catch (Exception e) {
            }


            // todays_report 1 adds the Bill Summary heading and one row per order. The totals
            // below are summed whether or not the rows are drawn.
            int todays_report = SharedPref.read("todays_report", 0);

            if (todays_report == 1) {
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Bill Summary");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "BillNo     Qty    Tax     Disc     Amt     Sts     Paid");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
            }

            Iterator<tmpos_order> it = order_list.iterator();
            int i = 1;
            List<tmpos_order_child> arrayList1 = new ArrayList<>();
            /*Report related*/
            total_fullfilled_amount = 0;
            total_tax = 0;
            total_discount = 0;
            total_pending_amount = 0;
            total_cancelled_amount = 0;
            total_free_amount = 0;
            total_deleted_amount = 0;
            float total_bill_amount = 0;
            order_level_total_calculated_tax = 0;

            /*Report related*/
            while (it.hasNext()) {
                KEY = String.valueOf(i);
                tmpos_order itemVModel = it.next();

                // State column: "free" becomes "FR", and every other state shows its first letter
                // upper-cased, so fulfilled, cancelled, Pending and deleted show F, C, P and D.
                if (itemVModel.getOrder_state().equals("free")) {
                    order_state_first_chars = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    order_state_first_chars = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();
                }


                // A missing discount counts as "0.0". For fulfilled orders the string is parsed
                // with Float.parseFloat, so a stored discount must be numeric or the report stops
                // with an exception.
                if (itemVModel.getDiscount() != null) {
                    discount = itemVModel.getDiscount();
                } else {
                    discount = "0.0";
                }

                PayMode = "";
                // Payment names are cut to 8 characters to fit the Paid column, so "CreditCard"
                // shows as "CreditCa". A null payment leaves the column empty.
                if (itemVModel.getPayment() != null) {
                    if (itemVModel.getPayment() != null) {
                        if (itemVModel.getPayment().length() > 8) {
                            PayMode = itemVModel.getPayment().substring(0, 8);
                        } else {
                            PayMode = itemVModel.getPayment();
                        }
                    }
                }

                if (todays_report == 1) {
                    yPos = yPos + 30;
                    // Each row's cells sit at fixed x positions: numbered bill at the left,
                    // quantity at 135, tax at 190, discount at 270, amount at 340, state at 435
                    // and payment at 490.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds_left, KEY + ") " + itemVModel.getBill_number());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, yPos, bounds_left, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, yPos, bounds_left, String.format(round_off_value, itemVModel.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, yPos, bounds_left, discount);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, yPos, bounds_left, String.format(round_off_value, itemVModel.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds_left, order_state_first_chars);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, yPos, bounds_left, PayMode);
                }

                // Each order lands in one bucket by its exact, case-sensitive state. Fulfilled
                // orders also add their tax, discount and charges tax. A state that matches none
                // of the five adds to no total.
                if (itemVModel.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
                    total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
                    total_discount = total_discount + Float.parseFloat(discount);
                    order_level_total_calculated_tax = order_level_total_calculated_tax + itemVModel.getOrder_level_total_calculated_tax();
                } else if (itemVModel.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
                }

                total_bill_amount = total_fullfilled_amount + total_pending_amount + total_deleted_amount;

                i++;
            }

            // The sold items section is off unless sold_item_report is 1, while the payment
            // section below defaults to on.
            int soldItemReport = SharedPref.read("sold_item_report", 0);
            if (soldItemReport == 1) {
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Sold Items Summary");
                yPos = yPos + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "(For fulfilled and free orders)");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Item Name                                                     Qty    Amount");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");

                Iterator<tmpos_order_child> it5 = finalItemwiseReportList.iterator();
                while (it5.hasNext()) {
                    tmpos_order_child orderChild = it5.next();
                    String title = orderChild.getTitle();
                    String part1, part2;
                    // Titles of up to 33 characters fit one row. Longer ones print their first 33
                    // characters plus "-", with quantity at x 435 and total at x 480, and then the
                    // rest on the next row.
                    if (title.length() <= 33) {
                        part1 = title.trim();
                        int len_ = 33 - part1.length();
                        for (int j = 0; j < len_; j++) {
                            part1 = part1 + " ";
                        }
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds_left, part1);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds_left, String.valueOf(orderChild.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds_left, String.valueOf(orderChild.getTotal()).trim());
                    } else {
                        String abc = title;
                        part1 = title.substring(0, 33);
                        String abcd = part1 + "-";
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds_left, abcd.trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds_left, String.valueOf(orderChild.getQuantity()).trim());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds_left, String.valueOf(orderChild.getTotal()).trim());

                        part2 = abc.substring(33);
                        yPos = yPos + 30;
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds_left, part2);
                    }

                }
            }


            int paymentReport = SharedPref.read("payment_report", 1);

            if (paymentReport == 1) {
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Payment Type Summary");
                yPos = yPos + 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "(For fulfilled orders only)");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Payment                                                Count    Amount");
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
                Iterator<tmpos_order_payment> it6 = paymentList.iterator();
                while (it6.hasNext()) {
                    tmpos_order_payment paymG = it6.next();
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds_left, paymG.getPayment_option());
                    // The Count column shows the value of getId for each payment row, with the
                    // amount at x 480.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds_left, String.valueOf(paymG.getId()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds_left, String.valueOf(paymG.getAmount()));
                }
            }

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
            // The charges tax line appears only when the fulfilled orders carried some charges
            // tax.
            if (order_level_total_calculated_tax != 0) {
                yPos = yPos + 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Total Charges Tax:" + currency + " " + String.format(round_off_value, order_level_total_calculated_tax));
            }
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Total Tax:" + currency + " " + String.format(round_off_value, total_tax));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Total Discount:" + currency + " " + String.format(round_off_value, total_discount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Free Orders Total:" + currency + " " + String.format(round_off_value, total_free_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value, total_cancelled_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Pending Orders Total:" + currency + " " + String.format(round_off_value, total_pending_amount));
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Deleted Orders Total:" + currency + " " + String.format(round_off_value, total_deleted_amount));
            yPos = yPos + 30;
            // Cash in hand is shown as the fulfilled total.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "Total Cash In Hand:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            try {
                // field3 is tested for emptiness before null, so a null field3 throws and the
                // catch leaves the line out.
                if (!field3.isEmpty() && !field3.equals("null")) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field4 != null && !field4.equals("null")) {
                    yPos = yPos + 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                }
            } catch (Exception e) {
            }

            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
            yPos = yPos + 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            yPos = yPos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds_left, "------------------------------------------------------------------------------------------");
            // 195 px of margin after the last line is included in the value passed to printImage8.
            yPos = yPos + 195;
                try {
                    // An IOException triggers one retry with the same image. A failure of the
                    // retry is only logged, and the cut still follows.
                    fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);
                    } catch (Exception ex) {
                        e.printStackTrace();
                    }
                }
                fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    /**
     * Draws a category summary: store name, print time, one row per category with quantity and
     * amount, and a footer, then sends the image with a cut. An empty list returns 1 before
     * anything is drawn or sent.
     */
    @Override
    public int printAllReports(Context context, MposRepository mposRepository,
                               List<CategoryWiseSummary> categoryWiseSummaryList, OutputStream os , int print_support) {
         this.mposRepository = mposRepository;
         this.os = os;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Rect rect = new Rect();
        int size = categoryWiseSummaryList.size();
        // 50 px per category on a 1200 px base, so 8 categories give 1600 px.
        int final_size = (size * 50)+1200;
        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paintTxt = new Paint();
        paintTxt.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paintTxt.setTextSize(25);
        paintTxt.setTextAlign(Paint.Align.CENTER);
        int centerx = canvas.getWidth() / 2;

        // Baseline steps are a fixed 30 px in this report; the stored line_spacing is not read.
        int line_spacing = 30;


        // store related values
        String store_name = SharedPref.read("store_name",null);
        String user_line_1 = SharedPref.read("user_line_1",null);
        String store_id = SharedPref.read("store_id",null);
        String username = SharedPref.read("username",null);
        String store_phone = SharedPref.read("store_phone",null);
        String stores_email = SharedPref.read("stores_email",null);
        String stores_website = SharedPref.read("stores_website",null);
        String field1 = SharedPref.read("field1",null);
        String field2 = SharedPref.read("field2",null);
        String field3 = SharedPref.read("field3",null);
        String field4 = SharedPref.read("field4",null);
        String stores_note = SharedPref.read("stores_note",null);
        String stores_footer_note = SharedPref.read("stores_footer_note",null);
        String round_off_value = SharedPref.read("round_off","%.1f");

        if(categoryWiseSummaryList.size() ==0){
            return 1;
        }

        //printing store information
        MyUtility myUtility = new MyUtility();

        if (store_name != null && !store_name.equals("null")) {

            try {
                if (store_name.trim().length() <= 28) {

                    line_spacing = line_spacing + 30;
                    canvasFormatting.textBoldThirtyCenter(paintTxt, canvas, centerx, line_spacing, store_name.toUpperCase());
                } else {
                    String store_name_1 = store_name.substring(0, 28);
                    line_spacing = line_spacing + 30;

                    canvasFormatting.textBoldThirtyCenter(paintTxt, canvas, centerx, line_spacing, store_name_1.toUpperCase());

                    String store_name_2 = store_name.substring(28);
                    line_spacing = line_spacing + 30;
                    canvasFormatting.textBoldThirtyCenter(paintTxt, canvas, centerx, line_spacing, store_name_2.toUpperCase());

                }

            } catch (Exception s) {
                s.printStackTrace();
            }
        }

        line_spacing = line_spacing + 30;
        try {
            // The print time comes from MyUtility.getDateTime inside its own try, so a failure
            // there only drops that line.
            canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "Printed Report on:" + myUtility.getDateTime());
        }catch (Exception e){
            e.printStackTrace();
        }
        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "------------------------------------------------------------------------------------------");

        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldThirtyCenter(paintTxt,canvas,centerx,line_spacing,"Category Summary");
        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "------------------------------------------------------------------------------------------");

        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "Category                                  Sold Items    Amount");

        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "------------------------------------------------------------------------------------------");



        // Title at the left edge, quantity at x 370 and amount at x 480, both through
        // String.valueOf rather than round_off.
        for (CategoryWiseSummary categoryWiseSummary : categoryWiseSummaryList) {
            line_spacing = line_spacing + 30;
            canvasFormatting.textNormalTwentyLeft(paintTxt, canvas, line_spacing, rect,categoryWiseSummary.getTitle());
            canvasFormatting.textNormalTwentyLeft(paintTxt, canvas, 370,line_spacing, rect, String.valueOf(categoryWiseSummary.getQty()));
            canvasFormatting.textNormalTwentyLeft(paintTxt, canvas, 480,line_spacing, rect, String.valueOf(categoryWiseSummary.getAmount()));
        }


        line_spacing = line_spacing + 30;
        canvasFormatting.textBoldTwentyFiveLeft(paintTxt, canvas, line_spacing, rect, "------------------------------------------------------------------------------------------");

        line_spacing = line_spacing + 30;
        canvasFormatting.textNormalTwentyCenter(paintTxt,canvas,centerx,line_spacing,"Powered By SampleSoft (V.10.6.96)");

        // 195 px of margin after the footer line.
        line_spacing = line_spacing + 195;

        // As in the order report, an IOException leads to one retry with the same bitmap before
        // the cut.
        try {
            fontStyleSelection.printImage8("Hello World", os, imageBitmap,line_spacing);

        }catch (IOException e){
            e.printStackTrace();
            try {
                fontStyleSelection.printImage8("Hello World", os, imageBitmap,line_spacing);
            } catch (Exception es) {
                e.printStackTrace();
            }
        }

        fontStyleSelection.feedCutBluetoothNew(os);

        return 1;
    }


    /**
     * Draws the due-payment report: store header, date, one row per due with mobile, amount and
     * order id, then the count and sum of dues. It sends the image with printImage7 and a cut.
     * Returns 1 in every case, including failures, which the outer catch logs.
     */
    @Override
    public int printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList, OutputStream os, int print_support) {
        this.mposRepository = mposRepository;
        this.os = os;

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        Rect rect = new Rect();

        int size = finalduepaymentList.size();
        int final_size = (size * 50)+1200;

        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
        // The stored line_spacing drives every step in this report, so a larger setting stretches
        // the layout while the bitmap height stays at 50 px per due plus 1200.
        int line_spacing = SharedPref.read("line_spacing",30);

        Canvas canvas = new Canvas(imageBitmap);
        Paint paintTxt = new Paint();
        paintTxt.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paintTxt.setTextSize(25);
        paintTxt.setTextAlign(Paint.Align.CENTER);
        int centerx = canvas.getWidth() / 2;
        try{

            // vertical position of the next line
            int y_pos = line_spacing;

            // ESC ! print mode command
            os.write(new byte[]{0x1b, 0x21, 0x03});


            // The command above is written before this check, so even an empty due list sends it
            // to the printer, then returns without drawing.
            if(finalduepaymentList.size() == 0){
                return 1;
            }

            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            //printing store information
            MyUtility myUtility = new MyUtility();

            String store_name = SharedPref.read("store_name",null);
            String user_line_1 = SharedPref.read("user_line_1",null);
            String store_phone = SharedPref.read("store_phone",null);
            String stores_email = SharedPref.read("stores_email",null);
            String stores_website = SharedPref.read("stores_website",null);
            String field1 = SharedPref.read("field1",null);
            String field2 = SharedPref.read("field2",null);
            String field3 = SharedPref.read("field3",null);
            String field4 = SharedPref.read("field4",null);
            String stores_note = SharedPref.read("stores_note",null);
            String round_off_value = SharedPref.read("round_off","%.1f");

            if (store_name != null) {

                try {
                    // The store name splits at 19 characters here and is drawn in the 25-size bold
                    // style, narrower than the 28-character titles elsewhere.
                    if (store_name.trim().length() <= 19) {

                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paintTxt, canvas, centerx, y_pos, store_name.toUpperCase());
                    } else {
                        String store_name_1 = store_name.substring(0, 19);
                        y_pos = y_pos + line_spacing;

                        canvasFormatting.textBoldTwentyFiveCenter(paintTxt, canvas, centerx, y_pos, store_name_1.toUpperCase());

                        String store_name_2 = store_name.substring(19);
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paintTxt, canvas, centerx, y_pos, store_name_2.toUpperCase());

                    }

                } catch (Exception s) {
                }
            }

            if(user_line_1 != null){
                try {
                    // The address splits at 35 characters in this report; the second part starts
                    // after the cut.
                    if (user_line_1.length() < 35) {
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, user_line_1);
                    } else {
                        y_pos = y_pos + line_spacing;
                        String address_line_1 = user_line_1.substring(0, 35);
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, address_line_1);

                        y_pos = y_pos + line_spacing;
                        String address_line_2 = user_line_1.substring(36);
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, address_line_2);

                    }
                } catch (Exception s) {
                }

            }

            y_pos = y_pos + line_spacing;
            // The phone prints without a null check, so an unset phone appears as "Contact No :
            // null".
            canvasFormatting.textNormalTwentyCenter(paintTxt,canvas,centerx,y_pos,"Contact No : "+store_phone);

            if(stores_email != null && !stores_email.isEmpty()){
                if(!stores_email.equals("null")) {
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, "Email : " + stores_email);
                }
            }

            if(stores_website != null && !stores_website.equals("null") ){

                y_pos = y_pos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos,"Website :"+ stores_website);
            }

            if(field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, field1);
                    }
                } catch (Exception s) {
                }
            }

            if(field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, field2);
                    }
                } catch (Exception s) {
                }
            }

            if(stores_note != null) {
                try {
                    if (!stores_note.equals("null")) {
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, stores_note);
                    }
                } catch (Exception s) {
                }
            }

            y_pos = y_pos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paintTxt,canvas,centerx,y_pos,myUtility.getDatabaseFormatedDate()+", "+ myUtility.getTime());


            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyCenter(paintTxt,canvas,centerx,y_pos,"DUE PAYMENT REPORT");

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paintTxt, canvas, y_pos, rect, "------------------------------------------------");

            int i=1;
            float total_due_amount = 0;

            y_pos = y_pos + line_spacing;
            canvasFormatting.textNormalEighteenLeft(paintTxt, canvas, y_pos, rect, "Customer             Due Amount               Order ID");

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paintTxt, canvas, y_pos, rect, "------------------------------------------------");


            for (tmpos_due_payments itemVModel: finalduepaymentList
            ) {
                y_pos = y_pos + line_spacing;
                // The first column holds the customer mobile, the amount is formatted with
                // round_off at x 180, and the order id sits at x 290.
                canvasFormatting.textNormalFifteenLeft(paintTxt, canvas, y_pos, rect, String.valueOf(itemVModel.getCust_mobile()));
                canvasFormatting.textNormalFifteenLeft(paintTxt, canvas,180, y_pos, rect, String.format(round_off_value,(itemVModel.getDue_amount())));
                canvasFormatting.textNormalFifteenLeft(paintTxt, canvas, 290,y_pos, rect, itemVModel.getOrder_id());

                // The due total accumulates as a float across the rows and is formatted once,
                // after the loop.
                total_due_amount = total_due_amount + itemVModel.getDue_amount();

                i++;

            }

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paintTxt, canvas, y_pos, rect, "------------------------------------------------");


            y_pos = y_pos + line_spacing;
            // i started at 1 and rose once per row, so i - 1 is the number of dues: three rows
            // leave i at 4 and print 3.
            canvasFormatting.textBoldTwentyLeft(paintTxt,canvas,y_pos,rect,"Due Info :   Total dues count -"+String.valueOf(i-1)+" Amount -" + currency+" "+String.format(round_off_value,total_due_amount));


            if(field3 != null) {
                if (!field3.equals("null")) {
                    y_pos = y_pos + line_spacing;
                    try{
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, field3);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            if(field4 != null) {
                if (!field4.equals("null")) {
                    y_pos = y_pos + line_spacing;

                    try{
                        canvasFormatting.textNormalTwentyCenter(paintTxt, canvas, centerx, y_pos, field4);
                    }catch (Exception e){
                    }
                }
            }

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paintTxt, canvas, y_pos, rect, "------------------------------------------------");


            y_pos = y_pos + line_spacing;
            canvasFormatting.textNormalFifteenCenter(paintTxt,canvas,centerx,y_pos,"Powered By SampleSoft (V.10.6.96)");

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paintTxt, canvas, y_pos, rect, "------------------------------------------------");


            // Only 50 px are added after the last line in this report.
            y_pos = y_pos + 50;


            try {
                fontStyleSelection.printImage7("Hello World", os, imageBitmap,y_pos);

            }catch (IOException e){
                e.printStackTrace();

            }

            fontStyleSelection.feedCutBluetoothNew(os);


        }catch (Exception e){

            e.printStackTrace();
        }

        return 1;
    }

    /**
     * Draws a day-close or shift report for the given orders: store header, optional per-order
     * rows under a title chosen by check_flag, then tax, discount and per-state totals. Nothing is
     * drawn for an empty list. Always returns 1.
     */
    @Override
    public int printStartDayCloseShiftReports(Context context, MposRepository mposRepository1, List<tmpos_order> order_list, OutputStream os1, String fromdate, String uptodate, String tv_from_time, String tv_upto_time, int check_flag, int print_support) {
        mposRepository = mposRepository1;
        os = os1;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int size = order_list.size();
        // 50 px per order on a 1200 px base.
        int final_size = (size * 50) + 1200;

        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = 30;
        String address;
        //get all details from shared preferences
        String store_name = SharedPref.read("store_name", null);
        String user_line_1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        SharedPref.read("username", null);
        String stores_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String stores_note = SharedPref.read("stores_note", null);
        SharedPref.read("stores_footer_note", null);

        String round_off_value = SharedPref.read("round_off", "%.1f");

        if (order_list.size() != 0) {

            new MyUtility();
            try {
                // A null store name throws here and the empty catch skips the title; longer names
                // split at index 28.
                if (store_name.trim().length() <= 28) {
                    yPos += 30;
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                } else {
                    String full_name = store_name;
                    yPos += 30;
                    store_name = store_name.substring(0, 28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    yPos += 30;
                    store_name = full_name.substring(28);
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                }
            } catch (Exception e) {

            }


            try {
                // A null address throws and is caught, so no address line is drawn.
                if (user_line_1.length() < 45) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);

                } else {
                    yPos += 30;
                    address = user_line_1.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                    yPos += 30;
                    address = user_line_1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                }

            } catch (Exception e) {

            }

            //store phone number value

            yPos += 30;
            // The phone prints without a null check, so an unset phone shows as "Contact No :
            // null".
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + stores_phone);
            //store email value

            if (stores_email != null && !stores_email.equals("null")) {
                yPos += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
            }

            //store website value

            if (stores_website != null && !stores_website.equals("null")) {
                yPos += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);

            }

            //field1

            try {
                if (field1 != null && !field1.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

                }


            } catch (Exception e) {
            }

            //field2

            try {
                if (field2 != null && !field2.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);


                }
            } catch (Exception e) {
            }

            //store note

            try {
                if (stores_note != null && !stores_note.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);

                }
            } catch (Exception e) {

            }

            int todays_report = SharedPref.read("todays_report", 0);
            if (todays_report == 1) {
                yPos += 30;
                canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Bill Summary");
                yPos += 30;
                // check_flag 1 titles the section "START CLOSE DAY REPORT" and any other value
                // "USER SHIFTWISE REPORT"; either title appears only with todays_report 1.
                if (check_flag == 1) {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "START CLOSE DAY REPORT");
                } else {
                    canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "USER SHIFTWISE REPORT");

                }

                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "BillNo   Qty    Tax     Disc     Amt     Sts     Paid");
                yPos += 30;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            }

            Iterator<tmpos_order> iterator = order_list.iterator();

            String alphabet;
            new ArrayList<>();
            int count = 1;
            tmpos_order itemVModel;
            float total_tax = 0;
            float total_discount = 0;
            float total_fullfilled_amount = 0;
            float total_free_amount = 0;
            float total_cancelled_amount = 0;
            float total_pending_amount = 0;
            float total_deleted_amount = 0;
            float total_amount = 0;

            while (iterator.hasNext()) {
                itemVModel = iterator.next();


                // Same state abbreviations as the order report: "free" gives "FR", others their
                // first letter.
                if (itemVModel.getOrder_state().equals("free")) {
                    alphabet = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                } else {
                    alphabet = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();

                }

                String discount;

                if (itemVModel.getDiscount() != null) {
                    discount = itemVModel.getDiscount();
                } else {
                    discount = "0.0";
                }

                String PayMode;
                // getPayment is not null-checked here, and the call is outside any try, so every
                // order needs a payment string for the report to complete.
                if (itemVModel.getPayment().length() > 8) {
                    PayMode = itemVModel.getPayment().substring(0, 8);
                } else {
                    PayMode = itemVModel.getPayment();

                }

                if (todays_report == 1) {
                    yPos += 30;
                    // The first column shows the order id, where the order report shows a numbered
                    // bill number.
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, String.valueOf(itemVModel.getOrder_id()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 135, yPos, bounds, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 190, yPos, bounds, String.format(round_off_value, itemVModel.getOrder_level_total_taxes()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 270, yPos, bounds, discount);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 340, yPos, bounds, String.format(round_off_value, itemVModel.getOrder_total()));
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, alphabet);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 490, yPos, bounds, PayMode);

                }


                // Totals follow the same exact-state buckets as the order report, except that no
                // charges tax is summed here.
                if (itemVModel.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + itemVModel.getOrder_total();
                    total_tax = total_tax + itemVModel.getOrder_level_total_taxes();
                    total_discount = total_discount + Float.parseFloat(discount);

                } else if (itemVModel.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + itemVModel.getOrder_total();
                } else if (itemVModel.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + itemVModel.getOrder_total();
                }


                total_amount = total_fullfilled_amount + total_pending_amount + total_deleted_amount;

                count++;
            }

            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Tax:" + currency + " " + String.format(round_off_value, total_tax));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Discount:" + currency + " " + String.format(round_off_value, total_discount));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Free Orders Total:" + currency + " " + String.format(round_off_value, total_free_amount));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value, total_cancelled_amount));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Pending Orders Total:" + currency + " " + String.format(round_off_value, total_pending_amount));
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Deleted Orders Total:" + currency + " " + String.format(round_off_value, total_deleted_amount));
            yPos += 30;
            // Cash in hand is shown as the fulfilled total.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total Cash In Hand:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));

            // footer fields

            try {
                if (field3 != null && !field3.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);

                }
            } catch (Exception e) {
            }
            try {
                if (field4 != null && !field4.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);

                }
            } catch (Exception e) {
            }

            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            yPos += 150;

            try {
                fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);

            } catch (IOException e) {
                e.printStackTrace();
            }
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }

    /**
     * Draws the sold items summary: store header, one row per item with quantity and total, then
     * the summed quantity and amount. An empty list draws nothing. Always returns 1.
     */
    public int printItemwiseReports(Context context, MposRepository mposRepository1, List<tmpos_order_child> finalItemwiseReportList, OutputStream os1, float fullfilled_total, String heading, int print_support) {

        mposRepository = mposRepository1;
        os = os1;

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect bounds = new Rect();
        int size = finalItemwiseReportList.size();
        int final_size = (size * 50) + 1200;

        Bitmap imageBitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        int yPos = 30;
        String address;
        //get all details from shared preferences
        String store_name = SharedPref.read("store_name", null);
        String user_line_1 = SharedPref.read("user_line_1", null);
        String stores_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String stores_note = SharedPref.read("stores_note", null);
        String round_off_value = SharedPref.read("round_off", "%.1f");

        if (finalItemwiseReportList.size() != 0) {

            try {

                // An empty name or the text "null" skips the title. A null name throws and the
                // empty catch also skips it.
                if (!store_name.isEmpty() && !store_name.equals("null")) {
                    if (store_name.trim().length() <= 28) {
                        yPos += 30;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    } else {
                        String full_name = store_name;
                        yPos += 30;
                        store_name = store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                        yPos += 30;
                        store_name = full_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            try {

                if (!user_line_1.isEmpty() && !user_line_1.equals("null")) {
                    if (user_line_1.length() < 45) {
                        yPos += 30;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);

                    } else {
                        yPos += 30;
                        address = user_line_1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                        yPos += 30;
                        address = user_line_1.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, address);
                    }
                }

            } catch (Exception e) {

            }

            //store phone number value
            if (stores_phone != null && !stores_phone.equals("null")) {
                yPos += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + stores_phone);
            }

            //store email value
            if (stores_email != null && !stores_email.equals("null")) {
                yPos += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
            }
            //store website value
            if (stores_website != null && !stores_website.equals("null")) {
                yPos += 30;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);

            }
            //field1
            try {
                if (field1 != null && !field1.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

                }
            } catch (Exception e) {
            }
            //field2
            try {
                if (field2 != null && !field2.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);

                }
            } catch (Exception e) {
            }
            //store note

            try {
                if (stores_note != null && !stores_note.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);

                }
            } catch (Exception e) {

            }

            float total_item_qty = 0;
            float total_fullfilled_amount = 0;

            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, "Sold Items Summary");
            yPos += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "(For fulfilled and free orders)");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item Name                                                     Qty    Amount");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            Iterator<tmpos_order_child> iterator2 = finalItemwiseReportList.iterator();
            tmpos_order_child tmpos_order_child;

            while (iterator2.hasNext()) {
                tmpos_order_child = iterator2.next();
                // The quantity and amount totals are summed from the listed items themselves.
                total_item_qty = (total_item_qty + tmpos_order_child.getQuantity());
                total_fullfilled_amount = total_fullfilled_amount + tmpos_order_child.getTotal();
                String itemName = tmpos_order_child.getTitle();

                // Titles of up to 33 characters fit one row; longer ones split at index 33, with
                // the rest on the next row.
                if (itemName.length() <= 33) {
                    itemName = itemName.trim();
                    int rest = 33 - itemName.length();
                    for (int i = 0; i < rest; i++) {
                        itemName = itemName + " ";
                    }

                    yPos += 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(tmpos_order_child.getTotal()).trim());
                } else {

                    // long names wrap onto a second line after 33 characters
                    String twodigitncharacters = itemName.substring(0, 33);
                    itemName = itemName.substring(33);
                    yPos += 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, twodigitncharacters);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 435, yPos, bounds, String.valueOf(tmpos_order_child.getQuantity()).trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, yPos, bounds, String.valueOf(tmpos_order_child.getTotal()).trim());
                    yPos += 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, itemName);
                }
            }
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total all item quantity:" + currency + " " + String.valueOf(total_item_qty));
            yPos += 30;
            // The summed amount is formatted with round_off, while quantities and per-item totals
            // print through String.valueOf.
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Total of all items:" + currency + " " + String.format(round_off_value, total_fullfilled_amount));

            try {
                if (field3 != null && !field3.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                }
            } catch (Exception e) {
            }
            try {
                if (field4 != null && !field4.equals("null")) {
                    yPos += 30;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                }
            } catch (Exception e) {
            }
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
            yPos += 30;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");
            yPos += 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

            yPos += 150;

            try {
                fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);

            } catch (IOException e) {
                e.printStackTrace();
            }

            fontStyleSelection.feedCutBluetoothNew(os);

        }

        return 1;
    }

    /**
     * Draws the final table bill on a bitmap: logo, optional "Customer Copy" label, store details,
     * bill number and order id, item rows, totals read back from the stored order, payment modes,
     * customer, footer and an optional UPI QR code. It then prints and cuts. Item rows come from
     * kot_items_list, but every total comes from the order fetched by its id. The whole body runs
     * inside one try. Always returns 1.
     */
    @Override
    public int writeAdvanceBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream os, String discount_type, float discount_rate, int source,
                                        String action_string, float order_subtotal, float order_total,
                                        float order_total_tax, String                    discountString,int tax_discount_method,
                                        String all_charge_string, int print_support
    ) {
        try {

            this.os = os;
            this.mposRepository = mposRepository;

            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer tmpos_customer_obj = gson.fromJson(customer, tmpos_customer.class);

            currency = SharedPref.read("currency", null);
            String dining=action_string;
            CanvasFormatting canvasFormatting = new CanvasFormatting();

            String table_id = SharedPref.read("table_id", null);
            String table_name = SharedPref.read("table_name", null);
            String store_name = SharedPref.read("store_name", null);
            String store_line_1 = SharedPref.read("user_line_1", null);
            String store_id = SharedPref.read("store_id", null);
            String user_name = SharedPref.read("username", null);
            String store_phone = SharedPref.read("store_phone", null);
            String stores_email = SharedPref.read("stores_email", null);
            String stores_website = SharedPref.read("stores_website", null);
            String field_1 = SharedPref.read("field1", null);
            String field_2 = SharedPref.read("field2", null);
            String field_3 = SharedPref.read("field3", null);
            String field_4 = SharedPref.read("field4", null);
            String field_5 = SharedPref.read("field5", null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name", null);
            String stores_note = SharedPref.read("stores_note", null);
            String stores_footer_note = SharedPref.read("stores_footer_note", null);
            String upi_id = SharedPref.read("upi_id", null);
            String show_upi = SharedPref.read("show_upi", null);
            String currency_code = SharedPref.read("currency_code", null);
            // Stored line spacing sets every vertical step of this bill, 30 px by default.
            int line_spacing = SharedPref.read("line_spacing", 30);
            String round_off_flag = SharedPref.read("round_off", "%.1f");
            String show_logo =SharedPref.read("logo_image","");
            Rect bounds = new Rect();
            int count = 1;

            int is_dividable = 0;
            // The height starts at 50 px per entry of the itemVModelHashMap field, plus 2000 px
            // when the UPI code or the logo is shown and 1500 px otherwise.
            int height = (itemVModelHashMap.size() * 50);
            // show_upi must be stored. A null value throws on equals here, and the outer catch
            // ends the method without printing anything.
            if ((show_upi.equals("1")) || (show_logo.equals("1")) ) {
                height = height + 2000;
            } else {
                height = height + 1500;
            }

            Bitmap processedBitmap = Bitmap.createBitmap(565, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(processedBitmap);

            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);

            int xPos = (canvas.getWidth() / 2);
            int  yPos = line_spacing;

            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            if (kot_items_list.size() != 0) {


                MyUtility myUtility = new MyUtility();

                try
                {
                    // The logo comes from a fixed file on external storage. It is scaled to 200 by
                    // 200 px, drawn at x 100, and followed by a 250 px step; a missing file is
                    // skipped.
                    if (show_logo.equals("1")) {

                        File imgFile = new  File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                        if(imgFile.exists()){

                            Bitmap myBitmap0 = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                            Bitmap resized = Bitmap.createScaledBitmap(myBitmap0, 200, 200, true);
                            canvas.drawBitmap(resized,100,yPos,null);
                            yPos=yPos+250;

                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


                // source 1 marks the customer copy. The same value also hides the payment-mode
                // section further down.
                if (source == 1) {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Customer Copy");

                }
                try {
                    // The name prints only with show_store_name 1 and a real value. If it is
                    // longer than 28 characters it splits at index 28.
                    if (SharedPref.read("show_store_name", 0)==1 && store_name.isEmpty()==false && store_name.equals("null")==false) {
                        if (store_name.trim().length() <= 28) {

                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                        } else {


                            String temp_store_name=store_name;
                            yPos = yPos + line_spacing;
                            store_name = store_name.substring(0, 28);

                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                            yPos = yPos + line_spacing;
                            temp_store_name = temp_store_name.substring(28);
                            canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, temp_store_name.toUpperCase());
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                try
                {
                    // An alternative outlet name, when set, prints as a second title under the
                    // store name, split at 28 characters the same way.
                    if (alternative_outlet_name==null || alternative_outlet_name.isEmpty()==true)
                    {

                    }
                    else if (alternative_outlet_name.trim().length() <= 28) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());

                    } else {

                        String temp_alternative_outlet_name=alternative_outlet_name;
                        yPos = yPos + line_spacing;
                        alternative_outlet_name = alternative_outlet_name.substring(0, 28);

                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, alternative_outlet_name.toUpperCase());
                        yPos = yPos + line_spacing;
                        temp_alternative_outlet_name = temp_alternative_outlet_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, temp_alternative_outlet_name.toUpperCase());

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                //address
                try {
                    // An address under 45 characters takes one line; a longer one is drawn as two
                    // centred lines.
                    if (store_line_1.isEmpty() == false && store_line_1.equals("null") == false) {
                        if (store_line_1.length() < 45) {

                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_line_1);
                        } else {


                            yPos = yPos + line_spacing;
                            String store_line_part = store_line_1.substring(0, 45);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_line_part);
                            yPos = yPos + line_spacing;
                            store_line_part = store_line_1.substring(46);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_line_part);

                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                try {
                    if (stores_note != null && stores_note.equals("null") == false) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field_1 != null && field_1.equals("null") == false && field_1.isEmpty() == false) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field_1);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field_2 != null && field_2.equals("null") == false && field_2.isEmpty() == false) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field_2);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field_3 != null && field_3.equals("null") == false && field_3.isEmpty() == false) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field_3);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field_4 != null && field_4.equals("null") == false && field_4.isEmpty() == false) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field_4);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    if (field_5 != null && field_5.equals("null") == false && field_5.isEmpty() == false) {


                        yPos = yPos + line_spacing;
                        // The fifth field gets the same "FSSAI No " prefix as in the text bill.
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "FSSAI No " + field_5);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


                if (store_phone != null && store_phone.equals("null") == false && store_phone.isEmpty() == false) {


                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);

                }
                if (stores_email != null && stores_email.equals("null") == false && stores_email.isEmpty() == false) {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + stores_email);
                }
                if (stores_website != null && stores_website.equals("null") == false && stores_website.isEmpty() == false) {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + stores_website);
                }

                //date and time
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                //dining type
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, dining);

                //bill no and order id
                String order_id = "";
                // The order id comes from the repository for the stored table id, so table_id must
                // be numeric. An id of "0" or empty means no bill lines are drawn.
                order_id = mposRepository.getBillNumber(1, Integer.parseInt(table_id));


                // The order fetched here supplies the printed bill number; the id itself is
                // printed as the Order Id.
                tmpos_order current_order_obj = mposRepository.getBillNumberFromOrderId(order_id);

                if (order_id.equals("0") == false && order_id.isEmpty() == false) {
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No : " + String.valueOf(current_order_obj.getBill_number()));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + order_id);
                }


                //horizontal line
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");


                //Table no and user name
                if (table_name.length() > 8) {

                    // A table name longer than 8 characters gets a shorter gap before the user
                    // name.
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "          User :" + user_name);
                } else {

                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "                User :" + user_name);

                }


                //horizontal line
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                             Qty      Rate      Total");

                //horizontal line
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
                Iterator<tmpos_kot_items> itemIteratorObj = kot_items_list.iterator();
                // A second iterator over the same list is used only to read the first item below,
                // leaving the main loop's iterator at the start.
                Iterator<tmpos_kot_items> itemIteratorObj_itemTax = kot_items_list.iterator();


                double qty_price_total = 0;
                double total_item_tax_values = 0;
                int disc = 0;
                int disc_type = 0;
                double disc_rate = 0.0;
                String tax_name = "0.0 %";
                ArrayList<String> arrayList = new ArrayList<>();
                float tax_per = 0.0f;
                int item_tax_method = 0;
                // tax settings are taken from the first item
                tmpos_kot_items obj_temp = itemIteratorObj_itemTax.next();
                item_tax_method = obj_temp.getItem_tax_method();
                is_dividable = obj_temp.getItem_is_devidable();
                tax_per = obj_temp.getItem_tax_per();
                obj_temp.getTax_discount_method();
                tax_name = obj_temp.getItem_tax_name();
                while (itemIteratorObj.hasNext()) {
                    String KEY1 = String.valueOf(count);
                    tmpos_kot_items itemObj1 = itemIteratorObj.next();

                    // Quantity times price accumulates in qty_price_total, and quantity times tax
                    // value in total_item_tax_values; discount settings are read per item.
                    qty_price_total = qty_price_total + (itemObj1.getQuantity() * itemObj1.getItem_price());

                    double tax_total_item = itemObj1.getQuantity() * itemObj1.getItem_tax_value();
                    disc = itemObj1.getDisc_available();
                    disc_type = itemObj1.getDiscount_type();
                    disc_rate = itemObj1.getDiscount_rate();
                    


                    tmpos_orderchild_charges tmpos_orderchild_charges_obj = itemObj1.getTmpos_orderchild_charges();

                    total_item_tax_values = total_item_tax_values + tax_total_item;


                    String item_name_string = "";
                    item_name_string = KEY1+"."+itemObj1.getItem_name();
                    // Labels of up to 25 characters take one row with quantity, rate and total
                    // beside them.
                    if (item_name_string.length() <= 25) {


                        String current = item_name_string.trim();

                        int diff = 25 - (current.length());
                        if(diff>0)
                        {


                            for (int diff_count = 0; diff_count < diff; diff_count++)
                            {

                                current = current + " ";
                            }
                        }

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (current.trim()));
                        // The columns are quantity at x 330, rate at x 400 and line total at x
                        // 480.
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, (330), yPos, bounds, String.valueOf(itemObj1.getQuantity()));

                        // The rate shows the sale price for a discounted item and the list price
                        // otherwise, both formatted with round_off.
                        if (disc == 1) {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_flag, itemObj1.getSale_price()));
                        } else {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_flag, itemObj1.getItem_price()));

                        }

                        // The line total uses list price times quantity even for a discounted
                        // item: list 100, sale 90 and quantity 2 show rate 90.0 and total 200.0.
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_flag,(itemObj1.getItem_price() * itemObj1.getQuantity())));

                        if (disc == 1) {
                            if (disc_type == 1) {

                                if (disc_rate > 0.0) {


                                    String disc_print = "Discount::(" + disc_rate + "%)";
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (disc_print.trim()));
                                }


                            } else {

                                if (disc_rate > 0.0) {


                                    String disc_print = "Discount::(" + disc_rate + ")";
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (disc_print.trim()));
                                }

                            }
                        }


                        // The charge line shows the title, a dash and the charge amount times
                        // quantity, drawn with the separate textNormalTwentyThreeLeft1 style.
                        if (tmpos_orderchild_charges_obj != null) {

                            String charge_title = "";

                            yPos = yPos + line_spacing;

                            charge_title = tmpos_orderchild_charges_obj.getCharge_title();
                            double charge_amount = tmpos_orderchild_charges_obj.getCharge_amount();

                            charge_title = charge_title + "-" + (charge_amount * itemObj1.getQuantity());

                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, (charge_title.trim()));


                        }

                    } else {


                        String temp_main_item_name = item_name_string;
                        // Longer labels split at index 25. The rest is drawn on the next line
                        // before any discount or charge line.
                        item_name_string = item_name_string.substring(0, 25);
                        String current = item_name_string + "-";

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (item_name_string.trim()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, (330), yPos, bounds, String.valueOf(itemObj1.getQuantity()));

                        if (disc == 1) {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_flag, itemObj1.getSale_price()));
                        } else {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_flag, itemObj1.getItem_price()));

                        }

                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_flag,(itemObj1.getItem_price() * itemObj1.getQuantity())));

                        item_name_string = temp_main_item_name.substring(25);

                        yPos = yPos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (item_name_string.trim()));


                        if (disc == 1) {
                            if (disc_type == 1) {

                                if (disc_rate > 0.0) {

                                    String disc_print = "Discount::(" + disc_rate + "%)";
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (disc_print.trim()));
                                }


                            } else {

                                if (disc_rate > 0.0) {

                                    String disc_print = "Discount::(" + disc_rate + ")";
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, (disc_print.trim()));
                                }
                            }
                        }


                        if (tmpos_orderchild_charges_obj != null) {

                            String charge_title = "";


                            yPos = yPos + line_spacing;
                            charge_title = tmpos_orderchild_charges_obj.getCharge_title();
                            double charge_amount = tmpos_orderchild_charges_obj.getCharge_amount();

                            charge_title = charge_title + "-" + (charge_amount * itemObj1.getQuantity());

                            canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, (charge_title.trim()));


                        }

                    }
                                        count++;
                }

        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");


        // Totals are read from the stored order for this order id, so they match what was saved
        // rather than the loop's sums.
        tmpos_order current_order_obj_final = mposRepository.getSpecificOrder(String.valueOf(order_id));


        yPos = yPos + line_spacing;

        // Total Amount is the stored subtotal plus item-level charges, so 200 and 10 print as
        // "210.0".
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos,"Total Amount:"+currency+" "+String.format(round_off_flag,(current_order_obj_final.getOrder_subtotal()+current_order_obj_final.getItem_level_total_charges())));

        try {

            if(current_order_obj_final.getDiscount()!=null &&
                    Float.parseFloat(current_order_obj_final.getDiscount())!=0) {
                // Without a coupon, the whole discount prints. With one, the coupon part is taken
                // out: a discount of 50 with a coupon of 20 prints 30.0, and equal values print no
                // discount line.
                if (current_order_obj_final.getCouponDiscounttotal() == 0) {

                    float actual_only_discount = Float.parseFloat(current_order_obj_final.getDiscount());
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + String.format(round_off_flag,actual_only_discount));
                } else {
                    float actual_only_discount = Float.parseFloat(current_order_obj_final.getDiscount()) - current_order_obj_final.getCouponDiscounttotal();

                    if(actual_only_discount!=0) {

                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Discount:" + currency + " " + String.format(round_off_flag,actual_only_discount));
                    }
                }
            }
    }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        try {

            // The coupon discount gets its own line whenever the stored coupon total is non-zero.
            if(current_order_obj_final.getCouponDiscounttotal()==0)
            {

            }
            else {

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Coupon Discount:" + currency + " " + String.format(round_off_flag,current_order_obj_final.getCouponDiscounttotal()));


            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

            // Divisible tax prints two halves of the stored order tax, labelled with half the
            // first item's percentage: 18 gives two lines of 9.0%.
            if (is_dividable==1) {
                yPos = yPos + line_spacing;
                try {

                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "CGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_flag,(current_order_obj_final.getOrder_level_total_taxes() / 2)));
                    yPos = yPos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "SGST(" + (tax_per / 2) + "%):" + currency + " " + String.format(round_off_flag,(current_order_obj_final.getOrder_level_total_taxes() / 2)));

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

        // Every part of the charges argument gets its own line, with no further condition. A
        // trailing comma is removed first.
        if (!all_charge_string.isEmpty()) {
            all_charge_string = all_charge_string.trim();
            if (all_charge_string.endsWith(",")) {
                all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
            }
            final String[] two_String_array = all_charge_string.split(",", all_charge_string.length());

            for (int i = 0; i < two_String_array.length; i++) {
                String additional_chareges = two_String_array[i];

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, additional_chareges);
            }
        }


                // Undivided tax prints one line, inclusive or exclusive by the first item's
                // method, and only for a non-zero percentage.
                if (is_dividable!=1) {


                    if (item_tax_method == 1) {
                        if (tax_per != 0) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_flag,current_order_obj_final.getOrder_level_total_taxes()));
                        }
                    } else {

                        if (tax_per != 0) {
                            yPos = yPos + line_spacing;

                            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_flag, current_order_obj_final.getOrder_level_total_taxes()));
                        }
                    }
                }


                yPos = yPos + line_spacing;

        // The grand total is the stored order total formatted with round_off, with no extra
        // rounding here.
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " +String.format(round_off_flag, current_order_obj_final.getOrder_total()));


    // Payments are joined as "mode:currency amount" separated by commas, and the final comma is
    // removed. Two payments print as "Cash:Rs 100.0,Card:Rs 50.0"; none prints "Pay Mode:".
    if (source!=1) {
        // Payments are looked up by the same order id that supplied the totals.
        List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(order_id));
        StringBuilder PaymentModes = new StringBuilder("");

        for (tmpos_order_payment payment : PaymentList) {

            PaymentModes.append(payment.getPayment_option()).append(":").append(currency).append(" ").append(String.format(round_off_flag, payment.getAmount())).append(",");
        }
        if (PaymentModes.length() > 0) {
            PaymentModes.deleteCharAt(PaymentModes.length() - 1);
        }

        //paymode
        yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Pay Mode:" + PaymentModes + "");//payment method
        //horizontal line
            yPos = yPos + line_spacing;
        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

    }


    try {
        // The customer block is skipped for a null name or for the generic name "pos user" in any
        // letter case.
        if (current_order_obj_final.getCust_name() != null && current_order_obj_final.getCust_name().equalsIgnoreCase("pos user") == false) {
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + current_order_obj_final.getCust_name());
            //phone
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Phone    : " + current_order_obj_final.getPhone());
            //horizontal line
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

        }
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    try {

        // A footer note is drawn whenever it is not null; the text "null" is not filtered.
        if (stores_footer_note != null) {
            yPos = yPos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_footer_note);

            //horizontal line
            yPos = yPos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");
        }
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }


    //powered by
    yPos = yPos + line_spacing;
    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By ExamplePOS (V.10.6.96)");

    yPos = yPos + line_spacing;
    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "------------------------------------------------------------------------------------------");

    String TEXT = "Hello World";
    try {

        // The UPI payload is built from the UPI id, store name, a fixed "123" reference, a payee
        // note and the stored order total. The code is drawn at x 200, and the baseline moves 450
        // px past it before printing.
        if (show_upi.equals("1")) {

            yPos = yPos + line_spacing;



            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");

            String store_name1 = "You are paying to " + store_name.toLowerCase();
            QRCode qrCode = new QRCode();

            String order_total_string = String.valueOf(current_order_obj_final.getOrder_total());

            String upi_data = qrCode.getUPIString(upi_id, store_name, "123", store_name1, order_total_string, currency_code);
            QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_data);

            TEXT = "Hello World";

            yPos = yPos + 10;
            Bitmap bitmap1 = qrCodeModel.getQrcodebitmap();
            canvas.drawBitmap(bitmap1, 200, yPos, null);
            yPos = yPos + 450;

                try {
                    fontStyleSelection.printImage8(TEXT, os, processedBitmap, yPos);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);





        } else {
            yPos = yPos + 50;

            TEXT = "Hello World";

                try {

                    fontStyleSelection.printImage8(TEXT, os, processedBitmap, yPos);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);

        }
    } catch (Exception e) {
        // If anything in the UPI part throws, the bitmap is still printed with a 50 px margin and
        // cut, so the bill comes out without the code.
        e.printStackTrace();
        yPos = yPos + 50;
        TEXT = "Hello World";

            try {

                fontStyleSelection.printImage8(TEXT, os, processedBitmap, yPos);
            } catch (IOException i) {
                i.printStackTrace();
            }

            fontStyleSelection.feedCutBluetoothNew(os);
    }


}

        //feed and cut, also after a printed bill
        fontStyleSelection.feedCutBluetoothNew(this.os);


} catch(Exception e)

{
            e.printStackTrace();
        }
        return 1;

    }

    /**
     * Draws the draft bill: header, store details, order lines, totals,
     * customer block, footer and the UPI payment QR code, then sends the
     * bitmap and the feed/cut commands to the printer stream.
     */
    @Override
    public int writeAdvanceBillingPrintDraftBeforeSave(Context mcontext, MposRepository Repository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int val_type, String charges_string, float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount, int tax_discount_method, String all_charge_string, int bluetooth_or_usb_print_charset) {
        // Everything printed comes from the arguments and preferences, not from a stored order:
        // the totals are Order_subtotal, Order_Tax and Order_total as passed in.
        mposRepository = Repository;
        this.os = outputStream;
        currency = SharedPref.read("currency",null);
        // The charges_string argument is used as the order-type label drawn under the date.
        String order_type_string = charges_string;
        String table_id = SharedPref.read("table_id", null);
        String table_name = SharedPref.read("table_name", null);
        String store_name = SharedPref.read("store_name", null);
        String user_line_1 = SharedPref.read("user_line_1", null);
        SharedPref.read("store_id", null);
        String user_id = SharedPref.read("username", null);
        String logo_image = SharedPref.read("logo_image","");
        String store_phone = SharedPref.read("store_phone", null);
        String store_email = SharedPref.read("stores_email", null);
        String store_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String field5 = SharedPref.read("field5", null);
        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        int line_spacing = SharedPref.read("line_spacing", 30);
        String round_off_value = SharedPref.read("round_off", "%.1f");
        String line = "------------------------------------------------------------------------------------------";
        //Bitmap
        String print_text = "Hello World";
        Rect bounds = new Rect();
        int paperWidth_58mm = 80;
        // 50 px per entry of the itemVModelHashMap field, plus 2000 px with a UPI code or logo and
        // 1500 px otherwise.
        int extra_height_byItems = itemVModelHashMap.size() * 50;
        int extra_height;
        if (show_upi.equals("1") || logo_image.equals("1")) {
            extra_height = extra_height_byItems + 2000;
        } else {
            extra_height = extra_height_byItems + 1500;
        }

        CanvasFormatting canvasFormatting = new CanvasFormatting();

        // The width is 80 times 7.07 cast to int: 565.6 becomes 565 px, the same width as the
        // other bitmaps.
        Bitmap imageBitmap = Bitmap.createBitmap((int) (paperWidth_58mm * 7.07), extra_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int xPos = canvas.getWidth() / 2;
        int yPos = line_spacing;

        if (kot_items_list.size() != 0) {
            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            try {
                // The logo is read from the same fixed file as the final bill and drawn at 200 by
                // 200 px. Failures are ignored silently.
                if (logo_image.equals("1")) {
                    //Logo is read from the external storage
                    File imgFile = new File("/storage/emulated/0/Pictures/tmpos_images/logo.png");
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        Bitmap logo_b = myBitmap;
                        int width = 200;
                        int height = 200;
                        logo_b = Bitmap.createScaledBitmap(myBitmap, width, height, true);
                        //set image to canvas
                        canvas.drawBitmap(logo_b, 100, yPos, null);
                        yPos = yPos + 250;
                    }
                }
            } catch (Exception ex) {

            }
            if (val_type == 1) {
                yPos += line_spacing;
                //print form name for print first time/save settle
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Customer Copy");


            }
            try {
                // There is no null or "null" check here. A missing store name throws, and the
                // empty catch leaves the title out.
                if (SharedPref.read("show_store_name", 0) == 1) {
                    //Store Name

                    if (store_name.trim().length() <= 28) {
                        yPos += line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                    } else {
                        String store_name1 = store_name;
                        yPos += line_spacing;
                        store_name = store_name.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());

                        yPos += line_spacing;
                        String store_name2 = store_name1.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, xPos, yPos, store_name2.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }
            //Store Address
            try {
                // A null address throws and the empty catch skips it; a long address splits into
                // two lines.
                if (user_line_1.length() < 45) {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);

                } else {
                    yPos += line_spacing;
                    String store_name1 = user_line_1;
                    store_name1 = store_name1.substring(0, 45);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_name1);
                    yPos += line_spacing;
                    store_name1 = user_line_1.substring(46);
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_name1);
                }
            } catch (Exception e) {
            }
            if (stores_note != null) {
                try {
                    if (!stores_note.equals("null")) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_note);
                    }
                } catch (Exception e) {
                }
            }

            //Field 1
            try {
                if (field1 != null) {

                    if (!field1.equals("null") && !field1.isEmpty()) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

                    }
                }
            } catch (Exception e) {

            }
            //Field 2
            try {
                if (field2 != null) {

                    if (!field2.equals("null") && !field2.isEmpty()) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);
                    }
                }
            } catch (Exception e) {

            }
            //Field 3
            try {
                if (field3 != null) {
                    if (!field3.equals("null") && !field3.isEmpty()) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                    }
                }
            } catch (Exception e) {

            }
            //Field 4
            try {
                if (field4 != null) {

                    if (!field4.equals("null") && !field4.isEmpty()) {
                        yPos += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                    }
                }
            } catch (Exception e) {

            }
            try
            {
                if (field5 != null) {
                    field5.equals("null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //Store contact number
            yPos += line_spacing;
            // The phone prints without a null check, so an unset phone shows as "Contact No :
            // null".
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);


            if (store_email != null) {
                if (!(store_email.equals("null") || store_email.isEmpty())) {
                    //Store Email
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                }
            }
            if (store_website != null) {
                if (!(store_website.equals("null") || store_website.isEmpty())) {
                    //Store Website
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + store_website);
                }
            }
            //Date and Time
            yPos += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            //order type
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, order_type_string);
            //Order id
            String order_id = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            tmpos_order order = mposRepository.getBillNumberFromOrderId(order_id);
            if (!order_id.equals("0")) {
                if (!order_id.isEmpty()) {
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "Bill No : " + String.valueOf(order.getBill_number()));
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Order Id : " + order_id);
                }
            }
            //table and user_id
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);

            if (table_name.length() > 8) {
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "          User :" + user_id);
            } else {
                yPos += line_spacing;
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Table :" + table_name + "                User :" + user_id);
            }


            yPos += line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);
            //Order Details

            yPos += line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, "Item                                             Qty      Rate      Total");

            yPos += line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);


            //Order Details
            Iterator<tmpos_kot_items> iterator = kot_items_list.iterator();
            Iterator<tmpos_kot_items> iterator1 = kot_items_list.iterator();
            double subtotal = 0;
            double total_tax = 0;
            int cnt = 1;
            int tax_flag=1;
            int item_is_dividable=0;
            float item_tax_per=0;
            //Tax settings are taken from the first item
            while (iterator1.hasNext()) {
                tmpos_kot_items kotItems = iterator1.next();
                tax_flag = kotItems.getItem_tax_method();
                item_is_dividable = kotItems.getItem_is_devidable();
                item_tax_per = kotItems.getItem_tax_per();
                kotItems.getTax_discount_method();
                kotItems.getItem_tax_name();
                break;
            }

            while (iterator.hasNext()) {
                String cnt_string = String.valueOf(cnt);
                tmpos_kot_items kotItems = iterator.next();
                // Quantity times price accumulates into subtotal, and quantity times tax value
                // into total_tax; neither sum is printed.
                double item_price = kotItems.getQuantity() * kotItems.getItem_price();
                double tax_value = kotItems.getQuantity() * kotItems.getItem_tax_value();

                int Disc_Available = kotItems.getDisc_available();
                int disc_type = kotItems.getDiscount_type();
                double disc_rate = kotItems.getDiscount_rate();
                tmpos_orderchild_charges tmpos_orderchild_charges = kotItems.getTmpos_orderchild_charges();

                subtotal = subtotal + item_price;

                //for cgst and sgst
                total_tax = total_tax + tax_value;
                String item_name = cnt_string + "." + kotItems.getItem_name();
                // Labels of up to 25 characters take one row, with quantity at x 330, rate at x
                // 400 and total at x 480.
                if (item_name.length() <= 25) {
                    item_name = item_name.trim();
                    int diff = 25 - item_name.length();
                    for (int i = 0; i < diff; i++) {
                        item_name = item_name + " ";
                    }
                    //item
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name.trim());
                    //qty
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, bounds, String.valueOf(kotItems.getQuantity()));
                    //Rate
                    if (Disc_Available == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, kotItems.getSale_price()));

                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, kotItems.getItem_price()));
                    }
                    //Total Price
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, kotItems.getItem_price() * kotItems.getQuantity()));
                    if (Disc_Available == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }
                    }
                    //charges
                    if (tmpos_orderchild_charges != null) {
                        yPos += line_spacing;
                        String charge = tmpos_orderchild_charges.getCharge_title() + "-" + (tmpos_orderchild_charges.getCharge_amount() * kotItems.getQuantity());
                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, charge.trim());
                    }
                } else {
                    String item_name_s = item_name.substring(0, 25);
                    //item
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_s.trim());
                    //qty
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, yPos, bounds, String.format(round_off_value, kotItems.getQuantity()));
                    //Rate
                    if (Disc_Available == 1) {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, kotItems.getSale_price()));
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, yPos, bounds, String.format(round_off_value, kotItems.getItem_price()));
                    }
                    //Total Price
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, yPos, bounds, String.format(round_off_value, kotItems.getItem_price() * kotItems.getQuantity()));
                    //Item Names

                    String item_name_s1 = item_name.substring(25);
                    //item
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, item_name_s1.trim());


                    if (Disc_Available == 1) {
                        if (disc_type == 1) {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + "%)";
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        } else {
                            if (disc_rate > 0) {
                                String disc_print = "Discount::(" + disc_rate + ")";
                                yPos += line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos, bounds, disc_print.trim());
                            }
                        }

                    }
                    if (tmpos_orderchild_charges != null) {
                        yPos += line_spacing;
                        String charge = tmpos_orderchild_charges.getCharge_title() + "-" + (tmpos_orderchild_charges.getCharge_amount() * kotItems.getQuantity());
                        canvasFormatting.textNormalTwentyThreeLeft1(paint, canvas, yPos, bounds, charge.trim());
                    }
                }
                cnt++;
            }
            //Final Amount
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);

            yPos += line_spacing;
            // The totals are the arguments: subtotal, tax as halves or as one line, and grand
            // total. Only the extra charges come from all_charge_string.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Amount:" + currency + " " + String.format(round_off_value, Order_subtotal));
            // Divisible tax splits Order_Tax in half under labels showing half the first item's
            // percentage.
            if (item_is_dividable == 1) {
                yPos += line_spacing;
                try {

                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "CGST(" + (item_tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (Order_Tax / 2)));

                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "SGST(" + (item_tax_per / 2) + "%):" + currency + " " + String.format(round_off_value, (Order_Tax / 2)));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //Additional Charges
            if (!all_charge_string.isEmpty()) {
                all_charge_string = all_charge_string.trim();
                if (all_charge_string.endsWith(",")) {
                    all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                }
                String[] all_charges = all_charge_string.split(",", all_charge_string.length());
                for (int i = 0; i < all_charges.length; i++) {
                    String additional_charge = all_charges[i];
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, additional_charge);
                }
            }
            //Total Tax
            if (item_is_dividable != 1) {
                // Undivided tax prints one line only when Order_Tax is non-zero, inclusive for
                // method 1 and exclusive otherwise.
                if (Order_Tax != 0) {
                    if (tax_flag == 1) {
                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(inc):" + currency + " " + String.format(round_off_value, Order_Tax));
                    } else {
                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Total Tax(exc):" + currency + " " + String.format(round_off_value, Order_Tax));
                    }
                }
            }

            //Grand total
            yPos += line_spacing;
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, bounds, yPos, "Grand Total:" + currency + " " + String.format(round_off_value, Order_total));
            try {

                String table_name1 = SharedPref.read("table_id", "");
                // The customer comes from the KOT stored for the table id. A non-numeric table_id
                // throws, and the catch logs it and skips the block.
                tmpos_kot kotCust = mposRepository.getKotCust(1, Integer.parseInt(table_name1));
                if (kotCust != null) {
                    if (!kotCust.getCustomer_name().equalsIgnoreCase("pos user")) {
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer :" + kotCust.getCustomer_name());
                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Phone    : " + kotCust.getCustomer_mobile());
                        yPos += line_spacing;
                        yPos += line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.d("Name",e.getMessage());
            }
            try {
                if (stores_footer_note != null) {
                    yPos += line_spacing;
                    //Footer
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, stores_footer_note);
                    yPos += line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos , bounds, line);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            yPos += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");

            yPos += line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos, bounds, line);
            //show upi==1 ,than generate qr code

            try {
                // The UPI payload uses the Order_total argument as the amount. The QR code is
                // drawn at x 200 with 450 px reserved below it.
                if (show_upi.equals("1")) {
                    yPos += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Scan & pay through any UPI App");
                    String pay_to_what = "You are paying to " + store_name.toLowerCase();
                    QRCode qrCode = new QRCode();
                    String uri = qrCode.getUPIString(upi_id, store_name, "123", pay_to_what, String.valueOf(Order_total), currency_code);
                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(uri);
                    yPos = yPos + 10;

                    Bitmap qrcodebitmap = qrCodeModel.getQrcodebitmap();
                    canvas.drawBitmap(qrcodebitmap, 200, yPos, null);
                    yPos = yPos + 450;
                } else {
                    yPos += 50;
                }
                try {
                    fontStyleSelection.printImage8(print_text, os, imageBitmap, yPos);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // On success feedCutBluetoothNew1 runs, and feedCutBluetoothNew runs again after
                // the try, so a printed draft gets both calls.
                fontStyleSelection.feedCutBluetoothNew1(os);
            } catch (Exception ee) {
                ee.printStackTrace();
                yPos = yPos + 50;
                try {
                    fontStyleSelection.printImage8(print_text, os, imageBitmap, yPos);
                } catch (IOException f) {
                    f.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);
            }
            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }


    /**
     * Draws a KOT for an online-channel order: title, optional store name, date, customer,
     * merchant reference, channel, each item with its added and removed options and quantity, then
     * the order instructions. It then prints the image. An order with no items draws nothing.
     * Always returns 1.
     */
    @Override
    public int printOnlineKOT(Context context, MposRepository mposRepository1, OnlineOrder onlineOrderModel, OutputStream outputStream, int print_support) {
        mposRepository = mposRepository1;
        os = outputStream;
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerObj = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
        String storeName = SharedPref.read("store_name", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        int size = onlineOrderModel.getJsonData().getOrder().getItems().size();
        // The height is 50 px per item plus 500 px.
        int final_size = size * 50 + 500;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap image_bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(image_bitmap);
        int y = 0;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);

        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        y = 30;

        if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {

            MyUtility myUtility = new MyUtility();
            myUtility.getOrderId();


            y = y + 30;
            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Online KOT");


            try {
                int show_store_name = SharedPref.read("show_store_name", 0);
                if (show_store_name == 1) {
                    y = y + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, storeName);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            y = y + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");


            y = y + 30;
            // Customer name, merchant reference id and channel come from the order JSON; these
            // calls are not inside a try.
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());

            y = y + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            y = y + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());


            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            y = y + 30;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Item Name                                                         Qty");
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            int count = 1;
            for (Item itemModel : onlineOrderModel.getJsonData().getOrder().getItems()) {
                String sCount = String.valueOf(count);
                StringBuilder stringBuilderAdd = null;
                StringBuilder stringBuilderRemove = null;
                // Titles of added options are joined with commas and closed with ")", so Cheese
                // and Mayo give "Cheese,Mayo)". With no options, deleteCharAt(-1) throws, the
                // catch logs it, and the builder stays empty.
                try {
                    stringBuilderAdd = new StringBuilder();
                    for (OptionsToAdd optionsToAdd : itemModel.getOptionsToAdd()) {
                        stringBuilderAdd.append(optionsToAdd.getTitle()).append(",");
                    }

                    stringBuilderAdd.deleteCharAt(stringBuilderAdd.length() - 1);
                    stringBuilderAdd.append(")");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    stringBuilderRemove = new StringBuilder();
                    for (OptionsToRemove optionsToRemove : itemModel.getOptionsToRemove()) {
                        stringBuilderRemove.append(optionsToRemove.getTitle()).append(",");
                    }

                    stringBuilderRemove.deleteCharAt(stringBuilderRemove.length() - 1);
                    stringBuilderRemove.append(")");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String itemName = sCount + "." + itemModel.getTitle();

                // Suffix choice: removals alone give "1.Burger(REMOVE-Onion)", additions alone
                // give "(ADD-Cheese)", and both give "(ADD-Cheese)(REMOVE-Onion)". Empty builders
                // add nothing.
                if ((stringBuilderAdd == null || stringBuilderAdd.length() == 0) && stringBuilderRemove != null && stringBuilderRemove.length() != 0) {
                    itemName = itemName + "(REMOVE-" + stringBuilderRemove;
                } else if (stringBuilderAdd != null && stringBuilderAdd.length() != 0 && (stringBuilderRemove == null || stringBuilderRemove.length() == 0)) {
                    itemName = itemName + "(ADD-" + stringBuilderAdd;
                } else if (stringBuilderAdd != null && stringBuilderAdd.length() != 0 && stringBuilderRemove != null && stringBuilderRemove.length() != 0) {
                    itemName = itemName + "(ADD-" + stringBuilderAdd + "(REMOVE-" + stringBuilderRemove;
                }
                // Names of up to 35 characters take one row, with the quantity at x 500.
                if (itemName.length() <= 35) {


                    itemName = itemName.trim();
                    int rest_length = 35 - itemName.length();
                    for (int i = 0; i < rest_length; i++) {
                        itemName = itemName + " ";

                    }


                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, bounds, String.valueOf(itemModel.getQuantity()).trim());
                } else {


                    // Longer names show their first 35 characters with the quantity, then the
                    // remainder on following lines. A remainder over 35 characters is broken once
                    // more.
                    String item_name_remaining = itemName;
                    String line_1 = itemName.substring(0, 35);
                    item_name_remaining = item_name_remaining.substring(34);
                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, line_1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, bounds, String.valueOf(itemModel.getQuantity()).trim());

                    try {
                        if (item_name_remaining.length() <= 35) {
                            y = y + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                        } else {
                            String line_2 = item_name_remaining.substring(34);
                            y = y + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                            y = y + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, line_2.trim());
                        }
                    } catch (Exception e) {

                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                    }

                }

                count++;
            }



            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            try {
                // Instructions of up to 60 characters print on one line. Longer ones are cut at 60
                // and 120: 130 characters give 60, 60 and 10, and 100 characters give 60 and 40. A
                // null value throws and the catch skips the block.
                if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 60) {
                    y = y + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());

                } else {

                    String line = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                    String temp_line = line;
                    String temp_line_1 = line;
                    y = y + 30;
                    line = line.substring(0, 60);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                    if (temp_line.length() <= 120) {

                        y = y + 30;
                        line = temp_line.substring(60, temp_line.length());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                    }

                    if (temp_line_1.length() > 120) {

                        y = y + 30;
                        line = temp_line_1.substring(60, 120);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                        y = y + 30;
                        line = temp_line_1.substring(120);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                    }
                    y = y + 30;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {

            }

            try {
                // The y passed is the last baseline, with no extra margin added.
                fontStyleSelection.printImage8("Hello World", os, image_bitmap, y);
            } catch (IOException e) {
                e.printStackTrace();
            }

            fontStyleSelection.feedCutBluetoothNew(os);
        }

        return 1;

    }

    @Override
    public int printDigitalKOT(Context context, MposRepository mposRepository1, data onlineOrderModel, OutputStream outputStream, String orderType, int print_support) {
        mposRepository = mposRepository1;
        os = outputStream;

        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        String storeName = SharedPref.read("store_name", null);
        Rect bounds = new Rect();
        int size = onlineOrderModel.getTmpos_order_child().size();
        // The height is 50 px per item plus 1100 px.
        int final_size = size * 50 + 1100;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap image_bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing = SharedPref.read("line_spacing", 30);

        Canvas canvas = new Canvas(image_bitmap);
        int y = 0;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);

        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        y = line_spacing;


        if (onlineOrderModel.getTmpos_order_child().size() != 0) {

            MyUtility myUtility = new MyUtility();
            myUtility.getOrderId();

            y = y + line_spacing;

            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Digital order KOT");

            try {
                int show_store_name = SharedPref.read("show_store_name", 0);
                if (show_store_name == 1) {
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, storeName);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // The delivery type is printed unless it is "dinein". A null value throws and is
                // caught.
                if (!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, y, onlineOrderModel.getDelivery_type());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {


                // A table number takes precedence; a room number is printed only when there is no
                // table.
                if (onlineOrderModel.getTable_no() != null) {
                    y = y + line_spacing;
                    String table_no = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, y, table_no);
                } else if (onlineOrderModel.getRoom_no() != null) {
                    y = y + line_spacing;
                    String table_no = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, y, table_no);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            y = y + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");


            y = y + line_spacing;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, "Customer  :" + onlineOrderModel.getCust_name());

            y = y + line_spacing;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, "Order Id  :" + onlineOrderModel.getOrder_id());


            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            y = y + line_spacing;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Item Name                                                         Qty");
            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            int count = 1;
            for (DigitalOrderItem itemModel : onlineOrderModel.getTmpos_order_child()) {
                String sCount = String.valueOf(count);
                // Add/remove options are not collected for digital order items
                StringBuilder stringBuilderAdd = null;
                StringBuilder stringBuilderRemove = null;

                String itemName = sCount + "." + itemModel.getTitle();
                int addFlag = 0;
                int removeFlag = 0;

                // addFlag and removeFlag are both 0, so each condition fails at its flag test
                // before any builder is touched, and the name keeps no suffix.
                if ((addFlag == 0 || stringBuilderAdd.length() == 0) && removeFlag != 0 && stringBuilderRemove.length() != 0) {
                    itemName = itemName + "(REMOVE-" + stringBuilderRemove;
                } else if (addFlag != 0 && stringBuilderAdd.length() != 0 && (removeFlag == 0 || stringBuilderRemove.length() == 0)) {
                    itemName = itemName + "(ADD-" + stringBuilderAdd;
                } else if (addFlag != 0 && stringBuilderAdd.length() != 0 && removeFlag != 0 && stringBuilderRemove.length() != 0) {
                    itemName = itemName + "(ADD-" + stringBuilderAdd + "(REMOVE-" + stringBuilderRemove;
                }
                if (itemName.length() <= 35) {


                    itemName = itemName.trim();
                    int rest_length = 35 - itemName.length();
                    for (int i = 0; i < rest_length; i++) {
                        itemName = itemName + " ";

                    }


                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, bounds, String.valueOf(itemModel.getQuantity()).trim());
                } else {


                    String item_name_remaining = itemName;
                    String line_1 = itemName.substring(0, 35);
                    item_name_remaining = item_name_remaining.substring(34);
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, line_1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, bounds, String.valueOf(itemModel.getQuantity()).trim());

                    try {
                        if (item_name_remaining.length() <= 35) {
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                        } else {
                            String line_2 = item_name_remaining.substring(34);
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, line_2.trim());
                        }
                    } catch (Exception e) {

                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                    }

                }

                count++;
            }


            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            try {
                // Instructions of up to 50 characters print after "Note: " on one line. Longer
                // ones are cut at 50 and 100. A null value throws and the catch skips the block.
                if (onlineOrderModel.getInstructions().trim().length() <= 50) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, "Note: " + onlineOrderModel.getInstructions());

                } else {

                    String line = onlineOrderModel.getInstructions();
                    String temp_line = line;
                    String temp_line_1 = line;
                    y = y + line_spacing;
                    line = line.substring(0, 50);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, "Note: " + line);
                    if (temp_line.length() <= 100) {

                        y = y + line_spacing;
                        line = temp_line.substring(50, temp_line.length());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                    }

                    if (temp_line_1.length() > 100) {

                        y = y + line_spacing;
                        line = temp_line_1.substring(50, 100);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                        y = y + line_spacing;
                        line = temp_line_1.substring(100);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                    }
                    y = y + line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {

            }


            y = y + line_spacing;

            try {
                // The payment mode is read from the first payment. An empty list throws and is
                // caught, leaving an empty row.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Payment Mode :" + onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option());
            } catch (Exception e) {

            }

            try {

                // Customer, phone and address lines are drawn whenever the customer name is not
                // null.
                if (onlineOrderModel.getCust_name() != null) {
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Customer :" + onlineOrderModel.getCust_name());
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Phone    : " + onlineOrderModel.getPhone());
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, "Address : " + onlineOrderModel.getLine_2());
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");


                }


            } catch (Exception e) {

            }

            try {

                // Image and cut share one try here, and this method uses feedCutBluetooth rather
                // than the New variant. y plus 80 px is passed with the bitmap.
                fontStyleSelection.printImage8("Hello World", os, image_bitmap, y + 80);
                fontStyleSelection.feedCutBluetooth(os);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return 1;

    }


    /**
     * Draws a digital order bill: store details, table or room, delivery type, bill number,
     * payment mode, item rows with per-item charges, totals from the order, customer, footer and
     * an optional UPI code. An order with no items returns 1 without printing.
     */
    @Override
    public int printDigitalBill(Context c, MposRepository mposRepository, data onlineOrderModel, OutputStream mbluetoothSocketOutputStream, String printMode, int printer_number) {
        this.mposRepository = mposRepository;
        this.os = mbluetoothSocketOutputStream;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        this.currency = SharedPref.read("currency", null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();//Created CanvasFormatting Class Instance to access Font Style Formatings

        String storeName = SharedPref.read("store_name", null);
        String addLine1 = SharedPref.read("user_line_1", null);
        String contactNumber = SharedPref.read("store_phone", null);
        String email = SharedPref.read("stores_email", null);
        String website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String notes = SharedPref.read("stores_note", null);
        String footerNote = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);
        int LINE_SPACE = SharedPref.read("line_spacing", 30);
        String round_off = SharedPref.read("round_off", "%.1f");


        Rect bounds = new Rect();

        final int PDF_EXPORT_WIDTH = 565;
        final int PDF_EXPORT_DEFAULT_HEIGHT = 1500;
        // The height is 1500 px plus 50 px per item, plus 500 more when the UPI code is shown.
        int PDF_EXPORT_DYNAMIC_HEIGHT = PDF_EXPORT_DEFAULT_HEIGHT + (50 * (onlineOrderModel.getTmpos_order_child().size()));
        if (show_upi.equals("1")) {
            PDF_EXPORT_DYNAMIC_HEIGHT = PDF_EXPORT_DYNAMIC_HEIGHT + 500;
        }

        final Bitmap mbitmap = Bitmap.createBitmap(PDF_EXPORT_WIDTH, PDF_EXPORT_DYNAMIC_HEIGHT, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mbitmap);

        Paint mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        int vlines = 30;
        int xPos = (canvas.getWidth() / 2);

        if (onlineOrderModel.getTmpos_order_child().size() != 0) {

            MyUtility myUtility = new MyUtility();

            try {
                // An empty name or the text "null" skips the title. Names over 28 characters split
                // at index 28.
                if (!storeName.isEmpty() && !storeName.equals("null")) {
                    if (storeName.trim().length() <= 28) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textBoldThirtyCenter(mPaint, canvas, xPos, vlines, storeName.toUpperCase());
                    } else {
                        String fullStoreName = storeName;
                        vlines += LINE_SPACE;
                        // the shortened name is also used as the UPI payee name below
                        storeName = storeName.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(mPaint, canvas, xPos, vlines, storeName.toUpperCase());
                        vlines += LINE_SPACE;
                        String store_name_2 = fullStoreName.substring(28);
                        canvasFormatting.textBoldThirtyCenter(mPaint, canvas, xPos, vlines, store_name_2.toUpperCase());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A table number takes precedence over a room number, as in the digital KOT.
                if (onlineOrderModel.getTable_no() != null) {
                    vlines += LINE_SPACE;
                    String table_name = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, table_name);
                } else {
                    if (onlineOrderModel.getRoom_no() != null) {
                        vlines += LINE_SPACE;
                        String room_no = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, room_no);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    vlines += LINE_SPACE;
                    canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, onlineOrderModel.getDelivery_type());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!addLine1.isEmpty() && !addLine1.equals("null")) {
                    if (addLine1.length() < 45) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, addLine1);
                    } else {
                        vlines += LINE_SPACE;
                        String addr_1 = addLine1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, addr_1);
                        vlines += LINE_SPACE;
                        addr_1 = addLine1.substring(45);
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, addr_1);
                    }
                }
            } catch (Exception e) {

            }

            if (contactNumber != null && (!contactNumber.equals("null"))) {
                vlines += LINE_SPACE;
                canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, "Contact No : " + contactNumber);
            }
            if (email != null && (!email.equals("null"))) {
                vlines += LINE_SPACE;
                canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, "Email : " + email);
            }
            if (website != null && (!website.equals("null"))) {
                vlines += LINE_SPACE;
                canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, "Website :" + website);
            }

            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, field1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, field2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, field3);
                    }
                } catch (Exception e) {

                }
            }
            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, field4);
                    }
                } catch (Exception e) {

                }
            }
            if (notes != null) {
                try {
                    if (!notes.equals("null")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, notes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            vlines += LINE_SPACE;

            canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            vlines += LINE_SPACE;
            // The bill number printed is the digital order's own order id.
            canvasFormatting.textBoldTwentyCenter(mPaint, canvas, xPos, vlines, "Bill No : " + onlineOrderModel.getOrder_id());
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
            vlines += LINE_SPACE;
            String orderType;
            try {
                orderType = "Digital Order";
                canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, orderType + "                        ");
                vlines += LINE_SPACE;
                canvasFormatting.textBoldTwentyLeft(mPaint, canvas, vlines, bounds, "Payment Mode :" + onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option() + "                      ");

            } catch (Exception e) {
                e.printStackTrace();
            }

            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "Item                                             Qty      Rate      Total");
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");

            int i = 1;
            double realtotal = 0;
            double realtax = 0;
            int tax_method = 1;
            int is_dividable = 0;
            float tax_per = 0;
            // The tax method, divisibility and percentage are overwritten per item, so the last
            // item's values decide the tax lines.
            for (DigitalOrderItem itemVModel : onlineOrderModel.getTmpos_order_child()) {
                String count = String.valueOf(i);
                double qtytotal = itemVModel.getQuantity() * itemVModel.getPrice();
                double qtytax = itemVModel.getQuantity() * itemVModel.getTax_value();
                realtotal += qtytotal;
                realtax += qtytax;
                tax_method = itemVModel.getTax_method();
                is_dividable = itemVModel.getIs_devidable();
                tax_per = itemVModel.getTax_per();
                String final_charge = "";

                if (itemVModel.getOrder_child_charges() != null) {
                    List<Order_child_charges> order_child_charges = itemVModel.getOrder_child_charges();
                    for (Order_child_charges order_charges : order_child_charges) {
                        // Per-item charges are joined with no separator. per_fixed 1 shows a
                        // percentage such as "Service(5.0%)-12.5"; any other value shows a fixed
                        // amount such as "Service(20.0)-20.0".
                        if (order_charges.getPer_fixed() == 1) {
                            final_charge += order_charges.getCharge_title() + "(" + order_charges.getCharge_amount() + "%)-" + order_charges.getCalculated_charge();
                        } else {
                            final_charge += order_charges.getCharge_title() + "(" + order_charges.getCharge_amount() + ")-" + order_charges.getCalculated_charge();
                        }
                    }
                    System.out.println("order child charges" + order_child_charges);
                }
                String item_name = count + "." + itemVModel.getTitle();
                // Labels of up to 30 characters take one row; longer ones split at index 30.
                if (item_name.length() <= 30) {
                    item_name = item_name.trim();
                    int item_len = 30 - item_name.length();
                    for (int z = 0; z < item_len; z++) {
                        item_name = item_name + " ";
                    }
                    vlines += LINE_SPACE;
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, vlines, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 330, vlines, bounds, String.valueOf(itemVModel.getQuantity()));

                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 400, vlines, bounds, String.format(round_off, itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 480, vlines, bounds, String.format(round_off, (itemVModel.getPrice() * itemVModel.getQuantity())));

                    if (!final_charge.toString().equalsIgnoreCase("")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalEighteenLeft(mPaint, canvas, vlines, bounds, final_charge.toString().trim());
                    }
                } else {
                    String full_item_name = item_name;
                    item_name = item_name.substring(0, 30);
                    vlines += LINE_SPACE;
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, vlines, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 330, vlines, bounds, String.valueOf(itemVModel.getQuantity()));
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 400, vlines, bounds, String.format(round_off, itemVModel.getPrice()));
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, 480, vlines, bounds, String.format(round_off, (itemVModel.getPrice() * itemVModel.getQuantity())));
                    item_name = full_item_name.substring(30);
                    vlines += LINE_SPACE;
                    canvasFormatting.textNormalTwentyThreeLeft(mPaint, canvas, vlines, bounds, item_name.trim());
                    if (!final_charge.toString().equalsIgnoreCase("")) {
                        vlines += LINE_SPACE;
                        canvasFormatting.textNormalEighteenLeft(mPaint, canvas, vlines, bounds, final_charge.toString().trim());
                    }
                }

                i++;
            }
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "Total Amount:" + this.currency + " " + String.format(round_off, onlineOrderModel.getOrder_subtotal()));
            // The discount is printed through String.valueOf, not round_off.
            if (onlineOrderModel.getOrder_level_discount() != 0) {
                vlines += LINE_SPACE;
                canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "Discount:" + this.currency + " " + String.valueOf(onlineOrderModel.getOrder_level_discount()));
            }
            if (is_dividable == 1) {
                vlines += LINE_SPACE;
                try {
                    // The percentage itself is formatted with round_off, so tax_per 18 shows
                    // "CGST(9.0%)".
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "CGST(" + String.format(round_off, tax_per / 2) + "%):" + this.currency + " " + String.format(round_off, onlineOrderModel.getOrder_level_total_taxes() / 2));
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "SGST(" + String.format(round_off, tax_per / 2) + "%):" + this.currency + " " + String.format(round_off, onlineOrderModel.getOrder_level_total_taxes() / 2));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The inclusive or exclusive line is drawn by the last item's method even when CGST
            // and SGST lines were drawn above.
            if (tax_method == 1) {
                if (tax_per != 0) {
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "Total Tax(inc):" + this.currency + " " + String.format(round_off, onlineOrderModel.getOrder_level_total_taxes()));
                }
            } else {
                if (tax_per != 0) {
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "Total Tax(exc):" + this.currency + " " + String.format(round_off, onlineOrderModel.getOrder_level_total_taxes()));
                }

            }

            // Each order-level charge gets a line "title(amount):value", such as
            // "Service(10.0):25.0".
            if (onlineOrderModel.getTmpos_order_charges().size() > 0) {
                for (Tmpos_order_charges_digi tmpos_order_charges : onlineOrderModel.getTmpos_order_charges()) {
                    String charges = tmpos_order_charges.getTitle() + "(" + tmpos_order_charges.getCharge_amount() + "):" + tmpos_order_charges.getValue();
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, charges.trim());
                }
            }
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(mPaint, canvas, bounds, vlines, "Grand Total:" + this.currency + " " + String.format(round_off, onlineOrderModel.getOrder_total()));
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
            try {
                if (!onlineOrderModel.getCust_name().equals("")) {
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyLeft(mPaint, canvas, vlines, bounds, "Customer :" + onlineOrderModel.getCust_name());
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyLeft(mPaint, canvas, vlines, bounds, "Phone    : " + onlineOrderModel.getPhone());
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyLeft(mPaint, canvas, vlines, bounds, "Address  : " + onlineOrderModel.getLine_2());
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }
            if (footerNote != null) {
                vlines += LINE_SPACE;

                try {
                    canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, footerNote);
                    vlines += LINE_SPACE;
                    canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            vlines += LINE_SPACE;
            canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, "Powered By TMBill (V.10.6.96)");
            vlines += LINE_SPACE;
            canvasFormatting.textBoldTwentyFiveLeft(mPaint, canvas, vlines, bounds, "------------------------------------------------------------------------------------------");
            try {
                // The UPI payload is built from the store name, a fixed "123" reference and the
                // order total. The QR code goes at x 200 with 450 px reserved.
                if (show_upi.equals("1")) {
                    vlines += 20;
                    canvasFormatting.textNormalTwentyCenter(mPaint, canvas, xPos, vlines, "Scan & pay through any UPI App");
                    String pa = "You are paying to " + storeName.toLowerCase();

                    QRCode qrCode = new QRCode();
                    String qrUpitnstr = qrCode.getUPIString(upi_id, storeName, "123", pa, String.valueOf(onlineOrderModel.getOrder_total()),currency_code);
                    QRCodeModel model = qrCode.genrateQRCode(qrUpitnstr);
                    vlines += 10;
                    canvas.drawBitmap(model.getQrcodebitmap(), 200, vlines, null);
                    vlines += 450;
                    try {
                        fontStyleSelection.printImage8("Hello World", this.os, mbitmap, vlines);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // On the UPI path the cut is feedCutBluetooth. The plain and fallback paths
                    // use feedCutBluetoothNew, and another feedCutBluetoothNew follows in every
                    // case.
                    fontStyleSelection.feedCutBluetooth(this.os);

                } else {
                    vlines += 50;
                    try {
                        fontStyleSelection.printImage8("Hello World", this.os, mbitmap, vlines);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fontStyleSelection.feedCutBluetoothNew(this.os);
                }
            }catch (Exception e){
                e.printStackTrace();
                vlines += 50;
                try {
                    fontStyleSelection.printImage8("Hello World", this.os, mbitmap, vlines);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(this.os);
            }
            fontStyleSelection.feedCutBluetoothNew(this.os);
            return 1;
        } else {
            return 1;
        }
    }

    /**
     * Reads the store settings, draws the online-order receipt (header, items, totals and
     * footer) onto a bitmap, then sends that bitmap to the Bluetooth printer.
     */
    @Override
    public int printOnlineBill(Context ctx, MposRepository repository, OnlineOrder onlineOrderModel,
                               OutputStream outputStream, int print_support) {

        FontStyleSelection fontStyleSelection;
        CanvasFormatting canvasFormatting;
        mposRepository = repository;
        os = outputStream;
        fontStyleSelection = new FontStyleSelection();

        currency = SharedPref.read("currency", null);
        canvasFormatting = new CanvasFormatting();

        String name1 = SharedPref.read("store_name", null);
        String address1 = SharedPref.read("user_line_1", null);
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
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);

        int line_spacing = SharedPref.read("line_spacing", 30);

        String round_off_value = SharedPref.read("round_off", "%.1f");

        Rect rect = new Rect();

        int curr_ht = 30;

        String bill_type = "";
        // 50 px per item plus 2000 px with a UPI code, or 1500 px without.
        int size = onlineOrderModel.getJsonData().getOrder().getItems().size();
        // Bitmap height grows with the item count; the UPI QR code needs extra room
        int final_size = 0;
        final_size = size * 50;
        if (show_upi.equals("1")){
            final_size = final_size + 2000;
        } else {
            final_size = final_size + 1500;
        }

        Bitmap supportedBmp = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(supportedBmp);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);

        int center_x = canvas.getWidth() / 2;

        if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {
            MyUtility myUtility = new MyUtility();

            try {
                // An empty name or the text "null" skips the title; a null name throws and is
                // caught.
                if (!name1.isEmpty() && !name1.equals("null")) {
                    String store_name = name1.trim();
                    if (store_name.trim().length()<=28) {
                        curr_ht = curr_ht + line_spacing;
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center_x, curr_ht, name1.toUpperCase());
                    } else {
                        String full_name = name1;
                        curr_ht = curr_ht + line_spacing;
                        name1 = name1.substring(0, 28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center_x, curr_ht, name1.toUpperCase());
                        curr_ht = curr_ht + line_spacing;
                        full_name = full_name.substring(28);
                        canvasFormatting.textBoldThirtyCenter(paint, canvas, center_x, curr_ht, full_name.toUpperCase());
                    }
                }
            } catch (Exception e) {

            }

            //title
            curr_ht = curr_ht + line_spacing;
            try {
                // The order type from the details is the title line. The baseline has already
                // advanced, so a failure leaves a blank row.
                bill_type = onlineOrderModel.getJsonData().getOrder().getDetails().getOrderType();
                canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, bill_type);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Address
            try {
                if (address1 != null && !address1.equals("null")) {
                    if (address1.length() < 45) {
                        curr_ht = curr_ht + line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, address1);
                    } else {
                        curr_ht = curr_ht + line_spacing;
                        String address = address1.substring(0, 45);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, address);

                        curr_ht = curr_ht + line_spacing;
                        address = address1.substring(46);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, address);
                    }
                }
            } catch (Exception e) {

            }
            if (store_phone != null && !store_phone.equals("null")) {
                curr_ht = curr_ht + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, "Contact No : " + store_phone);
            }
            if (store_email != null && !store_email.equals("null")) {
                curr_ht = curr_ht + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, "Email : " + store_email);
            }

            if (store_website != null && !store_website.equals("null")) {
                curr_ht = curr_ht + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, "Website :" + store_website);
            }

            try {
                if (field1 != null && !field1.equals("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, field1);
                }
            } catch (Exception e) {

            }

            try {
                if (field2 != null && !field2.equals("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, field2);
                }
            } catch (Exception e) {

            }
            try {
                if (field3 != null && !field3.equals("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, field3);
                }
            } catch (Exception e) {

            }
            try {
                if (field4 != null && !field4.equals("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, field4);
                }
            } catch (Exception e) {

            }

            try {
                if (store_note != null && !store_note.equals("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht,store_note);
                }
            } catch (Exception e) {

            }

            curr_ht = curr_ht + line_spacing;
            String date_time = myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime();
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, date_time);

            //bill no
            curr_ht = curr_ht + line_spacing;
            // The bill number is the merchant reference id from the order details.
            String bill_no = "Bill No : "+onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId();
            canvasFormatting.textBoldTwentyCenter(paint, canvas, center_x, curr_ht, bill_no);

            curr_ht = curr_ht + line_spacing;

            String line = "------------------------------------------------------------------------------------------";
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);
            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, "Item                                             Qty      Rate      Total");
            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);
            int serial_number = 0;
            // Items are walked by index from 1, and the same index gives the printed number.
            for (serial_number = 1; serial_number <= onlineOrderModel.getJsonData().getOrder().getItems().size(); serial_number++) {
                String snumber = String.valueOf(serial_number);
                Item item = onlineOrderModel.getJsonData().getOrder().getItems().get(serial_number - 1);
                String full_title = snumber + "." + item.getTitle();

                // Labels of up to 30 characters fit one row. Longer ones show their first 28
                // characters on the row and the rest on the next line.
                if (full_title.length()<=30){
                    String item_name = full_title;
                    item_name = item_name.trim();
                    int diff = 30-item_name.length();
                    for (int i=0;i<diff;i++){
                        item_name = item_name + " ";
                    }
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, curr_ht, rect, item_name.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, curr_ht, rect, String.valueOf(item.getQuantity()));
                    List<OptionsToAdd> optionsToAdd = item.getOptionsToAdd();
                    // With add-ons, the rate is the item price plus the add-on price: 120 plus 30
                    // shows 150.0, and quantity 2 shows 300.0. Without add-ons the plain price is
                    // used.
                    if (optionsToAdd.size() > 0){
                        for (OptionsToAdd addOns:optionsToAdd){
                            double item_value = item.getPrice() + addOns.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 400, curr_ht, rect, String.format(round_off_value, item_value));
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, curr_ht, rect, String.format(round_off_value, item.getQuantity()*item_value));
                        }
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, curr_ht, rect, String.format(round_off_value, item.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, curr_ht, rect, String.format(round_off_value, item.getPrice() * item.getQuantity()));
                    }
                    // Add-on titles are drawn on one extra line below the item.
                    if (optionsToAdd.size() > 0){
                        curr_ht = curr_ht + line_spacing;
                        for (OptionsToAdd addOns:optionsToAdd){
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, curr_ht, rect, addOns.getTitle());
                        }
                    }
                } else {
                    String full_item_name = full_title;
                    full_title = full_title.substring(0, 28);
                    String hyphen_title = full_title+"-";
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, curr_ht, rect, full_title.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 330, curr_ht, rect, String.valueOf(item.getQuantity()));

                    List<OptionsToAdd> optionsToAdd = item.getOptionsToAdd();
                    if (optionsToAdd.size() > 0){

                        for (OptionsToAdd addOns:optionsToAdd){
                            double item_value = item.getPrice() + addOns.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 400, curr_ht, rect, String.format(round_off_value, item_value));
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, 480, curr_ht, rect, String.format(round_off_value, item.getQuantity()*item_value));
                        }
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 400, curr_ht, rect, String.format(round_off_value, item.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 480, curr_ht, rect, String.format(round_off_value, item.getPrice() * item.getQuantity()));
                    }

                    // Rest of the long item name goes on its own line
                    full_item_name = full_item_name.substring(28);
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, curr_ht, rect, full_item_name.trim());

                    if (optionsToAdd.size() > 0){
                        curr_ht = curr_ht + line_spacing;
                        for (OptionsToAdd addOns:optionsToAdd){

                            canvasFormatting.textNormalTwentyLeft(paint, canvas, curr_ht, rect, addOns.getTitle());
                        }
                    }
                }



            }
            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);
            //Total
            curr_ht = curr_ht + line_spacing;
            // Total Value is the subtotal from the details and Grand Total is the order total. No
            // tax or discount lines are drawn in this layout.
            String total_val = "Total Value:"+currency+" "+String.format(round_off_value, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal());
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, curr_ht, total_val);
            //Grand Total
            curr_ht = curr_ht + line_spacing;
            String grand_total = "Grand Total:" + currency + " " + String.format(round_off_value, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal());
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, canvas, rect, curr_ht, grand_total);
            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);

            try {
                if (!onlineOrderModel.getJsonData().getCustomer().getName().equals("")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, curr_ht, rect, "Customer :" + onlineOrderModel.getJsonData().getCustomer().getName());

                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, curr_ht, rect, "Phone    : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Name", e.getMessage());
            }

            try {
                if (footer_note != null && !footer_note.equalsIgnoreCase("null")) {
                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, footer_note);

                    curr_ht = curr_ht + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, "Powered By TMBill (V.10.6.96)");
            curr_ht = curr_ht + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, curr_ht, rect, line);

            String print_str = "Hello World";

            try {
                // With UPI shown, the QR code is drawn at x 200 and 300 px are added before
                // printing. Without it, only 50 px are added.
                if (show_upi.equals("1")){
                    curr_ht = curr_ht+ 20;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, center_x, curr_ht, "Scan & pay through any UPI App");
                    String note = "You are paying to "+name1.toLowerCase();
                    QRCode qrCode = new QRCode();
                    String order_id = "123";
                    String amount = String.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal());
                    String upi_string = qrCode.getUPIString(upi_id, name1, order_id, note, amount, currency_code);
                    QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi_string);
                    curr_ht = curr_ht + 10;
                    canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 200, curr_ht, null);
                    curr_ht = curr_ht + 300;
                }else {
                    curr_ht = curr_ht+50;
                }

                try {
                    fontStyleSelection.printImage8(print_str, os, supportedBmp, curr_ht);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
                fontStyleSelection.feedCutBluetoothNew(os);
            } catch (Exception e){
                e.printStackTrace();
                curr_ht = curr_ht+50;

                try {
                    fontStyleSelection.printImage8(print_str, os, supportedBmp, curr_ht);
                } catch (IOException ioException) {
                    ioException.printStackTrace();

                }
                fontStyleSelection.feedCutBluetoothNew(os);
            }

            fontStyleSelection.feedCutBluetoothNew(os);
        }
        return 1;
    }
}
