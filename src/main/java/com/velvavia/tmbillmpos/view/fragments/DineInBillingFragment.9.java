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
import androidx.lifecycle.Observer;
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
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.TableActivity;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Billing screen for a dine-in table. It applies discounts, applies order-level charges, and marks
 * the table's bill as cancelled or free. table_id and billNumber are kept as strings; a billNumber
 * of "0" or empty means the table has no open bill.
 */
public class DineInBillingFragment extends Fragment {
    List<tmpos_discount> dislist1;
    ArrayList<tmpos_kot_items> kot_items_list;
    String table_id="0", discount_type = "", paymentmode="Cash",
            discount_title="",billNumber = "0";

    Dialog dialog, dialog7;

    Adapter adapter;
    Adapter2 adapter2;
    MposRepository mposRepository;

    TextView total_text;

    List<tmpos_charges> chargesArrayList, chargesFilterArrayList;

    Set<tmpos_charges> selectedChargesSet;
    CalculationObject calculationObject;
    List<tmpos_customized_discount> cust_dis_list;

    String round_off_value = "%.1f", round_off_check="0";

    private void getAllDiscountsList() {
        mposRepository.fetchAllDiscount().observe(this, new Observer<List<tmpos_discount>>() {
            @Override
            public void onChanged(List<tmpos_discount> tmpos_discounts) {
                // The observer runs again on every change to the discount table. Each run rebuilds
                // the list and opens a new selection dialog, or shows the "no discounts" alert.
                dislist1 = new ArrayList<>();
                dislist1.clear();
                dislist1.addAll(tmpos_discounts);
                List<String> dis=new ArrayList<>();
                for(tmpos_discount tmpos_discount:tmpos_discounts){
                    dis.add(tmpos_discount.getDiscount_name());
                }
                // When there are no normal discounts, an alert is shown instead of the dialog,
                // even if customised discounts exist.
                if (dis.size()==0)
                    showAlertMessage1(getString(R.string.attention),getString(R.string.no_dis),true);
                else setCategoryToDialog(dis,2);
            }
        });
    }

    private void setCategoryToDialog(final List<String> finallarrylist1, final int flag) {
        dialog7 = new Dialog(getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog7.setContentView(R.layout.dialog_display_category);
        // The dialog cannot be dismissed by back or outside touch; it closes only through the
        // cancel icon.
        dialog7.setCancelable(false);
        dialog7.show();

        TextView dialog_title = (TextView) dialog7.findViewById(R.id.dialog_title_id);

        // Only flag 2 sets the discount title. Other flags keep the title from the layout.
        if(flag==2)
            dialog_title.setText(getResources().getString(R.string.apply_discount));

        ImageView cancel_Category = (ImageView) dialog7.findViewById(R.id.cancel_category_id1);
        RecyclerView category_recycler = (RecyclerView) dialog7.findViewById(R.id.category_recycler_view_id);
        category_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        cust_dis_list = new ArrayList<>();
        // Active customised discounts appear in a second list, which is made visible only when at
        // least one exists.
        cust_dis_list = mposRepository.fetchAllActiveCustomiseDiscount();

        if(cust_dis_list.size()>0) {
            RecyclerView customise_discount_recycler = (RecyclerView) dialog7.findViewById(R.id.customise_discount_recycler_view_id);
            customise_discount_recycler.setVisibility(View.VISIBLE);
            customise_discount_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            List<String> dis=new ArrayList<>();
            for(tmpos_customized_discount tmpos_discount:cust_dis_list){
                dis.add(tmpos_discount.getTitle());
            }
            adapter2 = new Adapter2(getActivity(), flag);
            customise_discount_recycler.setAdapter(adapter2);
            adapter2.setData(dis);
        }

        cancel_Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog7.dismiss();
            }
        });
        // The adapters get the flag, so a row tap can tell which kind of list it came from.
        adapter = new Adapter(getActivity(), flag);
        category_recycler.setAdapter(adapter);
        adapter.setData(finallarrylist1);

    }

    private void modifyDiscount(final String discount_type1, final float total_value1) {
        final Dialog dialog9=new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_modify_discount);
        // The modify dialog, unlike the selection dialogs, can be dismissed by back or outside
        // touch.
        dialog9.setCancelable(true);
        dialog9.show();

        ImageView close=(ImageView)dialog9.findViewById(R.id.cancel_id9);
        final EditText edit_discount=(EditText) dialog9.findViewById(R.id.edit_discount_id9);
        Button submit_discount=(Button) dialog9.findViewById(R.id.submit_discount_id9);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });
        submit_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // discount_type is stored before validation, so it changes even when the entered
                // value is then rejected.
                discount_type = discount_type1;

                String edit_dis=edit_discount.getText().toString();
                // An empty entry is rejected before parsing, so Float.parseFloat never sees an
                // empty string. Text that is not a number is not checked here.
                if (edit_dis.isEmpty()){
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg10));
                    mdToast.show();
                }else{
                    if(discount_type1.equals("1")){
                        float edit_dis1= Float.parseFloat(edit_dis);
                        if (edit_dis1 > 100){
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        }else{
                            dialog9.dismiss();
                            // A percentage discount is taken from total_value1. For example, a
                            // total of 500 with 10 entered gives 500 * 0.10 = 50. An entry of 0
                            // yields 0, so nothing is applied and only the page total is
                            // refreshed.
                            double discounted_value = edit_dis1 == 0 ? 0 : total_value1 * (edit_dis1 / 100);
                            if (discounted_value != 0) {

                                // The billing type 2 matches the one used for fetching charges in
                                // this fragment. The returned grand total is shown directly
                                // instead of being reread from storage.
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 2, calculationObject, round_off_value, discounted_value, kot_items_list, discount_title);
                                double total;
                                String merchantCurrency = SharedPref.read("currency", "");
                                // The total is rounded to a whole number only when round_off_check
                                // is "1". It is then formatted with round_off_value ("%.1f"), so
                                // 123.46 shows as "123.5" and a rounded 123 shows as "123.0".
                                if(round_off_check.equalsIgnoreCase("1"))
                                    total = Math.round(grand_total);
                                else
                                    total = grand_total;

                                total_text.setText(merchantCurrency+" "+String.format(round_off_value, total));

                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }
                            settotalonPage();
                        }

                    }else{
                        float edit_dis1= Float.parseFloat(edit_dis);
                        // A flat discount is checked twice. It must not exceed total_value1, and
                        // it must not exceed the order subtotal in calculationObject. Both checks
                        // must pass before the dialog closes.
                        if (total_value1 < edit_dis1){
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        }else{
                            // The two limits can differ, so an amount below total_value1 can still
                            // be rejected here.
                            if (edit_dis1>calculationObject.getOrder_subtotal()){
                                Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                            }else {

                                dialog9.dismiss();
                                double discounted_value = edit_dis1;
                                // A flat amount of 0 skips applyNormalDiscount and the success
                                // toast, but the page total is still refreshed.
                                if (discounted_value != 0) {

                                    double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 2, calculationObject, round_off_value, discounted_value, kot_items_list, discount_title);
                                    double total;
                                    String merchantCurrency = SharedPref.read("currency", "");
                                    if(round_off_check.equalsIgnoreCase("1"))
                                        total = Math.round(grand_total);
                                    else
                                        total = grand_total;

                                    total_text.setText(merchantCurrency + " " + String.format(round_off_value, total));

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

    private void showCancelFreeDialog() {
        // When send_otp is 1, cancel and free first pass through the OTP dialog; otherwise they go
        // straight to confirmation. The setting is read once, when the dialog is built.
        final int send_otp = SharedPref.read("send_otp", 0);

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
                        // Flag 3 means cancelled and flag 4 means free. The state string is also
                        // shown in the confirmation text.
                        if(send_otp == 1){
                            displayOTPDialog(3,"cancelled");
                        }else{
                            makeBillFreeOrCancel(3,"cancelled");
                        }
                    }
                })
                .OnMiddleClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        if(send_otp == 1){
                            displayOTPDialog(4, "free");
                        }else{
                            makeBillFreeOrCancel(4,"free");
                        }
                    }
                })
                .OnPositiveClicked2(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .build();
    }

    private void makeBillFreeOrCancel(int flag, final String order_state) {
        // The prompt is built from the state word, giving text such as "... cancelled the bill".
        String msg = getString(R.string.msg12)+" "+order_state+" the "+getString(R.string.bill);
        final SweetAlertDialog alertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        alertDialog.setTitleText(getString(R.string.msg13)+" , "+msg+" ?");
        alertDialog.setCancelText(getString(R.string.no));
        alertDialog.setConfirmText(getString(R.string.yes));
        alertDialog.show();
        Button confirm_btn = (Button)alertDialog.findViewById(R.id.confirm_button);
        Button cancel_btn = (Button)alertDialog.findViewById(R.id.cancel_button);
        confirm_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        cancel_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {

                // These steps run in a fixed order. First the order state ("cancelled" or "free")
                // is saved. Then the table's virtual charges are removed, its colour is reset, and
                // its KOTs are marked. A payment row is added afterwards.
                mposRepository.paidOrder(order_state, String.valueOf(billNumber));
                mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                mposRepository.updateColour("",Integer.parseInt(table_id),0);

                mposRepository.paidKOT(0,String.valueOf(billNumber));

                List<tmpos_order_payment> appliedPaymentList =  mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                // A fallback payment is recorded only when the order has none yet. It uses the
                // current paymentmode and the full order total, so existing split payments are
                // left as they are.
                if(appliedPaymentList.isEmpty()){
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                }

                // Update Data
                sDialog.setTitleText(getString(R.string.success))
                        .setContentText(getString(R.string.msg29))
                        .setConfirmText(getString(R.string.ok))
                        .showCancelButton(false)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener(){
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog){
                                // Confirming the success message returns to the table list.
                                startActivity(new Intent(getActivity(), TableActivity.class));
                            }

                        })
                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }

        });

        alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {

                // Update Data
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

    private void getAllChargesList() {
        chargesArrayList = new ArrayList<>();
        chargesArrayList=mposRepository.fetchNonDefaultChargesByBillingType(2);
        String prevPaymentString;

        if(chargesArrayList.size() > 0){

            // Charges can only be re-applied after a question when the table already has an open
            // bill with recorded payments. With no bill, or no payments, the charges dialog opens
            // directly.
            billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            if(!billNumber.equals("0") && !billNumber.isEmpty()){

                tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                if(!payments.isEmpty()){
                    prevPaymentString = "";
                    for(tmpos_order_payment pay: payments){
                        // Each payment is listed on its own line as "option: amount", so the user
                        // can see what would be discarded.
                        prevPaymentString = prevPaymentString + pay.getPayment_option() + ": " + pay.getAmount() + "\n";
                    }

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setTitle(getString(R.string.payment_made));
                    builder1.setMessage(getString(R.string.msg16)+"\n" + prevPaymentString);
                    // The positive button is labelled "no" and only closes the dialog. The
                    // negative button carries "yes".
                    builder1.setPositiveButton(
                            getString(R.string.no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    builder1.setNegativeButton(
                            getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Saying yes deletes every payment on the order and resets the
                                    // mode to Cash before charges are edited. The totals can then
                                    // be recalculated without stale payments.
                                    mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                    dialog.dismiss();
                                    paymentmode = "Cash";
                                    mposRepository.updatePaymentInfo(paymentmode,OrderObject.getOrder_id());

                                    setChargeDialog(chargesArrayList);
                                }
                            });
                    builder1.show();
                }else{
                   setChargeDialog(chargesArrayList);
                }

            }else setChargeDialog(chargesArrayList);
        }else{
            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.no_charges_found));
            mdToast.show();
        }

    }

    private void setChargeDialog(final List<tmpos_charges> tmpos_chargesList) {
        // dialog7 is shared with the discount dialog, so opening one replaces the reference to the
        // other.
        dialog7 = new Dialog(getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog7.setContentView(R.layout.dialog_display_charges);
        dialog7.setCancelable(false);
        dialog7.show();

        ImageView cancel = (ImageView) dialog7.findViewById(R.id.cancel_charges_id1);
        RecyclerView charge_recycler = (RecyclerView) dialog7.findViewById(R.id.charges_recycler_view_id);
        charge_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        Button apply_button = dialog7.findViewById(R.id.apply_charges_id);

        int tableId = Integer.parseInt(table_id);

        // The bill number is looked up again here because the dialog can be opened without going
        // through getAllChargesList.
        billNumber = mposRepository.getBillNumber(1,tableId);
        if(!billNumber.equals("0") && !billNumber.isEmpty()){
            List<tmpos_order_charges> appliedCharges =  mposRepository.getAppliedCharges(String.valueOf(billNumber));

            // Charges saved on the bill are pre-checked by matching titles, ignoring case. Default
            // charges are also checked, but only inside this loop, so a bill with no saved charges
            // shows no defaults ticked.
            for(tmpos_order_charges tmpos_order_charges:appliedCharges){
                for(tmpos_charges tmpos_chargesObj:tmpos_chargesList){
                    if(tmpos_chargesObj.getIs_default()==1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                    if(tmpos_chargesObj.getTitle().equalsIgnoreCase(tmpos_order_charges.getTitle())){
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }
        }else{
            List<tmpos_virtual_delivery_charges> appliedCharges =  mposRepository.getVirtualChargesForTable(tableId);
            // When the table has no bill and no virtual charges yet, only the default charges
            // start checked.
            if(appliedCharges.isEmpty()){
                for(tmpos_charges tmpos_chargesObj:tmpos_chargesList){
                    if(tmpos_chargesObj.getIs_default()==1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }

            // Virtual charges belong to a table that has no bill yet. They are matched to the list
            // by title in the same way as saved order charges.
            for(tmpos_virtual_delivery_charges tmpos_order_charges:appliedCharges){
                for(tmpos_charges tmpos_chargesObj:tmpos_chargesList){
                    if(tmpos_chargesObj.getIs_default()==1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                    if(tmpos_chargesObj.getTitle().equalsIgnoreCase(tmpos_order_charges.getTitle())){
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

                //tmpos_order_charges means applied charges
                int tableId = Integer.parseInt(table_id);

                chargesFilterArrayList = new ArrayList<>();
                // The bill number is read once more at apply time, in case a bill was created
                // while the dialog was open.
                billNumber = mposRepository.getBillNumber(1,tableId);
                int val = CalculationFunction.insertOrderLevelChargesUpdated(mposRepository,billNumber,tableId,selectedChargesSet,2);
                // Both the selection and the list passed in are cleared after applying. That list
                // is chargesArrayList itself, so the next open starts from a fresh fetch.
                selectedChargesSet.clear();
                tmpos_chargesList.clear();

                // The success toast appears only for a non-zero result. The page total is
                // refreshed either way.
                if(val != 0){
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg44));
                    mdToast.show();
                }

                settotalonPage();
                dialog7.dismiss();
            }
        });

    }

}
