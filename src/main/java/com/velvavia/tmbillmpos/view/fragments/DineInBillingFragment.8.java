package com.velvavia.tmbillmpos.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.util.ArrayList;
import java.util.List;

/**
 * Billing screen for dine-in orders; it opens a payment-mode dialog for the current bill and
 * records the payments against that order.
 */
public class DineInBillingFragment extends Fragment {

    Adapter adapter;
    boolean mIsRunning;
    MposRepository mposRepository;
    /**
     * Bill number used to look up the order in the repository; "0" until a bill is set.
     */
    String billNumber = "0";
    Dialog dialog;
    Dialog dialog8;
    String paymentmode = "Cash";
    /**
     * Unpaid part of the order in the split-payment flow. It is a field rather than a local so the
     * add, settle and save listeners all see the same running value.
     */
    float pendingAmount = (float) 0.0;
    /**
     * Format pattern that shows amounts with one decimal place, so 249.75f is shown as "249.8".
     */
    String round_off_value = "%.1f";

    @Override
    public void onStop() {
        // Screen data is cleared before the superclass stops the fragment, so a stopped fragment
        // never keeps the previous bill.
        clearAllData();
        super.onStop();
        Log.d("FRAGB", "onStop");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("FRAGB", "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("FRAGB", "onPause");
        // Marks the fragment as no longer in the foreground.
        mIsRunning = false;
    }

    /**
     * Opens payment entry for the current bill. If payments already exist for the order, the user
     * must first agree to discard them. Any failure is shown as a toast instead of crashing the
     * screen.
     */
    private void showPaymentDialog() {
        try {
            tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
            // An order with earlier payments must not get a second set added on top, so this asks
            // before starting again.
            if (payments.isEmpty() == false) {
                StringBuilder prevPaymentString = new StringBuilder();
                for (tmpos_order_payment pay : payments) {
                    prevPaymentString.append(pay.getPayment_option() + ": " + pay.getAmount() + "\n");
                }
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setTitle(getString(R.string.payment_made));
                builder1.setMessage(prevPaymentString = new StringBuilder().append(getString(R.string.msg1) + "\n" + getString(R.string.msg2)).append("\n").append(prevPaymentString));

                // The "no" text goes on the positive button and "yes" on the negative one.
                // Swapping them would make the confirm button delete payments.
                builder1.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                builder1.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Old payments are deleted and the mode is reset to Cash before the dialog
                        // reopens. The new dialog then starts from the full order total with no
                        // stale rows.
                        mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                        dialog.dismiss();
                        paymentmode = "Cash";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                        orderPaymentCalculations(OrderObject);
                    }
                });

                builder1.show();
            } else {
//              first time payment proceed
                orderPaymentCalculations(OrderObject);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the payment-mode dialog for one order. It has two modes: a single payment mode chosen
     * from a list, or split payment, where several modes each take part of the total. Split rows
     * stay in memory until settle, save or due writes them.
     */
    private void orderPaymentCalculations(final tmpos_order OrderObject) {
        SharedPref.read("table_id", "");

        //payment mode and payment in one list
        final List<tmpos_order_payment> Selectedpaymentmodelist = new ArrayList<>();
        //      get payment mode list from paymentmode table
        final List<tmpos_payment_mode> paymentmodelist = mposRepository.getAllPaymentmode();

        //      initate payment mode dialog
        dialog8 = new Dialog(getActivity());
        dialog8.setContentView(R.layout.dialog_payment_mode);
        // The dialog can't be dismissed by back or by tapping outside, so it closes only through
        // the close button or a successful action.
        dialog8.setCancelable(false);

        final LinearLayout splitPaymentLinearLayout = (LinearLayout) dialog8.findViewById(R.id.splitPaymentLinearLayout);
        final Button close_paymentmode = (Button) dialog8.findViewById(R.id.close_paymentmode);
        final Button btn_print_settle = (Button) dialog8.findViewById(R.id.btn_print_settle);
        final Button btn_save_settle = (Button) dialog8.findViewById(R.id.btn_save_settle);
        Button splitPaymentModeButton = (Button) dialog8.findViewById(R.id.split_paymentmode);
        final TextView payment_mode_title_text = (TextView) dialog8.findViewById(R.id.payment_mode_title_text);
        final TextView order_payment_text_id = (TextView) dialog8.findViewById(R.id.order_payment_text_id);
        final Spinner paymentModeSpinner = (Spinner) dialog8.findViewById(R.id.paymentModeSpinner);
        final EditText edittextPaymentAmount = (EditText) dialog8.findViewById(R.id.edittextPaymentAmountId);
        Button split_paymentAddButton = (Button) dialog8.findViewById(R.id.split_paymentAdd);
        Button settlePaymentButton = (Button) dialog8.findViewById(R.id.split_paymentSettleButtonId);
        Button duePaymentButton = (Button) dialog8.findViewById(R.id.due_paymentButtonId);

        final TextView remaining_payment_text_id = (TextView) dialog8.findViewById(R.id.remaining_payment_text_id);


        final RecyclerView paymemt_mode_recycler = (RecyclerView) dialog8.findViewById(R.id.paymemt_mode_recycler_id);
        final RecyclerView splitPaymentDisaplayRecyclerView = (RecyclerView) dialog8.findViewById(R.id.splitPaymentDisaplayRecyclerView);
        final ImageView add_wallet_button = (ImageView) dialog8.findViewById(R.id.add_wallet_id);
        final CheckBox wallet_checkbox = (CheckBox) dialog8.findViewById(R.id.due_check_box_id);
        final TextView pay_heading = (TextView) dialog8.findViewById(R.id.pay_heading);

        // A stored value of 0 disables split payment. When the key is missing the default of 1
        // keeps it enabled.
        if (SharedPref.read("split_bill_billing_dinein", 1) == 0) {
            splitPaymentModeButton.setBackgroundColor(Color.parseColor("#808080"));
            splitPaymentModeButton.setEnabled(false);
        }
        // Same rule for due payments: 0 greys out and disables the wallet checkbox and its
        // heading, and a missing key keeps them enabled.
        int add_due_payment_billing_dinein = SharedPref.read("add_due_payment_billing_dinein", 1);
        if (add_due_payment_billing_dinein == 0) {
            wallet_checkbox.setBackgroundColor(Color.parseColor("#808080"));
            wallet_checkbox.setEnabled(false);
            pay_heading.setBackgroundColor(Color.parseColor("#808080"));
            pay_heading.setEnabled(false);
        }


        //      recycler view to disply current list of payment modes
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        paymemt_mode_recycler.setLayoutManager(linearLayoutManager);
        splitPaymentDisaplayRecyclerView.setLayoutManager(linearLayoutManager1);
        paymentAdapter paymentAdapter = new paymentAdapter(getContext(), paymentmodelist, OrderObject);
        paymemt_mode_recycler.setAdapter(paymentAdapter);
        SplitPaymentSelectionAdapter splitPaymentSelectionAdapter = new SplitPaymentSelectionAdapter(getContext(), Selectedpaymentmodelist, edittextPaymentAmount, remaining_payment_text_id);
        splitPaymentDisaplayRecyclerView.setAdapter(splitPaymentSelectionAdapter);

        close_paymentmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog8.dismiss();
            }
        });

        wallet_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox stays checked only when a wallet exists for the order's phone
                // number. The due button depends on this check.
                if (isChecked) {
                    List<tmpos_wallet> wallet_list = mposRepository.getWallet(OrderObject.getPhone());
                    if (wallet_list.size() == 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), "Please create wallet");
                        mdToast.show();
                        buttonView.setChecked(false);
                    } else {
                        buttonView.setChecked(true);
                    }
                }
            }
        });
        final RecyclerView finalPaymemt_mode_recycler = paymemt_mode_recycler;
        final TextView titleTextView = payment_mode_title_text;
        final EditText amountInput = edittextPaymentAmount;
        final List<tmpos_payment_mode> finalPaymentmodelist = paymentmodelist;
        final float orderTotalAmount = OrderObject.getOrder_total();
        // The remaining amount is reset to the full total each time the dialog opens. Amounts left
        // over from an earlier dialog therefore never carry over.
        pendingAmount = orderTotalAmount;
        order_payment_text_id.setText(getString(R.string.order_amount) + (String.format(round_off_value, orderTotalAmount)));
        splitPaymentModeButton.setText(getString(R.string.split_payment));
        remaining_payment_text_id.setText(getString(R.string.not_setteled) + (String.format(round_off_value, pendingAmount)));
        final Button splitPaymentModeButton1 = splitPaymentModeButton;
        final RecyclerView finalPaymemt_mode_recycler1 = finalPaymemt_mode_recycler;
        final LinearLayout splitPaymentLinearLayout1 = splitPaymentLinearLayout;
        final Button settlePaymentButton1 = settlePaymentButton;

        splitPaymentModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text records which mode is showing. The label has to be
                // switched on both branches or the toggle gets out of step.
                if (splitPaymentModeButton1.getText().equals(getString(R.string.split_payment))) {
                    finalPaymemt_mode_recycler1.setVisibility(View.GONE);
                    splitPaymentLinearLayout1.setVisibility(View.VISIBLE);
                    settlePaymentButton1.setVisibility(View.VISIBLE);
                    duePaymentButton.setVisibility(View.VISIBLE);
                    titleTextView.setText(getString(R.string.split_payment));
                    splitPaymentModeButton1.setText(getString(R.string.default_payment));
                    // The amount field is prefilled with the whole total, for example "500.0", so
                    // a single split row can cover the full bill.
                    amountInput.setText(String.format(round_off_value, OrderObject.getOrder_total()));
                    ArrayAdapter<tmpos_payment_mode> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, finalPaymentmodelist);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    paymentModeSpinner.setAdapter(adapter);

                } else {
                    splitPaymentLinearLayout1.setVisibility(View.GONE);
                    finalPaymemt_mode_recycler1.setVisibility(View.VISIBLE);
                    settlePaymentButton1.setVisibility(View.GONE);
                    duePaymentButton.setVisibility(View.GONE);
                    titleTextView.setText(getString(R.string.select_payment_mode));
                    splitPaymentModeButton1.setText(getString(R.string.split_payment));
                }
            }
        });

        final EditText edittextPaymentAmount1 = edittextPaymentAmount;
        final float orderTotalAmountForDue = orderTotalAmount;
        final List<tmpos_order_payment> Selectedpaymentmodelist2 = Selectedpaymentmodelist;
        final CheckBox wallet_checkbox1 = wallet_checkbox;
        duePaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A due entry is allowed only when the wallet checkbox is checked, and the
                // listener above keeps it checked only when the customer has a wallet.
                if (wallet_checkbox1.isChecked()) {
                    //Insert order payments

                    String payment_info = "";
                    try {
                        for (tmpos_order_payment payment : Selectedpaymentmodelist2
                        ) {
                            mposRepository.insertOrderPayment(payment);
                            // Builds text such as ",Cash-300.0,Card-100.0". The leading comma is
                            // removed below.
                            payment_info += "," + payment.getPayment_option() + "-" + String.valueOf(payment.getAmount());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //String to remove comma
                    try {
                        // With no split rows the string is empty, so charAt throws. The catch
                        // leaves payment_info as "".
                        if (payment_info.charAt(0) == ',') {
                            payment_info = payment_info.substring(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

//                  Insert entry in due payment
                    mposRepository.update_due_payment(Float.parseFloat(edittextPaymentAmount1.getText().toString()), OrderObject.getOrder_id());
                    tmpos_due_payments obj = new tmpos_due_payments();
                    obj.setStore_id(OrderObject.getStore_id());
                    obj.setOrder_id(OrderObject.getOrder_id());
                    obj.setCust_mobile(OrderObject.getPhone());
                    obj.setAmount_to_pay(orderTotalAmountForDue);
                    float rx_amount = orderTotalAmountForDue - Float.parseFloat(edittextPaymentAmount1.getText().toString());
                    obj.setReceived_amount(rx_amount);
                    obj.setDue_amount(Float.parseFloat(edittextPaymentAmount1.getText().toString()));
                    obj.setWaived_off(0);
                    obj.setBilling_user_id(OrderObject.getUser_id());
                    obj.setStatus(1);
                    MyUtility myUtility = new MyUtility();
                    obj.setCreated(myUtility.getDatabaseFormatedDate1());
                    obj.setCreated_time(myUtility.getDatabaseFormatedDate3());
                    obj.setTransaction_id(myUtility.getLargeOrderId());
                    obj.setSync_flag(0);
                    obj.setPayment_info(payment_info);
                    mposRepository.insertDuePayments(obj);
                    MDToast mdToast = MDToast.makeText(getActivity(),
                            "Due payment update successfully");
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(),
                            getResources().getString(R.string.select_due_payment));
                    mdToast.show();
                }
            }
        });

        final SplitPaymentSelectionAdapter finalSplitPaymentSelectionAdapter = splitPaymentSelectionAdapter;
        final TextView remaining_payment_text_id2 = remaining_payment_text_id;
        split_paymentAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An amount must be entered and must not be zero before a split row is added.
                if (!edittextPaymentAmount1.getText().toString().isEmpty() && Float.parseFloat(edittextPaymentAmount1.getText().toString()) != 0) {
                    // Once the whole total has been covered, no more rows can be added.
                    if (Float.valueOf(pendingAmount) == 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg3));
                        mdToast.show();
                    } else if (Float.parseFloat(edittextPaymentAmount1.getText().toString()) > pendingAmount) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg4));
                        mdToast.show();
                    } else {
                        try {

                            float paymentAmount = Float.parseFloat(edittextPaymentAmount1.getText().toString());
                            int check_flag = 0;
                            for (tmpos_order_payment obj : Selectedpaymentmodelist2
                            ) {
                                // Each payment mode may appear only once in the split list, and a
                                // duplicate mode is rejected.
                                if (obj.getPayment_option().equals(paymentModeSpinner.getSelectedItem().toString())) {
                                    check_flag = 1;
                                }
                            }
                            if (check_flag == 1) {
                                MDToast mdToast = MDToast.makeText(getActivity(), "Payment Method Exists");
                                mdToast.show();
                            } else {
                                tmpos_order_payment selctedPaymentObject = new tmpos_order_payment();
                                selctedPaymentObject.setPayment_option(paymentModeSpinner.getSelectedItem().toString());
                                selctedPaymentObject.setAmount(paymentAmount);
                                selctedPaymentObject.setStatus_flag(1);
                                selctedPaymentObject.setOrder_id(OrderObject.getOrder_id());
                                Selectedpaymentmodelist2.add(selctedPaymentObject);
                                finalSplitPaymentSelectionAdapter.notifyDataSetChanged();
                                // The running balance goes down with each row. For a total of 500,
                                // adding 300 leaves 200, and the field is refilled with "200.0"
                                // ready for the next row.
                                pendingAmount = pendingAmount - paymentAmount;
                                edittextPaymentAmount1.setText(String.format(round_off_value, pendingAmount));
                                // This is an exact float comparison. The label shows settled only
                                // when the rows add up to exactly the total.
                                if (pendingAmount == 0.0) {
                                    remaining_payment_text_id2.setText(getString(R.string.msg5));
                                } else {
                                    remaining_payment_text_id2.setText(getString(R.string.msg6) + String.format(round_off_value, pendingAmount));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg7));
                    mdToast.show();
                }

            }
        });

        settlePaymentButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are written only when nothing is left unpaid. More than one row records the
                // mode as "Split", and a single row records that row's own mode.
                if (pendingAmount == 0.0) {
                    for (tmpos_order_payment obj : Selectedpaymentmodelist2
                    ) {
                        mposRepository.insertOrderPayment(obj);
                    }
                    if (Selectedpaymentmodelist2.size() > 1) {
                        paymentmode = "Split";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    } else {
                        paymentmode = Selectedpaymentmodelist2.get(0).getPayment_option();
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    }
                    // disply payment insertion message
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg8));
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg6));
                    mdToast.show();
                }
            }
        });
        add_wallet_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWalletDialog(OrderObject);
            }
        });

        // Save stores the payments when fully settled, the same way as settle, and then always
        // calls the common save routine, whatever is still pending.
        btn_save_settle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pendingAmount == 0.0) {
                    for (tmpos_order_payment obj : Selectedpaymentmodelist2
                    ) {
                        mposRepository.insertOrderPayment(obj);
                    }
                    if (Selectedpaymentmodelist2.size() > 1) {
                        paymentmode = "Split";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    } else {
                        paymentmode = Selectedpaymentmodelist2.get(0).getPayment_option();
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    }

                    // disply payment insertion message
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg8));
                    mdToast.show();
                }
                // The first argument is 1 here and 2 in the print button; that is the only
                // difference between the save and print paths.
                saveAndSaveAndPrintbyCommon(1, 1);

            }
        });

        // Same as save, but the common routine is called with 2 so that the bill is also printed.
        btn_print_settle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pendingAmount == 0.0) {
                    for (tmpos_order_payment obj : Selectedpaymentmodelist2
                    ) {
                        mposRepository.insertOrderPayment(obj);
                    }
                    if (Selectedpaymentmodelist2.size() > 1) {
                        paymentmode = "Split";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    } else {
                        paymentmode = Selectedpaymentmodelist2.get(0).getPayment_option();
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    }

                    // disply payment insertion message
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg8));
                    mdToast.show();
                }
                //print bill
                saveAndSaveAndPrintbyCommon(2, 1);


            }
        });
        dialog8.show();
    }
}
