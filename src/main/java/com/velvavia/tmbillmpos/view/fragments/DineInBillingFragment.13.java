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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class DineInBillingFragment extends Fragment {
    Dialog dialog7, dialog8;

    itemlistAdapter1 itemlistAdapter1;


    ArrayList<tmpos_kot_items> kot_items_list;

    List<tmpos_customized_discount> cust_dis_list;

    TextView total_text;

    String paymentmode = "Cash";

    String discount_title = "";

    /**
     * billNumber starts as "0" and is passed to the discount calculation as it stands.
     */
    String billNumber = 0 + "";
    private Context mContext;
    float pendingAmount = 0.0f;
    /**
     * This format pattern is used for every amount and quantity on this screen, so changing it
     * changes how they are all displayed.
     */
    String round_off_value = "%.1f";
    CalculationObject calculationObject;
    MposRepository mposRepository;

    /**
     * round_off_check is compared as text, and only "1" turns on whole-number rounding of the
     * grand total.
     */
    String round_off_check = "0";

    static DecimalFormat df;


    private class Adapter2 extends RecyclerView.Adapter<Adapter2.ViewHolder> {
        private List<String> modelsAll = new ArrayList<>();
        private Context context;
        int flag;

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
                final String model1 = modelsAll.get(position);
                holder.textView.setText(model1);
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog7.dismiss();
                        // The discount is checked against the order subtotal taken from
                        // calculationObject, not against the total shown in total_text.
                        float total_value = (float) calculationObject.getOrder_subtotal();

                        // The tapped row's position is used to index cust_dis_list, so that list
                        // must stay in the same order as the titles passed to setData.
                        tmpos_customized_discount t_cust_dis = cust_dis_list.get(position);


                        // The literal 2 is passed here, and again to applyNormalDiscount below.
                        CustomiseDiscountResult result = new CheckCustomiseDiscount().checkDiscount(t_cust_dis, 2, total_value);

                        double discounted_value = result.getDiscounted_value();
                        // A discount result of exactly zero means this customised discount does
                        // not apply to the current subtotal, so only a toast is shown and the bill
                        // is not recalculated.
                        if(discounted_value == 0){
                            Toast.makeText(context,"Not available", Toast.LENGTH_SHORT).show();
                        }else{
                            // Cap the discount at the configured maximum
                            if (t_cust_dis.getMax_applicable_discount()!=0 && discounted_value >= t_cust_dis.getMax_applicable_discount()){
                                discounted_value = t_cust_dis.getMax_applicable_discount();
                            }

                            if (discounted_value!=0){
                                discount_title = "";
                                discount_title = t_cust_dis.getTitle();
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository,billNumber,2,
                                        calculationObject,round_off_value, discounted_value, kot_items_list, discount_title);

                                String merchantCurrency = SharedPref.read("currency", "");
                                // A round-off setting of "1" rounds the grand total to the nearest
                                // whole number before it is formatted. For example, 249.6 is shown
                                // as "250.0" with the "%.1f" pattern.
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    grand_total = Math.round(grand_total);
                                }
                                total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                                final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }

                            // settotalonPage runs after every discount that passes the zero check,
                            // including one that was capped.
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

        public void setData(List<String> list) {
            modelsAll = list;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvDesignation;
            TextView textView;
            RelativeLayout rlContent;
            ImageView edit_discount;
            View viewDashed;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tvName);
                edit_discount = itemView.findViewById(R.id.edit_discount_img_id);
            }
        }

    }

    /**
     * The customer is sent to the server first. The local customer table is only changed after the
     * server answers with status "200" or "201".
     */
    private void sendCustomer(String json, final tmpos_customer tmpos_customer) {
        JSONObject jsonObj = null;
        try {
            // If the JSON cannot be parsed, jsonObj stays null and the request is still sent with
            // that body.
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final ProgressDialog progressDialog3 = new ProgressDialog(getActivity());
        progressDialog3.setMessage(getString(R.string.please_wait));
        // Touching outside the progress dialog does not dismiss it. It is closed in both
        // onResponse and onError.
        progressDialog3.show();
        progressDialog3.setCanceledOnTouchOutside(false);

        String url2= UrlLink.add_customer;
        // The same stored token is sent both as the x-tmbill-key header and as the Bearer
        // authorization header.
        AndroidNetworking.post(url2).addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM).build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            progressDialog3.dismiss();
                            String check = response.getString("status");
                            // Status "200" inserts a new customer row, while "201" updates the
                            // existing row with every field from tmpos_customer. Both show the
                            // server's msg text.
                            if (check.equals("200")) {
                                mposRepository.insertSingleCustomer(tmpos_customer);
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            } else if(check.equals("201")){
                                mposRepository.updateCustomer(tmpos_customer.getIs_guest_mode(), tmpos_customer.getAddress_line1(), tmpos_customer.getAddress_line2(),
                                        tmpos_customer.getSub_locality(), tmpos_customer.getEmail(), tmpos_customer.getName(), tmpos_customer.getPhone(),
                                        tmpos_customer.getCity(), tmpos_customer.getBusiness_name(), tmpos_customer.getDescription(), tmpos_customer.getFssai(),
                                        tmpos_customer.getPanno(), tmpos_customer.getAdhar(), tmpos_customer.getGstno(), tmpos_customer.getDob(), tmpos_customer.getAnniversary());
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);

                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e){
                            Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog3.dismiss();
                        Toast.makeText(getActivity(),anError.toString(),Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        // An HTTP 401 from the server triggers a logout through ReLogin, shown in
                        // mContext rather than the activity.
                        if(anError.getErrorCode()==401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }


                    }
                });


    }

    public class SplitPaymentSelectionAdapter extends RecyclerView.Adapter<SplitPaymentSelectionAdapter.ItemViewHolder> {

        Context context;
        List<tmpos_order_payment> paymentModelList;
        EditText splitAmountText;
        TextView remaining_payment_text_id;

        public SplitPaymentSelectionAdapter(Context context, List<tmpos_order_payment> paymentModelList, EditText edittextPaymentAmount, TextView remaining_payment_text_id) {
            this.context = context;
            this.paymentModelList = paymentModelList;
            this.splitAmountText = edittextPaymentAmount;
            this.remaining_payment_text_id = remaining_payment_text_id;
        }

        @Override
        public SplitPaymentSelectionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item, parent, false);
            SplitPaymentSelectionAdapter.ItemViewHolder itemViewHolder = new SplitPaymentSelectionAdapter.ItemViewHolder(view, this);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(SplitPaymentSelectionAdapter.ItemViewHolder holder, final int position) {
            final tmpos_order_payment paymentModel = paymentModelList.get(position);
            holder.payment_name.setText(new StringBuilder(paymentModel.getPayment_option()).append(":").append(String.format(round_off_value, paymentModel.getAmount())));


            // Tapping a split payment removes it and returns its amount to the pending total
            holder.payment_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removing a split payment adds its amount back to pendingAmount before the
                    // row is taken out of the list. For example, with 40.0 pending, removing a
                    // 60.0 split leaves 100.0 pending, and both the amount field and the remaining
                    // label show 100.0.
                    pendingAmount = pendingAmount + paymentModelList.get(position).getAmount();
                    paymentModelList.remove(position);
                    splitAmountText.setText(String.format(round_off_value, pendingAmount));
                    remaining_payment_text_id.setText(new StringBuilder(getString(R.string.msg6)).append(String.format(round_off_value, pendingAmount)));
                    // notifyDataSetChanged rebinds every row, so each row's click listener picks
                    // up its new position after the removal.
                    notifyDataSetChanged();

                }
            });

        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView payment_name;
            SplitPaymentSelectionAdapter paymentAdapter;

            public ItemViewHolder(View itemView, SplitPaymentSelectionAdapter paymentAdapter) {
                super(itemView);
                payment_name = itemView.findViewById(R.id.payment_name);
            }
        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }
    }


    public class paymentAdapter extends RecyclerView.Adapter<paymentAdapter.ItemViewHolder> {

        Context context;
        List<tmpos_payment_mode> paymentModelList;
        tmpos_order OrderObject1;
        /**
         * mSelectedItem starts at -1, meaning no payment mode is selected.
         */
        private int mSelectedItem = -1;


        public paymentAdapter(Context context, List<tmpos_payment_mode> paymentModelList, tmpos_order OrderObject1) {
            this.context = context;
            this.paymentModelList = paymentModelList;
            this.OrderObject1 = OrderObject1;
        }

        @Override
        public paymentAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item, parent, false);
            paymentAdapter.ItemViewHolder itemViewHolder = new paymentAdapter.ItemViewHolder(view, this);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(paymentAdapter.ItemViewHolder holder, final int position) {
            final tmpos_payment_mode paymentModel = paymentModelList.get(position);

            holder.payment_name.setText(paymentModel.getPayment_name());

            holder.payment_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    paymentmode = paymentModel.getPayment_name();

                    //save payment in db
                    tmpos_order_payment OrderPayment = new tmpos_order_payment();

                    OrderPayment.setOrder_id(OrderObject1.getOrder_id());
                    OrderPayment.setStatus_flag(0);
                    // The whole order total is recorded as a single payment under the chosen mode,
                    // with status flag 0.
                    OrderPayment.setAmount(OrderObject1.getOrder_total());
                    OrderPayment.setPayment_option(paymentmode);

                    mposRepository.insertOrderPayment(OrderPayment);

                    // Update payment in order table
                    mposRepository.updatePaymentInfo(paymentmode, OrderObject1.getOrder_id());


                    // Only orders flagged with a due payment (flag value 1) have their due balance
                    // cleared when a payment mode is chosen; other orders skip this step.
                    if (OrderObject1.getHasDuepayment() == 1) {
                        float due_amount = OrderObject1.getDue_payment();
                        // The balance stored for a due order is the due amount minus itself, so it
                        // always becomes zero, and the separate due-payment record for the order
                        // is then deleted.
                        float due_payment = due_amount - due_amount;
                        mposRepository.update_due_payment_finishNew(due_payment, OrderObject1.getOrder_id());
                        mposRepository.deleteDuePayment(OrderObject1.getOrder_id());
                    }


                    // The payment dialog closes only after the payment and due-balance updates
                    // have been issued.
                    dialog8.dismiss();

                    final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg9) + " " + paymentModel + " " + getString(R.string.successfully));
                    mdToast.show();


                }
            });

        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView payment_name;
            CardView payment_card;
            TakeAwayBillingFragment.paymentAdapter paymentAdapter;

            public ItemViewHolder(View itemView, paymentAdapter paymentAdapter) {
                super(itemView);
                payment_card = (CardView) itemView.findViewById(R.id.payment_card_id);
                payment_name = itemView.findViewById(R.id.payment_name);
            }
        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }
    }


    public class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder> {

        private List<tmpos_kot_items> records;

        public itemlistAdapter1(List<tmpos_kot_items> records) {
            this.records = records;
        }


        @Override
        public itemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_field_billing, parent, false);
            itemHolder viewHolder = new itemHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final itemHolder holder, final int position) {


            try {
                // The check for an empty list guards the get call; any other failure while binding
                // is caught, so that row keeps whatever text it had.
                if (!records.isEmpty()) {
                    tmpos_kot_items item = records.get(position);
                    // With a note, the item name first shows the note in brackets. If the item
                    // also has item-level charges, that text is replaced by the name, the charge
                    // lines, and then the note on its own line.
                    if (item.getNote() != null && !item.getNote().isEmpty()) {
                        holder.itemName.setText(item.getItem_name()+"("+item.getNote()+")");
                        if (item.getItemlevelChargesList() != null && item.getItemlevelChargesList().size()>0){
                            String title = item.getItem_name();
                            for (ItemlevelCharge itemlevelCharge : item.getItemlevelChargesList() ){
                                // A charge with perOrFixed 0 is a fixed amount per unit, so it is
                                // shown as the amount times the quantity. Any other value is
                                // treated as a percentage.
                                if (itemlevelCharge.getPerOrFixed()==0){
                                    String title1 = itemlevelCharge.getTitle();
                                    double amount = itemlevelCharge.getAmount();
                                    title = title +"\n" + title1 +"-"+amount * item.getQuantity();
                                }else{

                                    double sale_price = 0.0f;
                                    // When an item has a discount, the charge is based on the sale
                                    // price if the charge applies to the amount (value 1), and
                                    // otherwise on the sale price minus the discount rate. Items
                                    // without a discount use the plain item price.
                                    if (item.getDisc_available() == 1){
                                        if (itemlevelCharge.getApplicable_on_amount()==1){
                                            sale_price = item.getSale_price();
                                        }else{
                                            sale_price = item.getSale_price() - item.getDiscount_rate();
                                        }
                                    }else{
                                        sale_price = item.getItem_price();
                                    }

                                    // A percentage charge is figured on the unit price and then
                                    // multiplied by quantity. For example, a sale price of 200, a
                                    // 5% charge and a quantity of 2 give (200/100)*5*2 = 20.0. It
                                    // is then rounded through df and parsed back so the label
                                    // shows the rounded figure.
                                    double disc_price = (sale_price/100)*itemlevelCharge.getAmount() * item.getQuantity();
                                    double disc_price1 = Double.parseDouble(df.format(disc_price));


                                    title = title +",\n"+itemlevelCharge.getTitle()+"("+itemlevelCharge.getAmount() + "%) -"+disc_price1;
                                }

                            }
                            holder.itemName.setText(title+"\n"+item.getNote());
                        }
                    } else {
                        holder.itemName.setText(item.getItem_name());
                        if (item.getItemlevelChargesList() != null && item.getItemlevelChargesList().size()>0){
                            String title = item.getItem_name();
                            for (ItemlevelCharge itemlevelCharge : item.getItemlevelChargesList() ){
                                if (itemlevelCharge.getPerOrFixed()==0){
                                    String title1 = itemlevelCharge.getTitle();
                                    double amount = itemlevelCharge.getAmount();
                                    title = title +"\n" + title1 +"-"+amount * item.getQuantity();
                                }else{

                                    double sale_price = 0.0f;
                                    if (item.getDisc_available() == 1){
                                        if (itemlevelCharge.getApplicable_on_amount()==1){
                                            sale_price = item.getSale_price();
                                        }else{
                                            sale_price = item.getSale_price() - item.getDiscount_rate();
                                        }
                                    }else{
                                        sale_price = item.getItem_price();
                                    }

                                    double disc_price = (sale_price/100)*itemlevelCharge.getAmount() * item.getQuantity();
                                    double disc_price1 = Double.parseDouble(df.format(disc_price));


                                    title = title +",\n"+itemlevelCharge.getTitle()+"("+itemlevelCharge.getAmount() + "%) -"+disc_price1;
                                }

                            }
                            holder.itemName.setText(title);
                        }
                    }

                    holder.itemprice.setText(SharedPref.read("currency", "") +
                            String.format(round_off_value, item.getItem_price()));

                    // Quantity uses the same decimal pattern as money, so a quantity of 2 is shown
                    // as "2.0" with "%.1f".
                    holder.qty.setText(String.valueOf(String.format(round_off_value, item.getQuantity())));
                    holder.amount.setText(String.valueOf(String.format(round_off_value, item.getAmount())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        /**
         * The adapter keeps its own copy of the list, so later changes to new_list do not change
         * the rows until setfilter is called again.
         */
        public void setfilter(ArrayList<tmpos_kot_items> new_list) {
            records = new ArrayList<tmpos_kot_items>();
            records.addAll(new_list);
            notifyDataSetChanged();
        }

        class itemHolder extends RecyclerView.ViewHolder {

            TextView itemName;
            TextView itemprice;
            TextView qty;
            TextView amount;

            public itemHolder(View itemView) {
                super(itemView);
                itemName = (TextView) itemView.findViewById(R.id.itemname_id1);
                qty = (TextView) itemView.findViewById(R.id.quantityViewid1);
                itemprice = (TextView) itemView.findViewById(R.id.itemprice_id1);
                amount = (TextView) itemView.findViewById(R.id.amountView1);

            }
        }

    }
}
