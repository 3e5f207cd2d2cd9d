package com.velvavia.tmbillmpos.view.activities;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.OrderInfoClass;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RecieptActivity extends AppCompatActivity implements View.OnClickListener {
    mydb roomDatabase;
    private MposRepository mposRepository;
    Dialog dialog8;
    String printertype,printeripaddress,printersize,printerportnumber,printernochar;

    SplitAdapter splitAdapter;
    String currency = "";
    int print_support = 0;
    RecipetShowItemAdapter recipetshowitemadapter;
    String round_off_value = "%.1f";
    String round_off_check = "0";


    /**
     * Builds and shows a non-cancelable receipt preview dialog for one saved order, with a print
     * button that sends the same order to the printer. Assumes the order has at least one child
     * item, because tax labels and tax method are read from the first child only.
     */
    private void showRecipt(final tmpos_order tmpos_order1) {

        List<tmpos_order_child> tmpos_order_children;
        // Each child's item-level charges are attached before the adapter is built, so the item
        // rows can show them.
        tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(tmpos_order1.getOrder_id());

        for (tmpos_order_child order_child : tmpos_order_children) {
            order_child.setTmpos_orderchild_chargesList(roomDatabase.daoAccessTmpos_orderchild_charges().fetchItemCharges(order_child.getOrderMasterId(), order_child.getItem_id()));
        }

        dialog8 = new Dialog(this);
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.preview_layout_reciept);
        // With cancel disabled, back and outside taps do nothing; the dialog closes only through
        // the close or print buttons.
        dialog8.setCancelable(false);
        final TextView pre_dining = dialog8.findViewById(R.id.pre_dining);
        final TextView pre_table_id = dialog8.findViewById(R.id.pre_table_id);
        final TextView pre_user_id = dialog8.findViewById(R.id.pre_user_id);
        final TextView txt_pay_mode = dialog8.findViewById(R.id.txt_pay_mode);
        final TextView tv_kot_note = dialog8.findViewById(R.id.tv_kot_note);
        final LinearLayout layout_kot_info = dialog8.findViewById(R.id.layout_kot_info);

        // Billing types 0 to 3 and 8 get fixed labels. Any other type falls through to getInfo,
        // which supplies the label from the order itself.
        if (tmpos_order1.getBilling_type() == 0) {
            pre_dining.setText("Quick Bill");
        } else if (tmpos_order1.getBilling_type() == 1) {
            pre_dining.setText("Dine-In");
        } else if (tmpos_order1.getBilling_type() == 2) {
            pre_dining.setText("Pickup");
        } else if (tmpos_order1.getBilling_type() == 3) {
            pre_dining.setText("Delivery");
        } else if (tmpos_order1.getBilling_type()==8){
            pre_dining.setText("Digital Order");
        } else {

            String orderType=getInfo(tmpos_order1);
            pre_dining.setText(""+orderType);

        }

        // Table names can arrive as the literal text "null", so that text is treated the same as a
        // missing value.
        if (!(tmpos_order1.getTable_name() == null || tmpos_order1.getTable_name().equalsIgnoreCase("null"))) {
            pre_table_id.setText("" + tmpos_order1.getTable_name());
        }

        if (tmpos_order1.getUser_id() != null) {
            pre_user_id.setText("User :" + tmpos_order1.getUser_id());
        }
        if (tmpos_order1.getPayment() != null) {
            txt_pay_mode.setText("" + tmpos_order1.getPayment());
        }
        final TextView total_value_text = dialog8.findViewById(R.id.total_value_id);
        final LinearLayout discount_linear = dialog8.findViewById(R.id.discount_linear_id);
        final LinearLayout coupon_discount_linear = dialog8.findViewById(R.id.coupon_discount_linear_id1);
        final LinearLayout gst_linear;
        final LinearLayout cgst_linear;
        final LinearLayout sgst_linear;
        final TextView total_tax;
        final TextView total_tax_text, grand_total1;
        final TextView discount_text, coupon_discount_text, txt_coupon_discount_heading, txt_discount_heading;
        final TextView order_no, tax_name;
        final LinearLayout layout_tax, layout_gst;
        final LinearLayout tahd_additional_charges;
        final TextView additional_charges;
        gst_linear = dialog8.findViewById(R.id.gst_liner_id2);
        cgst_linear = dialog8.findViewById(R.id.cgst_linear_id2);
        sgst_linear = dialog8.findViewById(R.id.sgst_linear_id2);
        total_tax = dialog8.findViewById(R.id.total_tax_id);
        total_tax_text = dialog8.findViewById(R.id.total_tax_text_id);
        grand_total1 = dialog8.findViewById(R.id.grand_total_id);
        discount_text = dialog8.findViewById(R.id.discount_id);
        coupon_discount_text = dialog8.findViewById(R.id.coupon_discount_id1);
        txt_coupon_discount_heading = dialog8.findViewById(R.id.txt_coupon_discount_heading);
        txt_discount_heading = dialog8.findViewById(R.id.txt_discount_heading);
        order_no = dialog8.findViewById(R.id.order_no_id);
        tax_name = dialog8.findViewById(R.id.tax_name_id2);
        layout_tax = dialog8.findViewById(R.id.layout_tax);
        layout_gst = dialog8.findViewById(R.id.layout_gst);
        tahd_additional_charges = dialog8.findViewById(R.id.tahd_additional_charges_id);
        additional_charges = dialog8.findViewById(R.id.additional_charges_text_id);
        order_no.setText(getResources().getString(R.string.unique_no1) + " - " + tmpos_order1.getOrder_id());

        final TextView gsttext, cgsttext, sgsttext;
        gsttext = dialog8.findViewById(R.id.gst_per_id2);
        cgsttext = dialog8.findViewById(R.id.cgst_per_id2);
        sgsttext = dialog8.findViewById(R.id.sgst_per_id2);
        final LinearLayout layout_customer = dialog8.findViewById(R.id.layout_customer);
        final LinearLayout layout = dialog8.findViewById(R.id.layout_split);
        final RecyclerView split_recycler_id = dialog8.findViewById(R.id.split_recycler_id);
        TextView tv_customer = dialog8.findViewById(R.id.tv_customer);
        ImageView qr_code1 = dialog8.findViewById(R.id.qr_code_id1);
        TextView txt_bill_number = dialog8.findViewById(R.id.txt_bill_number);

        // The customer line is shown only when both name and phone are present. If either one is
        // missing, the row is hidden.
        if (tmpos_order1.getCust_name() != null && tmpos_order1.getPhone() != null) {
            layout_customer.setVisibility(View.VISIBLE);
            tv_customer.setText("Customer: " + tmpos_order1.getCust_name() + " (" + tmpos_order1.getPhone() + ")");
        } else {
            layout_customer.setVisibility(View.GONE);
        }
        // Any exception from the bill number is swallowed, so that field can never stop the
        // receipt from opening.
        try {
            txt_bill_number.setVisibility(View.VISIBLE);
            txt_bill_number.setText("Bill No: " + tmpos_order1.getBill_number());
        }catch (Exception e){};
        // Throws IndexOutOfBoundsException if the order has no children. The first child's
        // divisible flag decides between a single tax row and the split GST layout.
        tax_name.setText(tmpos_order_children.get(0).getTax_name());
        if (tmpos_order_children.get(0).getIs_devidable() == 0) {
            cgst_linear.setVisibility(View.GONE);
            sgst_linear.setVisibility(View.GONE);
            layout_tax.setVisibility(View.VISIBLE);
            layout_gst.setVisibility(View.GONE);
        } else {
            layout_tax.setVisibility(View.GONE);
            layout_gst.setVisibility(View.VISIBLE);
        }

        List<tmpos_order_charges> order_chargelist=new ArrayList<>();
         order_chargelist= mposRepository.fetchAllOrderChargesByOrderId(tmpos_order1.getOrder_id());
         // The joined charge text is split into one right-aligned TextView per charge and added to
         // tahd_additional_charges. The summary TextView stays GONE on both branches.
         if (order_chargelist.size()>0){
             additional_charges.setVisibility(View.GONE);
             OrderInfoClass orderInfoClass=new OrderInfoClass();
             String info=orderInfoClass.giveAdditionalOrderchargeInfo1(order_chargelist,currency,round_off_value);
             additional_charges.setText(info);
             // A trailing comma is removed first so split does not produce an empty last row. For
             // example, "A 10.0,B 5.0," becomes the two rows "A 10.0" and "B 5.0".
             if (info.endsWith(","))
                 info=info.substring(0,info.length()-1);
             // one right-aligned row per comma-separated charge
             String[] str=info.split(",");
             List<String> additional_charge_list=Arrays.asList(str);
             for (int i=0;i<additional_charge_list.size();i++) {
                 TextView rowTextView = new TextView(this);
                 rowTextView.setText(additional_charge_list.get(i));
                 rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                 LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                 layoutParams.setMargins(0,0,40,0);
                 rowTextView.setLayoutParams(layoutParams);
                 tahd_additional_charges.addView(rowTextView);
             }

         }
         else {
             additional_charges.setVisibility(View.GONE);
         }

         float total_order_discount=0,coupon_discount_total=0,total_discount_without_coupon=0;
        // If either discount string fails to parse, the later values keep 0 and the discount rows
        // stay hidden. A failure on the coupon value still keeps the plain discount already
        // parsed, but the total stays 0.
        try{
            total_discount_without_coupon=Float.parseFloat(tmpos_order1.getDiscount());
            // The coupon amount is rounded to the display format before summing, so the total
            // matches what is printed. With "%.1f", 12.34 becomes 12.3.
            coupon_discount_total = Float.parseFloat(String.format(round_off_value, Float.valueOf(tmpos_order1.getCouponDiscounttotal())));
            total_order_discount = total_discount_without_coupon + coupon_discount_total;
        }catch (Exception e){
            e.printStackTrace();
        }
        if (total_order_discount != 0) {

            if (coupon_discount_total != 0) {
                coupon_discount_linear.setVisibility(View.VISIBLE);
                String disc_heading;
                if (tmpos_order1.getCouponDiscounttype() == 1) {
                    disc_heading = " " + tmpos_order1.getCouponDiscount() + " %";
                } else {
                    disc_heading = " " + tmpos_order1.getCouponDiscount();
                }
                txt_coupon_discount_heading.setText("Coupon discount :(" + tmpos_order1.getCoupon() + disc_heading + ")");
                coupon_discount_text.setText(String.format(round_off_value, Float.valueOf(tmpos_order1.getCouponDiscounttotal())));
            }
            if (total_discount_without_coupon != 0) {
                // On this branch the plain discount row shows the discount minus the coupon
                // amount. For example, a discount of 50 with a coupon of 20 shows 30.0.
                if (coupon_discount_total != 0 && total_discount_without_coupon!=0) {

                    float actual_only_discount = total_discount_without_coupon - coupon_discount_total;
                    if (actual_only_discount != 0) {
                        discount_linear.setVisibility(View.VISIBLE);
                        discount_text.setText(String.format(round_off_value, actual_only_discount));
                        txt_discount_heading.setText(getString(R.string.discount) + tmpos_order1.getDiscount_title());
                    }


                } else {
                    // The coupon total is always 0 on this branch, so the subtraction leaves the
                    // plain discount unchanged. The raw stored discount string is displayed as it
                    // is.
                    float actual_only_discount = total_discount_without_coupon - coupon_discount_total;
                    if (actual_only_discount != 0) {
                        discount_linear.setVisibility(View.VISIBLE);
                        discount_text.setText(tmpos_order1.getDiscount());
                        txt_discount_heading.setText("" + getString(R.string.discount) + "" + tmpos_order1.getDiscount_title());
                    }
                }
            }
        } else
        {
            discount_linear.setVisibility(View.GONE);
            double grand_total;
            // Whole-number rounding applies only when round_off_check is "1". The text set here is
            // always overwritten after the tax section, where the currency prefix is added.
            if (round_off_check.equalsIgnoreCase("1"))
                grand_total = Math.round(tmpos_order1.getOrder_total());
            else
                grand_total = tmpos_order1.getOrder_total();

            grand_total1.setText(String.format(round_off_value,grand_total));
        }
        try{
            // A missing KOT hides the note layout. A KOT with an empty note still gets the "Note
            // :" text, but its layout visibility is not changed.
            tmpos_kot tmpos_kot_info = mposRepository.getKOTInfo(tmpos_order1.getOrder_id());
            if (tmpos_kot_info==null){
                layout_kot_info.setVisibility(View.GONE);
            }
            else{
                String note="Note :";
                if (tmpos_kot_info.getNote()!=null && !tmpos_kot_info.getNote().isEmpty()){
                    note+=" "+tmpos_kot_info.getNote()+"";
                    layout_kot_info.setVisibility(View.VISIBLE);
                }
                tv_kot_note.setText(""+note);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // The tax total comes from the order-level taxes, while the inc/exc label comes from the
        // first child's tax method, where 1 means inclusive.
        float total_tax1 = tmpos_order1.getOrder_level_total_taxes();
        tmpos_order_child tmpos_order_child1 = tmpos_order_children.get(0);
        int tax_method = tmpos_order_child1.getTax_method();
        double qty1 = tmpos_order_child1.getQuantity();
        double price = tmpos_order_child1.getPrice();
        double total11 = qty1 * price;
        double tax_val = tmpos_order_child1.getTax_value();
        float gst = tmpos_order_child1.getTax_per();
        String taxstring = "inc";
        if (tax_method == 1)
            taxstring = "inc";
        else
            taxstring = "exc";

        if (total_tax1 != 0) {
            total_tax.setVisibility(View.VISIBLE);
            total_tax_text.setVisibility(View.VISIBLE);
            total_tax.setText(("(" + taxstring + ")" + currency + " " + String.format(round_off_value,total_tax1)));
        } else {
            total_tax.setVisibility(View.GONE);
            total_tax_text.setVisibility(View.GONE);
        }
        // The displayed subtotal includes item-level charges. For example, a subtotal of 200 plus
        // 15 in charges shows 215.0.
        total_value_text.setText((currency + " " + String.format(round_off_value,(tmpos_order1.getOrder_subtotal() + tmpos_order1.getItem_level_total_charges()))));

        // This sets the grand total on every path, after the discount section may already have set
        // it.
        double grand_total;
        if (round_off_check.equalsIgnoreCase("1"))
            grand_total = Math.round(tmpos_order1.getOrder_total());
        else
            grand_total = tmpos_order1.getOrder_total();

        grand_total1.setText(currency + " " + String.format(round_off_value, grand_total));

        final TextView rest_name = dialog8.findViewById(R.id.rest_name_id);
        rest_name.setText(SharedPref.read("store_name", null));
        final TextView rest_address = dialog8.findViewById(R.id.rest_address_id);
        String add1 = SharedPref.read("user_line_1", null);
        // Address lines stored as null or as the text "null" are shown as empty strings.
        if (add1 == null || add1.equals("null")) {
            add1 = "";
        }
        String add2 = SharedPref.read("user_line_2", null);
        if (add2 == null || add2.equals("null")) {
            add2 = "";
        }
        rest_address.setText(add1 + " " + add2);

        final TextView current_date_time = dialog8.findViewById(R.id.current_date_time_id);
        Button print_button = dialog8.findViewById(R.id.print_button_id);
        print_button.setVisibility(View.VISIBLE);
        String time;
        // The stored time is expected as 24-hour "HH:mm:ss" and is shown as 12-hour, so "14:05:00"
        // becomes "02:05 PM". If parsing fails, Timedate stays null and format throws.
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat outputformat = new SimpleDateFormat("hh:mm a");
        Date Timedate = null;
        try {
            Timedate = inputFormat.parse(tmpos_order1.getMy_order_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        time = outputformat.format(Timedate);

        String date = tmpos_order1.getMy_order_date();
        current_date_time.setText(date + " " + time);
        final ImageView close_preview = dialog8.findViewById(R.id.close_preview_id);
        RecyclerView preview_recycler = dialog8.findViewById(R.id.preview_recycler_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecieptActivity.this, RecyclerView.VERTICAL, false);
        preview_recycler.setLayoutManager(linearLayoutManager);
        recipetshowitemadapter = new RecipetShowItemAdapter(RecieptActivity.this, tmpos_order_children);
        preview_recycler.setAdapter(recipetshowitemadapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(RecieptActivity.this, RecyclerView.VERTICAL, false);
        split_recycler_id.setLayoutManager(linearLayoutManager1);
        List<tmpos_order_payment> tmpos_order_paymentlist;
        tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(tmpos_order1.getOrder_id());
        // The split-payment adapter is attached only when payment rows exist. Otherwise the
        // recycler has no adapter and shows nothing.
        if (tmpos_order_paymentlist.size() > 0) {
            splitAdapter = new SplitAdapter(RecieptActivity.this, tmpos_order_paymentlist);
            split_recycler_id.setAdapter(splitAdapter);
        }


        close_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();

            }
        });

        gst_linear.setVisibility(View.VISIBLE);
      // The GST row is always made visible. CGST and SGST each show half of the order-level tax,
      // so a tax of 18 shows 9.0 and 9.0.
      gsttext.setText(String.valueOf(gst) + "%");
        cgsttext.setText(String.format(round_off_value, total_tax1 / 2));
        sgsttext.setText(String.format(round_off_value, total_tax1 / 2));


        // UPI payment QR code for the order total
        try {
            String show_upi = SharedPref.read("show_upi", null);
            if (show_upi.equals("1")) {
                String name1 = SharedPref.read("store_name", null);
                String message = "You are paying to " + name1.toLowerCase();
                QRCode qrCode = new QRCode();
                String upi_id = SharedPref.read("upi_id",null);
                String currency = SharedPref.read("currency_code",null);
                // The amount is the unrounded order total as a string, even when the displayed
                // total was rounded.
                String data = qrCode.getUPIString(upi_id,name1,"123",message,String.valueOf(tmpos_order1.getOrder_total()),currency);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(data);
                qr_code1.setVisibility(View.VISIBLE);
                qr_code1.setImageBitmap(qrCodeModel.getQrcodebitmap());
            } else {
                qr_code1.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The tax label is copied to a final local so the click listener can capture it.
        final String finalTaxstring = taxstring;
        print_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before printing. Printer settings are read fresh from
                // the printer record with id 3 on every click, and the field values are
                // overwritten for use by the print routine.
                dialog8.dismiss();
                tmpos_printer tmpos_printer1 = mposRepository.getSpecificPrinter(3);
                printertype = String.valueOf(tmpos_printer1.getPrinter_type());
                printeripaddress = tmpos_printer1.getDevice_address();
                printersize = String.valueOf(tmpos_printer1.getPrinter_size());
                printerportnumber = tmpos_printer1.getPrinter_port_number();
                int no_of_prints = tmpos_printer1.getNo_of_prints();
                printernochar = String.valueOf(tmpos_printer1.getNo_print_char());
                print_support = tmpos_printer1.getPrinter_support();
                // Throws NumberFormatException if the stored printer size is not numeric. The size
                // is passed in so the charge text can be laid out for that printer width.
                String getAdditionalChargeString=getAdditionalChargeString(String.valueOf(tmpos_order1.getOrder_id()),Integer.parseInt(printersize));
                CysnoHoin(tmpos_order_children, tmpos_order1, finalTaxstring, no_of_prints,getAdditionalChargeString);


            }
        });
        dialog8.show();
    }

}
