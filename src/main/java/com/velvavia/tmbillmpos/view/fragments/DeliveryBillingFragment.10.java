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
import com.velvavia.tmbillmpos.view.activities.DeliveryActivity;
import com.velvavia.tmbillmpos.view.activities.NewDeliveryActivity;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing screen for a delivery order tied to table_id. Bill totals are shown in total_text using
 * round_off_value as the format, and charges, discounts and the final bill status are written
 * through mposRepository.
 */
public class DeliveryBillingFragment extends Fragment {

    String table_id = "0";
    Dialog dialog;

    String discount_type = "";

    String paymentmode = "Cash";

    String billNumber = "0";
    /**
     * Format used for every displayed total. With "%.1f", 123.46 is shown as "123.5", or as
     * "123.0" when round_off_check rounds it first.
     */
    String round_off_value = "%.1f";
    /**
     * Only "1" turns on whole-number rounding of the displayed grand total; any other value shows
     * the unrounded figure.
     */
    String round_off_check = "0";
    Dialog dialog7;
    List<tmpos_charges> chargesArrayList;
    List<tmpos_charges> chargesFilterArrayList;
    Set<tmpos_charges> selectedChargesSet;
    ArrayList<tmpos_kot_items> kot_items_list;
    CalculationObject calculationObject;
    MposRepository mposRepository;

    TextView total_text;

    String discount_title = "";

    /**
     * Opens the discount dialog. A discount_type1 of "1" treats the entry as a percentage of
     * total_value1; any other value treats it as a fixed amount. A valid entry closes the dialog,
     * applies the discount to the bill and refreshes the page total.
     */
    private void modifyDiscount(final String discount_type1, final float total_value1) {

        final float[] new_sub_total = {0};

        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_modify_discount);
        dialog9.setCancelable(true);
        dialog9.show();

        ImageView close = dialog9.findViewById(R.id.cancel_id9);
        final EditText edit_discount = dialog9.findViewById(R.id.edit_discount_id9);
        final Button submit_discount = dialog9.findViewById(R.id.submit_discount_id9);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog9.dismiss();
            }
        });

        final float total_value = total_value1;

        submit_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edit_dis = edit_discount.getText().toString();

                // An empty entry is rejected with a message, and the dialog stays open for another
                // try.
                if (edit_dis.isEmpty()) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg10));
                    mdToast.show();
                } else {
                    // The chosen type is stored on the fragment before the value is checked, so it
                    // changes even if the entry is then rejected.
                    discount_type = discount_type1;
                    // "1" means a percentage discount, otherwise a fixed amount
                    if (discount_type1.equals("1")) {
                        float edit_dis1 = Float.parseFloat(edit_dis);
                        // Percentages above 100 are rejected, because they would give a discount
                        // larger than the total.
                        if (edit_dis1 > 100) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        } else {
                            dialog9.dismiss();
                            final float discounted_value;
                            // A 0% entry skips the discount call entirely but still closes the
                            // dialog and refreshes the page total.
                            if (edit_dis1 == 0) {
                                discounted_value = 0;
                            } else {
                                // Example: a total of 250 with 10 entered gives 250 * (10 / 100) =
                                // 25 off.
                                discounted_value = total_value * (edit_dis1 / 100);
                            }

                            if (discounted_value != 0) {
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber,
                                        4, calculationObject, round_off_value,
                                        discounted_value, kot_items_list
                                        , discount_title);
                                String merchantCurrency = SharedPref.read("currency", "");
                                double temp_sub_total = grand_total;
                                // Rounding only affects the displayed text. The value returned by
                                // applyNormalDiscount is left as it is.
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    temp_sub_total = (double) Math.round(grand_total);
                                }
                                total_text.setText(merchantCurrency + " " + String.format(round_off_value, temp_sub_total));
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }
                            settotalonPage();
                        }
                    } else {
                        // A fixed discount must fit within both the passed total and the order
                        // subtotal, so the bill can never go negative.
                        float edit_dis1 = Float.parseFloat(edit_dis);
                        if (total_value < edit_dis1) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        }
                        else if (edit_dis1 > calculationObject.getOrder_subtotal()) {
                            Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                        } else {
                            if (total_value < edit_dis1) {
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                                mdToast.show();
                            } else if (edit_dis1 > calculationObject.getOrder_subtotal()) {
                                Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                            } else {
                                dialog9.dismiss();
                                // A fixed amount is applied as entered. For example, 40 off a
                                // subtotal of 300 passes 40 to applyNormalDiscount.
                                final double discounted_value = edit_dis1;

                                if (discounted_value != 0) {
                                    double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber,
                                            4, calculationObject, round_off_value,
                                            discounted_value,
                                            kot_items_list, discount_title);

                                    String merchantCurrency = SharedPref.read("currency", "");
                                    double temp_sub_total = grand_total;
                                    if (round_off_check.equalsIgnoreCase("1")) {
                                        temp_sub_total = (double) Math.round(grand_total);
                                    }
                                    total_text.setText(merchantCurrency + " " + String.format(round_off_value, temp_sub_total));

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
     * Asks whether to cancel the bill or mark it free. The negative button cancels it, the middle
     * button makes it free, and both positive buttons only close the dialog.
     */
    private void showCancelFreeDialog() {
        FancyGifDialog.Builder builder = new FancyGifDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.bill_status)).
                setMessage(getString(R.string.make_bill_status_cancel_free)).
                setNegativeBtnText(getString(R.string.cancel_bill))
                .setPositiveBtnText(getString(R.string.close))
                .setMiddleBtnText(getString(R.string.free_bill1))
                .setPositiveBtnBackground("#1db954")
                .setMiddleBtnBackground("#1db954")
                .setPositiveBtnBackground2("#1db954")
                .setNegativeBtnBackground("#1db954")
                .setGifResource(R.drawable.cancelgif)
                .isCancellable(true)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        // Stores the order state "cancelled".
                        makeBillFreeOrCancel(3, "cancelled");
                    }
                })
                .OnMiddleClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        // Stores the order state "free".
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
     * Asks for confirmation, then closes the bill with order_state as its status. The prompt reads
     * like "... cancelled the bill ?" or "... free the bill ?".
     */
    private void makeBillFreeOrCancel(int flag, final String order_state) {

        String msg = getString(R.string.msg12) + " " + order_state + " the " + getString(R.string.bill);

        final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(getString(R.string.msg13) + " , " + msg + " ?");
        pDialog.setCancelText(getString(R.string.no));
        pDialog.setConfirmText(getString(R.string.yes));
        pDialog.show();

        Button confirm_btn = pDialog.findViewById(com.velvavia.R.id.confirm_button);
        Button cancel_btn = pDialog.findViewById(com.velvavia.R.id.cancel_button);

        confirm_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        cancel_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {

                // Order of steps: set the order status first, then release the table and its
                // virtual charges, then mark the KOT items done. After that the table no longer
                // holds an open bill.
                mposRepository.paidOrder(order_state, String.valueOf(billNumber));
                mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                mposRepository.deleteSingleTable(Integer.parseInt(table_id));
                mposRepository.paidKOT(0,
                        String.valueOf(billNumber));

                // If the order has no payment rows, one is added for the full order total under
                // the current payment mode. This way every closed bill, including free and
                // cancelled ones, has a payment record.
                List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                if (appliedPaymentList.isEmpty()) {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                }
                //Display the success state once the bill status is updated.
                sDialog.setTitleText(getString(R.string.success))
                        .setContentText(getString(R.string.msg29))
                        .setConfirmText(getString(R.string.ok))
                        .showCancelButton(false)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                // Theme 1 returns to NewDeliveryActivity; any other theme value
                                // returns to DeliveryActivity.
                                int theme = SharedPref.read("theme", 1);
                                if (theme == 1) {
                                    startActivity(new Intent(getActivity(), NewDeliveryActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), DeliveryActivity.class));
                                }
                            }
                        })
                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }
        });
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Declining only switches the alert to an error state. Nothing is written to the
                // database.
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
     * Loads the non-default charges for billing type 3 and opens the charge picker. If the bill
     * already has payments, they must be cleared first, because changing charges changes the
     * amount owed.
     */
    private void getAllChargesList() {
        try {
            /*Get the list of charges from database that are not default */
            chargesArrayList = new ArrayList<tmpos_charges>();
            chargesArrayList = mposRepository.fetchNonDefaultChargesByBillingType(3);
            if (chargesArrayList.size() > 0) {
                // A bill number of "0" or an empty one means no order exists yet for this table,
                // so there are no payments to check.
                billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                if (billNumber.equals("0") || billNumber.isEmpty()) {
                    setChargeDialog(chargesArrayList);
                } else {
                    final tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                    // Lists every existing payment as "option: amount" lines so the user can see
                    // what will be removed.
                    if (!payments.isEmpty()) {
                        StringBuilder prevPaymentString = new StringBuilder();
                        for (tmpos_order_payment pay : payments) {
                            prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                        }
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setTitle(getString(R.string.payment_made));
                        builder1.setMessage(getString(R.string.msg16) + "\n" + prevPaymentString);
                        builder1.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

                        builder1.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming deletes all payments for the order and resets the
                                // mode to Cash before reopening the picker. The picker is only
                                // reached once the old payments are gone.
                                mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                dialogInterface.dismiss();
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

    /**
     * Shows the charges with the default ones and those already applied pre-checked. The dialog
     * cannot be dismissed by tapping outside, so it closes only through the cancel icon or Apply.
     */
    private void setChargeDialog(final List<tmpos_charges> tmpos_chargesList) {

        dialog7 = new Dialog(getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog7.setContentView(R.layout.dialog_display_charges);
        dialog7.setCancelable(false);
        dialog7.show();

        ImageView cancel = dialog7.findViewById(R.id.cancel_charges_id1);
        RecyclerView charge_recycler = dialog7.findViewById(R.id.charges_recycler_view_id);
        charge_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        Button apply_button = dialog7.findViewById(R.id.apply_charges_id);


        int tableId = Integer.parseInt(table_id);
        // The bill number is read again here because this method can be reached after the order
        // was created elsewhere.
        billNumber = mposRepository.getBillNumber(1, tableId);

        // For an existing bill, pre-checking is driven by the saved order charges. If none are
        // saved, the loop body never runs, so not even the defaults are checked.
        if (!billNumber.equals("0") && !billNumber.isEmpty()) {
            List<tmpos_order_charges> appliedCharges = mposRepository.getAppliedCharges(String.valueOf(billNumber));
            for (tmpos_order_charges tmpos_order_charges : appliedCharges) {
                for (tmpos_charges tmpos_chargesObj : tmpos_chargesList) {
                    if (tmpos_chargesObj.getIs_default() == 1) {
                        tmpos_chargesObj.setChecked(true);
                        // selectedChargesSet is a Set, so a default charge added once for every
                        // applied charge is still held only once.
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                    // Charges are matched to applied ones by title, ignoring case, not by id.
                    if (tmpos_chargesObj.getTitle().equalsIgnoreCase(tmpos_order_charges.getTitle())) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }
        } else {
            List<tmpos_virtual_delivery_charges> appliedCharges = mposRepository.getVirtualChargesForTable(tableId);
            // Before any order exists, defaults are pre-checked only when the table has no virtual
            // charges yet. Otherwise the saved virtual selection is restored by title.
            if (appliedCharges.isEmpty()) {
                for (tmpos_charges tmpos_chargesObj : tmpos_chargesList) {
                    if (tmpos_chargesObj.getIs_default() == 1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }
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

                // The bill number is fetched again at Apply, so the charges go to the order that
                // is current when Apply is pressed.
                billNumber = mposRepository.getBillNumber(1, tableId);
                int val = CalculationFunction.insertOrderLevelCharges(mposRepository, billNumber, tableId, selectedChargesSet, 4);
                // Both collections are emptied so the next opening starts with a fresh selection.
                // tmpos_chargesList is the list passed in by the caller, so that list is emptied
                // too.
                selectedChargesSet.clear();
                tmpos_chargesList.clear();

                // A non-zero result from insertOrderLevelCharges shows msg44; in either case the
                // page total is refreshed.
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
     * Builds the order payload sent with a bill. It returns null if any field cannot be added, so
     * callers must check for null.
     */
    private JSONObject getOrderParams(String store_id, String cust_name, String cust_mobile, String bill_amount, String resoName, String order_id_gen) {
        JSONObject orderParam = new JSONObject();
        try {
            String currency = SharedPref.read("currency", "");
            String for_payment_link = "0";
            int sendpay_link = SharedPref.read("sendpay_link", 0);
            // for_payment_link is "1" only when the sendpay_link setting is exactly 1; any other
            // value sends "0".
            if (sendpay_link == 1) {
                for_payment_link = "1";
            }

            orderParam.put("cust_mobile", cust_mobile);
            orderParam.put("cust_name", cust_name);
            orderParam.put("bill_amount", bill_amount);
            orderParam.put("store_id", store_id);
            orderParam.put("restoName", resoName);
            orderParam.put("order_id", order_id_gen);
            // The delivery type is always sent as "take-away", whatever the order is.
            orderParam.put("delivery_type", "take-away");
            orderParam.put("currency", currency);
            orderParam.put("for_payment_link", for_payment_link);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return orderParam;
    }
}
