package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

/*
 * Prints the billing receipt for a 58 mm (two-inch) Bluetooth printer.
 * writeBillingPrint builds the bill text and sends it to the printer stream.
 */
public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {

    String currency="";
    MposRepository mposRepository;
    String billNumber="0";

    OutputStream os;
    OutputStream os1;

    static  DecimalFormat df2 = new DecimalFormat("#.##");

    @Override
    public int writeBillingPrint(Context context, MposRepository repository, ArrayList<tmpos_kot_items> kot_items_list, OutputStream printStream, String discount_type, float discount_rate, int mopy__type, String dining_place, int printSupport) {

        mposRepository=repository;
        os=printStream;
        os1=printStream;

        String customer=SharedPref.read("customer_object",null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);

        currency=SharedPref.read("currency",null);

        String logo_image = SharedPref.read("logo_image",null);

        // An empty item list prints nothing at all, yet the method still returns 1.
        if (kot_items_list.size()!=0){


            FontStyleSelection ffnormal= new FontStyleSelection();
            FontStyleSelection ffbold= new FontStyleSelection();
            String BILL = "";   String BILL1="";    String BILL2="";
            String ITEMS = "";
            String SEPERATOR= "";

            // The widths are in characters: 30 for the centred header and 30 or 35 for
            // left-aligned rows, while the 40-wide centring is used only for the small-font footer
            // line.
            StringAlignUtils util = new StringAlignUtils(30, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util1 = new StringAlignUtils(30, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils util2 = new StringAlignUtils(35, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils util3 = new StringAlignUtils(40, StringAlignUtils.Alignment.CENTER);

            MyUtility myUtility= new MyUtility();

            String round_off_value=SharedPref.read("round_off","%.1f");

            // Mode 1 puts a "Draft copy" heading above everything else, so it has to be written to
            // the stream first.
            if(mopy__type==1){
                String draft="Draft copy";
                BILL1 =BILL1+util.format(draft);
                ffbold.printBold(BILL1,1,os);
                BILL1= "";
            }

            String dining=dining_place;
            String paymentMode="Cash";
            String table_Name=SharedPref.read("table_name",null);
            String table_id=SharedPref.read("table_id",null);
            String name1=SharedPref.read("store_name",null);
            String name2=SharedPref.read("alternative_outlet_name","");
            String address1=SharedPref.read("user_line_1",null)+","+SharedPref.read("user_line_2",null);
            String store_id=SharedPref.read("store_id",null);
            String user_id=SharedPref.read("username",null);

            BILL1 = BILL1+ util.format(dining);
            ffbold.printBold(BILL1, 1, os);
            BILL1 = "";


            BILL1 = BILL1+ util.format(name1);
            ffbold.printBold(BILL1, 1, os);
            BILL = BILL+util.format(address1);

            // table_id must hold an integer string; a null or non-numeric value makes
            // Integer.parseInt throw before anything below is printed.
            billNumber=mposRepository.getBillNumber(1,Integer.parseInt(table_id));
            tmpos_order tmpos_order=mposRepository.getBillNumberFromOrderId(billNumber);

            // A bill number of "0" or "" leaves out the bill-number lines; only the date and time
            // follow the address.
            if (!billNumber.equals("0") && !billNumber.isEmpty()){
                BILL = BILL+ util.format(" Bill No : "+billNumber);
                BILL = BILL+ util.format(" Bill No : "+String.valueOf(tmpos_order.getBill_number()));
            }

            BILL = BILL+ util.format(myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            ffnormal.printNormal(BILL, 1, os);
            BILL="";


            SEPERATOR = SEPERATOR+"--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";


            // Separators are 32 dashes wide, so a table name over 5 characters gets the user on
            // its own line instead of sharing the table row.
            if (table_Name.length()>5) {
                BILL = BILL+util1.format("Table :"+table_Name);
                BILL = BILL+util1.format("User  :"+user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            }
            else {
                BILL = BILL+util1.format("Table :"+table_Name+"       User :"+user_id);
                ffnormal.printBold(BILL, 1, os);
                BILL = "";
            }

            SEPERATOR = SEPERATOR + "--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";

            ITEMS= ITEMS + String.format("%-10s %-2s %3s %-8s%n", "Item", " Qty", "  Rate"," Total");
            ffbold.printBold(ITEMS, 1, os);

            SEPERATOR = SEPERATOR + "--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";


            double total1 = 0;
            double qtytotal;

            double total_tax_value=0;
            double total_tax;

            ArrayList<String> items_array = new ArrayList<String>();
            int count=1;
            int taxMethodFlag=1;
            // Totals come from quantity times unit price and quantity times unit tax, summed over
            // every item.
            for (tmpos_kot_items itemVModel : kot_items_list) {
                String KEY1= String.valueOf(count);
                qtytotal = (itemVModel.getQuantity()*itemVModel.getItem_price());
                total_tax = (itemVModel.getQuantity()*itemVModel.getItem_tax_value());
                total1 += qtytotal;
                total_tax_value += total_tax;

                df2.format(total_tax_value);

                // taxMethodFlag keeps only the last item's tax method, and that one value picks
                // the inclusive or exclusive total layout for the whole bill.
                taxMethodFlag=itemVModel.getItem_tax_method();

                String itemName=KEY1+"."+itemVModel.getItem_name();

                // The item name carries its running number, so "1.Paneer Butter" prints "1.Paneer
                // Bu" on the item row and "tter" on the next line.
                if (itemName.length()>11){
                    // Long names: first 11 characters on the item row, the rest on the next line
                    String itemfullname=itemName;
                    String itemfullname1=itemfullname.substring(0, 11);
                    BILL2=BILL2+String.format("%-10s %-3s %3s %-8s%n",itemfullname1,  " "+itemVModel.getQuantity(), "  "+itemVModel.getItem_price(),"  "+itemVModel.getQuantity()*itemVModel.getItem_price());
                    String itemfullname2=itemfullname.substring(11, itemfullname.length());
                    BILL2 = BILL2+ util1.format("  "+itemfullname2);
                }
                else {
                    BILL2=BILL2+String.format("%-11s %-3s %3s %-8s%n",itemName,  " "+itemVModel.getQuantity(), "  "+itemVModel.getItem_price(),"  "+itemVModel.getItem_price()*itemVModel.getQuantity());
                }

                count++;
            }

            ffnormal.printNormal(BILL2, 1, os);

            SEPERATOR = SEPERATOR + "\n--------------------------------";
            SEPERATOR = SEPERATOR + "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";

            String value = "";
            double discounted_value=0;
            // Type "1" is a percentage and type "2" a flat amount; any other type gives no
            // discount. For example, total 200 at rate 10 with type "1" gives a discount of 20.0.
            if (discount_type.equals("1")) {
                discounted_value=total1*(discount_rate/100);
            }
            else if (discount_type.equals("2")) {
                discounted_value=discount_rate;
            }


            value = value + "       Total Value: "+currency+" "+ String.valueOf(total1) + "\n";
            if (discounted_value!=0){
                // Rounds to two decimals, so 12.3456 becomes 1234.56, then 1235, then 12.35.
                discounted_value=Math.round(discounted_value * 100.0) / 100.0;

                // With inclusive tax the item prices already contain the tax, so the tax line is
                // shown for information only and is not added to the grand total.
                if (taxMethodFlag==1){

                    double grand_total=(total1-discounted_value);

                    value = value + "          Discount: "+currency+" " + String.valueOf(discounted_value) + "\n";
                    if (total_tax_value!= 0){
                        // df2 ("#.##") drops trailing zeros: 3.456 prints as "3.46" and 2.0 as
                        // "2".
                        value = value + "    Total Tax(inc): "+currency+" "+df2.format(total_tax_value) + "\n";
                    }
                    value = value + "       Grand Total: "+currency+" "+ String.valueOf(grand_total+"\n");
                }
                else {

                    // With exclusive tax the summed tax is added on top of the item total before
                    // the discount comes off.
                    double grand_total=(total_tax_value+total1-discounted_value);

                    value = value + "          Discount: "+currency+" " + String.valueOf(discounted_value) + "\n";
                    if (total_tax_value!= 0){
                        value = value + "    Total Tax(exc): "+currency+" "+df2.format(total_tax_value)+ "\n";
                    }
                    value = value + "      Grand Total: "+currency+" "+ String.valueOf(grand_total+"\n");
                }

            }
            else {

                if (taxMethodFlag==1){

                    double grand_total=total1;
                    if (total_tax_value!= 0){

                        value = value + "   Total Tax (inc): "+currency+" "+df2.format(total_tax_value) + "\n";
                    }
                    value = value + "       Grand Total: "+currency+" "+ String.valueOf(grand_total+"\n");

                }
                else {

                    double grand_total=total_tax_value+total1;
                    if (total_tax_value!= 0){

                        // This line formats with the stored round_off pattern, "%.1f" by default,
                        // so 4.56 prints as "4.6".
                        value = value + "    Total Tax (exc): "+currency+" "+String.format(round_off_value,total_tax_value)+ "\n";
                    }
                    value = value + "       Grand Total: "+currency+" "+ String.valueOf(grand_total+"\n");
                }
            }

            ffbold.printBold(value, 1, os);
            value="";
            value = value + "--------------------------------\n";
            value = value + util1.format("Payment Mode :"+paymentMode);
            value = value + "--------------------------------\n";

            ffbold.printNormal(value, 1, os);

            value="";

            try {
                // An empty customer name leaves out the customer block. Any exception here, such
                // as one from a customer object that was never stored, is swallowed so the footer
                // still prints.
                if (!customerobj.getName().equals("")) {
                    value = value + util1.format("Customer :" + customerobj.getName());
                    value = value + util1.format("Phone    : " + customerobj.getPhone());
                    value = value + "--------------------------------\n";
                }
            }
            catch (Exception exception){

            }

            ffnormal.printNormal(value, 1, os);
            value="";


            value = value + util3.format("Powered By ReceiptPro (V.10.6.96)");
            ffnormal.printSmall(value, 1, os);
            value="";


            SEPERATOR = SEPERATOR + "--------------------------------\n";
            SEPERATOR = SEPERATOR + "\n";
            SEPERATOR = SEPERATOR + "\n";

            ffnormal.printNormal(SEPERATOR, 1, os);

            String qd=BILL.replaceAll("\\P{Print}", "");
        }


        return 1;
    }
}
