package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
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
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DineInBillingFragment extends Fragment {

    float tax_per = 0;
    String table_id = "0";
    String paymentmode = "Cash";
    MposRepository mposRepository;
    ArrayList<tmpos_kot_items> kot_items_list;
    String tax_name = "";
    String discount_title = "";
    int is_dividable = 0;
    int tax_method = 0;
    String billNumber = "0";
    //for round off
    String round_off_check = "0";

    Dialog dialog8;
    private void preViewInfoDialog(final CalculationObject calculationObject) {

        // custom dialog
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.bill_preview_layout);
        dialog8.setCancelable(false);
        LinearLayout tahd_additional_charges = (LinearLayout) dialog8.findViewById(R.id.tahd_additional_charges_id);
        TextView pre_dining = (TextView) dialog8.findViewById(R.id.pre_dining);
        TextView pre_table_id = (TextView) dialog8.findViewById(R.id.pre_table_id);
        TextView pre_user_id = (TextView) dialog8.findViewById(R.id.pre_user_id);
        pre_dining.setText("Dine-In");
        pre_table_id.setText("Table :" + SharedPref.read("table_name", null));
        pre_user_id.setText("User :" + SharedPref.read("username", null));
        LinearLayout discount_linear = (LinearLayout) dialog8.findViewById(R.id.discount_linear_id);
        LinearLayout coupon_discount_linear = (LinearLayout) dialog8.findViewById(R.id.coupon_discount_linear_id);
        LinearLayout gst_linear = (LinearLayout) dialog8.findViewById(R.id.gst_liner_id1);
        TextView total_value_text = (TextView) dialog8.findViewById(R.id.total_value_id);
        TextView total_tax_taxt = (TextView) dialog8.findViewById(R.id.total_tax_text_id);
        TextView discount_text = (TextView) dialog8.findViewById(R.id.discount_id);
        TextView coupon_discount_text = (TextView) dialog8.findViewById(R.id.coupon_discount_id);
        TextView txt_coupon_discount_heading = (TextView) dialog8.findViewById(R.id.txt_coupon_discount_heading);
        TextView txt_discount_heading = (TextView) dialog8.findViewById(R.id.txt_discount_heading);
        TextView alternative_outlet_name1 = (TextView) dialog8.findViewById(R.id.alertnative_name_id1);
        TextView txt_pay_mode = (TextView) dialog8.findViewById(R.id.txt_pay_mode);

        TextView view1 = (TextView) dialog8.findViewById(R.id.gsttextViewId);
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
        ImageView qr_code1 = (ImageView) dialog8.findViewById(R.id.qr_code_id1);
        RecyclerView preview_recycler = (RecyclerView) dialog8.findViewById(R.id.preview_recycler_id);
        LinearLayout layout_customer = (LinearLayout) dialog8.findViewById(R.id.layout_customer);
        TextView tv_customer = (TextView) dialog8.findViewById(R.id.tv_customer);
        LinearLayout layout_tax = (LinearLayout) dialog8.findViewById(R.id.layout_tax);

        TextView txt_bill_number = (TextView) dialog8.findViewById(R.id.txt_bill_number);

        TextView tv_kot_note = (TextView) dialog8.findViewById(R.id.tv_kot_note);
        LinearLayout layout_kot_info = (LinearLayout) dialog8.findViewById(R.id.layout_kot_info);

        rest_name.setText(SharedPref.read("store_name", null));

        // The customer stored as JSON in shared preferences sets the first customer line; a
        // missing or malformed value leaves the layout as it is.
        try {
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
            if (customerobj != null) {
                layout_customer.setVisibility(View.VISIBLE);
                String mno = "";
                if(customerobj.getPhone() != null && !customerobj.getPhone().isEmpty())
                    mno = " (" + customerobj.getPhone() + ")";
                tv_customer.setText("Customer: " + customerobj.getName() + mno);
            } else {
                layout_customer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Address lines stored as the text "null" are treated as absent.
        String add1 = SharedPref.read("user_line_1", null);
        if (add1 == null || add1.equals("null"))
            add1 = "";

        String add2 = SharedPref.read("user_line_2", null);
        if (add2 == null || add2.equals("null"))
            add2 = "";

        rest_address.setText(add1 + " " + add2);

        String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
        try {
            // Only a non-empty alternative name that is not the text "null" is shown; the view
            // keeps its layout visibility otherwise.
            if (!alternative_outlet_name.equals("null") && !alternative_outlet_name.isEmpty()) {
                alternative_outlet_name1.setVisibility(View.VISIBLE);
                alternative_outlet_name1.setText(alternative_outlet_name);
            }
        } catch (Exception e) {

        }
        MyUtility myUtility = new MyUtility();
        // Date and time are joined with no separator.
        String date_time = myUtility.getDatabaseFormatedDate() + myUtility.getTime();
        current_date_time.setText(date_time);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        preview_recycler.setLayoutManager(linearLayoutManager);


        close_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });

        // The preview has two paths: a bill number other than "0" means an order is already saved
        // for this dine-in table, and its stored totals are shown; "0" means nothing is saved yet,
        // so totals are worked out live from calculationObject. table_id must parse as an int or
        // this throws.
        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

        if (!billNumber.equals("0")) {

            //order is already saved in db for dine in table
            tmpos_order currentOrderObj = mposRepository.getSpecificOrder(String.valueOf(billNumber));

            // Payment mode, customer and bill number come from the saved order; any failure here
            // is logged and the rest of the preview still builds.
            try {
                //set payment mode
                txt_pay_mode.setText("" + currentOrderObj.getPayment());

                // The saved order's customer replaces whatever was set from the shared preference
                // above.
                if (currentOrderObj != null && currentOrderObj.getCust_name() != null) {
                    layout_customer.setVisibility(View.VISIBLE);
                    String mno = "";
                    if(currentOrderObj.getPhone() != null && !currentOrderObj.getPhone().isEmpty())
                        mno = " (" + currentOrderObj.getPhone() + ")";
                    tv_customer.setText("Customer: " + currentOrderObj.getCust_name() + mno);
                } else {
                    layout_customer.setVisibility(View.GONE);
                }


                txt_bill_number.setVisibility(View.VISIBLE);
                txt_bill_number.setText("Bill No:" + currentOrderObj.getBill_number());

            } catch (Exception e) {
                e.printStackTrace();
            }

            List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(String.valueOf(billNumber));
            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.
                    getChargesInfoSavedBill(mposRepository, billNumber, 2, calculationObject, order_chargesList);


            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();
            double additional_amount = calculatedPreviousOrder.getAdditional_amount();


            ArrayList<String> additional_charge_list = new ArrayList<>();

            // A trailing comma is dropped so split does not end on an empty charge row.
            if (all_charge_string.endsWith(",")) {
                all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
            }
            String str[] = all_charge_string.split(",");

            List<String> list1 = Arrays.asList(str);
            // Charge rows are added only when the extra amount is not zero; a zero amount leaves
            // the charges block empty even if the string has entries.
            if (additional_amount != 0) {
                for (int i = 0; i < list1.size(); i++) {

                    TextView rowTextView = new TextView(getActivity());
                    rowTextView.setText("" + list1.get(i));
                    rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 40, 0);
                    rowTextView.setLayoutParams(layoutParams);
                    tahd_additional_charges.addView(rowTextView);
                }
            }

            total_tax_taxt.setText("Total " + tax_name);
            total_tax.setText("" + String.format(round_off_value, currentOrderObj.getOrder_level_total_taxes()));

            double total;
            // With round_off_check "1" the total is rounded to a whole number by Math.round, so
            // 245.5 shows as 246.0 under round_off_value.
            if (round_off_check.equalsIgnoreCase("1")) {

                total = Math.round(currentOrderObj.getOrder_total());
            } else {
                total = currentOrderObj.getOrder_total();
            }

            grand_total1.setText("" + String.format(round_off_value, total));

            total_value_text.setText("" + String.format(round_off_value,
                    currentOrderObj.getOrder_subtotal() + currentOrderObj.getItem_level_total_charges()));


            // Dividable tax is shown as two equal halves; a total tax of 18.0 shows 9.0 on each of
            // the two lines.
            if (is_dividable == 1) {
                layout_tax.setVisibility(View.GONE);
                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);
                gsttext.setText(tax_per + "%");
                cgsttext.setText("" + String.format(round_off_value, (currentOrderObj.getOrder_level_total_taxes() / 2)));
                sgsttext.setText("" + String.format(round_off_value, (currentOrderObj.getOrder_level_total_taxes() / 2)));
            } else {
                layout_tax.setVisibility(View.VISIBLE);
                if (tax_method == 1) {
                    total_tax_taxt.setText("Total " + tax_name + " :(" + tax_per + "% Incl.)");
                } else {
                    total_tax_taxt.setText("Total " + tax_name + " :(" + tax_per + "% Excl.)");
                }
            }

            float orderDiscount=0,actual_only_discount = 0,coupon_amount=0,only_coupon_value=0;
            try {

                // only_coupon_value and actual_only_discount both come from the stored discount
                // string; a string that is not a number throws here, leaving all four values at 0
                // so no discount rows are shown.
                only_coupon_value = Float.parseFloat(currentOrderObj.getDiscount());
                actual_only_discount = Float.parseFloat(currentOrderObj.getDiscount());
                // The coupon total is passed through df2 first so the shown value is trimmed to
                // that pattern before it is compared with zero.
                coupon_amount = Float.parseFloat(df2.format(currentOrderObj.getCouponDiscounttotal()));

                orderDiscount=actual_only_discount+coupon_amount;


            } catch (Exception e) {
                e.printStackTrace();
            }


            if (orderDiscount != 0) {

                if (coupon_amount!= 0) {
                    coupon_discount_linear.setVisibility(View.VISIBLE);
                    String disc_heading = "";
                    if (currentOrderObj.getCouponDiscounttype() == 1) {
                        disc_heading = " " + currentOrderObj.getCouponDiscount() + " %";
                    } else {
                        disc_heading = " " + currentOrderObj.getCouponDiscount();
                    }
                    txt_coupon_discount_heading.setText("Coupon discount :(" + currentOrderObj.getCoupon() +
                            disc_heading + ")");

                    coupon_discount_text.setText("" + String.format(round_off_value, currentOrderObj.getCouponDiscounttotal()));
                }

                // When the saved order has no order-level tax, the tax row is hidden, but only on
                // the branch where a discount exists.
                if(currentOrderObj.getOrder_level_total_taxes()==0){
                    total_tax_taxt.setVisibility(View.GONE);
                    total_tax.setVisibility(View.GONE);
                }

                if (actual_only_discount != 0) {
                    if (coupon_amount != 0 && only_coupon_value != 0) {


                        // Here the coupon amount is taken off the stored discount, so only the
                        // part not due to the coupon is shown. Example: stored discount 50 with
                        // coupon 20 shows a plain discount of 30; when the two are equal nothing
                        // is shown.
                        actual_only_discount = actual_only_discount - coupon_amount;
                        if(actual_only_discount!=0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText("" + String.format(round_off_value, actual_only_discount));
                            txt_discount_heading.setText(getString(R.string.discount) + discount_title);
                        }
                    } else {

                        actual_only_discount = actual_only_discount - coupon_amount;
                        if(actual_only_discount!=0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText("" + currentOrderObj.getDiscount());
                            txt_discount_heading.setText(getString(R.string.discount) + discount_title);
                        }
                    }
                }
            } else {
                // With no discount the grand total is written again from the saved order, giving
                // the same value as above.
                discount_linear.setVisibility(View.GONE);
                double total1 ;
                if (round_off_check.equalsIgnoreCase("1")) {

                    total1 = Math.round(currentOrderObj.getOrder_total());
                } else {
                    total1 = currentOrderObj.getOrder_total();
                }
                grand_total1.setText("" + String.format(round_off_value, total1));
            }


            try {
                // The KOT note row is made visible only when the note has text; with an empty note
                // it keeps its layout visibility but still gets the "Note :" label.
                tmpos_kot tmpos_kot_info = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if(tmpos_kot_info != null){
                    String note1 =  "Note :";
                    if(tmpos_kot_info.getNote() != null && !tmpos_kot_info.getNote().isEmpty()){
                        note1 = note1 + " " + tmpos_kot_info.getNote();
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText(""+note1);
                }else{
                    layout_kot_info.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            //save order is not available in db for dinein table and live calculation for display
            try {
                txt_bill_number.setVisibility(View.GONE);

                // With no saved order the customer comes from the table's KOT record.
                tmpos_kot tmpos_kot = mposRepository.getKotCust(1, Integer.parseInt(table_id));
                if (tmpos_kot != null) {
                    layout_customer.setVisibility(View.VISIBLE);
                    String mno = "";
                    if(tmpos_kot.getCustomer_mobile() != null && !tmpos_kot.getCustomer_mobile().isEmpty())
                        mno = " (" + tmpos_kot.getCustomer_mobile() + ")";
                    tv_customer.setText("Customer: " + tmpos_kot.getCustomer_name() + mno);
                } else {
                    layout_customer.setVisibility(View.GONE);
                }
                //set payment mode

                txt_pay_mode.setText("" + paymentmode);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                tmpos_kot tmpos_kot_info = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if(tmpos_kot_info != null){
                    String note1 =  "Note :";
                    if(tmpos_kot_info.getNote() != null && !tmpos_kot_info.getNote().isEmpty()){
                        note1 = note1 + " " + tmpos_kot_info.getNote();
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText(""+note1);
                }else{
                    layout_kot_info.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ////calculate charges
            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.
                    addOrderLevelCharges(mposRepository, table_id, billNumber,
                            2, calculationObject, decimal_check);
            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();
            double additional_amount = calculatedPreviousOrder.getAdditional_amount();

            if (!all_charge_string.isEmpty()) {
                try {


                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }
                    // Commas become line breaks before the split, so the later split on "," yields
                    // one entry holding every charge and one TextView shows them on separate
                    // lines.
                    all_charge_string = all_charge_string.replace(",", "\n");
                    // split all additional charges
                    ArrayList<String> additional_charge_list = new ArrayList<>();

                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }
                    String str[] = all_charge_string.split(",");
                    List<String> list1 = Arrays.asList(str);
                    for (int i = 0; i < list1.size(); i++) {

                        TextView rowTextView = new TextView(getActivity());
                        rowTextView.setText("" + list1.get(i));
                        rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 40, 0);
                        rowTextView.setLayoutParams(layoutParams);
                        tahd_additional_charges.addView(rowTextView);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //calculate taxes
            if (calculationObject.getItem_is_devidable() == 1) {
                layout_tax.setVisibility(View.GONE);

                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);

                gsttext.setText(tax_per + "%");
                // CGST and SGST are each half of the total tax
                double total_tax1234 = calculationObject.getOrder_level_total_taxes() / 2;
                cgsttext.setText("" + String.format(round_off_value, total_tax1234));
                sgsttext.setText("" + String.format(round_off_value, total_tax1234));
            } else {

                if (tax_method == 1) {
                    layout_tax.setVisibility(View.VISIBLE);
                    total_tax_taxt.setText("Total " + tax_name + " :(" + tax_per + "% Incl.)");
                } else {
                    layout_tax.setVisibility(View.VISIBLE);
                    total_tax_taxt.setText("Total " + tax_name + " :(" + tax_per + "% Excl.)");
                }
            }

            total_tax.setText("" + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));

            double total1;
            if (round_off_check.equalsIgnoreCase("1")) {

                total1 = Math.round(calculationObject.getGrandTotal());
            } else {
                total1 = calculationObject.getGrandTotal();
            }
            grand_total1.setText("" + String.format(round_off_value, total1));

            total_value_text.setText("" + String.format(round_off_value, calculationObject.getOrder_subtotal() +
                            calculationObject.getItemleveltotalCharges()));

            // show discount only when one is applied

            if (calculationObject.getDiscount() != 0) {
                discount_linear.setVisibility(View.VISIBLE);

                discount_text.setText("" + String.format(round_off_value, calculationObject.getDiscount()));
            } else {
                discount_linear.setVisibility(View.GONE);
            }

            //if tax method is inclusive then dont add tax again
            float temp_grand = (float) (calculationObject.getGrandTotal() + additional_amount);
            // Example, exclusive: grand total 100, extra charges 10, tax 5, item charges 2 gives
            // 117; with round-off on, 117.4 would show as 117.0.
            if (tax_method == 1) {
                double total;
                if (round_off_check.equalsIgnoreCase("1")) {

                    total = Math.round(temp_grand + calculationObject.getItemleveltotalCharges());
                } else {
                    total = temp_grand + calculationObject.getItemleveltotalCharges();
                }
                grand_total1.setText("" + String.format(round_off_value, total));
            } else {
                double total;
                if (round_off_check.equalsIgnoreCase("1")) {

                    total = Math.round(temp_grand + calculationObject.getOrder_level_total_taxes() +
                            calculationObject.getItemleveltotalCharges());
                } else {
                    total = temp_grand + calculationObject.getOrder_level_total_taxes() +
                            calculationObject.getItemleveltotalCharges();
                }
                grand_total1.setText("" + String.format(round_off_value, total));
            }

        }

        //set preview

        try {
            // Items are shown only when the list has entries; a null list throws and is logged.
            if (kot_items_list.size() != 0) {
                PreviewItemAdapter1 previewItemAdapter = new PreviewItemAdapter1(getContext(), kot_items_list);
                preview_recycler.setAdapter(previewItemAdapter);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The UPI QR is drawn only when show_upi is "1"; a missing setting throws on equals
            // and is logged, leaving the image as laid out.
            String show_upi = SharedPref.read("show_upi", null);
            if (show_upi.equals("1")) {
                String name1 = SharedPref.read("store_name", null);
                String message = "You are paying to " + name1.toLowerCase();
                QRCode qrCode = new QRCode();
                String upi_id = SharedPref.read("upi_id", null);
                String currency_code = SharedPref.read("currency_code", null);
                // The amount in the QR is the calculation's grand total, which may differ from the
                // shown total once charges, tax and rounding are added.
                String query = qrCode.getUPIString(upi_id, name1, "123", message, String.valueOf(calculationObject.getGrandTotal()), currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(query);
                qr_code1.setVisibility(View.VISIBLE);
                qr_code1.setImageBitmap(qrCodeModel.getQrcodebitmap());
            } else {
                qr_code1.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The dialog cannot be cancelled by back or outside touch; only the close icon dismisses
        // it.
        dialog8.show();

    }

    boolean mIsRunning;

    @Override
    public void onResume() {
        super.onResume();
        Log.d("FRAGAB", "onResume");
        mIsRunning = true;
        try {
            // Billing items are fetched again every time the fragment resumes; a failure shows its
            // message as a toast.
            fetchBillingItemsNew(0);
        } catch (Exception e) {
            // A null exception message would throw here.
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("FRAGB", "onDestroy");

    }

    //for decimal place
    static DecimalFormat decimal_check;
    /**
     * df2 is static and used when reading the coupon total, so it must be set before a saved order
     * is previewed.
     */
    private static DecimalFormat df2;
    /**
     * round_off_value prints amounts with one decimal place.
     */
    String round_off_value = "%.1f";


}
