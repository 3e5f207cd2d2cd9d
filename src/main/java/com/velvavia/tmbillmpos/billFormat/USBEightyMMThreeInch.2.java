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
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Prints a billing receipt on a USB printer using an 80 mm (three-inch) paper layout.
 */
public class USBEightyMMThreeInch {
    OutputStream os;
    String currency="";

    /**
     * Writes one receipt for the given items to the stream in print order, and only when the list
     * is non-empty. flag 1 adds a draft header, and discount_type "1" means percent while "2"
     * means a flat amount. It always returns 1.
     */
    public int writeBillingPrint(Context context, MposRepository repository, ArrayList<tmpos_kot_items> arrayList, OutputStream outputStream, String discount_type, float discount_rate,int flag ,String action_string) {
        os = outputStream;

        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        currency=SharedPref.read("currency",null);

        if (arrayList.size() != 0) {
            String BILL = "", BILL1 = "", BILL2 = "", ITEMS = "", SEPERATOR = "";
            String ISEPERATOR = "--------------------------------------------\n";
            FontStyleSelection ffnormal = new FontStyleSelection();
            FontStyleSelection ffbold = new FontStyleSelection();
            FontStyleSelection cutThepaper = new FontStyleSelection();
            FontStyleSelection setNormal = new FontStyleSelection();
            String round_off_value=SharedPref.read("round_off", "%.1f");
            String round_off_check=SharedPref.read("round_off_check", "0");
            // 45 is the character width of a line on the 80 mm paper. All centered and
            // left-aligned lines are padded to it.
            StringAlignUtils util = new StringAlignUtils(45, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util1 = new StringAlignUtils(45, StringAlignUtils.Alignment.LEFT);
            MyUtility myUtility=new MyUtility();

            if (flag==1){
                String draft="Draft copy";
                BILL1 += util.format(draft);
                ffbold.printBold(BILL1,1, os);
                BILL1 = "";
            }



            String paymentMode="Cash";
            String dining= action_string;
            String  table_id    =SharedPref.read("table_id",null);
            String table_name   =SharedPref.read("table_name",null);
            String name1        =SharedPref.read("store_name",null);
            String address1      =SharedPref.read("user_line_1",null)+","+ SharedPref.read("user_line_2",null);
            String pincode      =SharedPref.read("store_id",null);
            String user_id       =SharedPref.read("username",null);


            BILL1 += util.format(dining);
            ffbold.printBold(BILL1,1, os);
            BILL1 = "";

            BILL += util.format(name1);
            ffbold.printBold(BILL,1, os);
            BILL = "";
            BILL1 += util.format(address1);

            // table_id must hold an integer string here, because parseInt throws on null or
            // non-numeric values and would abort the print midway.
            String bill_number   =repository.getBillNumber(1,Integer.parseInt(table_id));

            tmpos_order tmpos_order =repository.getBillNumberFromOrderId(bill_number);

            // A bill number line is printed only when a bill exists; "0" or an empty value means
            // no bill number.
            if (!bill_number.equals("0")&&!bill_number.isEmpty()){
                BILL1 += util.format(" Bill No : " +bill_number);

                BILL1 += util.format(" Bill No : " +tmpos_order.getBill_number());
            }





            BILL1 += util.format(myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            ffnormal.printNormal(BILL1,1, os);
            BILL1 = "";
            SEPERATOR += ISEPERATOR;
            ffnormal.printNormal(SEPERATOR,1, os);



            SEPERATOR = "";
            // The two paddings keep the "User" label roughly aligned for short and long table
            // names. table_name must not be null, because length() is called on it.
            if (table_name.length() > 8) {
                BILL += util1.format("Table :" + table_name + "          User :" + user_id);
                ffnormal.printBold(BILL,1, os);
                BILL = "";
            } else {
                BILL += util1.format("Table :" + table_name + "                User :" + user_id);
                ffnormal.printBold(BILL,1, os);
                BILL = "";
            }

            SEPERATOR += ISEPERATOR;
            ffnormal.printNormal(SEPERATOR,1, os);

            SEPERATOR = "";

            // bold font settings
            String format = "%-15s %6s %7s %10s%n";
            ITEMS += String.format(format, "Item", " Qty", "  Rate", " Total");

            ffbold.printBold(ITEMS,1, os);

            SEPERATOR += "--------------------------------------------";
            SEPERATOR += "\n";
            ffnormal.printNormal(SEPERATOR,1, os);


            SEPERATOR = "";
            double total = 0, qtytotal, total_tax = 0, getTotalTaxValue = 0;
            String KEY;
            ArrayList<String> keyset = new ArrayList<>();
            int index = 0;
            int taxmethod=1;


            Iterator<tmpos_kot_items> iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                index++;
                KEY = String.valueOf(index);
                tmpos_kot_items itemVModel = iterator.next();
                // Line totals use unit price times quantity. Tax is accumulated separately per
                // line as quantity times the per-unit tax value.
                qtytotal = itemVModel.getQuantity() * itemVModel.getItem_price();
                total_tax = itemVModel.getQuantity() * itemVModel.getItem_tax_value();
                total += qtytotal;
                getTotalTaxValue += total_tax;
                // Only the last item's tax method survives the loop, so that one value decides
                // inclusive or exclusive tax for the whole bill.
                taxmethod=itemVModel.getItem_tax_method();
                String fullname = KEY + "." + itemVModel.getItem_name();
                // names longer than 15 characters continue on the next line
                if (fullname.length() > 15) {
                    // The cut at 15 matches the 15-wide first column of format1, so the name cell
                    // never pushes the qty/rate/total columns right.
                    String first18 = fullname.substring(0, 15);
                    String format1 = "%-15s %5s %-7s %10s%n";

                    BILL2+=String.format(format1,first18,String.valueOf(itemVModel.getQuantity()),String.valueOf("   "+itemVModel.getItem_price()),String.valueOf("   "+itemVModel.getQuantity()*itemVModel.getItem_price()));

                    // The remainder is printed indented on its own line. For example, "12.Chicken
                    // Biryani Large" prints "12.Chicken Biry" then "  ani Large".
                    String upBalanceName = fullname.substring(15, fullname.length());

                    String upBalanceNameFullPrint = "  " + upBalanceName;
                    BILL2 += util1.format(upBalanceNameFullPrint);
                } else {

                    String format1 = "%-15s %5s %-7s %10s%n";

                    BILL2+=String.format(format1,fullname,String.valueOf(itemVModel.getQuantity()),String.valueOf("   "+itemVModel.getItem_price()),String.valueOf("   "+itemVModel.getQuantity()*itemVModel.getItem_price()));


                }
            }
            ffnormal.printNormal(BILL2,1, os);

            SEPERATOR += "\n--------------------------------------------";
            SEPERATOR += "\n";
            ffnormal.printNormal(SEPERATOR,1, os);

            SEPERATOR = "";

            double discount_value = 0;
            if (discount_type.equals("1")) {
                // A percentage discount applies to the pre-tax item total. For example, a total of
                // 250.0 at a rate of 10 gives 25.0.
                discount_value = total * (discount_rate/100.0f);
            }
            else if (discount_type.equals("2")) {
                // With any type other than "1" or "2", the discount stays 0 and the no-discount
                // branch below is used.
                discount_value=discount_rate;
            }


            // The label is right-aligned in 30 columns and the amount left-aligned in 15, which
            // places the amounts in the right part of the 45-column line.
            String format1 = "%30s %-15s %n";

            String partA = "Total Value:";
            String partb = currency+" "+String.valueOf(total);

            String BILL3 = "";
            BILL3+=String.format(format1,partA,partb);
            double grandtotal;


            if (discount_value !=0) {

                // This rounds the discount to two decimals before subtracting, so the printed
                // discount and the grand total agree. For example, 12.345 becomes 12.35.
                double roundOff_discounted_value = Math.round(discount_value * 100.0) / 100.0;

                // Method 1 treats tax as already inside the item prices. It is shown for
                // information but not added to the grand total.
                if (taxmethod==1){

                    grandtotal=total-roundOff_discounted_value;

                    BILL3+=String.format(format1,"Discount:",currency+" "+String.valueOf(roundOff_discounted_value));
                    if (getTotalTaxValue !=0) {
                        // round_off_value is used as a format pattern, with "%.1f" as the default,
                        // so the tax prints to that precision while the totals print unformatted.
                        BILL3 += String.format(format1, "Total Tax(inc):", currency + " " + String.format(round_off_value,getTotalTaxValue));
                    }
                    BILL3+=String.format(format1," Grand Total:",currency+" "+String.valueOf(grandtotal));

                }else {

                    // In the exclusive method, tax is added on top of the item total before the
                    // discount is subtracted. For example, 200 + 18 − 10 gives 208.
                    grandtotal=getTotalTaxValue+total-roundOff_discounted_value;

                    BILL3+=String.format(format1,"Discount:",currency+" "+String.valueOf(roundOff_discounted_value));
                    if (getTotalTaxValue !=0){
                        BILL3 += String.format(format1, "Total Tax(exc):", currency + " " + String.format(round_off_value,getTotalTaxValue));
                    }

                    BILL3 += String.format(format1, " Grand Total:", currency + " " + String.valueOf(grandtotal));

                }
            }
            else {
                if (taxmethod==1) {
                    grandtotal = total;
                    if (getTotalTaxValue !=0){
                        BILL3 += String.format(format1, "Total Tax (inc):", currency + " " + String.format(round_off_value,getTotalTaxValue));
                    }
                    BILL3 += String.format(format1, " Grand Total:", currency + " " + String.valueOf(grandtotal));
                }else {

                    grandtotal=getTotalTaxValue + total;

                    if (getTotalTaxValue !=0){
                        BILL3 += String.format(format1, "Total Tax (exc):", currency + " " + String.format(round_off_value,getTotalTaxValue));
                    }

                    BILL3 += String.format(format1, "Grand Total:", currency + " " + String.valueOf(grandtotal));
                }
            }



            ffnormal.printBold(BILL3,1, os);
            BILL3="";
            String data = "";

            BILL1 += ISEPERATOR;

            BILL1 += util1.format("Payment Mode :" + paymentMode);

            BILL1 += ISEPERATOR;
            ffnormal.printNormal(BILL1,1, os);


            BILL1="";
            // The catch keeps a missing or unparsable customer from stopping the receipt. The
            // customer block is then simply left out.
            try {
                if (!customerobj.getName().equals("")){
                    BILL1 += util1.format("Customer :" + customerobj.getName());
                    BILL1 += util1.format("Phone    : " + customerobj.getPhone());
                    BILL1 += "--------------------------------------------\n";

                }

            }catch (Exception exception){
                exception.printStackTrace();
            }

            ffnormal.printNormal(BILL1,1, os);

            BILL += util.format("Powered By TMBill (V.10.6.96)");
            BILL += ISEPERATOR;
            ffnormal.printNormal(BILL,1, os);



            // This resets the printer to normal style before feeding and cutting, so the next job
            // does not start in bold.
            setNormal.setNormal("",1, os);
            cutThepaper.feedCut(os);

            data.replaceAll("\\P{Print}", "");
        }

        return 1;
    }

}
