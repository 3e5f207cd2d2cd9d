package com.velvavia.tmbillmpos.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.dialog.FancyGifDialog;
import com.velvavia.tmbillmpos.dialog.FancyGifDialogListener;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.NewTakeAwayActivity;
import com.velvavia.tmbillmpos.view.activities.TakeAwayActivity;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing screen for take-away orders. table_id is parsed as an int wherever the repository needs
 * it, so it must always hold digits. billNumber "0" or empty means no order exists yet for that
 * table.
 */
public class TakeAwayBillingFragment extends Fragment {
    String table_id = "0";
    MposRepository mposRepository;
    String discount_type = "";
    String paymentmode = "Cash";
    String billNumber = "0";
    /**
     * This is a format pattern, not a number. Totals are shown with one decimal, so 123.46 is
     * shown as "123.5".
     */
    String round_off_value = "%.1f";
    /**
     * Only "1" (any case) turns rounding on. Every other value leaves totals unrounded.
     */
    String round_off_check = "0";
    ArrayList<tmpos_kot_items> kot_items_list;
    String discount_title = "";
    CalculationObject calculationObject;
    List<tmpos_charges> chargesArrayList;
    Set<tmpos_charges> selectedChargesSet;
    Dialog dialog;

    TextView total_text;
    List<tmpos_charges> chargesFilterArrayList;

    /**
     * discount_type1 "1" means a percentage discount. Any other value means a fixed amount.
     * total_value1 is the base a percentage is taken from, and the cap an amount may not exceed.
     */
    private void modifyDiscount(String discount_type1, float total_value1) {
        // The value is held in a one-element array because the click listener below can only
        // capture effectively final locals, yet it has to write the result.
        final float[] discounted_value = {0};
        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_modify_discount);
        dialog9.setCancelable(true);
        dialog9.show();

        final ImageView close = (ImageView) dialog9.findViewById(R.id.cancel_id9);
        final EditText edit_discount = (EditText) dialog9.findViewById(R.id.edit_discount_id9);
        Button submit_discount = (Button) dialog9.findViewById(R.id.submit_discount_id9);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });


        // Apply Discount on whole bill
        submit_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edit_dis = edit_discount.getText().toString();
                // An empty field is rejected before any parsing, so the checks below always see a
                // non-empty string.
                if (edit_dis.isEmpty()) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg10));
                    mdToast.show();
                } else {
                    //Percent
                    discount_type = discount_type1;
                    if (discount_type1.equals("1")) {
                        // A percentage above 100 is refused. Exactly 100 is allowed and discounts
                        // the whole base.
                        if (Float.parseFloat(edit_dis) > 100) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        } else {
                            dialog9.dismiss();
                            float edit_dis1 = Float.parseFloat(edit_dis);
                            // A zero percentage leaves the value at 0, which skips
                            // applyNormalDiscount below. The page total is still refreshed.
                            if (edit_dis1 == 0) {
                                discounted_value[0] = 0;
                            } else {
                                //convert percentage to value
                                discounted_value[0] = (float) (total_value1 * (edit_dis1 / 100));
                            }

                            if (discounted_value[0] != 0f) {
                                // Billing type 3 is the same type used to fetch and insert charges
                                // in this screen. The returned grand total is only used for
                                // display here.
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 3, calculationObject, round_off_value, discounted_value[0], kot_items_list, discount_title);
                                String merchantCurrency = SharedPref.read("currency", "");
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    // Rounding happens before formatting. So 123.46 becomes 123
                                    // and is shown as "123.0".
                                    grand_total = Math.round(grand_total);
                                }
                                total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }
                            // Runs whether or not a discount was applied, so the page reflects the
                            // stored order.
                            settotalonPage();
                        }
                    }

                    //Amount
                    else {
                        // An amount must not exceed total_value1 or the order subtotal. Equal to
                        // either is allowed.
                        if (total_value1 < Float.parseFloat(edit_dis)) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        } else if (Float.parseFloat(edit_dis) > calculationObject.getOrder_subtotal()) {
                            Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                        } else {
                            if (total_value1 < Float.parseFloat(edit_dis)) {
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                                mdToast.show();
                            } else if (Float.parseFloat(edit_dis) > calculationObject.getOrder_subtotal()) {
                                Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                            } else {
                                dialog9.dismiss();
                                float mile = Float.parseFloat(edit_dis);
                                discounted_value[0] = mile;
                                // A zero amount passes validation but writes no discount. It only
                                // refreshes the total.
                                if (discounted_value[0] != 0f) {
                                    double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 3, calculationObject, round_off_value, discounted_value[0], kot_items_list, discount_title);
                                    String merchantCurrency = SharedPref.read("currency", "");
                                    if (round_off_check.equalsIgnoreCase("1")) {
                                        grand_total = Math.round(grand_total);
                                    }
                                    total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                    mdToast.show();
                                }
                                settotalonPage();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The negative button cancels the bill (flag 3) and the middle button makes it free (flag 4).
     * Both close buttons do nothing beyond dismissing the dialog.
     */
    private void showCancelFreeDialog() {
        new FancyGifDialog.Builder(getActivity())
                .setTitle(getString(R.string.bill_status))
                .setMessage(getString(R.string.make_bill_status_cancel_free))
                .setNegativeBtnText(getString(R.string.cancel_bill))
                .setPositiveBtnText(getString(R.string.close))
                .setMiddleBtnText(getString(R.string.free_bill1))
                .setPositiveBtnBackground("#1db954")
                .setMiddleBtnBackground("#1db954")
                .setPositiveBtnBackground2("#1db954")
                .setNegativeBtnBackground("#1db954")
                .setGifResource(R.drawable.cancelgif)   //pass your gif, png or jpg
                .isCancellable(true)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        makeBillFreeOrCancel(3, "cancelled");
                    }
                })
                .OnMiddleClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        makeBillFreeOrCancel(4, "free");
                    }
                })
                .OnPositiveClicked2(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .build();
    }

    /**
     * flag is not read here. Only order_state is stored, and it also forms the confirmation text,
     * for example "... cancelled the ...".
     */
    private void makeBillFreeOrCancel(int flag, String order_state) {
        String msg = getString(R.string.msg12) + " " + order_state + " the " + getString(R.string.bill);
        SweetAlertDialog alertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        alertDialog.setTitleText(getString(R.string.msg13) + " , " + msg + " ?");
        alertDialog.setCancelText(getString(R.string.no));
        alertDialog.setConfirmText(getString(R.string.yes));
        alertDialog.show();
        alertDialog.getButton(R.id.positiveBtn);
        Button confirm_btn = alertDialog.findViewById(R.id.confirm_button);
        Button cancel_btn = alertDialog.findViewById(R.id.cancel_button);
        confirm_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        cancel_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // The steps are ordered: first mark the order with its new state, then remove the
                // table's virtual charges, then remove the table itself, then mark its KOT items.
                mposRepository.paidOrder(order_state, String.valueOf(billNumber));
                mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                mposRepository.deleteSingleTable(Integer.parseInt(table_id));
                //Update Paid Status of KOT Items
                mposRepository.paidKOT(0, String.valueOf(billNumber));

                // Add a payment entry for this order if none exists
                List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                // A payment row is added only when the order has none. This way a cancelled or
                // free bill still carries exactly one payment, for the full order total in the
                // current payment mode. Existing payments are left as they are.
                if (appliedPaymentList.isEmpty()) {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                }

                sDialog.setTitleText(getString(R.string.success))
                        .setContentText(getString(R.string.msg29))
                        .setConfirmText(getString(R.string.ok))
                        .showCancelButton(false)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Intent Take Away
                                int theme = SharedPref.read("theme", 1);
                                // Theme 1, which is also the default when the preference is unset,
                                // opens the newer take-away screen. Any other theme opens the
                                // older one.
                                if (theme == 1) {
                                    startActivity(new Intent(getActivity(), NewTakeAwayActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), TakeAwayActivity.class));
                                }
                            }
                        })
                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }
        });
        alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.setTitleText(getString(R.string.cancelled))
                        .setContentText(getString(R.string.msg14))
                        .setConfirmText(getString(R.string.ok))
                        .showCancelButton(false)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(null)
                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }
        });
    }


    /**
     * Only non-default charges for billing type 3 are offered. An empty list shows a message and
     * opens no dialog.
     */
    private void getAllChargesList() {
        try {
            chargesArrayList = new ArrayList<>();
            chargesArrayList = mposRepository.fetchNonDefaultChargesByBillingType(3);
            if (chargesArrayList.size() > 0) {
                // fetch bill number
                billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                // With no order yet, there are no payments to check, so the charge dialog opens
                // directly.
                if (billNumber.equals("0") || billNumber.isEmpty()) {
                    setChargeDialog(chargesArrayList);
                } else {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    //check order payment
                    List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                    // Changing charges alters the order total. So any recorded payments must be
                    // removed, with the user's consent, before the charge dialog opens.
                    if (!payments.isEmpty()) {
                        //Show dialog that order has payment
                        StringBuilder prevPaymentString = new StringBuilder();
                        //individual values
                        for (tmpos_order_payment pay : payments) {
                            prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                        }
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setTitle(getString(R.string.payment_made));
                        builder1.setMessage(
                                new StringBuilder()
                                        .append(getString(R.string.msg16))
                                        .append("\n")
                                        .append(prevPaymentString)
                        );

                        builder1.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                        // The "yes" choice sits on the negative button and "no" on the positive
                        // one. Only "yes" deletes the payments, resets the mode to Cash on the
                        // order and continues to the charges.
                        builder1.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                dialog.dismiss();
                                paymentmode = "Cash";
                                mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                setChargeDialog(chargesArrayList);
                            }
                        });
                        builder1.show();
                    } else {
                        setChargeDialog(chargesArrayList);
                    }
                }
            } else {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.no_charges_found));
                mdToast.show();
            }
        } catch (NumberFormatException e1) {
            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
            mdToast.show();
        }
    }

    Dialog dialog7;

    /**
     * Pre-checks the charges that are already applied, so the dialog opens showing the current
     * selection. The dialog can only be closed through its cancel icon or the apply button.
     */
    private void setChargeDialog(final List<tmpos_charges> tmpos_chargesList) {
        dialog7 = new Dialog(getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog7.setContentView(R.layout.dialog_display_charges);
        dialog7.setCancelable(false);
        dialog7.show();
        ImageView cancel = (ImageView) dialog7.findViewById(R.id.cancel_charges_id1);
        RecyclerView charge_recycler = (RecyclerView) dialog7.findViewById(R.id.charges_recycler_view_id);
        charge_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        Button apply_button = (Button) dialog7.findViewById(R.id.apply_charges_id);

        int tableId = Integer.parseInt(table_id);
        // fetch bill number
        billNumber = mposRepository.getBillNumber(1, tableId);
        if (billNumber.equals("0") || billNumber.isEmpty()) {
            // Before an order exists, applied charges are kept per table as virtual charges. Once
            // the order exists, they are kept per order.
            List<tmpos_virtual_delivery_charges> appliedCharges = mposRepository.getVirtualChargesForTable(tableId);
            //Make default checked which will be true
            if (appliedCharges.isEmpty()) {
                for (tmpos_charges tmpos_chargesObj : tmpos_chargesList) {
                    if (tmpos_chargesObj.getIs_default() == 1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }

            // Charges are matched by title, ignoring case. selectedChargesSet may receive the same
            // object several times across the nested loops, and the set keeps it once.
            for (tmpos_virtual_delivery_charges tmpos_order_charges : appliedCharges) {
                for (tmpos_charges tmpos_chargesObj : tmpos_chargesList) {
                    if (tmpos_chargesObj.getIs_default() == 1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                    if (tmpos_chargesObj.getTitle().equalsIgnoreCase(tmpos_order_charges.getTitle())) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }
        } else {
            List<tmpos_order_charges> appliedCharges = mposRepository.getAppliedCharges(String.valueOf(billNumber));
            //Make default and already applied charges checked
            for (tmpos_order_charges tmpos_order_charges : appliedCharges) {
                for (tmpos_charges tmpos_chargesObj : tmpos_chargesList) {
                    if (tmpos_chargesObj.getIs_default() == 1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                    if (tmpos_chargesObj.getTitle().equalsIgnoreCase(tmpos_order_charges.getTitle())) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }
        }

        Adapter1 adapter = new Adapter1(getActivity(), tmpos_chargesList);
        charge_recycler.setAdapter(adapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog7.dismiss();
            }
        });

        apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tableId = Integer.parseInt(table_id);
                chargesFilterArrayList = new ArrayList<>();
                // fetch bill number
                billNumber = mposRepository.getBillNumber(1, tableId);
                int val = CalculationFunction.insertOrderLevelCharges(mposRepository, billNumber, tableId, selectedChargesSet, 3);
                // Both collections are cleared after inserting. tmpos_chargesList is the same list
                // object the caller passed in, so reopening the dialog needs a fresh fetch and
                // starts with no selection.
                selectedChargesSet.clear();
                tmpos_chargesList.clear();
                // A non-zero result from the insert shows the success message. The total is
                // refreshed either way.
                if (val != 0) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg44));
                    mdToast.show();
                }
                settotalonPage();
                dialog7.dismiss();
            }
        });
    }

    /**
     * Builds the request body for a take-away order notification. Every value is sent as a string,
     * and the method returns null if JSON construction fails.
     */
    private JSONObject getOrderParams(String store_id, String cust_name, String cust_mobile, String bill_amount, String restoName, String order_id) {
        JSONObject orderParam = new JSONObject();
        try {
            String currency = SharedPref.read("currency", "");
            int sendpay_link = SharedPref.read("sendpay_link", 0);
            String for_payment_link = "0";
            // Only a stored value of 1 requests a payment link. Any other value sends "0".
            if (sendpay_link == 1) {
                for_payment_link = "1";
            }
            orderParam.put("cust_mobile", cust_mobile);
            orderParam.put("cust_name", cust_name);
            orderParam.put("bill_amount", bill_amount);
            orderParam.put("store_id", store_id);
            orderParam.put("restoName", restoName);
            orderParam.put("order_id", order_id);
            orderParam.put("delivery_type", "take-away");
            orderParam.put("currency", currency);
            orderParam.put("for_payment_link", for_payment_link);
            return orderParam;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


}
