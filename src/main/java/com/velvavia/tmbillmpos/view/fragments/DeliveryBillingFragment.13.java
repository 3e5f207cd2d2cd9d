package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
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
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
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

public class DeliveryBillingFragment extends Fragment {

    private Context mContext;
    String round_off_value="%.1f";
    String paymentmode="Cash";
    MposRepository mposRepository;

    Dialog dialog8;
    float pendingAmount=0;
    TextView txt_rider_name;
    itemlistAdapter1 itemlistAdapter1;
     tmpos_delivery_boy tmpos_delivery_boy_send=null;
    private void sendCustomer(String myResponseNew, final tmpos_customer newCustomer){
        // If the body fails to parse, jsonObj stays null and the request is still sent.
        JSONObject jsonObj = null;

        try {
            jsonObj = new JSONObject(myResponseNew);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setMessage(getString(R.string.please_wait));
        // The dialog is dismissed in both the response and the error callback, so every finished
        // request closes it.
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);
        final String url2= UrlLink.add_customer;
        // The same stored token is sent both as the tmbill-key header and as the Bearer
        // authorization, along with the user name and store id.
        AndroidNetworking.post(url2).addHeaders("tmbill-key",SharedPref.read("token","")).addHeaders("x-tmbill-source","mpos")
                .addHeaders("Authorization","Bearer "+SharedPref.read("token","")).addHeaders("x-user", SharedPref.read("username",""))
                .addHeaders("x-tmbill-storeid",SharedPref.read("store_id",""))
                .addJSONObjectBody(jsonObj).setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        String repr=response.toString();
                        try {
                            progressDialog4.dismiss();
                            String check=response.getString("status");
                            // Status "200" means a new customer and inserts a local row; "201"
                            // means the customer already exists and updates the stored fields;
                            // "303" asks the user to log in again.
                            if(check.equals("200")){

                                mposRepository.insertSingleCustomer(newCustomer);
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            }
                            else if(check.equals("201")){

                                mposRepository.updateCustomer(newCustomer.getIs_guest_mode(), newCustomer.getAddress_line1(),newCustomer.getAddress_line2(), newCustomer.getSub_locality(),
                                        newCustomer.getEmail(),newCustomer.getName(), newCustomer.getPhone(),newCustomer.getCity(),newCustomer.getBusiness_name(),
                                        newCustomer.getDescription(), newCustomer.getFssai(),newCustomer.getPanno(),
                                        newCustomer.getAdhar(), newCustomer.getGstno(), newCustomer.getDob(), newCustomer.getAnniversary());
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            }
                            else if (check.toString().equals("303")) {
                                ReLogin reLogin=new ReLogin();
                                reLogin.show(getActivity());
                            }

                        }
                        catch (JSONException e) {
                            Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                        catch (Exception e){
                            Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onError(ANError anError) {
                        progressDialog4.dismiss();
                        Toast.makeText(getActivity(),anError.toString(),Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        // An HTTP 401 signs the user out instead of only showing the error toast.
                        if(anError.getErrorCode()==401){
                            ReLogin reLogin=new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }
                });

    }

    private void ShowMDToast(String msg)
    {
        MDToast mdToast = MDToast.makeText(mContext,msg);
        mdToast.show();
    }

    public class paymentAdapter extends RecyclerView.Adapter<paymentAdapter.ItemViewHolder> {

        Context context;
        tmpos_order OrderObject1;
        List<tmpos_payment_mode> paymentModelList;
        /**
         * -1 means no payment mode is selected.
         */
        private int mSelectedItem = -1;


        public paymentAdapter(Context context, List<tmpos_payment_mode> paymentModelList,tmpos_order OrderObject1) {
            this.context = context;
            this.paymentModelList = paymentModelList;
            this.OrderObject1=OrderObject1;
        }

        @Override
        public  paymentAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item,parent,false);
            paymentAdapter.ItemViewHolder itemViewHolder = new  paymentAdapter.ItemViewHolder(view,this);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {

            final tmpos_payment_mode paymentModel= paymentModelList.get(position);
            holder.payment_name.setText(paymentModel.getPayment_name());
            holder.payment_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen mode is kept in paymentmode and a payment row for the full order
                    // total is saved with status flag 0.
                    paymentmode = paymentModel.getPayment_name();
                    tmpos_order_payment OrderPayment=new tmpos_order_payment();
                    OrderPayment.setOrder_id(OrderObject1.getOrder_id());
                    OrderPayment.setStatus_flag(0);
                    OrderPayment.setAmount(OrderObject1.getOrder_total());
                    OrderPayment.setPayment_option(paymentmode);
                    mposRepository.insertOrderPayment(OrderPayment);
                    // The whole order total is paid here, so any outstanding due is cleared
                    if(OrderObject1.getHasDuepayment()==1){
                        float due_amount=OrderObject1.getDue_payment();
                        // A value minus itself is always 0, so the due balance stored for the
                        // order becomes zero, e.g. a due of 250.0 is written back as 0.0.
                        final float paid_due_amount=due_amount-due_amount;
                        mposRepository.update_due_payment_finishNew(paid_due_amount,OrderObject1.getOrder_id());
                        mposRepository.deleteDuePayment(OrderObject1.getOrder_id());
                    }
                    dialog8.dismiss();
                    // The message is built by concatenating the payment model object itself, not
                    // its name.
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg9)+String.valueOf(paymentModel)+getString(R.string.successfully));
                    mdToast.show();
                }
            });

        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder{
            //General variable
            paymentAdapter paymentAdapter;
            CardView payment_card;
            TextView payment_name;


            public ItemViewHolder(View itemView,paymentAdapter paymentAdapter) {
                super(itemView);
                this.paymentAdapter=paymentAdapter;

                payment_card=(CardView)itemView.findViewById(R.id.payment_card_id);
                payment_name=(TextView)itemView.findViewById(R.id.payment_name);
            }
        }
    }


    private class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder>
    {
        private List<tmpos_kot_items> records;

        public itemlistAdapter1(List<tmpos_kot_items> records) {
            this.records = records;

        }

        @Override
        public itemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_billing,parent,false);
            itemHolder viewHolder = new DeliveryBillingFragment.itemlistAdapter1.itemHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final itemHolder holder, final int position) {
            try{
                // An empty list is skipped, leaving the row's views unchanged.
                if(!records.isEmpty()) {
                   final tmpos_kot_items item=records.get(position);
                    if(item.getNote()!=null&&!item.getNote().isEmpty()){
                        holder.itemName.setText(item.getItem_name()+"("+item.getNote()+")");
                        if(item.getItemlevelChargesList()!=null&&item.getItemlevelChargesList().size()>0){
                            String mychange=item.getItem_name();
                            for(ItemlevelCharge itemlevelCharge:item.getItemlevelChargesList()){
                                // A per-or-fixed value of 0 is a fixed charge per unit, multiplied
                                // by quantity, e.g. 5.0 with quantity 3 shows 15.0.
                                if(itemlevelCharge.getPerOrFixed()==0){
                                    String newcharges=itemlevelCharge.getTitle();
                                    double amount=itemlevelCharge.getAmount();
                                    mychange+="\n"+newcharges+"-"+amount*item.getQuantity();
                                }
                                else {

                                    String newcharges=itemlevelCharge.getTitle();
                                    double amount=0;
                                    // For percentage charges the base is the sale price, or the
                                    // sale price less the discount rate when the charge is not
                                    // flagged as applying on the full amount; items without a
                                    // discount use the item price.
                                    if(item.getDisc_available()==1){
                                        if(itemlevelCharge.getApplicable_on_amount() ==1){
                                            amount=item.getSale_price();
                                        }
                                        else {
                                            amount=(item.getSale_price()-item.getDiscount_rate());
                                        }
                                    }
                                    else {
                                        amount=item.getItem_price();
                                    }

                                    double charges_amount1=itemlevelCharge.getAmount();
                                    // The percentage is applied per unit and then scaled by
                                    // quantity, e.g. base 200, 5% and quantity 2 give 10.0 * 2 =
                                    // 20.0.
                                    double charges_price=(amount/100) * charges_amount1;
                                    charges_price=charges_price*item.getQuantity();
                                    mychange+=","+"\n"+newcharges+"("+charges_amount1+"%)"+" -"+charges_price;
                                }

                            }

                            // With a note and charges, the note is appended on its own line after
                            // the charge lines and is no longer shown in brackets after the name.
                            holder.itemName.setText(mychange+"\n"+item.getNote());
                        }
                    }
                    else {
                        holder.itemName.setText(item.getItem_name());
                        if(item.getItemlevelChargesList()!=null&&item.getItemlevelChargesList().size()>0){
                            String mychange=item.getItem_name();
                            for(ItemlevelCharge itemlevelCharge:item.getItemlevelChargesList()){
                                if(itemlevelCharge.getPerOrFixed()==0){
                                    String newcharges=itemlevelCharge.getTitle();
                                    double amount=itemlevelCharge.getAmount();
                                    mychange+="\n"+newcharges+"-"+amount*item.getQuantity();
                                }
                                else {

                                    String newcharges=itemlevelCharge.getTitle();
                                    double amount=0;
                                    if(item.getDisc_available()==1){
                                        if(itemlevelCharge.getApplicable_on_amount() ==1){
                                            amount=item.getSale_price();
                                        }
                                        else {
                                            amount=(item.getSale_price()-item.getDiscount_rate());
                                        }
                                    }
                                    else {
                                        amount=item.getItem_price();
                                    }

                                    double charges_amount1=itemlevelCharge.getAmount();
                                    double charges_price=(amount/100) * charges_amount1;
                                    charges_price=charges_price*item.getQuantity();
                                    mychange+=","+"\n"+newcharges+"("+charges_amount1+"%)"+" -"+charges_price;
                                }

                            }

                            holder.itemName.setText(mychange);
                        }
                    }
                    // round_off_value formats to one decimal, e.g. 12.345 becomes "12.3", with the
                    // stored currency symbol put in front.
                    holder.itemprice.setText(SharedPref.read("currency","")+String.format(round_off_value, item.getItem_price()));
                    holder.qty.setText(String.valueOf(item.getQuantity()));
                    holder.amount.setText(String.valueOf(String.format(round_off_value, item.getAmount())));
                }


            }
            catch (Exception e){
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        public void setfilter(ArrayList<tmpos_kot_items> new_list){
            // A new list is built so the adapter no longer shares the caller's list, and later
            // changes to the argument do not affect the rows.
            records=new ArrayList<>();
            records.addAll(new_list);
            notifyDataSetChanged();
        }

        class itemHolder extends RecyclerView.ViewHolder {
            TextView qty,amount,itemprice,itemName;

            public itemHolder(View itemView) {
                super(itemView);
                itemName=(TextView)itemView.findViewById(R.id.itemname_id1);
                qty=(TextView)itemView.findViewById(R.id.quantityViewid1);
                itemprice=(TextView)itemView.findViewById(R.id.itemprice_id1);
                amount=(TextView)itemView.findViewById(R.id.amountView1);
            }
        }
    }

    public class SplitPaymentSelectionAdapter extends RecyclerView.Adapter<SplitPaymentSelectionAdapter.ItemViewHolder> {

        Context context;
        List<tmpos_order_payment> paymentModelList;
        EditText splitAmountText;
        TextView remaining_payment_text_id;

        public SplitPaymentSelectionAdapter(Context context, List<tmpos_order_payment> paymentModelList,EditText  edittextPaymentAmount,TextView remaining_payment_text_id) {
            this.context = context;
            this.paymentModelList = paymentModelList;
            this.splitAmountText = edittextPaymentAmount;
            this.remaining_payment_text_id = remaining_payment_text_id;
        }

        @Override
        public  SplitPaymentSelectionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item,parent,false);
            SplitPaymentSelectionAdapter.ItemViewHolder itemViewHolder = new SplitPaymentSelectionAdapter.ItemViewHolder(view,this);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {

            final tmpos_order_payment paymentModel = paymentModelList.get(position);
            holder.payment_name.setText(new StringBuilder(paymentModel.getPayment_option()).append(":").append(String.format(round_off_value, paymentModel.getAmount())));
            holder.payment_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The removed split entry's amount is handed back to the pending balance
                    // before the entry is dropped, e.g. pending 100 plus a removed 40 gives 140,
                    // which then fills the amount box and the remaining label.
                    pendingAmount=pendingAmount+paymentModelList.get(position).getAmount();
                    // The index captured at bind time is used here, so it matches the tapped row
                    // only while notifyDataSetChanged below rebinds every row after the list
                    // shrinks.
                    paymentModelList.remove(position);
                    splitAmountText.setText(String.valueOf(pendingAmount));
                    remaining_payment_text_id.setText(new StringBuilder(getString(R.string.msg6)).append(String.format(round_off_value, pendingAmount)));
                    // A full refresh is needed because every later row moves up one place and its
                    // captured position would otherwise point at the wrong entry.
                    notifyDataSetChanged();

                }
            });

        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder{
            //General variable
            SplitPaymentSelectionAdapter paymentAdapter;
            TextView payment_name;


            public ItemViewHolder(View itemView,SplitPaymentSelectionAdapter paymentAdapter) {
                super(itemView);

                payment_name=(TextView)itemView.findViewById(R.id.payment_name);

            }
        }
    }



    public class CustomAdapter3 extends RecyclerView.Adapter<CustomAdapter3.MyViewHolder> implements Filterable {

        private CheckBox lastChecked = null;
        private int lastCheckedPos = 0;
        List<tmpos_delivery_boy> orderDetailsList;
        List<tmpos_delivery_boy> orderDetailsListfull;
        CustomAdapter3(List<tmpos_delivery_boy> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            // A separate copy keeps the unfiltered riders, since publishResults clears and refills
            // the displayed list in place.
            orderDetailsListfull = new ArrayList<>(orderDetailsList);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_rider_name, viewGroup, false);
            return new CustomAdapter3.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
            tmpos_delivery_boy model = orderDetailsList.get(i);
            int pos = i + 1;
            myViewHolder.txt_rider_name.setText(pos+" )"+model.getName());
            myViewHolder.checkBox.setChecked(model.isSelected());
            // The tag carries the list index to the click handler, which uses it to clear the old
            // selection and set the new one.
            myViewHolder.checkBox.setTag(new Integer(i));
            // Only row 0 seeds the last-checked reference from saved state, so a preselected rider
            // at another position is not unchecked when a different rider is picked.
            if(i==0){
                if(orderDetailsList.get(0).isSelected()){
                    if(myViewHolder.checkBox.isChecked()==true){
                        lastChecked = myViewHolder.checkBox;
                        lastCheckedPos = 0;
                    }
                }

            }

            // Only one rider can be checked at a time
            myViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox)v;

                    int clickedPos = (Integer)cb.getTag();
                    // Checking a box unchecks the previous one and clears its selected flag,
                    // keeping at most one rider selected in both the views and the list.
                    if (cb.isChecked()) {
                        if (lastChecked != null) {
                            lastChecked.setChecked(false);
                            orderDetailsList.get(lastCheckedPos).setSelected(false);
                        }
                        lastChecked = cb;
                        lastCheckedPos = clickedPos;
                        // A fresh copy of the chosen rider is built from the list entry at the
                        // bound index, holding only name, store, phone and username.
                        tmpos_delivery_boy_send =null;
                        tmpos_delivery_boy_send  = new tmpos_delivery_boy();
                        tmpos_delivery_boy_send.setName(orderDetailsList.get(i).getName());
                        tmpos_delivery_boy_send.setStore_id(orderDetailsList.get(i).getStore_id());
                        tmpos_delivery_boy_send.setPhone(orderDetailsList.get(i).getPhone());
                        tmpos_delivery_boy_send.setUsername(orderDetailsList.get(i).getUsername());
                    }
                    else
                        lastChecked = null;

                    // The model flag follows the checkbox so a rebind after scrolling or filtering
                    // shows the same choice.
                    orderDetailsList.get(clickedPos).setSelected(cb.isChecked());

                }

            });


        }

        @Override
        public int getItemCount() {
            return orderDetailsList.size();
        }

        /**
         * Returning the position makes every row its own view type, so holders are never reused
         * across positions and each checkbox keeps the tag and state of one row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            View cart_layout;
            private TextView txt_rider_name;
            CheckBox checkBox;

            MyViewHolder(View view) {
                super(view);
                cart_layout = view.findViewById(R.id.cart_layout);
                txt_rider_name = view.findViewById(R.id.txt_rider_name);
                checkBox = view.findViewById(R.id.cbx_rider);


            }
        }


        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<tmpos_delivery_boy> filterList = new ArrayList<>();
                // An empty or null query restores every rider from the full copy.
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);

                } else {
                    // Matching is a case-insensitive substring test on the trimmed query, e.g.
                    // "ra" matches "Ravi" and "Akbar".
                    String filterePattern = constraint.toString().toLowerCase().trim();


                    for (tmpos_delivery_boy orderHistory : orderDetailsListfull) {
                        // String.valueOf turns a null name into the text "null" rather than
                        // throwing.
                        if (String.valueOf(orderHistory.getName()).toLowerCase().contains(filterePattern)) {
                            filterList.add(orderHistory);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The displayed list is changed in place, so checked positions saved in
                // lastCheckedPos may point at different riders after a filter.
                orderDetailsList.clear();
                orderDetailsList.addAll((List<tmpos_delivery_boy>) results.values);
                notifyDataSetChanged();
            }
        };

    }


}
