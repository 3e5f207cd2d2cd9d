package com.velvavia.tmbillmpos.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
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
 * Take-away billing screen. It holds the payment dialog (dialog8) and the discount dialog
 * (dialog7), along with the running split-payment balance they share.
 */
public class TakeAwayBillingFragment extends Fragment {

    Dialog dialog7, dialog8;
    List<tmpos_discount> dislist1;
    MposRepository mposRepository;
    String paymentmode = "Cash";
    float pendingAmount = (float) 0.0;
    String round_off_value = "%.1f";

    /**
     * Builds and shows the payment dialog for one order. It supports three paths: a single payment
     * mode from the recycler, a split across several modes that must sum to the total, and a due
     * payment against the customer's wallet. The dialog is not cancelable, so it closes only
     * through close, settle or due.
     */
    private void orderPaymentCalculations(final tmpos_order OrderObject) {
        SharedPref.read("table_id", "");
        List<tmpos_order_payment> Selectedpaymentmodelist = new ArrayList<>();
        List<tmpos_payment_mode> paymentmodelist = mposRepository.getAllPaymentmode();
        dialog8 = new Dialog(getActivity());
        dialog8.setContentView(R.layout.dialog_payment_mode);
        dialog8.setCancelable(false);

        final LinearLayout splitPaymentLinearLayout = (LinearLayout) dialog8.findViewById(R.id.splitPaymentLinearLayout);
        Button close_paymentmode = (Button) dialog8.findViewById(R.id.close_paymentmode);
        final Button splitPaymentModeButton = (Button) dialog8.findViewById(R.id.split_paymentmode);

        Button btn_print_settle = (Button) dialog8.findViewById(R.id.btn_print_settle);
        Button btn_save_settle = (Button) dialog8.findViewById(R.id.btn_save_settle);

        final TextView payment_mode_title_text = (TextView) dialog8.findViewById(R.id.payment_mode_title_text);
        final TextView order_payment_text_id = (TextView) dialog8.findViewById(R.id.order_payment_text_id);
        Spinner paymentModeSpinner = (Spinner) dialog8.findViewById(R.id.paymentModeSpinner);
        final EditText edittextPaymentAmount = (EditText) dialog8.findViewById(R.id.edittextPaymentAmountId);
        Button split_paymentAddButton = (Button) dialog8.findViewById(R.id.split_paymentAdd);
        final Button settlePaymentButton = (Button) dialog8.findViewById(R.id.split_paymentSettleButtonId);
        final Button duePaymentButton = (Button) dialog8.findViewById(R.id.due_paymentButtonId);
        final TextView remaining_payment_text_id = (TextView) dialog8.findViewById(R.id.remaining_payment_text_id);
        final RecyclerView paymemt_mode_recycler = (RecyclerView) dialog8.findViewById(R.id.paymemt_mode_recycler_id);
        final RecyclerView splitPaymentDisaplayRecyclerView = (RecyclerView) dialog8.findViewById(R.id.splitPaymentDisaplayRecyclerView);
        ImageView add_wallet_button = (ImageView) dialog8.findViewById(R.id.add_wallet_id);
        CheckBox wallet_checkbox = (CheckBox) dialog8.findViewById(R.id.due_check_box_id);
        TextView pay_heading = (TextView) dialog8.findViewById(R.id.pay_heading);
        // A stored value of 0 disables the feature. The default of 1 keeps it enabled when the
        // setting was never written.
        if (SharedPref.read("split_billing", 1) == 0) {
            splitPaymentModeButton.setBackgroundColor(Color.parseColor("#808080"));
            splitPaymentModeButton.setEnabled(false);
        }
        // The wallet checkbox and its heading are greyed out together, so due payments cannot be
        // started from this dialog.
        if (SharedPref.read("add_due_payment_billing", 1) == 0) {
            wallet_checkbox.setBackgroundColor(Color.parseColor("#808080"));
            wallet_checkbox.setEnabled(false);
            pay_heading.setBackgroundColor(Color.parseColor("#808080"));
            pay_heading.setEnabled(false);
        }
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        paymemt_mode_recycler.setLayoutManager(mLayoutManager);
        splitPaymentDisaplayRecyclerView.setLayoutManager(mLayoutManager1);
        paymentAdapter paymentAdapter1 = new paymentAdapter(getContext(), paymentmodelist, OrderObject);
        paymemt_mode_recycler.setAdapter(paymentAdapter1);
        // The split adapter receives the shared selected list plus the amount and remaining views,
        // so removals there can update both.
        final SplitPaymentSelectionAdapter splitPaymentSelectionAdapter = new SplitPaymentSelectionAdapter(getContext(), Selectedpaymentmodelist, edittextPaymentAmount, remaining_payment_text_id);
        splitPaymentDisaplayRecyclerView.setAdapter(splitPaymentSelectionAdapter);
        close_paymentmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });
        float orderTotalAmoount = 0;
        orderTotalAmoount = OrderObject.getOrder_total();
        // pendingAmount is a field shared by all listeners of this dialog. It is reset to the full
        // order total each time the dialog is built, so an earlier dialog's split progress does
        // not carry over.
        pendingAmount = orderTotalAmoount;
        order_payment_text_id.setText(getString(R.string.order_amount) + String.format(round_off_value, orderTotalAmoount));
        splitPaymentModeButton.setText(getString(R.string.split_payment));
        // The initial remaining text uses the raw float, while later updates use the one-decimal
        // format.
        remaining_payment_text_id.setText(getString(R.string.not_setteled) + pendingAmount);
        splitPaymentModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own label serves as the mode flag. It reads split_payment while in
                // single-mode view and default_payment while in split view, so the two setText
                // calls below must stay in sync with this comparison.
                if (splitPaymentModeButton.getText().equals(getString(R.string.split_payment))) {
                    paymemt_mode_recycler.setVisibility(View.GONE);
                    splitPaymentLinearLayout.setVisibility(View.VISIBLE);
                    settlePaymentButton.setVisibility(View.VISIBLE);
                    duePaymentButton.setVisibility(View.VISIBLE);
                    payment_mode_title_text.setText(getString(R.string.split_payment));
                    splitPaymentModeButton.setText(getString(R.string.default_payment));
                    // Entering split view prefills the whole order total as the first entry's
                    // amount.
                    edittextPaymentAmount.setText(String.valueOf(OrderObject.getOrder_total()));
                    // The spinner lists the same payment modes as the single-mode recycler,
                    // labelled by each mode's toString().
                    ArrayAdapter<tmpos_payment_mode> dataAdapter = new ArrayAdapter<tmpos_payment_mode>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentmodelist);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    paymentModeSpinner.setAdapter(dataAdapter);
                } else {
                    splitPaymentLinearLayout.setVisibility(View.GONE);
                    paymemt_mode_recycler.setVisibility(View.VISIBLE);
                    settlePaymentButton.setVisibility(View.GONE);
                    duePaymentButton.setVisibility(View.GONE);
                    payment_mode_title_text.setText(getString(R.string.select_payment_mode));
                    splitPaymentModeButton.setText(getString(R.string.split_payment));
                }
            }
        });
        add_wallet_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWalletDialog(OrderObject);
            }
        });

        wallet_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    List<tmpos_wallet> wallet_list = mposRepository.getWallet(OrderObject.getPhone());
                    // Unchecks the box again when the customer has no wallet, so a due payment
                    // cannot be taken without one.
                    if (wallet_list.size() == 0) {
                        final MDToast mdToast = MDToast.makeText(getActivity(), "Please create wallet");
                        mdToast.show();
                        buttonView.setChecked(false);
                    } else {
                        buttonView.setChecked(true);
                    }
                }
            }
        });

        // These copies give the anonymous listeners fixed references to the same objects. They are
        // not snapshots: the selected list still changes as entries are added.
        final CheckBox walletCheckBoxFinal = wallet_checkbox;
        final tmpos_order finalOrder = OrderObject;
        final float orderTotalAmountFinal = orderTotalAmoount;
        final List<tmpos_order_payment> selectedPaymentsFinal = Selectedpaymentmodelist;
        final EditText finalAmountField = edittextPaymentAmount;
        duePaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A due entry is recorded only when the wallet box is checked. That box can stay
                // checked only when a wallet exists for the order's phone.
                if (walletCheckBoxFinal.isChecked()) {
                    String payment_info = "";
                    try {
                        // Any split entries already added are written as order payments before the
                        // due record, and they are also listed in its payment_info.
                        for (tmpos_order_payment payment : selectedPaymentsFinal) {
                            mposRepository.insertOrderPayment(payment);
                            payment_info = payment_info + "," + payment.getPayment_option() + "-" + String.valueOf(payment.getAmount());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // payment_info is built with a leading comma, such as
                        // ",Cash-100.0,Card-50.0", and this strips it to "Cash-100.0,Card-50.0".
                        // With no split entries the string is empty, charAt(0) throws, the catch
                        // swallows it, and payment_info stays "".
                        if (payment_info.charAt(0) == ',') {
                            payment_info = payment_info.substring(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The order's due amount is set from the same field value that goes into the
                    // due record below, so the two always agree.
                    mposRepository.update_due_payment(Float.parseFloat(finalAmountField.getText().toString()), finalOrder.getOrder_id());
                    tmpos_due_payments obj = new tmpos_due_payments();
                    obj.setStore_id(finalOrder.getStore_id());
                    obj.setOrder_id(finalOrder.getOrder_id());
                    obj.setCust_mobile(finalOrder.getPhone());
                    obj.setAmount_to_pay(orderTotalAmountFinal);
                    // The amount field is taken as the amount still due, so received is total
                    // minus due. For example, a total of 500.0 with 200 typed gives received 300.0
                    // and due 200.0.
                    float rx_amount = (orderTotalAmountFinal - Float.parseFloat(finalAmountField.getText().toString()));
                    obj.setReceived_amount(rx_amount);
                    obj.setDue_amount(Float.parseFloat(finalAmountField.getText().toString()));
                    obj.setWaived_off(0.0F);
                    obj.setBilling_user_id(finalOrder.getUser_id());
                    obj.setStatus(1);

                    MyUtility myUtility = new MyUtility();
                    obj.setCreated(myUtility.getDatabaseFormatedDate1());
                    obj.setCreated_time(myUtility.getDatabaseFormatedDate3());
                    obj.setTransaction_id(myUtility.getLargeOrderId());
                    obj.setSync_flag(0);
                    obj.setPayment_info(payment_info);
                    mposRepository.insertDuePayments(obj);
                    final MDToast mdToast = MDToast.makeText(getActivity(), "Due payment update successfully");
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    final MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.select_due_payment));
                    mdToast.show();
                }
            }
        });
        final SplitPaymentSelectionAdapter finalSplitPaymentSelectionAdapter = splitPaymentSelectionAdapter;
        final EditText paymentAmountFieldFinal = edittextPaymentAmount;
        final Spinner spinnerFinal = paymentModeSpinner;
        final TextView remainingTextFinal = remaining_payment_text_id;
        split_paymentAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or zero amount is rejected before anything else is checked.
                if (!paymentAmountFieldFinal.getText().toString().isEmpty() && Float.parseFloat(paymentAmountFieldFinal.getText().toString()) != (float) 0.0) {
                    // Once pendingAmount is 0, further entries are refused.
                    if (pendingAmount == (float) 0.0) {
                        final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg3));
                        mdToast.show();
                    } else {
                        // A single entry may not exceed what is still pending. Matching it exactly
                        // completes the split.
                        if (Float.parseFloat(paymentAmountFieldFinal.getText().toString()) > pendingAmount) {
                            final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg4) + pendingAmount);
                            mdToast.show();
                        } else {
                            try {
                                float paymentAmount = Float.parseFloat(paymentAmountFieldFinal.getText().toString());
                                int check_flag = 0;
                                // Each payment option may appear only once in a split. The spinner
                                // item's toString() is compared with the option names already
                                // stored.
                                for (tmpos_order_payment obj : selectedPaymentsFinal) {
                                    if (obj.getPayment_option().equals(spinnerFinal.getSelectedItem().toString())) {
                                        check_flag = 1;
                                    }
                                }
                                if (check_flag == 1) {
                                    final MDToast mdToast = MDToast.makeText(getActivity(), "Payment Method Exists");
                                    mdToast.show();
                                } else {
                                    tmpos_order_payment selctedPaymentObject = new tmpos_order_payment();
                                    selctedPaymentObject.setPayment_option(spinnerFinal.getSelectedItem().toString());
                                    selctedPaymentObject.setAmount(paymentAmount);
                                    selctedPaymentObject.setStatus_flag(1);
                                    selctedPaymentObject.setOrder_id(OrderObject.getOrder_id());
                                    selectedPaymentsFinal.add(selctedPaymentObject);
                                    finalSplitPaymentSelectionAdapter.notifyDataSetChanged();
                                    // Subtracting here keeps pendingAmount equal to the total
                                    // minus all added entries. The remainder is then prefilled as
                                    // the next amount, e.g. 150.0 after 100 of 250.
                                    pendingAmount = pendingAmount - paymentAmount;
                                    // round_off_value formats to one decimal place, so 149.95 is
                                    // shown as "150.0" or "149.9" depending on rounding. The
                                    // underlying float is not changed.
                                    paymentAmountFieldFinal.setText(String.format(round_off_value, pendingAmount));
                                    if (pendingAmount == (float) 0.0) {
                                        remainingTextFinal.setText(new StringBuilder(getString(R.string.msg5)));
                                    } else {
                                        remainingTextFinal.setText(new StringBuilder(getString(R.string.msg6)).append(String.format(round_off_value, pendingAmount)));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg7));
                    mdToast.show();
                }
            }
        });
        /*Insert Order Payment Table*/
        final Button settleButtonRef = settlePaymentButton;
        settleButtonRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settling is allowed only once split entries have brought pendingAmount down to
                // exactly 0. For example, with a total of 250.0, adding Cash 100 leaves 150, and
                // adding Card 150 leaves 0. Settle then writes both rows and records the mode as
                // "Split".
                if (pendingAmount == (float) 0.0) {
                    for (tmpos_order_payment payment : selectedPaymentsFinal) {
                        mposRepository.insertOrderPayment(payment);
                    }
                    if (selectedPaymentsFinal.size() > 1) {
                        paymentmode = "Split";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    } else {
                        // With a single entry, that entry's option name becomes the order's
                        // payment mode. The list cannot be empty here, because pendingAmount can
                        // only reach 0 through at least one add when the total is non-zero.
                        paymentmode = selectedPaymentsFinal.get(0).getPayment_option();
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    }
                    final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg8));
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg6));
                    mdToast.show();
                }
            }
        });
        final Button saveSettleButtonRef = btn_save_settle;
        saveSettleButtonRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save-and-settle and print-and-settle share one routine, differing only in the
                // first argument (1 versus 2).
                saveAndSaveAndPrintbyCommon(1, 1);
            }
        });
        final Button printSettleButtonRef = btn_print_settle;
        printSettleButtonRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndSaveAndPrintbyCommon(2, 1);
            }
        });
        dialog8.show();
    }

    private void getAllDiscountsList() {
        // The observer is bound to this fragment's lifecycle. Every emission rebuilds dislist1 and
        // opens a new discount dialog, or shows the empty-list alert.
        mposRepository.fetchAllDiscount().observe(this, new Observer<List<tmpos_discount>>() {
            @Override
            public void onChanged(List<tmpos_discount> tmpos_discounts) {
                dislist1 = new ArrayList<>();
                dislist1.clear();
                dislist1.addAll(tmpos_discounts);
                List<String> dis = new ArrayList<>();
                for (tmpos_discount tmpos_discount : tmpos_discounts) {
                    dis.add(tmpos_discount.getDiscount_name());
                }
                // With no discounts defined, an alert is shown instead of an empty picker.
                if (dis.size() == 0) {
                    showAlertMessage1(TakeAwayBillingFragment.this.getString(R.string.attention), TakeAwayBillingFragment.this.getString(R.string.no_dis), true);
                } else {
                    setCategoryToDialog(dis, 2);
                }
            }
        });
    }

    List<tmpos_customized_discount> cust_dis_list;
    Adapter adapter;
    Adapter2 adapter2;

    /**
     * Shows the category/discount picker in dialog7, replacing the reference to any earlier
     * dialog. A flag of 2 switches the title to the discount heading. Both adapters receive the
     * same flag.
     */
    private void setCategoryToDialog(List<String> finallarrylist1, int flag) {
        dialog7 = new Dialog(TakeAwayBillingFragment.this.getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog7.setContentView(R.layout.dialog_display_category);

        dialog7.setCancelable(false);
        dialog7.show();
        TextView dialog_title = (TextView) dialog7.findViewById(R.id.dialog_title_id);
        if (flag == 2) {
            dialog_title.setText(getResources().getString(R.string.apply_discount));
        }
        cust_dis_list = new ArrayList<>();
        cust_dis_list = mposRepository.fetchAllActiveCustomiseDiscount();

        // The customised-discount list is shown only when active entries exist. Otherwise its
        // recycler keeps the layout's default visibility and adapter2 keeps its previous value.
        if (cust_dis_list.size() > 0) {
            RecyclerView customise_discount_recycler = (RecyclerView) dialog7.findViewById(R.id.customise_discount_recycler_view_id);
            customise_discount_recycler.setVisibility(View.VISIBLE);
            customise_discount_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            final List<String> dis = new ArrayList<>();
            for (tmpos_customized_discount tmpos_discount : cust_dis_list) {
                dis.add(tmpos_discount.getTitle());
            }
            adapter2 = new Adapter2(getActivity(), flag);
            customise_discount_recycler.setAdapter(adapter2);
            adapter2.setData(dis);
        }

        ImageView cancel_Category = (ImageView) dialog7.findViewById(R.id.cancel_category_id1);
        RecyclerView category_recycler = (RecyclerView) dialog7.findViewById(R.id.category_recycler_view_id);
        category_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        cancel_Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog7.dismiss();
            }
        });

        adapter = new Adapter(getActivity(), flag);
        category_recycler.setAdapter(adapter);
        adapter.setData(finallarrylist1);
    }

    /**
     * Shows a non-cancelable alert whose OK button only closes it. Prefixing "" makes a null title
     * or message display as the text "null".
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("" + message).setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }
}
