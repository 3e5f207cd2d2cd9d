package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.adapater.PreviewItemAdapter1;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.common.CalculatedPreviousOrder;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Billing screen for home delivery orders. Includes the bill preview dialog, which is
 * filled from the saved order or from the current KOT and calculation data.
 */
public class DeliveryBillingFragment extends Fragment {
    MposRepository mposRepository;

    String table_id = "0";

    int is_dividable = 0;

    float tax_per = 0;

    int tax_method = 0;

    String paymentmode = "Cash";

    String billNumber = "0";

    String round_off_value = "%.1f";

    String round_off_check = "0";

    String tax_name = "";

    String discount_title = "";

    static DecimalFormat decimal_check;

    ArrayList<tmpos_kot_items> kot_items_list;

    Dialog dialog8;

    private static DecimalFormat df2;


    tmpos_delivery_boy tmpos_delivery_boy_send = null;

    /**
     * Builds and shows the non-cancelable bill preview. A saved order, one whose bill number is
     * not "0", is shown from its stored totals. Otherwise the preview is computed from the passed
     * calculation object and the current KOT. Only the close icon dismisses it.
     */
    private void preViewInfoDialog(CalculationObject calculationObject) {

        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.bill_preview_layout);
        dialog8.setCancelable(false);
        LinearLayout tahd_additional_charges = (LinearLayout) dialog8.findViewById(R.id.tahd_additional_charges_id);
        TextView pre_dining = (TextView) dialog8.findViewById(R.id.pre_dining);
        TextView pre_table_id = (TextView) dialog8.findViewById(R.id.pre_table_id);
        TextView pre_user_id = (TextView) dialog8.findViewById(R.id.pre_user_id);

        pre_dining.setText("Home Delivery");
        // SharedPref is read with a null default, so a missing key shows as the text "null" after
        // the label instead of throwing.
        pre_table_id.setText("Table :"+ SharedPref.read("table_name",null));
        pre_user_id.setText("User :"+ SharedPref.read("username",null ));

        LinearLayout discount_linear = (LinearLayout) dialog8.findViewById(R.id.discount_linear_id);
        LinearLayout coupon_discount_linear = (LinearLayout) dialog8.findViewById(R.id.coupon_discount_linear_id);
        LinearLayout gst_linear = (LinearLayout) dialog8.findViewById(R.id.gst_liner_id1);
        TextView total_value_text = (TextView) dialog8.findViewById(R.id.total_value_id);
        TextView total_tax_taxt = (TextView) dialog8.findViewById(R.id.total_tax_text_id);
        TextView discount_text = (TextView) dialog8.findViewById(R.id.discount_id);
        TextView coupon_discount_text = (TextView) dialog8.findViewById(R.id.coupon_discount_id);
        TextView txt_coupon_discount_heading = (TextView) dialog8.findViewById(R.id.txt_coupon_discount_heading);
        TextView txt_discount_heading = (TextView) dialog8.findViewById(R.id.txt_discount_heading);
        TextView alternative_outlet_name1 = (TextView)dialog8.findViewById(R.id.alertnative_name_id1);
        TextView gst_text_view = (TextView) dialog8.findViewById(R.id.gsttextViewId);
        TextView gsttext = (TextView) dialog8.findViewById(R.id.gst_per_id1);
        TextView cgsttext = (TextView) dialog8.findViewById(R.id.cgst_per_id1);
        TextView sgsttext = (TextView) dialog8.findViewById(R.id.sgst_per_id1);
        LinearLayout layout_gst = (LinearLayout) dialog8.findViewById(R.id.layout_gst);
        TextView total_tax = (TextView) dialog8.findViewById(R.id.total_tax_id);
        TextView grand_total1 = (TextView) dialog8.findViewById(R.id.grand_total_id);
        TextView rest_name = (TextView) dialog8.findViewById(R.id.rest_name_id);
        TextView rest_address = (TextView) dialog8.findViewById(R.id.rest_address_id);

        TextView current_date_time = (TextView) dialog8.findViewById(R.id.current_date_time_id);
        ImageView close_preview = (ImageView) dialog8.findViewById(R.id.close_preview_id);
        ImageView qr_code1 = (ImageView)dialog8.findViewById(R.id.qr_code_id1);
        RecyclerView preview_recycler = (RecyclerView) dialog8.findViewById(R.id.preview_recycler_id);

        LinearLayout layout_customer = (LinearLayout) dialog8.findViewById(R.id.layout_customer);
        TextView tv_customer =  (TextView) dialog8.findViewById(R.id.tv_customer);

        LinearLayout layout_tax = (LinearLayout) dialog8.findViewById(R.id.layout_tax);

        TextView txt_pay_mode =  (TextView) dialog8.findViewById(R.id.txt_pay_mode);
        TextView txt_bill_number =  (TextView) dialog8.findViewById(R.id.txt_bill_number);
        TextView tv_kot_note =  (TextView) dialog8.findViewById(R.id.tv_kot_note);
        LinearLayout layout_kot_info =  (LinearLayout) dialog8.findViewById(R.id.layout_kot_info);

        rest_name.setText(SharedPref.read("store_name",null));

        // The customer from preferences is shown first. For a saved order it can be replaced below
        // by the name stored on that order, and for an unsaved one by the KOT customer.
        try {
            String customer = SharedPref.read("customer_object",null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
            // Gson returns null for null or empty JSON input, which leads here to the hidden
            // customer row rather than an exception.
            if (customerobj != null){
                layout_customer.setVisibility(View.VISIBLE);
                String mno = "";
                if (customerobj.getPhone()!=null && !customerobj.getPhone().isEmpty()){
                    mno = " ("+customerobj.getPhone() +")";
                }
                tv_customer.setText("Customer: "+customerobj.getName() + mno);
            }else {
                layout_customer.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        String add1 = SharedPref.read("user_line_1",null);
        // The address lines may hold the literal string "null" as well as a real null, and both
        // are treated as empty.
        if(add1 == null || add1.equals("null")){
            add1="";
        }
        String add2 = SharedPref.read("user_line_2",null);
        if(add2 == null || add2.equals("null")){
            add2="";
        }
        rest_address.setText(add1 + " "+add2);

        String alternative_outlet_name = SharedPref.read("alternative_outlet_name","");
        try {
            // The alternative outlet name stays in whatever visibility the layout gives it unless
            // a non-empty value is stored.
            if (alternative_outlet_name.equals("null")||alternative_outlet_name.isEmpty()){
            }else {
                alternative_outlet_name1.setVisibility(View.VISIBLE);
                alternative_outlet_name1.setText(alternative_outlet_name);
            }
        }catch (Exception e){}
        MyUtility myUtility =new MyUtility();
        // Date and time are concatenated with no separator between them.
        current_date_time.setText(myUtility.getDatabaseFormatedDate()+myUtility.getTime());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);

        preview_recycler.setLayoutManager(linearLayoutManager);

        close_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });
        // tab_name is always empty here, so each prefix built from it adds nothing to the text.
        String tab_name = "";

        // Integer.parseInt throws NumberFormatException on a non-numeric table_id. This call is
        // outside any try block, so the exception leaves the method before the dialog is shown.
        billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));

        if (!billNumber.equals("0")){
            tmpos_order currentOrderObj = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            // currentOrderObj is read before the null check below. A null order therefore throws
            // into the catch, leaving payment mode and bill number unset.
            try {
                if (tmpos_delivery_boy_send==null){
                    txt_pay_mode.setText(tab_name +currentOrderObj.getPayment());
                }else {
                    txt_pay_mode.setText(tab_name +currentOrderObj.getPayment() +"    DBoy: "+tmpos_delivery_boy_send.getName());
                }

                if (currentOrderObj!=null){
                    if (currentOrderObj.getCust_name()!=null) {
                        layout_customer.setVisibility(View.VISIBLE);
                        tv_customer.setText("Customer: "+ currentOrderObj.getCust_name() +" ("+ currentOrderObj.getPhone()+")");
                    }else {
                        layout_customer.setVisibility(View.GONE);
                    }
                }

                txt_bill_number.setVisibility(View.VISIBLE);
                txt_bill_number.setText("Bill No:"+currentOrderObj.getBill_number());

            }catch (Exception e){
                e.printStackTrace();
            }
            ArrayList<tmpos_order_charges> order_chargesList = new ArrayList<>();
            List<tmpos_order_charges> order_chargesList1 =  mposRepository.fetchAllOrderChargesByOrderId(String.valueOf(billNumber));

            // The saved-order path takes its charge list from the stored order charges. The
            // unsaved path instead recomputes order-level charges from the table's current state.
            CalculatedPreviousOrder calculatedPreviousOrder =  CalculationFunction.getChargesInfoSavedBill(mposRepository,billNumber,4,calculationObject,order_chargesList1);

            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();

            double additional_amount = calculatedPreviousOrder.getAdditional_amount();


            // all_charge_string is a comma-separated list, possibly ending with a trailing comma.
            // Each entry becomes one right-aligned row in the additional charges block.
            if (!all_charge_string.isEmpty()){

                ArrayList<String> all_charge_list = new ArrayList<>();

                //Getting rid of comma at end of string
                if(all_charge_string.endsWith(",")){
                    all_charge_string = all_charge_string.substring(0,all_charge_string.length()-1);
                }

                //Seperate all the strings by Splitting into array by , and add
                //all the values from the array to the list
                String[] splitOutletName = all_charge_string.split(",");
                List<String> tempList = Arrays.asList(splitOutletName);
                // Charge rows are shown only when the saved additional amount is nonzero, even if
                // the string has entries.
                if (additional_amount!=0){
                    for (int i = 0; i<tempList.size(); i++){
                        TextView rowTextView = new TextView(getActivity());
                        rowTextView.setText(tempList.get(i));
                        rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        // add the textview to the linearlayout
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params1.setMargins(0, 0, 40, 0);
                        rowTextView.setLayoutParams(params1);
                        tahd_additional_charges.addView(rowTextView);
                    }
                }
            }

            total_tax_taxt.setText("Total "+tax_name);
            // round_off_value is a format pattern, "%.1f" unless changed, so 12.345 is shown as
            // "12.3".
            total_tax.setText(String.format(round_off_value, currentOrderObj.getOrder_level_total_taxes()));
            double total;
            // When round_off_check is "1" the total is rounded to a whole number before
            // formatting. For example 104.6 becomes 105, shown as "105.0" with the default
            // pattern.
            if (round_off_check.equalsIgnoreCase("1")){
                total = Math.round(currentOrderObj.getOrder_total()) ;
            }else {
                total = (currentOrderObj.getOrder_total());
            }

            grand_total1.setText(String.format(round_off_value, total));
            total_value_text.setText(String.format(round_off_value, currentOrderObj.getOrder_subtotal() + currentOrderObj.getItem_level_total_charges()));
            // Dividable tax is split evenly into two halves. For example, a total tax of 18.0
            // shows 9.0 for each half.
            if (is_dividable == 1) {
                layout_tax.setVisibility(View.GONE);
                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);
                gsttext.setText(tax_per + "%");
                // If getOrder_level_total_taxes returns an integer type, dividing by 2 truncates.
                // In that case a tax of 5 would show 2 for each half.
                cgsttext.setText(String.format(round_off_value, currentOrderObj.getOrder_level_total_taxes() / 2));
                sgsttext.setText(String.format(round_off_value, currentOrderObj.getOrder_level_total_taxes() / 2));
            } else {
                layout_tax.setVisibility(View.VISIBLE);

                if(tax_method == 1){
                    total_tax_taxt.setText("Total "+tax_name + " :(" + tax_per + "% Incl.)");
                }else{
                    total_tax_taxt.setText("Total "+tax_name + " :(" + tax_per + "% Excl.)");
                }
            }

            float order_discount_Amount = 0;
            float only_discount_amount = 0;
            float coupon_discount_Amount = 0;
            float discount_amount = 0;
            float actual_only_discount = 0;

            try {
                // The stored discount is parsed twice because it is used both as the overall
                // discount and as the base for the manual-only part. Any parse failure leaves all
                // four amounts at 0, so the discount block is skipped entirely.
                discount_amount = Float.parseFloat(currentOrderObj.getDiscount());
                only_discount_amount = Float.parseFloat(currentOrderObj.getDiscount());
                // The coupon total is passed through df2 first, so it carries df2's rounding. df2
                // must be initialized before this runs, otherwise the NullPointerException is
                // caught and the coupon amount stays 0.
                coupon_discount_Amount = Float.parseFloat(df2.format(currentOrderObj.getCouponDiscounttotal()));
                order_discount_Amount = only_discount_amount + coupon_discount_Amount;
            }catch (Exception e){
                e.printStackTrace();
            }

            if (order_discount_Amount != 0) {
                if (coupon_discount_Amount != 0) {
                    coupon_discount_linear.setVisibility(View.VISIBLE);
                    String disc_heading;
                    // Coupon type 1 is shown as a percentage. Any other type is shown as a plain
                    // amount.
                    if (currentOrderObj.getCouponDiscounttype() ==1){
                        disc_heading = " " + currentOrderObj.getCouponDiscount() +" %" ;
                    }else {
                        disc_heading = " " + currentOrderObj.getCouponDiscount();                                }
                    txt_coupon_discount_heading.setText("Coupon discount :("+  currentOrderObj.getCoupon()+ disc_heading+")");
                    coupon_discount_text.setText(String.format(round_off_value, currentOrderObj.getCouponDiscounttotal()));
                }
                // The tax row is hidden only when there is a discount and zero order-level tax.
                // With no discount it stays visible even at zero tax.
                if (currentOrderObj.getOrder_level_total_taxes()==0){
                    total_tax_taxt.setVisibility(View.GONE);
                    total_tax.setVisibility(View.GONE);
                }
                if (only_discount_amount != 0) {
                    if (coupon_discount_Amount != 0 && discount_amount != 0) {
                        // The stored discount includes the coupon amount, so the coupon is
                        // subtracted to get the manual part. For example, 50 stored with a 20
                        // coupon shows a discount of 30.
                        actual_only_discount = only_discount_amount - coupon_discount_Amount;
                        if (actual_only_discount != 0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText(String.format(round_off_value, actual_only_discount));
                            txt_discount_heading.setText(tab_name+getString(R.string.discount) +tab_name+ discount_title);
                        }
                    } else {
                        // This branch is reached with a zero coupon, so the difference equals the
                        // stored discount, which is shown as its raw stored string.
                        actual_only_discount = only_discount_amount - coupon_discount_Amount;
                        if (actual_only_discount != 0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText(currentOrderObj.getDiscount());
                            txt_discount_heading.setText(tab_name+getString(R.string.discount) +tab_name+ discount_title);
                        }
                    }
                }
            } else {
                discount_linear.setVisibility(View.GONE);
                // This repeats the grand total computed above, so the displayed value is the same
                // as before.
                double total1;
                if (round_off_check.equalsIgnoreCase("1")){
                    total1 = Math.round(currentOrderObj.getOrder_total());
                }else {
                    total1 =(currentOrderObj.getOrder_total());
                }
                grand_total1.setText(String.format(round_off_value, total1));
            }

            try {
                // The KOT note row is shown only when the note is non-empty. A KOT with an empty
                // note leaves the row in the layout's default visibility, with the text set to
                // "Note :".
                tmpos_kot tmpos_kot = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if (tmpos_kot!=null){
                    String temp_note = "Note :";
                    if (tmpos_kot.getNote()!=null && !tmpos_kot.getNote().isEmpty()){
                        temp_note+= " "+tmpos_kot.getNote() +tab_name;
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText(tab_name+ temp_note);
                }else {
                    layout_kot_info.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            try {
                // For an unsaved bill the customer comes from the KOT for this table, with the
                // mobile number added in parentheses only when present. The bill number row is
                // hidden because no bill exists yet.
                tmpos_kot tmpos_kot_customer = mposRepository.getKotCust(1,Integer.parseInt(table_id));

                if (tmpos_delivery_boy_send==null){
                    txt_pay_mode.setText(tab_name + paymentmode);
                }else {
                    txt_pay_mode.setText(tab_name +paymentmode +"    DBoy: "+tmpos_delivery_boy_send.getName());
                }

                if (tmpos_kot_customer!=null){
                    String mno = tab_name;
                    if (tmpos_kot_customer.getCustomer_mobile()!=null && !tmpos_kot_customer.getCustomer_mobile().isEmpty()){
                        mno = " ("+tmpos_kot_customer.getCustomer_mobile() +")";
                    }
                    layout_customer.setVisibility(View.VISIBLE);
                    tv_customer.setText("Customer: "+tmpos_kot_customer.getCustomer_name()+mno);

                }else {
                    layout_customer.setVisibility(View.GONE);
                }

                txt_bill_number.setVisibility(View.GONE);

            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                tmpos_kot tmpos_kot = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if (tmpos_kot!=null){
                    String temp_note = "Note :";
                    if (tmpos_kot.getNote()!=null && !tmpos_kot.getNote().isEmpty()){
                        temp_note+= " "+tmpos_kot.getNote() +tab_name;
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText(tab_name+ temp_note);
                }else {
                    layout_kot_info.setVisibility(View.GONE);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            // decimal_check is static and passed straight through for charge calculation. It must
            // be set before the preview opens.
            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository,table_id,billNumber,4,calculationObject,decimal_check);
            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();
            double additional_amount = calculatedPreviousOrder.getAdditional_amount();

            try {
                if (!all_charge_string.isEmpty()){
                    //Getting rid of comma at end of string
                    if(all_charge_string.endsWith(",")){
                        all_charge_string = all_charge_string.substring(0,all_charge_string.length()-1);
                    }

                    // Commas are turned into newlines before the split. The entire charge list
                    // therefore becomes one row with each charge on its own line, and the later
                    // comma checks find nothing to remove.
                    all_charge_string = all_charge_string.replace(",","\n");
                    ArrayList<String> all_charge_list = new ArrayList<>();

                    //Getting rid of comma at end of string
                    if(all_charge_string.endsWith(",")){
                        all_charge_string = all_charge_string.substring(0,all_charge_string.length()-1);
                    }

                    //Seperate all the strings by Splitting into array by , and add
                    //all the values from the array to the list
                    String[] splitOutletName = all_charge_string.split(",");
                    List<String> tempList = Arrays.asList(splitOutletName);

                    for (int i = 0; i<tempList.size(); i++){
                        TextView rowTextView = new TextView(getActivity());
                        rowTextView.setText(tempList.get(i));
                        rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        // add the textview to the linearlayout
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params1.setMargins(0, 0, 40, 0);
                        rowTextView.setLayoutParams(params1);
                        tahd_additional_charges.addView(rowTextView);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            if (calculationObject.getItem_is_devidable() == 1) {
                layout_tax.setVisibility(View.GONE);
                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);
                gsttext.setText(tax_per + "%");
                // The tax is divided by 2.0 so an odd value keeps its fraction. For example, 5
                // becomes 2.5 for each half.
                double half_tax = calculationObject.getOrder_level_total_taxes() / 2.0;
                cgsttext.setText(tab_name+String.format(round_off_value, half_tax));
                sgsttext.setText(tab_name+String.format(round_off_value, half_tax));
            } else {
                layout_tax.setVisibility(View.VISIBLE);
                if (tax_method == 1) {
                    total_tax_taxt.setText("Total "+tax_name + " :(" + tax_per + "% Incl.)");
                } else {
                    total_tax_taxt.setText("Total "+tax_name + " :(" + tax_per + "% Excl.)");
                }
            }

            total_tax.setText(tab_name+String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
            double total;

            if (round_off_check.equalsIgnoreCase("1")){
                // This first grand total is always overwritten by one of the tax-method branches
                // below, and the discount block does not change it.
                total = Math.round(calculationObject.getGrandTotal());
            }else {
                total = (calculationObject.getGrandTotal());
            }
            grand_total1.setText(String.format(round_off_value, total));
            total_value_text.setText(String.format(round_off_value, calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges()));

            if (calculationObject.getDiscount() != 0) {
                discount_linear.setVisibility(View.VISIBLE);
                discount_text.setText(String.format(round_off_value, calculationObject.getDiscount()));
            } else {
                discount_linear.setVisibility(View.GONE);
            }

            // The additional order-level charges from addOrderLevelCharges are added on top of the
            // calculated grand total here.
            float total_grand_total = (float) (calculationObject.getGrandTotal() + additional_amount);

            // In both branches the item-level charges are added again, and the rounding rule
            // matches the saved-order path. With exclusive tax, for example, 100 plus 5 tax plus
            // 10 charges gives 115.
            if (tax_method == 1) {
                //Tax is included in the prices, so it is not added again.
                if (round_off_check.equalsIgnoreCase("1")){
                    total = Math.round(total_grand_total + calculationObject.getItemleveltotalCharges());
                }else {
                    total = (total_grand_total+ calculationObject.getItemleveltotalCharges());
                }
                grand_total1.setText(String.format(round_off_value, total));
            } else {
                //Tax is added on top of the prices.
                if (round_off_check.equalsIgnoreCase("1")){
                    total = Math.round(total_grand_total + calculationObject.getOrder_level_total_taxes()+calculationObject.getItemleveltotalCharges());
                }else {
                    total = total_grand_total + calculationObject.getOrder_level_total_taxes()+calculationObject.getItemleveltotalCharges();
                }
                grand_total1.setText(String.format(round_off_value, total));
            }
        }

        try {
            // If kot_items_list is null the exception is caught and the item list stays empty. An
            // empty list also leaves no adapter set.
            if (kot_items_list.size() != 0){
                PreviewItemAdapter1 previewItemAdapter = new PreviewItemAdapter1(getContext(),kot_items_list);
                preview_recycler.setAdapter(previewItemAdapter);

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            String show_upi = SharedPref.read("show_upi",null);
            // A missing show_upi value throws on equals and is caught, so the QR view keeps its
            // layout visibility. Only "1" generates a code.
            if (show_upi.equals("1")){
                String rest_name_str = SharedPref.read("store_name",null);
                String note = "You are paying to " +rest_name_str.toLowerCase();
                QRCode qrCode= new QRCode();
                String upi_company_name = SharedPref.read("upi_id",null);
                String currency_name = SharedPref.read("currency_code",null);
                // The QR amount is always the calculation object's grand total. It does not
                // include the additional charges, the rounding or the tax adjustments shown above,
                // and it is used even for a saved order.
                String upi = qrCode.getUPIString(upi_company_name, rest_name_str, "123", note, String.valueOf(calculationObject.getGrandTotal()), currency_name);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi);
                qr_code1.setVisibility(View.VISIBLE);
                qr_code1.setImageBitmap(qrCodeModel.getQrcodebitmap());
            }else {
                qr_code1.setVisibility(View.GONE);
            }
        }catch(Exception e){
            e.printStackTrace();

        }
        dialog8.show();

    }

}
