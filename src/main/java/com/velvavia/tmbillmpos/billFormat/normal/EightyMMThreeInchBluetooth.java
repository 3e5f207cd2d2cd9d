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
import java.util.Map;

/**
 * Prints an 80 mm (three-inch) quick-bill receipt over a Bluetooth OutputStream. Text lines are
 * centred or left-aligned to 45 columns and sent section by section. The method always returns the
 * order id from orderClass, even when printing fails part way.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection
{
    ConnectionDetector checkinternet;
    HashMap<Integer, ItemVModel> itemVModelHashMap=new HashMap<>();
    String currency="";
    boolean reprint=true;
    Context context;
    OutputStream os;
    MposRepository mposRepository;
    /**
     * Nothing is printed when itemVModelHashMap is empty. Every exception is caught and only
     * logged, so a failed write leaves a partial receipt and the caller still gets the order id.
     * The calculationObject supplies every summary figure; the item loop only builds the per-line
     * text.
     */
    @Override
    public String writePrint(Context context, MposRepository mposRepository, HashMap<Integer, ItemVModel> itemVModelHashMap, OutputStream os, String coupon_title, float coupon_percent, List<tmpos_charges> charge_list, TempOrderClass orderClass, CalculationObject calculationObject, int print_support) {
        this.mposRepository=mposRepository;
        this.os=os;
        try
        {
            // The default is null, so currency can be null. Later concatenation would then print
            // the text "null" in front of amounts.
            currency= SharedPref.read("currency",null);

            String CUSTOMER1 = SharedPref.read("customer_object",null);
            Gson gson_1=new Gson();
            FontStyleSelection fontStyleSelection=new FontStyleSelection();
            // The customer comes from saved JSON. If nothing is stored, customerobj is null, and
            // the customer block fails inside its own try and is skipped.
            tmpos_customer customerobj=gson_1.fromJson(CUSTOMER1,tmpos_customer.class);
            OrderInfoClass orderInfoClass=new OrderInfoClass();

            double total = 0;
            String PRINT_DATA="";

            String store_name= SharedPref.read("store_name", null);
            String store_add= SharedPref.read("user_line_1", null);
            String store_id=SharedPref.read("store_id",null);
            String username=SharedPref.read("username",null);
            String store_phone=SharedPref.read("store_phone",null);

            String store_phone_2=SharedPref.read("stores_email",null);
            String store_phone_3=SharedPref.read("stores_website",null);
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
            // Defaults to "" so the equals("1") check below cannot throw on a missing preference.
            String logo_image= SharedPref.read("logo_image","");
            // round_off holds a format pattern, not a number, with "%.1f" as the default. Every
            // amount on the receipt goes through String.format with it. A pattern that is not a
            // single float conversion makes those format calls throw, and the exception aborts the
            // rest of the receipt.
            String round_off_value=SharedPref.read("round_off","%.1f");
            // The payment mode defaults to Cash. It is written back to Cash after printing, so
            // each quick bill starts again from Cash.
            String qb_payment= SharedPref.read("qb_payment","Cash");

            ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList=new ArrayList<>();

            String BILL1 = "";
            String BILL2 = "";
            String BILL3 = "";
            String ITEMS = "";
            String SEPERATOR = "";
            // Width 45 for headings and totals, matching the 44-dash separator lines plus the
            // newline.
            StringAlignUtils utils_center=new StringAlignUtils(45, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils utils_left=new StringAlignUtils(45,StringAlignUtils.Alignment.LEFT);
            // This 48-wide aligner is constructed here but is not called anywhere in this method.
            StringAlignUtils utils_ingridient =new StringAlignUtils(48,StringAlignUtils.Alignment.LEFT);

            fontStyleSelection=new FontStyleSelection();
            if(itemVModelHashMap.size()!=0)
            {

                MyUtility myUtility=new MyUtility();
                int bill_no=orderClass.getBill_no();
                String order_id=orderClass.getOrder_id();

                try
                {
                    // The logo is decoded and scaled to 200x200, but the bitmap is never sent to
                    // the printer. It has its own try so that a missing or unreadable file does
                    // not stop the receipt.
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
                        // The store name is shown only when the show_store_name flag is 1. A null
                        // store_name throws on isEmpty, and the name is then skipped by the inner
                        // catch.
                        if (SharedPref.read("show_store_name", 0) == 1)
                        {
                            // The literal string "null" is treated as absent here, as it is for
                            // every other header preference.
                            if (!store_name.isEmpty())
                            if(!store_name.equals("null"))
                            {
                                // Long names are split at 28 characters over two lines at font
                                // size 1. The length test uses the trimmed name, but substring
                                // uses the untrimmed one. For example, a 40-character name prints
                                // characters 0–27, then 28–39.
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
                        if (!store_add.isEmpty())
                        {
                            if(!store_add.equals("null"))
                            {
                                // An address of 45 characters or more is split once at 45.
                                // Anything past 90 characters stays on the second piece and wraps
                                // however the aligner handles it.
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
                        // The store note is not checked for empty, so an empty note still prints a
                        // blank centred line.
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
                    // The contact lines are outside any try. A failure here falls through to the
                    // outer catch, and the item list and totals are then never printed.
                    if(store_phone!=null)
                    {
                        if(!store_phone.equals("null"))
                        {
                            BILL2 = BILL2 + utils_center.format("Contact No : " + store_phone);
                            fontStyleSelection.printData(BILL2, 2, os);
                            BILL2 = "";
                        }

                    }
                    // store_phone_2 holds the stored email and store_phone_3 the website, despite
                    // the names.
                    if(store_phone_2!=null)
                    {
                        if(!store_phone_2.equals("null"))
                        {
                            BILL2 = BILL2 + utils_center.format("Email : " + store_phone_2);
                            fontStyleSelection.printData(BILL2, 2, os);
                            BILL2 = "";
                        }

                    }

                    if(store_phone_3!=null)
                    {
                        if(!store_phone_3.equals("null"))
                        {
                            BILL2 = BILL2 + utils_center.format("Website : " + store_phone_3);
                            fontStyleSelection.printData(BILL2, 2, os);
                            BILL2 = "";

                        }

                    }

                    // The five custom fields print only when non-null, not "null" and non-empty.
                    // Each has its own try, so one failure does not drop the others.
                    try
                    {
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
                                    // The fifth field is always labelled with the FSSAI No prefix.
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

                    BILL2 =BILL2 + utils_center.format("Bill No  : " + String.valueOf(bill_no));
                    fontStyleSelection.printData(BILL2, 2, os);
                    BILL2 = "";

                    BILL2 =BILL2 + utils_center.format("Order Id : " + String.valueOf(order_id));
                    fontStyleSelection.printData(BILL2, 2, os);
                    BILL2 = "";

                    BILL2=BILL2+utils_center.format("Quick Bill");
                    fontStyleSelection.printData(BILL2,2,os);
                    BILL2 = "";

                    // The printed date and time are read from the device clock at print time, not
                    // taken from the order.
                    BILL2 =BILL2 + utils_center.format(myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
                    fontStyleSelection.printData(BILL2, 2, os);
                    BILL2 = "";

                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR = "";

                    // String.valueOf turns a null value into the text "null", although the read
                    // above defaults to "Cash".
                    String Pay_mode= String.valueOf(qb_payment);
                    BILL1=BILL1+utils_left.format("Pay Mode:"+Pay_mode+"            User:"+username);
                    fontStyleSelection.printData(BILL1,2,os);
                    BILL1 = "";

                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR = "";

                    // The header columns match the item-row format widths: 25 for the name, then
                    // 4/5, 5 and 8.
                    ITEMS=ITEMS+String.format("%-25s %4s %5s %8s%n", "Item"," Qty","  Rate", " Total");
                    fontStyleSelection.printData(ITEMS,1,os);

                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR = "";

                    // HashMap iteration order is unspecified, so items may print in a different
                    // order from how they were added. The count value numbers the lines in
                    // iteration order, not by key.
                    Iterator it = itemVModelHashMap.entrySet().iterator();
                    ArrayList<tmpos_order_child> childlist=new ArrayList<>();
                    int count=1;
                    int t_method = 1;
                    // is_dividable, tax_per and t_method are overwritten on every item. After the
                    // loop they hold only the last item's values, and that item decides which tax
                    // summary is printed and at what rate.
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

                        // The line total is quantity × unit price, before discount. For example, 3
                        // × 40.0 = 120.0.
                        double qtytotal=itemVModel.getItem_qty()*itemVModel.getItem_price();

                        // Tax is the per-unit tax value times quantity. For example, 3 × 2.0 =
                        // 6.0.
                        double total_tax=itemVModel.getItem_qty()*itemVModel.getTax_value();

                        // childlist and the per-item charge list are filled here but are not saved
                        // or returned by this method.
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
                        tmpos_order_child.setPrice(Float.parseFloat(String.valueOf(itemVModel.getItem_price())));
                        tmpos_order_child.setQuantity(itemVModel.getItem_qty());
                        tmpos_order_child.setTitle(itemVModel.getItem_name());
                        tmpos_order_child.setTotal(Float.parseFloat(String.valueOf(qtytotal)));
                        if(itemVModel.getOrder_option_group_list().size()!=0)
                        {
                            tmpos_order_child.setOrder_option_group_list_child(itemVModel.getOrder_option_group_list());
                        }
                        // Tax method 1 means the price already includes tax, so total-with-tax
                        // equals the line total. Any other value adds the item tax on top.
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


                        if(tmpos_orderchild_charges!=null)
                        {
                            double charge_amount=tmpos_orderchild_charges.getCalculated_charge();
                            // Item-level charges are accumulated per unit times quantity, but the
                            // printed totals use calculationObject's figure instead of this sum.
                            item_level_total_charges+=(charge_amount*itemVModel.getItem_qty());
                            tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                        }

                        t_method = itemVModel.getTax_method();

                        String KEY_NUM = KEY1+"."+itemVModel.getItem_name();

                        // "N." plus the name is limited to the 25-character name column. The
                        // overflow goes on an indented second line at the 45-column width.
                        if(KEY_NUM.length()>25)
                        {
                            // long names: first 25 characters on the item line, the rest on the next line
                            String name=KEY_NUM;
                            String temp_1=KEY_NUM.substring(0,25);
                            double discount_rate_temp_tmp_1=0;

                            // With a discount, the rate column shows the sale price. The line
                            // total is still item_price × qty, so it can be larger than rate ×
                            // qty. For example, price 50, sale 45, qty 2 prints a rate of 45.00
                            // and a total of 100.00.
                            if(discount_flag==1)
                            {
                                // The value is rounded with round_off first, then reprinted with
                                // %5.2f. With "%.1f", 44.96 becomes 45.0 and prints as 45.00. On a
                                // device whose locale uses a decimal comma, parseDouble fails on
                                // the formatted text.
                                discount_rate_temp_tmp_1=Double.parseDouble(String.format(round_off_value,itemVModel.getSale_price()));
                            }
                            else
                            {
                                discount_rate_temp_tmp_1=Double.parseDouble(String.format(round_off_value,itemVModel.getItem_price()));
                            }

                            PRINT_DATA=PRINT_DATA+String.format("%-25s %5.2f %5.2f %8.2f\n", temp_1,itemVModel.getItem_qty(), discount_rate_temp_tmp_1, Double.parseDouble(String.format(round_off_value,itemVModel.getItem_price()*itemVModel.getItem_qty())));
                            temp_1=KEY_NUM.substring(25,name.length());
                            PRINT_DATA=PRINT_DATA+utils_left.format("  "+temp_1);

                            if(discount_flag==1)
                            {
                                // Discount type 1 is shown as a percentage. Any other type prints
                                // the bare amount.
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

                            if(tmpos_orderchild_charges!=null)
                            {
                                String charge_title=tmpos_orderchild_charges.getCharge_title();
                                double charge_value=tmpos_orderchild_charges.getCharge_amount();
                                // The printed charge is the configured amount times quantity,
                                // formatted as a raw double, for example "Packing-10.0". It is not
                                // rounded by round_off.
                                double total_charge=(double) (charge_value*itemVModel.getItem_qty());
                                String temp_35=charge_title+"-"+total_charge;
                                PRINT_DATA=PRINT_DATA+utils_left.format(" "+temp_35.trim());
                            }


                        }
                        else
                        {


                            double discount_rate_temp_tmp_1=0;

                            if(discount_flag==1)
                            {
                                discount_rate_temp_tmp_1=Double.parseDouble(String.format(round_off_value,itemVModel.getSale_price()));
                            }
                            else
                            {
                                discount_rate_temp_tmp_1=Double.parseDouble(String.format(round_off_value,itemVModel.getItem_price()));
                            }


                            PRINT_DATA=PRINT_DATA+String.format("%-25s %5.2f %5.2f %8.2f\n", KEY_NUM.trim(),itemVModel.getItem_qty(), discount_rate_temp_tmp_1, Double.parseDouble(String.format(round_off_value,itemVModel.getItem_price()*itemVModel.getItem_qty())));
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
                                double total_charge=(double) (charge_value*itemVModel.getItem_qty());
                                String temp_35=charge_title+"-"+total_charge;
                                PRINT_DATA=PRINT_DATA+utils_left.format(" "+temp_35.trim());
                            }

                        }
                        Tax tax = new Tax();
                        // Tax discount method 0 counts the item tax as exclusive and any other
                        // value as inclusive. Only the per-unit tax_value is added, not the value
                        // times quantity.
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

                        tax.setSection("");
                        tax.setAmount(itemVModel.getTax_value());
                        tax.setName(itemVModel.getTax_name());
                        tax.setTax_percent(itemVModel.getTax_per());
                        taxes.add(tax);
                        count++;
                    }


                    // All item lines are buffered in PRINT_DATA and sent in a single write once
                    // the loop ends.
                    fontStyleSelection.printData(PRINT_DATA,2,os);
                    PRINT_DATA="";
                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR="";


                    // The Total Amount is subtotal plus item-level charges, before discount and
                    // tax.
                    BILL2 = BILL2+utils_left.format("Total Amount:"+currency+" "+String.format(round_off_value,calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges()));

                    if(calculationObject.getDiscount()!=0)
                    {
                        BILL2 = BILL2+utils_left.format("Discount:"+currency+" "+calculationObject.getDiscount());
                    }

                    // The charge string is a comma-separated list of ready-made lines. A trailing
                    // comma is removed first so that no empty line is produced.
                    String temp=calculationObject.getAll_charge_string().trim();
                    if(!temp.isEmpty())
                    {
                        if (temp.endsWith(","))
                            temp = temp.substring(0, temp.length() - 1);
                        // The limit equals the string length, which is never smaller than the
                        // number of pieces, so it works like an unlimited split that keeps
                        // trailing empty strings.
                        String[] twoStringArray = temp.split(",", temp.length());
                        for (int j = 0; j < twoStringArray.length; j++)
                        {
                            String temp_1 = twoStringArray[j];
                            // This test does not depend on the loop. All charge lines print if
                            // virtual charges are non-zero, and none print otherwise.
                            if(calculationObject.getVirtual_charges()!=0)
                            {
                                BILL2 = BILL2 + utils_left.format("" + temp_1);
                            }
                        }
                    }


                    // A divided tax is printed as two equal halves at half the last item's rate.
                    // For example, a 5% rate with a total tax of 10.00 prints CGST(2.5%) 5.0 and
                    // SGST(2.5%) 5.0 with "%.1f".
                    if(is_dividable==1)
                    {
                        try {
                            BILL2 = BILL2 + utils_left.format("CGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, (calculationObject.getOrder_level_total_taxes() / 2)));
                            BILL2 = BILL2 + utils_left.format("SGST(" + tax_per / 2 + "%):" + currency + " " + String.format(round_off_value, (calculationObject.getOrder_level_total_taxes() / 2)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if(is_dividable!=1)
                    {
                        if (t_method == 1) {
                            // The tax line is left out when the last item's rate is 0, even if
                            // other items carried tax.
                            if (!(tax_per == 0)) {
                                BILL2 = BILL2 + utils_left.format("Total Tax(inc):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
                            }
                        } else {
                            if (!(tax_per == 0)) {
                                BILL2 = BILL2 + utils_left.format("Total Tax(exc):" + currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
                            }
                        }
                    }

                    // This value is only used in the inclusive branch. The exclusive branch
                    // replaces it with the grand total plus taxes.
                    double  temp_grand_total = calculationObject.getOrder_subtotal() - calculationObject.getDiscount();

                    if (t_method == 1)
                    {
                        temp_grand_total = temp_grand_total + calculationObject.getItemleveltotalCharges()+calculationObject.getVirtual_charges();
                        double temp_val=temp_grand_total;
                        // Both branches round the grand total to the nearest whole unit before
                        // formatting. For example, 123.45 becomes 123, printed as 123.0 with
                        // "%.1f".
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

                    String grand_total_value=String.format(round_off_value,temp_grand_total);

                    BILL2 = BILL2+utils_left.format("Grand Total:"+currency+" "+grand_total_value);


                    fontStyleSelection.printData(BILL2,2,os);
                    BILL2 = "";



                    SEPERATOR += "--------------------------------------------\n";
                    fontStyleSelection.printNormal(SEPERATOR,2,os);
                    SEPERATOR="";

                    try
                    {
                        // A null customer or a null name throws here. The catch then skips the
                        // customer block and the separator that goes with it.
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

                    // The footer is printed whenever it is non-null, including the literal string
                    // "null", unlike the header fields.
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


                    // Two blank lines are fed before the cut so that the last text clears the
                    // cutter.
                    String SEPERATOR6 = "\n";
                    String SEPERATOR7 = SEPERATOR6 + "\n";

                    fontStyleSelection.printNormal(SEPERATOR7,1,os);

                    // replaceAll returns a new string and the result is discarded, so this line
                    // has no effect. PRINT_DATA was already sent and cleared above.
                    PRINT_DATA.replaceAll("\\P{Print}", "");
                    SharedPref.write("qb_payment","Cash");

                    // The feed and cut are sent last. They are skipped if anything earlier in this
                    // block threw.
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


        return orderClass.getOrder_id();
    }
}
