package com.velvavia.tmbillmpos.view.fragments;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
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
 * Fragment that builds and shows a read-only bill preview dialog for a takeaway order. The fields
 * are read as state set elsewhere in the class and are not changed here, except billNumber, which
 * is reloaded on each preview.
 */
public class TakeAwayBillingFragment extends Fragment {

    static DecimalFormat decimal_check;
    private static DecimalFormat df2;
    Dialog dialog8;
    ArrayList<tmpos_kot_items> kot_items_list;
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

    /**
     * Shows either a saved bill or the current unsaved order. If the repository returns a bill
     * number other than "0", totals, taxes, discounts and charges come from the stored order row.
     * Otherwise they come from calculationObject and the order-level charges computed for
     * table_id. mposRepository, table_id (parsed as an int), decimal_check and kot_items_list must
     * be set before this runs.
     */
    private void preViewInfoDialog(final CalculationObject calculationObject) {
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.bill_preview_layout);
        // The dialog can't be dismissed by back or an outside tap. Only the close icon dismisses
        // it.
        dialog8.setCancelable(false);

        final LinearLayout tahd_additional_charges = dialog8.findViewById(R.id.tahd_additional_charges_id);

        final TextView tahdTabelId = dialog8.findViewById(R.id.pre_dining);
        final TextView tahdUserID = dialog8.findViewById(R.id.pre_table_id);
        final TextView previewtahdUserName = dialog8.findViewById(R.id.pre_user_id);
        tahdTabelId.setText("Takeaway");
        tahdUserID.setText("Table :" + SharedPref.read("table_name", null));
        previewtahdUserName.setText("User :" + SharedPref.read("username", null));

        final LinearLayout discount_linear = dialog8.findViewById(R.id.discount_linear_id);
        final LinearLayout coupon_discount_linear = dialog8.findViewById(R.id.coupon_discount_linear_id);
        final LinearLayout gst_linear = dialog8.findViewById(R.id.gst_liner_id1);

        final TextView total_value_text = dialog8.findViewById(R.id.total_value_id);
        final TextView total_tax_taxt = dialog8.findViewById(R.id.total_tax_text_id);
        final TextView discount_text = dialog8.findViewById(R.id.discount_id);
        final TextView coupon_discount_text = dialog8.findViewById(R.id.coupon_discount_id);
        final TextView txt_coupon_discount_heading = dialog8.findViewById(R.id.txt_coupon_discount_heading);
        final TextView txt_discount_heading = dialog8.findViewById(R.id.txt_discount_heading);

        final TextView alternative_outlet_name1 = dialog8.findViewById(R.id.alertnative_name_id1);
        final TextView view1 = dialog8.findViewById(R.id.gsttextViewId);
        final TextView gsttext = dialog8.findViewById(R.id.gst_per_id1);
        final TextView cgsttext = dialog8.findViewById(R.id.cgst_per_id1);
        final TextView sgsttext = dialog8.findViewById(R.id.sgst_per_id1);
        final LinearLayout layout_gst = dialog8.findViewById(R.id.layout_gst);

        //total tax amount
        final TextView total_tax = dialog8.findViewById(R.id.total_tax_id);

        //rounf of amount
        final TextView grand_total1 = dialog8.findViewById(R.id.grand_total_id);

        //pre outlet name
        final TextView rest_name = dialog8.findViewById(R.id.rest_name_id);

        //address
        final TextView rest_address = dialog8.findViewById(R.id.rest_address_id);

        //current date
        final TextView current_date_time = dialog8.findViewById(R.id.current_date_time_id);

        //close
        final ImageView close_preview = dialog8.findViewById(R.id.close_preview_id);

        final ImageView qr_code1 = dialog8.findViewById(R.id.qr_code_id1);

        final RecyclerView preview_recycler = dialog8.findViewById(R.id.preview_recycler_id);
        final LinearLayout layout_customer = dialog8.findViewById(R.id.layout_customer);
        final TextView tv_customer = dialog8.findViewById(R.id.tv_customer);
        final LinearLayout layout_tax = dialog8.findViewById(R.id.layout_tax);
        final TextView txt_pay_mode = dialog8.findViewById(R.id.txt_pay_mode);
        final TextView txt_bill_number = dialog8.findViewById(R.id.txt_bill_number);
        final TextView tv_kot_note = dialog8.findViewById(R.id.tv_kot_note);
        final LinearLayout layout_kot_info = dialog8.findViewById(R.id.layout_kot_info);

        //preview outlet name
        rest_name.setText(SharedPref.read("store_name", null));

        // A customer saved in preferences is shown first. Either branch below may overwrite it
        // with the customer from the stored order or from the KOT row. A missing or unparsable
        // JSON value leaves the customer row as the layout defines it.
        try {
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
            if (customerobj != null) {
                layout_customer.setVisibility(View.VISIBLE);
                String mno = "";
                if (customerobj.getPhone() != null && !customerobj.getPhone().isEmpty()) {
                    mno = " (" + customerobj.getPhone() + ")";
                }
                tv_customer.setText("Customer: " + customerobj.getName() + mno);
            } else {
                layout_customer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String add1 = SharedPref.read("user_line_1", null);
        // The literal text "null" is treated like a missing value, so a stored "null" never shows
        // up in the address.
        if (add1 == null || add1.equals("null")) {
            add1 = "";
        }
        String add2 = SharedPref.read("user_line_2", null);

        if (add2 == null || add2.equals("null")) {
            add2 = "";
        }
        rest_address.setText(add1 + " " + add2);

        //alternative outlet name
        String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");

        // The view is only ever made visible here, never hidden. With the default "" or the text
        // "null", its visibility stays as the layout sets it.
        try {
            if (!alternative_outlet_name.equals("null") && !alternative_outlet_name.isEmpty()) {
                alternative_outlet_name1.setVisibility(View.VISIBLE);
                alternative_outlet_name1.setText(alternative_outlet_name);
            }
        } catch (Exception e) {

        }

        //current date
        MyUtility myUtility = new MyUtility();
        current_date_time.setText(myUtility.getDatabaseFormatedDate() + myUtility.getTime());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        preview_recycler.setLayoutManager(linearLayoutManager);
        close_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });

        // Bill number "0" means no saved bill for this table. It selects the unsaved-order branch
        // below. table_id is parsed as an int, so a non-numeric id throws before any branch runs.
        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

        String all_charge_string = "";
        double additional_amount;
        if (!billNumber.equals("0") ) {

            // The bill number is already a String, so String.valueOf changes nothing here. If this
            // returns null, the try below catches the failure for the header fields. Later reads
            // such as the total tax are outside any try and would throw.
            final tmpos_order currentOrderObj = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            try {
                txt_pay_mode.setText("" + currentOrderObj.getPayment());

                if (currentOrderObj != null && currentOrderObj.getCust_name() != null) {
                    layout_customer.setVisibility(View.VISIBLE);
                    tv_customer.setText("Customer: " + currentOrderObj.getCust_name() + " (" + currentOrderObj.getPhone() + ")");
                } else {
                    layout_customer.setVisibility(View.GONE);
                }
                txt_bill_number.setVisibility(View.VISIBLE);
                txt_bill_number.setText("Bill No:" + currentOrderObj.getBill_number());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<String> additional_charge_list = new ArrayList<>();

            List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(String.valueOf(billNumber));

            // Saved-bill charges come back as one comma-separated label string plus their summed
            // amount. The 3 is passed through as it stands.
            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.getChargesInfoSavedBill(mposRepository, billNumber, 3, calculationObject, order_chargesList);

            all_charge_string = calculatedPreviousOrder.getAll_charge_string();
            additional_amount = calculatedPreviousOrder.getAdditional_amount();

            if (!all_charge_string.isEmpty()) {
                additional_charge_list = new ArrayList<>();

                // A trailing comma is dropped before splitting. For example, "A,B," becomes "A,B",
                // which gives two rows. String.split already drops trailing empty strings, so this
                // only keeps the string itself tidy.
                if (all_charge_string.endsWith(",")) {
                    all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                }
                String[] split = all_charge_string.split(",");

                additional_charge_list = new ArrayList<>(Arrays.asList(split));

                // Charge rows are added only when the summed amount is non-zero, so labels whose
                // amounts add up to zero are not listed.
                if (additional_amount != 0) {

                    for (int i = 0; i < additional_charge_list.size(); i++) {
                        TextView rowTextView = new TextView(getActivity());

                        // set some properties of rowTextView or something
                        rowTextView.setText(additional_charge_list.get(i));

                        rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

                        // add the textview to the linearlayout
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The 40-pixel right margin keeps each charge label off the dialog's right
                        // edge. The value is raw pixels, not dp.
                        layoutParams.setMargins(0, 0, 40, 0);
                        rowTextView.setLayoutParams(layoutParams);
                        tahd_additional_charges.addView(rowTextView);
                    }
                }
            }

            total_tax_taxt.setText("Total " + tax_name);

            //total tax
            total_tax.setText(String.format(round_off_value, currentOrderObj.getOrder_level_total_taxes()));

            //rounf off
            double roundoff;
            if (round_off_check.equalsIgnoreCase("1")) {
                // Math.round on a double gives a long, and it is stored back as a double. For
                // example, 123.5 becomes 124.0, and with "%.1f" it prints as "124.0".
                // round_off_value is the format pattern for every amount in this dialog.
                roundoff = Math.round(currentOrderObj.getOrder_total());
            } else {
                roundoff = currentOrderObj.getOrder_total();
            }
            grand_total1.setText(String.format(round_off_value, roundoff));

            total_value_text.setText(String.format(round_off_value, currentOrderObj.getOrder_subtotal() + currentOrderObj.getItem_level_total_charges()));
            // When tax is dividable, the order-level tax is split evenly into two halves. For
            // example, a tax of 18.0 shows 9.0 and 9.0. The single-tax row is hidden in this case.
            if (is_dividable == 1) {
                layout_tax.setVisibility(View.GONE);
                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);
                gsttext.setText(tax_per + "%");
                cgsttext.setText(String.format(round_off_value, (currentOrderObj.getOrder_level_total_taxes() / 2)));
                sgsttext.setText(String.format(round_off_value, (currentOrderObj.getOrder_level_total_taxes() / 2)));

            } else {
                layout_tax.setVisibility(View.VISIBLE);
                // tax_method 1 is labelled as tax included in prices, and any other value as tax
                // excluded. The label is the only thing this changes in the saved-bill branch.
                if (tax_method == 1) {
                    total_tax_taxt.setText("Total " + tax_name +" :(" + tax_per + "% Incl.)");
                } else {
                    total_tax_taxt.setText("Total " + tax_name +" :(" + tax_per + "% Excl.)");
                }
            }

            float temp_discount = 0;
            float previous_discount = 0;
            float previous_coupon_discount = 0;
            float discount_amount = 0;

            // A discount string that can't be parsed falls into the catch. The values already
            // assigned stay, and the rest remain 0. The coupon total goes through df2 before
            // parsing. For example, if df2 rounds to two places, 12.345 becomes 12.35, but df2
            // must already be set.
            try {
                previous_discount = Float.parseFloat(currentOrderObj.getDiscount());
                temp_discount = Float.parseFloat(currentOrderObj.getDiscount());
                previous_coupon_discount = Float.parseFloat(df2.format(currentOrderObj.getCouponDiscounttotal()));
                discount_amount = temp_discount + previous_coupon_discount;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The discount rows are used only when the manual discount plus the coupon discount is
            // non-zero.
            if (discount_amount != 0) {
                if (previous_coupon_discount != 0) {
                    coupon_discount_linear.setVisibility(View.VISIBLE);
                    String disc_heading;
                    // Coupon type 1 shows the coupon value as a percentage. Any other type shows
                    // the raw value.
                    if (currentOrderObj.getCouponDiscounttype() == 1) {
                        disc_heading = " " + currentOrderObj.getCouponDiscount() + " %";
                    } else {
                        disc_heading = " " + currentOrderObj.getCouponDiscount();
                    }
                    txt_coupon_discount_heading.setText("Coupon discount :(" + currentOrderObj.getCoupon() + disc_heading + ")");
                    coupon_discount_text.setText(String.format(round_off_value, currentOrderObj.getCouponDiscounttotal()));
                }

                // With discounts and no order-level tax, the tax label and amount are hidden
                // altogether. Without a discount they stay visible even at zero.
                if (currentOrderObj.getOrder_level_total_taxes() == 0) {
                    total_tax_taxt.setVisibility(View.GONE);
                    total_tax.setVisibility(View.GONE);
                }
                if (temp_discount != 0) {
                    // When both discounts exist, the coupon part is subtracted so the plain
                    // discount row does not count it twice. For example, a stored discount of 50
                    // with a coupon of 20 shows 30.
                    if (previous_coupon_discount != 0 && previous_discount != 0) {
                        float actual_only_discount = temp_discount - previous_coupon_discount;
                        if (actual_only_discount != 0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText(String.format(round_off_value, actual_only_discount));
                            txt_discount_heading.setText(getString(R.string.discount) + discount_title);
                        }
                    } else {
                        // Here the coupon discount is 0, so the difference only checks that the
                        // discount is non-zero. The row shows the stored discount string
                        // unformatted.
                        float actual_only_discount = temp_discount - previous_coupon_discount;
                        if (actual_only_discount != 0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText(currentOrderObj.getDiscount());
                            txt_discount_heading.setText(getString(R.string.discount) + discount_title);
                        }
                    }
                }
            } else {
                discount_linear.setVisibility(View.GONE);
                // This repeats the grand total worked out above, giving the same value.
                if (round_off_check.equalsIgnoreCase("1")) {
                    roundoff = Math.round(currentOrderObj.getOrder_total());
                } else {
                    roundoff = currentOrderObj.getOrder_total();
                }
                grand_total1.setText(String.format(round_off_value, roundoff));
            }
            try {
                // The KOT note row is made visible only when the note has text. When a KOT row
                // exists with an empty note, its text is still set but the row keeps its existing
                // visibility.
                tmpos_kot tmpos_kot_info = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if (tmpos_kot_info != null) {
                    String note = "Note :";
                    if (tmpos_kot_info.getNote() != null && !tmpos_kot_info.getNote().isEmpty()) {
                        note = note + " " + tmpos_kot_info.getNote();
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText("" + note);
                } else {
                    layout_kot_info.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // In the unsaved branch, the customer comes from the open KOT for this table. The
                // payment mode is the fragment's current selection.
                tmpos_kot tmpos_kot1 = mposRepository.getKotCust(1, Integer.parseInt(table_id));
                txt_pay_mode.setText("" + paymentmode);
                if (tmpos_kot1 != null) {
                    String mno = "";
                    if (tmpos_kot1.getCustomer_mobile() != null && !tmpos_kot1.getCustomer_mobile().isEmpty()) {
                        mno = " (" + tmpos_kot1.getCustomer_mobile() + ")";
                    }
                    layout_customer.setVisibility(View.VISIBLE);
                    tv_customer.setText("Customer: " + tmpos_kot1.getCustomer_name() + mno);
                } else {
                    layout_customer.setVisibility(View.GONE);
                }
                txt_bill_number.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                tmpos_kot tmpos_kot_info = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if (tmpos_kot_info != null) {
                    String note = "Note :";
                    if (tmpos_kot_info.getNote() != null && !tmpos_kot_info.getNote().isEmpty()) {
                        note = note + " " + tmpos_kot_info.getNote();
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText("" + note);
                } else {
                    layout_kot_info.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            

            // Unlike the saved-bill path, the unsaved path computes order-level charges live for
            // the table and formats them with decimal_check.
            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository, table_id, billNumber, 3, calculationObject, decimal_check);
            all_charge_string = calculatedPreviousOrder.getAll_charge_string();
            additional_amount = calculatedPreviousOrder.getAdditional_amount();
            try {
                if (!all_charge_string.isEmpty()) {
                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }
                    // Commas become newlines before the split, so the split on "," below finds
                    // nothing to split. All charges land in one TextView, one charge per line. The
                    // trailing-comma check after the replace can no longer match.
                    all_charge_string = all_charge_string.replace(",", "\n");
                    ArrayList<String> additional_charge_list = new ArrayList<>();
                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }
                    String[] split = all_charge_string.split(",");

                    additional_charge_list = new ArrayList<>(Arrays.asList(split));

                    for (int i = 0; i < additional_charge_list.size(); i++) {
                        TextView rowTextView = new TextView(getActivity());

                        // set some properties of rowTextView or something
                        rowTextView.setText(additional_charge_list.get(i));

                        // set some properties of rowTextView or something
                        rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

                        // add the textview to the linearlayout
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 40, 0);
                        rowTextView.setLayoutParams(layoutParams);
                        tahd_additional_charges.addView(rowTextView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The dividable flag comes from calculationObject here, not from the is_dividable
            // field used in the saved-bill branch. Dividing by 2.0 keeps the halves fractional.
            if (calculationObject.getItem_is_devidable() == 1) {
                layout_tax.setVisibility(View.GONE);
                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);
                gsttext.setText(tax_per + "%");
                double total_tax1234 = calculationObject.getOrder_level_total_taxes() / 2.0;
                cgsttext.setText("" + String.format(round_off_value, total_tax1234));
                sgsttext.setText("" + String.format(round_off_value, total_tax1234));

            } else {
                layout_tax.setVisibility(View.VISIBLE);
                if (tax_method == 1) {
                    total_tax_taxt.setText("Total " + tax_name +" :(" + tax_per + "% Incl.)");
                } else {
                    total_tax_taxt.setText("Total " + tax_name +" :(" + tax_per + "% Excl.)");
                }
            }

            //total tax
            total_tax.setText(String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));


            //roundoff
            double roundoff1;
            // This grand total is set only for the moment. The block after the discount overwrites
            // it with the total that includes the charges.
            if (round_off_check.equalsIgnoreCase("1")) {
                roundoff1 = Math.round(calculationObject.getGrandTotal());
            } else {
                roundoff1 = calculationObject.getGrandTotal();
            }

            grand_total1.setText(String.format(round_off_value, roundoff1));

            total_value_text.setText(String.format(round_off_value, calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges()));
            if (calculationObject.getDiscount() != 0) {
                discount_linear.setVisibility(View.VISIBLE);
                discount_text.setText(String.format(round_off_value, calculationObject.getDiscount()));
            } else {
                discount_linear.setVisibility(View.GONE);
            }

            // The base is the grand total plus the order-level charges. Casting to float loses
            // precision on large amounts before the rounding below.
            float temp_grand = (float) (calculationObject.getGrandTotal() + additional_amount);

            double roundoff;
            // With inclusive tax (method 1), the tax is already inside the grand total, so only
            // item-level charges are added. With exclusive tax, the order-level tax is added as
            // well. For example, with a base of 100, tax of 5 and charges of 2: inclusive gives
            // 102.0 and exclusive gives 107.0.
            if (tax_method == 1) {
                if (round_off_check.equalsIgnoreCase("1")) {
                    roundoff = Math.round(temp_grand + calculationObject.getItemleveltotalCharges());
                } else {
                    roundoff = temp_grand + calculationObject.getItemleveltotalCharges();
                }
                grand_total1.setText(String.format(round_off_value, roundoff));
            } else {
                if (round_off_check.equalsIgnoreCase("1")) {
                    roundoff = Math.round(temp_grand + calculationObject.getOrder_level_total_taxes() + calculationObject.getItemleveltotalCharges());
                } else {
                    roundoff = temp_grand + calculationObject.getOrder_level_total_taxes() + calculationObject.getItemleveltotalCharges();
                }
                grand_total1.setText(String.format(round_off_value, roundoff));

            }
        }

        try {
            // The try catches a null kot_items_list. With an empty list, no adapter is set.
            if (kot_items_list.size() != 0) {
                PreviewItemAdapter1 previewItemAdapter = new PreviewItemAdapter1(getContext(), kot_items_list);
                preview_recycler.setAdapter(previewItemAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //preview UPI Code
        try {
            // A missing "show_upi" gives null, and the equals call throws, which the catch
            // handles. The QR code then keeps its layout visibility.
            String show_upi = SharedPref.read("show_upi", null);
            if (show_upi.equals("1")) {

                String name = SharedPref.read("store_name", null);
                String note = "You are paying to " + name.toLowerCase();

                QRCode qrCode = new QRCode();
                String upi_id = SharedPref.read("upi_id", null);
                String currency_code = SharedPref.read("currency_code", null);
                // The UPI amount is the raw calculationObject grand total, even for a saved bill.
                // It does not include the charges, exclusive tax or rounding shown in the grand
                // total row, so the QR amount can differ from the printed total.
                String text = qrCode.getUPIString(upi_id, name, "123", note, String.valueOf(calculationObject.getGrandTotal()), currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(text);
                qr_code1.setVisibility(View.VISIBLE);
                qr_code1.setImageBitmap(qrCodeModel.getQrcodebitmap());
            } else {
                qr_code1.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }


        dialog8.show();
    }

}
