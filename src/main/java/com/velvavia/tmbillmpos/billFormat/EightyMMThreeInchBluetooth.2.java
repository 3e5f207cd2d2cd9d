package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Writes one bill to an 80 mm printer stream. Lines are centred or left-aligned to 45 columns, and
 * the separators are 44 dashes.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {

    MposRepository mposRepository;
    OutputStream os;
    String currency = "";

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
                String likePtr = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
               tmpos_order tmpos_order=mposRepository.getBillNumberFromOrderId(likePtr);
                // A "0" or empty result means there is no order, so both bill-number lines are
                // left out. Otherwise the order id and the stored bill number are both printed.
                if (!likePtr.equalsIgnoreCase("0")&&!likePtr.isEmpty()) {

                    billno =" Bill No : " + likePtr;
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
                    discounted_value = (double) (total_value * (discount_rate / 100));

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

}
