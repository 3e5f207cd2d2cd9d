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

public class DeliveryBillingFragment extends Fragment {

    Dialog dialog7, dialog8;
    MposRepository mposRepository;
    List<tmpos_customized_discount> cust_dis_list;
    float pendingAmount = 0;
    String paymentmode = "Cash";
    String round_off_value = "%.1f";
    List<tmpos_discount> dislist1;
    Adapter adapter;
    Adapter2 adapter2;

    /**
     * Builds and shows the payment dialog for one order. The default view lists payment modes; the
     * split view lets the cashier add one amount per mode until pendingAmount reaches zero, then
     * settle, or record the remainder as a due payment against the customer's wallet.
     */
    private void orderPaymentCalculations(final tmpos_order OrderObject) {
        SharedPref.read("table_id", "");
        final List<tmpos_order_payment> Selectedpaymentmodelist = new ArrayList<>();
        final List<tmpos_payment_mode> paymentmodelist = mposRepository.getAllPaymentmode();
        dialog8 = new Dialog(getActivity());
        dialog8.setContentView(R.layout.dialog_payment_mode);
        dialog8.setCancelable(false);
        final LinearLayout splitPaymentLinearLayout = dialog8.findViewById(R.id.splitPaymentLinearLayout);
        Button close_paymentmode = dialog8.findViewById(R.id.close_paymentmode);
        final Button splitPaymentModeButton = dialog8.findViewById(R.id.split_paymentmode);
        Button btn_print_settle = dialog8.findViewById(R.id.btn_print_settle);
        Button btn_save_settle = dialog8.findViewById(R.id.btn_save_settle);
        final TextView payment_mode_title_text = dialog8.findViewById(R.id.payment_mode_title_text);
        TextView order_payment_text_id = dialog8.findViewById(R.id.order_payment_text_id);
        final Spinner paymentModeSpinner = dialog8.findViewById(R.id.paymentModeSpinner);
        final EditText edittextPaymentAmount = dialog8.findViewById(R.id.edittextPaymentAmountId);
        final Button split_paymentAddButton = dialog8.findViewById(R.id.split_paymentAdd);
        final Button settlePaymentButton = dialog8.findViewById(R.id.split_paymentSettleButtonId);
        final Button duePaymentButton = dialog8.findViewById(R.id.due_paymentButtonId);
        final TextView remaining_payment_text_id = dialog8.findViewById(R.id.remaining_payment_text_id);
        final RecyclerView paymemt_mode_recycler = dialog8.findViewById(R.id.paymemt_mode_recycler_id);
        final RecyclerView splitPaymentDisaplayRecyclerView = dialog8.findViewById(R.id.splitPaymentDisaplayRecyclerView);
        ImageView add_wallet_button = dialog8.findViewById(R.id.add_wallet_id);
        final CheckBox wallet_checkbox = dialog8.findViewById(R.id.due_check_box_id);
        TextView pay_heading = dialog8.findViewById(R.id.pay_heading);

        // For Split Payment
        if (SharedPref.read("split_billing_delivery", 1) == 0) {
            splitPaymentModeButton.setBackgroundColor(Color.parseColor("#808080"));
            splitPaymentModeButton.setEnabled(false);
        }

        // For Due Payment
        if (SharedPref.read("add_due_payment_billing_delivery", 1) == 0) {
            wallet_checkbox.setBackgroundColor(Color.parseColor("#808080"));
            wallet_checkbox.setEnabled(false);
            pay_heading.setBackgroundColor(Color.parseColor("#808080"));
            pay_heading.setEnabled(false);
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        paymemt_mode_recycler.setLayoutManager(linearLayoutManager);
        splitPaymentDisaplayRecyclerView.setLayoutManager(linearLayoutManager1);
        paymentAdapter paymentAdapter = new paymentAdapter(getContext(), paymentmodelist, OrderObject);
        paymemt_mode_recycler.setAdapter(paymentAdapter);

        final SplitPaymentSelectionAdapter splitPaymentSelectionAdapter = new SplitPaymentSelectionAdapter(getContext(), Selectedpaymentmodelist, edittextPaymentAmount, remaining_payment_text_id);
        splitPaymentDisaplayRecyclerView.setAdapter(splitPaymentSelectionAdapter);

        close_paymentmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });

        final RecyclerView finalPaymemt_mode_recycler = paymemt_mode_recycler;
        final TextView payment_mode_title_text1 = payment_mode_title_text;
        final EditText text = edittextPaymentAmount;
        final List<tmpos_payment_mode> finalPaymentmodelist = paymentmodelist;
        // pendingAmount is a field, so every new dialog resets it to the full order total; the
        // split handlers below subtract from it.
        pendingAmount = OrderObject.getOrder_total();
        order_payment_text_id.setText(getString(R.string.order_amount) + String.format(round_off_value, OrderObject.getOrder_total()));
        splitPaymentModeButton.setText(getString(R.string.split_payment));
        remaining_payment_text_id.setText(getString(R.string.not_setteled) + pendingAmount);
        float orderTotalAmount = OrderObject.getOrder_total();
        final Button settlePaymentButton1 = settlePaymentButton;
        final RecyclerView finalPaymemt_mode_recycler1 = finalPaymemt_mode_recycler;
        final LinearLayout splitPaymentLinearLayout1 = splitPaymentLinearLayout;
        splitPaymentModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as the mode flag: while it reads "split payment" a tap
                // enters split mode, otherwise it returns to the default list.
                if (splitPaymentModeButton.getText().equals(getString(R.string.split_payment))) {
                    finalPaymemt_mode_recycler1.setVisibility(View.GONE);
                    splitPaymentLinearLayout1.setVisibility(View.VISIBLE);
                    settlePaymentButton1.setVisibility(View.VISIBLE);
                    duePaymentButton.setVisibility(View.VISIBLE);
                    payment_mode_title_text1.setText(getString(R.string.split_payment));
                    splitPaymentModeButton.setText(getString(R.string.default_payment));
                    // Split mode starts by pre-filling the full order total as the first amount,
                    // so a single tap on Add covers the whole bill with one mode.
                    text.setText(String.valueOf(OrderObject.getOrder_total()));

                    ArrayAdapter<tmpos_payment_mode> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, finalPaymentmodelist);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    paymentModeSpinner.setAdapter(adapter);

                } else {
                    splitPaymentLinearLayout1.setVisibility(View.GONE);
                    finalPaymemt_mode_recycler1.setVisibility(View.VISIBLE);
                    settlePaymentButton1.setVisibility(View.GONE);
                    duePaymentButton.setVisibility(View.GONE);
                    payment_mode_title_text1.setText(getString(R.string.select_payment_mode));
                    splitPaymentModeButton.setText(getString(R.string.split_payment));
                }
            }
        });

        final tmpos_order tmpos_order2 = OrderObject;
        add_wallet_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWalletDialog(tmpos_order2);
            }
        });

        // Listener For Wallet Checkbox
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Unchecking needs no check; checking is undone when the customer's phone has no
                // wallet, so a checked box always means a wallet exists.
                if (isChecked) {
                    List<tmpos_wallet> wallet_list = mposRepository.getWallet(tmpos_order2.getPhone());
                    if (wallet_list.size() == 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), "Please create wallet");
                        mdToast.show();
                        buttonView.setChecked(false);
                    } else {
                        buttonView.setChecked(true);
                    }
                }
            }
        };

        wallet_checkbox.setOnCheckedChangeListener(onCheckedChangeListener);

        final float ordertotal = orderTotalAmount;
        final List<tmpos_order_payment> Selectedpaymentmodelist1 = Selectedpaymentmodelist;
        duePaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording a due needs the wallet box to be checked, which in turn guarantees a
                // wallet for the order's phone.
                if (wallet_checkbox.isChecked()) {
                    String payment_info = "";
                    try {
                        // Each split already added is saved as an order payment, and payment_info
                        // collects entries such as ",Cash-100.0,Card-50.0".
                        for (tmpos_order_payment orderPayments : Selectedpaymentmodelist1) {
                            mposRepository.insertOrderPayment(orderPayments);
                            payment_info += "," + orderPayments.getPayment_option() + "-" + orderPayments.getAmount();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Drops the leading comma, giving "Cash-100.0,Card-50.0". When nothing was
                        // added the string is empty, charAt throws, and the catch leaves
                        // payment_info empty.
                        if (payment_info.charAt(0) == ',') {
                            payment_info = payment_info.substring(1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The amount box holds the still-unpaid remainder after the last Add, so that
                    // value becomes the due amount.
                    mposRepository.update_due_payment(Float.parseFloat(text.getText().toString()), tmpos_order2.getOrder_id());
                    tmpos_due_payments obj = new tmpos_due_payments();
                    obj.setStore_id(tmpos_order2.getStore_id());
                    obj.setOrder_id(tmpos_order2.getOrder_id());
                    obj.setCust_mobile(tmpos_order2.getPhone());
                    obj.setAmount_to_pay(ordertotal);
                    // Received is the total minus the due; for example, a total of 250 with 100
                    // left in the box gives 150 received and 100 due.
                    float rx_amount = ordertotal - Float.parseFloat(text.getText().toString());
                    obj.setReceived_amount(rx_amount);
                    obj.setDue_amount(Float.parseFloat(text.getText().toString()));
                    obj.setWaived_off(0);
                    obj.setBilling_user_id(tmpos_order2.getUser_id());
                    obj.setStatus(1);
                    MyUtility myUtility = new MyUtility();
                    obj.setCreated(myUtility.getDatabaseFormatedDate1());
                    obj.setCreated_time(myUtility.getDatabaseFormatedDate3());
                    obj.setTransaction_id(myUtility.getLargeOrderId());
                    obj.setSync_flag(0);
                    obj.setPayment_info(payment_info);
                    mposRepository.insertDuePayments(obj);
                    MDToast mdToast = MDToast.makeText(getActivity(), "Due payment update successfully");
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.select_due_payment));
                    mdToast.show();
                }
            }
        });

        final SplitPaymentSelectionAdapter finalSplitPaymentSelectionAdapter = splitPaymentSelectionAdapter;
        final EditText edittextPaymentAmount1 = text;
        final TextView remaining_payment_text_id1 = remaining_payment_text_id;
        split_paymentAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or zero input is rejected up front; text that does not parse as a number
                // throws here, outside the inner try.
                if (!edittextPaymentAmount1.getText().toString().isEmpty() && Float.parseFloat(edittextPaymentAmount1.getText().toString()) != 0) {
                    // Once the full total has been allocated, no further split can be added.
                    if (pendingAmount == 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg3));
                        mdToast.show();
                    } else if (Float.parseFloat(edittextPaymentAmount1.getText().toString()) > pendingAmount) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg4) + pendingAmount);
                        mdToast.show();
                    } else {
                        try {
                            float paymentAmount = Float.parseFloat(edittextPaymentAmount1.getText().toString());
                            int check_flag = 0;
                            // Each payment mode may appear only once among the splits; a second
                            // amount for the same mode is refused.
                            for (tmpos_order_payment orderPayments : Selectedpaymentmodelist1) {
                                if (orderPayments.getPayment_option().equals(paymentModeSpinner.getSelectedItem().toString())) {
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
                                Selectedpaymentmodelist1.add(selctedPaymentObject);
                                finalSplitPaymentSelectionAdapter.notifyDataSetChanged();
                                // For example, a total of 250 with 100 added leaves 150 pending,
                                // and the box is pre-filled with "150.0" so the next Add can cover
                                // the rest.
                                pendingAmount = pendingAmount - paymentAmount;
                                edittextPaymentAmount1.setText(String.format(round_off_value, pendingAmount));
                                // This is an exact float comparison, so it only shows "settled"
                                // when the subtractions land exactly on zero.
                                if (pendingAmount == 0)
                                    remaining_payment_text_id1.setText(new StringBuilder(getString(R.string.msg5)));
                                else
                                    remaining_payment_text_id1.setText(new StringBuilder(getString(R.string.msg6)).append(String.format(round_off_value, pendingAmount)));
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

                // Settling is allowed only when the splits cover the whole total exactly.
                if (pendingAmount == 0) {

                    for (tmpos_order_payment orderPayments : Selectedpaymentmodelist1) {
                        mposRepository.insertOrderPayment(orderPayments);
                    }

                    // With two or more splits the order's payment info is "Split"; with exactly
                    // one, the mode name itself is stored.
                    if (Selectedpaymentmodelist1.size() > 1) {
                        paymentmode = "Split";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    } else {
                        // Because pendingAmount is zero here and starts at the order total, a
                        // non-zero total guarantees at least one split exists; a zero total with
                        // no splits would fail on get(0).
                        paymentmode = Selectedpaymentmodelist1.get(0).getPayment_option();
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    }
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg8));
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg6));
                    mdToast.show();
                }
            }
        });

        Button split_paymentAddButton1 = btn_save_settle;
        split_paymentAddButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Save button passes 1 as the first argument and the Print button passes 2,
                // with the same second argument in both.
                saveAndSaveAndPrintbyCommon(1, 1);
            }
        });

        Button btn_save_settle1 = btn_print_settle;
        btn_save_settle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndSaveAndPrintbyCommon(2, 1);
            }
        });
        dialog8.show();

    }

    // This Method Fetch Discount List from Local DB
    private void getAllDiscountsList() {
        // Runs on every emission of the discount query while the fragment's lifecycle is active,
        // so each database change rebuilds the list and opens a new discount dialog (or alert);
        // earlier dialogs are not dismissed here.
        mposRepository.fetchAllDiscount().observe(this, new Observer<List<tmpos_discount>>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable final List<tmpos_discount> tmpos_discounts) {
                // The list is re-created on each emission, so dislist1 always mirrors exactly the
                // latest query result rather than accumulating older rows.
                dislist1 = new ArrayList<>();
                dislist1.clear();
                dislist1.addAll(tmpos_discounts);
                List<String> dis = new ArrayList<>();
                for (tmpos_discount tmpos_discount : tmpos_discounts) {
                    dis.add(tmpos_discount.getDiscount_name());
                }
                // With no discounts the user gets an attention alert instead of an empty selection
                // dialog.
                if (dis.size() == 0) {
                    showAlertMessage1(getString(R.string.attention), getString(R.string.no_dis), true);
                } else {
                    // Flag 2 tells the category dialog to show the discount title and is passed on
                    // to both adapters.
                    setCategoryToDialog(dis, 2);
                }
            }
        });
    }

    private void setCategoryToDialog(List<String> finallarrylist1, int flag) {
        // Each call replaces dialog7, so only the most recent dialog can be dismissed through the
        // field.
        dialog7 = new Dialog(getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog7.setContentView(R.layout.dialog_display_category);
        dialog7.setCancelable(false);
        dialog7.show();
        TextView dialog_title = dialog7.findViewById(R.id.dialog_title_id);
        // Only flag 2 changes the title; any other flag keeps the layout's default title.
        if (flag == 2)
            dialog_title.setText(getResources().getString(R.string.apply_discount));

        cust_dis_list = new ArrayList<>();
        // The fetched list replaces the empty list created just above; the customised-discount
        // section stays hidden when it holds no rows.
        cust_dis_list = mposRepository.fetchAllActiveCustomiseDiscount();
        if (cust_dis_list.size() > 0) {
            RecyclerView customise_discount_recycler = dialog7.findViewById(R.id.customise_discount_recycler_view_id);
            customise_discount_recycler.setVisibility(View.VISIBLE);
            customise_discount_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            List<String> dis = new ArrayList<>();
            for (tmpos_customized_discount tmpos_discount : cust_dis_list) {
                dis.add(tmpos_discount.getTitle());
            }
            adapter2 = new Adapter2(getActivity(), flag);
            customise_discount_recycler.setAdapter(adapter2);
            adapter2.setData(dis);
        }

        ImageView cancel_Category = dialog7.findViewById(R.id.cancel_category_id1);
        RecyclerView category_recycler = dialog7.findViewById(R.id.category_recycler_view_id);
        category_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        cancel_Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog7.dismiss();
            }
        });

        // The standard discount names are bound after the dialog is already shown, so the list
        // fills in on a visible dialog.
        adapter = new Adapter(getActivity(), flag);
        category_recycler.setAdapter(adapter);
        adapter.setData(finallarrylist1);
    }

    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to the builder.
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // The OK button only closes the alert; isSuccess does not change its
                    // behaviour.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }
}
