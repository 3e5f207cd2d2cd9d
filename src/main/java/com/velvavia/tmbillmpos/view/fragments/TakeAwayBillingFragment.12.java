package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.common.CheckCustomiseDiscount;
import com.velvavia.tmbillmpos.common.CustomiseDiscountResult;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeAwayBillingFragment extends Fragment{


    /**
     * Lists payment modes for one order. Tapping a mode records the full order total as paid with
     * that mode.
     */
    public class paymentAdapter extends RecyclerView.Adapter<paymentAdapter.ItemViewHolder> {
        private int mSelectedItem = -1;
        Context context;
        List<tmpos_payment_mode> paymentModelList;
        tmpos_order OrderObject1;
        public paymentAdapter(Context context, List<tmpos_payment_mode> paymentModelList, tmpos_order OrderObject1) {
            this.context = context;
            this.paymentModelList=paymentModelList;
            this.OrderObject1=OrderObject1;
        }

        @Override
        public paymentAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item, parent, false);
            paymentAdapter.ItemViewHolder itemViewHolder = new paymentAdapter.ItemViewHolder(view,this);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(paymentAdapter.ItemViewHolder holder, final int position) {
            final tmpos_payment_mode paymentModel = paymentModelList.get(position);
            holder.payment_name.setText(paymentModel.getPayment_name());
            holder.payment_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This writes the fragment-wide payment mode, so the last tapped mode also
                    // becomes the default for any later use of paymentmode in this fragment.
                    paymentmode = paymentModel.getPayment_name();
                    final tmpos_order_payment OrderPayment = new tmpos_order_payment();
                    OrderPayment.setOrder_id(OrderObject1.getOrder_id());
                    OrderPayment.setStatus_flag(0);
                    // The whole order total goes into one payment row, so this path settles the
                    // order in a single payment with no split.
                    OrderPayment.setAmount(OrderObject1.getOrder_total());
                    OrderPayment.setPayment_option(paymentmode);
                    // The payment row is inserted before the due is cleared, so an order with a
                    // due gets its payment row first and then its due zeroed and removed.
                    mposRepository.insertOrderPayment(OrderPayment);
                    // the full payment settles any outstanding due on the order
                    if(OrderObject1.getHasDuepayment() == 1)
                    {
                        float due_amount=OrderObject1.getDue_payment();
                        // Subtracting the amount from itself always leaves 0, so the order's due
                        // is written as 0 before its due-payment row is deleted.
                        due_amount -= due_amount;
                        mposRepository.update_due_payment_finishNew(due_amount,OrderObject1.getOrder_id());
                        mposRepository.deleteDuePayment(OrderObject1.getOrder_id());
                    }
                    // dialog8 must already be shown and assigned before any payment card can be
                    // tapped, or this dismiss fails.
                    dialog8.dismiss();
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg9) +String.valueOf(paymentModel) +getString(R.string.successfully));
                    mdToast.show();
                }
            });


        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView payment_name;
            CardView payment_card;
            paymentAdapter paymentAdapter;

            public ItemViewHolder(View itemView, paymentAdapter paymentAdapter) {
                super(itemView);
                this.paymentAdapter = paymentAdapter;
                payment_card = (CardView) itemView.findViewById(R.id.payment_card_id);
                payment_name = (TextView) itemView.findViewById(R.id.payment_name);
            }
        }
    }
    Dialog dialog7,dialog8;
    List<tmpos_customized_discount> cust_dis_list;
    private Context mContext;
    MposRepository mposRepository;
    /**
     * Cash is only the starting value. Tapping a payment card replaces it.
     */
    String paymentmode = "Cash",billNumber = "0";
    CalculationObject calculationObject;
    TextView total_text;
    /**
     * Amount still unpaid during a split payment. Removing a split entry adds its amount back
     * here.
     */
    float pendingAmount = 0;
    /**
     * Format pattern for every amount shown in this fragment. The default gives one decimal place.
     */
    String round_off_value = "%.1f";
    /**
     * The string "1" turns on whole-number rounding of the grand total. Any other value leaves it
     * unrounded.
     */
    String round_off_check = "0";
    String discount_title = "";
    itemlistAdapter1 itemlistAdapter1;
    ArrayList<tmpos_kot_items> kot_items_list;
    /**
     * Posts the customer JSON to the server and mirrors the result in the local database only
     * after the server accepts it.
     */
    private void sendCustomer(String json, final tmpos_customer tmpos_customer) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());

        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        // The progress dialog is dismissed in both onResponse and onError, so every completed
        // request clears it.
        progressDialog4.setCanceledOnTouchOutside(false);

        final String url2 = UrlLink.add_customer;
        // The same session token is sent both as the tmbill-key header and as a Bearer token,
        // together with the user and store headers.
        AndroidNetworking.post(url2)
                .addHeaders("tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        final String responseupdate = response.toString();
                        try {
                            // The dialog is dismissed before parsing, so a malformed response
                            // still clears it.
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            // Status is compared as a string. 200 inserts the customer locally,
                            // 201 updates the existing local record, and 303 asks the user to log
                            // in again. Any other status only closes the progress dialog.
                            if (check.equals("200")) {
                                mposRepository.insertSingleCustomer(tmpos_customer);
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            } else if (check.equals("201")) {
                                mposRepository.updateCustomer(tmpos_customer.getIs_guest_mode(), tmpos_customer.getAddress_line1(), tmpos_customer.getAddress_line2(),
                                        tmpos_customer.getSub_locality(),
                                        tmpos_customer.getEmail(), tmpos_customer.getName(), tmpos_customer.getPhone(),
                                        tmpos_customer.getCity(), tmpos_customer.getBusiness_name(), tmpos_customer.getDescription(),
                                        tmpos_customer.getFssai(), tmpos_customer.getPanno(), tmpos_customer.getAdhar(), tmpos_customer.getGstno(),
                                        tmpos_customer.getDob(), tmpos_customer.getAnniversary());

                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                                }
                                else if (check.toString().equals("303")) {

                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog4.dismiss();
                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        // An HTTP 401 forces a logout using the stored fragment context rather
                        // than the activity.
                        if(anError.getErrorCode() == 401)
                        {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }

                });

    }



    /**
     * Shows the split payments entered so far as "mode:amount". Tapping one removes it and updates
     * the pending amount and the remaining label.
     */
    public class SplitPaymentSelectionAdapter extends RecyclerView.Adapter<SplitPaymentSelectionAdapter.ItemViewHolder> {
        Context context;
        List<tmpos_order_payment> paymentModelList;
        EditText splitAmountText;
        TextView remaining_payment_text_id;
        public SplitPaymentSelectionAdapter(Context context, List<tmpos_order_payment> paymentModelList, EditText edittextPaymentAmount,TextView remaining_payment_text_id) {
            this.context = context;
            this.paymentModelList=paymentModelList;
            this.splitAmountText=edittextPaymentAmount;
            this.remaining_payment_text_id=remaining_payment_text_id;
        }

        @Override
        public SplitPaymentSelectionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item, parent, false);
            SplitPaymentSelectionAdapter.ItemViewHolder itemViewHolder = new SplitPaymentSelectionAdapter.ItemViewHolder(view,this);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(SplitPaymentSelectionAdapter.ItemViewHolder holder, final int position) {
            final tmpos_order_payment paymentModel = paymentModelList.get(position);
            holder.payment_name.setText(new StringBuilder(paymentModel.getPayment_option()).append(":").append(String.format(round_off_value,paymentModel.getAmount())));
            holder.payment_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tapping a split entry removes it and returns its amount to the pending total
                    pendingAmount = pendingAmount + paymentModelList.get(position).getAmount();
                    paymentModelList.remove(position);
                    // The amount field gets the raw float text, while the remaining label below
                    // uses round_off_value formatting.
                    splitAmountText.setText(String.valueOf(pendingAmount));
                    remaining_payment_text_id.setText(new StringBuilder(getString(R.string.msg6)).append(String.format(round_off_value,pendingAmount)));
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView payment_name;
            SplitPaymentSelectionAdapter paymentAdapter;

            public ItemViewHolder(View itemView, SplitPaymentSelectionAdapter paymentAdapter) {
                super(itemView);
                payment_name = (TextView) itemView.findViewById(R.id.payment_name);
            }
        }
    }
    /**
     * Shows billed items with their item-level charges, their price in the stored currency and
     * their line amount.
     */
    private class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder> {
        private List<tmpos_kot_items> records;

        public itemlistAdapter1(List<tmpos_kot_items> records) {
            this.records = records;
        }

        @Override
        public itemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_billing, parent, false);
            itemHolder viewHolder = new itemHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(itemHolder holder, int position) {
            try {
                // This guard and the catch below keep a bind on an emptied list from throwing into
                // the RecyclerView.
                if (!records.isEmpty()) {
                    tmpos_kot_items item = records.get(position);
                    if (item.getNote() == null || item.getNote().isEmpty()) {
                        holder.itemName.setText(item.getItem_name());
                        if (item.getItemlevelChargesList() != null && item.getItemlevelChargesList().size() > 0) {
                            String title = item.getItem_name();
                            for (ItemlevelCharge itemlevelCharge : item.getItemlevelChargesList()) {
                                if (itemlevelCharge.getPerOrFixed() == 0) {
                                    String title1 = itemlevelCharge.getTitle();
                                    double amount = itemlevelCharge.getAmount();
                                    // A fixed charge is applied per unit, for example 10 with a
                                    // quantity of 3 shows 30.
                                    title += "\n" + title1 + "-" + amount * item.getQuantity();
                                } else {
                                    double sale_price;
                                    // With a discount, the percentage base is the sale price when
                                    // the charge applies on the amount, otherwise the sale price
                                    // less the discount rate. Without a discount, the item price
                                    // is used.
                                    if (item.getDisc_available() == 1) {
                                        if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                            sale_price = item.getSale_price();
                                        } else {
                                            sale_price = item.getSale_price() - item.getDiscount_rate();
                                        }
                                    } else {
                                        sale_price = item.getItem_price();
                                    }
                                    // Percentage charge per line, for example a base of 200, a
                                    // rate of 5 and a quantity of 2 gives 200 / 100 * 5 * 2 = 20.
                                    double disc_price = sale_price / 100 * itemlevelCharge.getAmount() * item.getQuantity();
                                    title += ",\n" + itemlevelCharge.getTitle() + "(" + itemlevelCharge.getAmount() + "%) -" + disc_price;
                                }
                            }
                            holder.itemName.setText(title);
                        }
                    } else {
                        // With a note but no item-level charges, the note is shown in brackets
                        // after the name. When charges exist, this text is replaced below with the
                        // note on its own last line.
                        holder.itemName.setText(item.getItem_name() + "(" + item.getNote() + ")");
                        if (item.getItemlevelChargesList() != null && item.getItemlevelChargesList().size() > 0) {
                            String title = item.getItem_name();
                            for (ItemlevelCharge itemlevelCharge : item.getItemlevelChargesList()) {
                                if (itemlevelCharge.getPerOrFixed() == 0) {
                                    String title1 = itemlevelCharge.getTitle();
                                    double amount = itemlevelCharge.getAmount();
                                    title += "\n" + title1 + "-" + amount * item.getQuantity();
                                } else {
                                    double sale_price;
                                    if (item.getDisc_available() == 1) {
                                        if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                            sale_price = item.getSale_price();
                                        } else {
                                            sale_price = item.getSale_price() - item.getDiscount_rate();
                                        }
                                    } else {
                                        sale_price = item.getItem_price();
                                    }
                                    double disc_price = sale_price / 100 * itemlevelCharge.getAmount() * item.getQuantity();
                                    title += ",\n" + itemlevelCharge.getTitle() + "(" + itemlevelCharge.getAmount() + "%) -" + disc_price;
                                }
                            }
                            holder.itemName.setText(title + "\n" + item.getNote());
                        }
                    }

                    holder.itemprice.setText(SharedPref.read("currency", "") + String.format(round_off_value, item.getItem_price()));

                    holder.qty.setText(String.valueOf(item.getQuantity()));

                    holder.amount.setText(String.valueOf(String.format(round_off_value, item.getAmount())));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        /**
         * This copies into a fresh list, so later changes to the caller's list do not change what
         * the adapter shows until setfilter is called again.
         */
        public void setfilter(ArrayList<tmpos_kot_items> new_list) {
            records = new ArrayList<>();
            records.addAll(new_list);
            notifyDataSetChanged();
        }

        class itemHolder extends RecyclerView.ViewHolder {
            TextView itemName;
            TextView qty, itemprice;
            TextView amount;

            public itemHolder(View itemView) {
                super(itemView);
                itemName = itemView.findViewById(R.id.itemname_id1);
                qty = itemView.findViewById(R.id.quantityViewid1);
                itemprice = itemView.findViewById(R.id.itemprice_id1);
                amount = itemView.findViewById(R.id.amountView1);

            }
        }
    }
    /**
     * Lists customised discount titles. Tapping one checks it against the subtotal, caps it,
     * applies it to the bill and refreshes the total.
     */
    private class Adapter2 extends RecyclerView.Adapter<Adapter2.ViewHolder> {

        private List<String> modelsAll = new ArrayList<>();
        int flag;
        private Context context;

        public Adapter2(Context context, int flag) {
            this.context = context;
            this.flag = flag;
        }

        @Override
        public Adapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
            Adapter2.ViewHolder holder = new Adapter2.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final Adapter2.ViewHolder holder, final int position) {
            try {
                String model = modelsAll.get(position);
                holder.textView.setText(model);

                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog7.dismiss();
                        // The discount is checked against the order subtotal, not the grand total.
                        float total_value = (float) calculationObject.getOrder_subtotal();
                        // cust_dis_list must stay index-aligned with modelsAll, because the tapped
                        // label's position selects the discount rule.
                        tmpos_customized_discount t_cust_dis = cust_dis_list.get(position);

                        // The 3 is the same order-type value passed to applyNormalDiscount below,
                        // so both calls must agree.
                        CustomiseDiscountResult result = new CheckCustomiseDiscount().checkDiscount(t_cust_dis, 3, total_value);
                        double discounted_value = result.getDiscounted_value();

                        if (discounted_value == 0) {
                            Toast.makeText(context, "Not available", Toast.LENGTH_SHORT).show();

                        } else {

                            // cap the discount at the configured maximum, if any
                            if (t_cust_dis.getMax_applicable_discount() != 0) {
                                // A non-zero maximum caps the discount, for example a computed 150
                                // with a maximum of 100 becomes 100. A maximum of 0 means no cap.
                                if (discounted_value >= t_cust_dis.getMax_applicable_discount()) {
                                    discounted_value = t_cust_dis.getMax_applicable_discount();
                                }
                            }
                            if (discounted_value != 0) {
                                discount_title = "";
                                discount_title = t_cust_dis.getTitle();

                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 3, calculationObject,
                                                                        round_off_value, discounted_value,kot_items_list,discount_title);

                                String merchantCurrency = SharedPref.read("currency", "");
                                // When rounding is on, the total becomes a whole number before
                                // formatting, for example 123.46 becomes 123 and shows as "123.0"
                                // with the default one-decimal format.
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    grand_total = Math.round(grand_total);
                                }
                                total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }

                            // settotalonPage runs for every applied discount, after the total text
                            // has been set here.
                            settotalonPage();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return modelsAll.size();
        }

        /**
         * The given list is kept by reference, not copied, so changes made by the caller show up
         * on the next rebind.
         */
        public void setData(List<String> list) {
            this.modelsAll = list;
            notifyDataSetChanged();
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            TextView textView, tvDesignation;
            RelativeLayout rlContent;
            View viewDashed;
            ImageView edit_discount;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tvName);
                edit_discount = (ImageView) itemView.findViewById(R.id.edit_discount_img_id);

            }
        }
    }


}
