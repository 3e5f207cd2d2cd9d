package com.velvavia.tmbillmpos.billFormat.paytm;

import android.content.Context;
import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.page.Line;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.text.DecimalFormat;
import java.util.List;

// Builds printable report pages from order, payment, category and item data,
// using shared store settings for the header and summary lines.
public class BitmapGeneratorDemoJava {

    static String currency="";

    /**
     * Builds the day report in this order: store header, an optional per-bill summary, an optional
     * sold-items list, an optional payment-type list, then the totals block. Any exception that
     * escapes a section ends the build, and the page made so far is returned.
     */
    public static Page printAllReports(Context context, MposRepository repository, List<tmpos_order> order_list, List<tmpos_order_child> order_child_list, List<tmpos_order_payment> orderNTypeItemslist, int no_of_prints)
    {
        Page page = new Page();
        TextFormating textFormating=new TextFormating();
        int line_spacing=SharedPref.read("line_spacing",30);

        try{

            // An empty order list returns a blank page, with no header or totals at all.
            if(order_list.size()==0)
            {
                return page;
            }

            new FontStyleSelection();

            MyUtility myUtility=new MyUtility();

            String store_name=SharedPref.read("store_name","");
            String alternative_outlet_name=SharedPref.read("alternative_outlet_name","");
            String user_line_1=SharedPref.read("user_line_1",null);

            String store_phone=SharedPref.read("store_phone",null);
            String store_email=SharedPref.read("stores_email",null);
            String stores_website=SharedPref.read("stores_website",null);
            String field1=SharedPref.read("field1",null);
            String field2=SharedPref.read("field2",null);
            String field3=SharedPref.read("field3",null);
            String field4=SharedPref.read("field4",null);
            String stores_note=SharedPref.read("stores_note",null);
            // The stored value is a String.format pattern applied to every money total. With the
            // default "%.1f", 12.345f prints as "12.3".
            String round_off_value=SharedPref.read("round_off","%.1f");

            // Each header line has its own try, so a failure on one setting only drops that line
            // and the remaining header lines are still printed.
            try {
                // The literal text "null" stored in settings is treated the same as an absent
                // value.
                if(!store_name.isEmpty()&&!store_name.equals("null")){
                    textFormating.textBoldLongCenter(page, store_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(!alternative_outlet_name.isEmpty()&&!alternative_outlet_name.equals("null")){
                    textFormating.textBoldLongCenter(page, alternative_outlet_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(!user_line_1.isEmpty()&&!user_line_1.equals("null")){
                    textFormating.textNormalLongLeft(page, user_line_1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(store_phone!=null&&!store_phone.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Contact No : " + store_phone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(store_email!=null&&!store_email.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Email : " + store_email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(stores_website!=null&&!stores_website.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Website :" + stores_website);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field1!=null&&!field1.equals("null")) {
                    textFormating.textNormalLongCenter(page, field1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field2!=null&&!field2.equals("null")) {
                    textFormating.textNormalLongCenter(page, field2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field3!=null&&!field3.equals("null")) {
                    textFormating.textNormalLongCenter(page, field3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field4!=null&&!field4.equals("null")) {
                    textFormating.textNormalLongCenter(page, field4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(stores_note!=null&&!stores_note.equals("null")) {
                    textFormating.textNormalLongCenter(page, stores_note);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A value of 1 turns on both the summary heading here and the per-order rows inside
            // the loop below. Any other value skips both.
            int todays_report=SharedPref.read("todays_report",0);

            if(todays_report==1) {
                textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                textFormating.textBoldLongCenter(page, "Bill Summary");
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.functodayReport(page);
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
            }

            double total_tax_value=0;
            df2.format(total_tax_value);

            // Bill numbers printed on the report are positions in order_list, starting at 1. They
            // are not taken from the order itself.
            int bill_no=1;

            float totalTax=0;
            float totalDiscount=0;

            float total_fullfilled_amount=0;
            float total_free_amount=0;
            float total_cancelled_amount=0;
            float total_pending_amount=0;
            float total_deleted_amount=0;

            float order_level_total_calculated_tax=0;

            for(tmpos_order orderNTypeItemslist_row: order_list) {

                String statusSymobol;
                // Free orders are marked with two letters, all others with the first letter of their state
                if (orderNTypeItemslist_row.getOrder_state().equals("free")) {
                    // For "free" this gives "FR". The two letters keep it apart from "fulfilled",
                    // which would otherwise also print as "F".
                    statusSymobol = orderNTypeItemslist_row.getOrder_state().substring(0, 2).toUpperCase();
                } else {
                    // Takes the first letter of the state, so "cancelled" becomes "C" and
                    // "Pending" becomes "P". An empty state throws here and ends the whole report
                    // at the outer catch.
                    statusSymobol = String.valueOf(orderNTypeItemslist_row.getOrder_state().charAt(0)).toUpperCase();
                }
                String order_bill_number = String.valueOf(bill_no);

                // Defaults to "0.0" so that Float.parseFloat below always has a number to read
                // when the order has no discount. Text that is not a number throws and ends the
                // report.
                String discount = "0.0";

                if (orderNTypeItemslist_row.getDiscount() != null) {
                    discount = orderNTypeItemslist_row.getDiscount();
                }

                String paymentMode="";

                if (orderNTypeItemslist_row.getPayment() != null) {
                    // The payment name is cut to at most 4 characters to fit its column. For
                    // example, "Wallet" prints as "Wall" and "UPI" stays "UPI".
                    if (orderNTypeItemslist_row.getPayment().length() > 4) {

                        paymentMode=orderNTypeItemslist_row.getPayment().substring(0, 4);
                    } else {
                        paymentMode=orderNTypeItemslist_row.getPayment();
                    }

                }

                if (todays_report == 1) {

                    TextFormating.functodayReport(page, order_bill_number, orderNTypeItemslist_row, round_off_value, discount, statusSymobol, paymentMode);

                }

                // Tax and discount are summed over every order, whatever its state. The amount
                // totals below are split by state instead.
                totalTax = totalTax + orderNTypeItemslist_row.getOrder_level_total_taxes();
                totalDiscount = totalDiscount + Float.parseFloat(discount);

                order_level_total_calculated_tax=order_level_total_calculated_tax+ orderNTypeItemslist_row.getOrder_level_total_calculated_tax();

                // State names are matched exactly and are case-sensitive, including the capital P
                // in "Pending". An order whose state matches none of these adds to no amount
                // total.
                if (orderNTypeItemslist_row.getOrder_state().equals("fulfilled")) {
                    total_fullfilled_amount = total_fullfilled_amount + orderNTypeItemslist_row.getOrder_total();
                } else if (orderNTypeItemslist_row.getOrder_state().equals("free")) {
                    total_free_amount = total_free_amount + orderNTypeItemslist_row.getOrder_total();
                } else if (orderNTypeItemslist_row.getOrder_state().equals("cancelled")) {
                    total_cancelled_amount = total_cancelled_amount + orderNTypeItemslist_row.getOrder_total();
                } else if (orderNTypeItemslist_row.getOrder_state().equals("Pending")) {
                    total_pending_amount = total_pending_amount + orderNTypeItemslist_row.getOrder_total();
                } else if (orderNTypeItemslist_row.getOrder_state().equals("deleted")) {
                    total_deleted_amount = total_deleted_amount + orderNTypeItemslist_row.getOrder_total();
                }

                float counted_amount = total_fullfilled_amount + total_pending_amount + total_deleted_amount;

                bill_no++;
            }

            // The sold-items section is off unless the setting is 1. The payment section below is
            // on by default, because its default is 1.
            if( SharedPref.read("sold_item_report",0)==1) {

                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                textFormating.textBoldLongCenter(page, "Sold Items Summary");
                textFormating.textNormalLongCenter(page, "( For fulfilled and free orders only )");
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.func3param(page,"Item Name","Qty","Amount");
                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                for (tmpos_order_child orderChilditems : order_child_list) {

                     String data1 = orderChilditems.getTitle();
                     TextFormating.func3param(page,data1,String.valueOf(orderChilditems.getQuantity()).trim(),String.valueOf(orderChilditems.getTotal()).trim());
                }
            }

            int payment_report = SharedPref.read("payment_report",1);
            if (payment_report==1){

                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                textFormating.textBoldLongCenter(page, "Payment Type Summary");
                textFormating.textBoldLongCenter(page, "( For fulfilled orders only )");

                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                // The header and every payment row go onto this one Line, three elements at a
                // time. The 6/3/3 values give the name column twice the share of the count and
                // amount columns.
                Line line1 = page.addLine(1, 0, PageColor.WHITE);
                line1.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Payment ", Alignment.LEFT, 0, 6, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Count", Alignment.LEFT, 0, 3, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Amount", Alignment.LEFT, 0, 3, 0, 0, 0));
                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                for (tmpos_order_payment payment_summary_data : orderNTypeItemslist) {
                    String title=payment_summary_data.getPayment_option();
                    line1.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, title, Alignment.LEFT, 0, 6, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(payment_summary_data.getId()).trim(), Alignment.LEFT, 0, 3, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(payment_summary_data.getAmount()).trim(), Alignment.LEFT, 0, 3, 0, 0, 0));
                }
            }

            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            // The charges-tax line appears only when some order carries a non-zero calculated tax.
            // All the other totals are always printed, even when they are zero.
            if (order_level_total_calculated_tax != 0) {
                  textFormating.textBoldLongLeft(page, "Total Charges Tax:" + currency + " " + String.format(round_off_value,order_level_total_calculated_tax));
            }

            textFormating.textBoldLongLeft(page, "Total Tax:" + currency + " " + String.format(round_off_value,totalTax));

            textFormating.textBoldLongLeft(page, "Total Discount:" + currency + " " + String.format(round_off_value,totalDiscount));

            textFormating.textBoldLongLeft(page, "Fulfilled Amount Total:" + currency + " " + String.format(round_off_value,total_fullfilled_amount));

            textFormating.textBoldLongLeft(page, "Free Orders Total:" + currency + " " + String.format(round_off_value,total_free_amount));

            textFormating.textBoldLongLeft(page, "Cancelled Orders Total:" + currency + " " + String.format(round_off_value,total_cancelled_amount));

            textFormating.textBoldLongLeft(page, "Pending Orders Total:" + currency + " " + String.format(round_off_value,total_pending_amount));

            textFormating.textBoldLongLeft(page, "Deleted Orders Total:" + currency + " " + String.format(round_off_value,total_deleted_amount));
            // Cash in hand is the fulfilled total alone. Free, pending, cancelled and deleted
            // amounts are not part of it.
            textFormating.textBoldLongLeft(page, "Total Cash In Hand:" + currency + " " + String.format(round_off_value,total_fullfilled_amount));

            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            textFormating.textNormalLongCenter(page, "Powered By TMBill (V.10.6.96)");

            // The page ends with two empty lines after the footer.
            textFormating.textBoldLongLeft(page, "");
            textFormating.textBoldLongLeft(page, "");

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return page;

    }


    /**
     * Category summary report. It prints the store name, the print time and one row per category.
     * The other header settings used by the day report are not printed here.
     */
    public static Page printAllReports(Context context, MposRepository repository, List<CategoryWiseSummary> orderItemslist, int no_of_prints)
    {
        Page page = new Page();
        TextFormating textFormating=new TextFormating();
        int line_spacing=SharedPref.read("line_spacing",30);

        try{

            // An empty category list returns a blank page.
            if(orderItemslist.size()==0)
            {
                return page;
            }

            new FontStyleSelection();

            new MyUtility();

            String store_name=SharedPref.read("store_name","");

            try {
                if(!store_name.isEmpty()&&!store_name.equals("null")){
                    textFormating.textBoldLongCenter(page, store_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            textFormating.textBoldLongCenter(page, "Printed Report on:");

            textFormating.textBoldLongCenter(page, ""+ new MyUtility().getDateTime());

            textFormating.textBoldLongLeft(page, "------------------------------------------------");
            textFormating.textBoldLongCenter(page, "Category Summary");
            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            // All category rows are added to this single Line, three elements per category, with
            // the same 6/3/3 column split as the payment section.
            Line line1 = page.addLine(1,0, PageColor.WHITE);

            for(CategoryWiseSummary orderItemslist_row:orderItemslist)
            {

                String title = orderItemslist_row.getTitle();

                line1.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, title, Alignment.LEFT, 0, 6, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(orderItemslist_row.getQty()).trim(), Alignment.LEFT, 0, 3, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(orderItemslist_row.getAmount()).trim(), Alignment.LEFT, 0, 3, 0, 0, 0));

            }
            textFormating.textBoldLongLeft(page, "------------------------------------------------");
            textFormating.textNormalLongCenter(page, "Powered By TMBill (V.10.6.96)");
            textFormating.textBoldLongLeft(page, "");
            textFormating.textBoldLongLeft(page, "");

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return page;
    }

    /**
     * Prints at most two decimals and drops trailing zeros. For example, 3.50 prints as "3.5" and
     * 2.0 prints as "2".
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * Sold-items report. It prints the store header, one row per item, then the total quantity and
     * the total amount of the listed items.
     */
    public static Page printItemwiseReports(Context context, MposRepository repository, List<tmpos_order_child> finalItemwise_Report_List, float order_level_total_of_all_order, int no_of_prints)
    {
        Page page = new Page();
        TextFormating textFormating=new TextFormating();
        try{
            // An empty item list returns a blank page.
            if(finalItemwise_Report_List.size()==0)
            {
                return page;
            }

            new FontStyleSelection();

            new MyUtility();


            String store_name=SharedPref.read("store_name","");
            String alternative_outlet_name=SharedPref.read("alternative_outlet_name","");
            // This report defaults the user line and the store note to "" rather than null. They
            // are then skipped by the isEmpty or "null" checks below.
            String user_line_1=SharedPref.read("user_line_1","");

            String store_phone=SharedPref.read("store_phone",null);
            String store_email=SharedPref.read("stores_email",null);
            String stores_website=SharedPref.read("stores_website",null);
            String field1=SharedPref.read("field1",null);
            String field2=SharedPref.read("field2",null);
            String field3=SharedPref.read("field3",null);
            String field4=SharedPref.read("field4",null);
            String stores_note=SharedPref.read("stores_note","");
            String round_off_value=SharedPref.read("round_off","%.1f");


            try {
                if(!store_name.isEmpty()&&!store_name.equals("null")){
                    textFormating.textBoldLongCenter(page, store_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(!alternative_outlet_name.isEmpty()&&!alternative_outlet_name.equals("null")){
                    textFormating.textBoldLongCenter(page, alternative_outlet_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(!user_line_1.isEmpty()&&!user_line_1.equals("null")){
                    textFormating.textNormalLongLeft(page, user_line_1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if(store_phone!=null&&!store_phone.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Contact No : " + store_phone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(store_email!=null&&!store_email.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Email : " + store_email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(stores_website!=null&&!stores_website.equals("null")) {
                    textFormating.textNormalLongCenter(page, "Website :" + stores_website);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field1!=null&&!field1.equals("null")) {
                    textFormating.textNormalLongCenter(page, field1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field2!=null&&!field2.equals("null")) {
                    textFormating.textNormalLongCenter(page, field2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field3!=null&&!field3.equals("null")) {
                    textFormating.textNormalLongCenter(page, field3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(field4!=null&&!field4.equals("null")) {
                    textFormating.textNormalLongCenter(page, field4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(stores_note!=null&&!stores_note.equals("null")) {
                    textFormating.textNormalLongCenter(page, stores_note);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            double total_tax_value=0;
            df2.format(total_tax_value);

            float total_fullfilled_amount=0f;
            float total_item_qty=0f;

            textFormating.textBoldLongLeft(page, "------------------------------------------------");
            textFormating.textBoldLongCenter(page, "Sold Items Summary");
            textFormating.textNormalLongCenter(page, "( For fulfilled and free orders only )");
            textFormating.textBoldLongLeft(page, "------------------------------------------------");
            TextFormating.func3param(page,"Item Name","Qty","Amount");
            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            for(tmpos_order_child orderChilditems : finalItemwise_Report_List ){
                String title=orderChilditems.getTitle();
                // Quantity and amount are summed as floats over every row in the list. The amount
                // total is then formatted with the round-off pattern, while the quantity uses df2.
                total_item_qty=total_item_qty+orderChilditems.getQuantity();
                total_fullfilled_amount=total_fullfilled_amount+orderChilditems.getTotal();
                TextFormating.func3param(page,title,String.valueOf(orderChilditems.getQuantity()).trim(),String.valueOf(orderChilditems.getTotal()).trim());
            }

            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            // Because df2 is used, a whole-number quantity prints without decimals: 12.0 prints as
            // "12".
            textFormating.textBoldLongLeft(page,"Total all item quantity:"+df2.format(total_item_qty));
            textFormating.textBoldLongLeft(page,"Total of all items:"+currency+" "+String.format(round_off_value,total_fullfilled_amount));
            textFormating.textBoldLongLeft(page, "------------------------------------------------");
            textFormating.textNormalLongCenter(page, "Powered By TMBill (V.10.6.96)");
            textFormating.textBoldLongLeft(page,"");
            textFormating.textBoldLongLeft(page,"");

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return page;
    }

}
