/*
 * Full-screen dialog that shows a read-only bill for one customer order. When the view is created,
 * the order passed to the constructor is copied into header text views and a list of line items.
 * Amounts are prefixed with the currency string from shared preferences, and the cashier name is
 * read from there too. The Dialog is captured in onStart, which runs after onCreateView, and the
 * back button dismisses the fragment through that reference.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.jsonObject.CustomerOrderJson;
import com.velvavia.tmbillmpos.jsonObject.Order_item;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.util.List;

public class BillPreviewFragment extends DialogFragment {
    Dialog dialog;
    /**
     * order_id is only stored by the constructor; setData shows the model's own order id instead.
     */
    String order_id,selected_cust_name,cust_mobile;


    //  for viewing custom dialog fragment.
    TextView order, order_type, customer_name, outlet_name, table_name, user_name, date, order_total, total_tax, discount,
            final_amount;
    RecyclerView item_recycler_view;
    //variables for the adapter having order items in tile form.
    OrderItemAdapter orderItemAdapter;

    /**
     * Set only by the two-argument constructor; an instance made with the no-argument constructor,
     * as the framework does when it recreates a fragment, leaves this null, so setData is skipped
     * and the views keep their layout defaults.
     */
    CustomerOrderJson model1;
    ImageView back_button_history_preview, refresh_preview_bill;

    public BillPreviewFragment(String order_id, CustomerOrderJson model) {
        this.order_id = order_id;
        this.model1 = model;
    }

    public BillPreviewFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_bill_preview, container, false);

        //assign the view variables

        order=(TextView)view.findViewById(R.id.order_id);
        order_type=(TextView) view.findViewById(R.id.order_type_id);
        customer_name=(TextView) view.findViewById(R.id.customer_name_id);
        outlet_name=(TextView) view.findViewById(R.id.outlet_name_id);
        table_name=(TextView) view.findViewById(R.id.table_name_id);
        user_name=(TextView) view.findViewById(R.id.user_name_id);
        date=(TextView) view.findViewById(R.id.date_id);
        order_total=(TextView) view.findViewById(R.id.order_total_id);
        total_tax=(TextView) view.findViewById(R.id.total_tax_id);
        discount=(TextView) view.findViewById(R.id.discount_id);
        final_amount=(TextView) view.findViewById(R.id.final_amount_id);
        item_recycler_view=(RecyclerView) view.findViewById(R.id.item_recycler_view_id);
        back_button_history_preview=(ImageView) view.findViewById(R.id.back_button_history_preview_id);
        refresh_preview_bill=(ImageView) view.findViewById(R.id.refresh_preview_bill_id);


        //set layout manager on recycler view
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        item_recycler_view.setLayoutManager(linearLayoutManager);


        back_button_history_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is assigned in onStart, and a click can only arrive after the
                // dialog is on screen, so the field is set by the time this runs.
                BillPreviewFragment.this.dialog.dismiss();
            }
        });

        refresh_preview_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Without this guard setData would dereference a null model; the guard means a fragment
        // with no order shows an empty bill.
        if (model1 != null)
            setData(model1);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();

        if ( dialog != null) {
            // MATCH_PARENT for both dimensions makes the dialog window fill the screen instead of
            // wrapping its content.
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height =  WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Copies the order's fields into the views one after another, inside a single try block: if
     * any getter or setText throws, the exception is printed and every view after that point stays
     * unfilled.
     */
    private void setData(CustomerOrderJson model) {
        try {
            order.setText(model.getOrder_id());
            // The results of the getPhone and getLine_1 calls below are thrown away; neither sets a
            // view.
            // The outlet field shows the store the order was placed in.
            outlet_name.setText(model.getStore_id());
            // Codes 0 to 3 each have their own label; any other code, for example 5, falls through
            // to the default and shows the same "Atlantic order" label as code 2.
            switch(model.getType_of_order()){
                case 0:
                    order_type.setText("Digital order");
                    break;
                case 1:
                    order_type.setText("Ordering App");
                    break;
                case 2:
                    order_type.setText("Atlantic order");
                    break;
                case 3:
                    order_type.setText("Mpos order");
                    break;
                default:
                    order_type.setText("Atlantic order");
                    break;
            }
            String customer_name_toset = model.getCust_name();   //For customer name
            customer_name.setText(customer_name_toset);
            model.getPhone();
            String table_name_toset = model.getTable_name();   //For table name
            table_name.setText(table_name_toset);
            model.getLine_1();
            String order_level_discount = String.valueOf(model.getOrder_level_discount());
            String order_level_total_taxes = String.valueOf(model.getOrder_level_total_taxes());
            String orderDateTime = model.getOrderDateTime();
            date.setText(orderDateTime);
            // The cashier name comes from the logged-in user saved in preferences, not from the
            // order model, and the default is an empty string.
            user_name.setText(SharedPref.read("username", ""));
            String order_tot = String.valueOf(model.getOrder_total());
            String orderSubTotal = String.valueOf(model.getOrder_subtotal());
            // The "order total" view shows the subtotal, while final_amount shows the order total;
            // values are joined to the currency with no formatting, so a currency of "Rs" and a
            // subtotal that prints as "250.0" display as "Rs250.0".
            order_total.setText(SharedPref.read("currency", "") + orderSubTotal);
            total_tax.setText(SharedPref.read("currency", "") + order_level_total_taxes);
            discount.setText(SharedPref.read("currency", "") + order_level_discount);
            final_amount.setText(SharedPref.read("currency", "") + order_tot);

            //for order items in the recycler view

            List<Order_item> item_list = model.getOrder_items();
            orderItemAdapter = new OrderItemAdapter(item_list);
            item_recycler_view.setAdapter(orderItemAdapter);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    //adapter for order_item data
    private class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.MyViewHolder> {

        List<Order_item> ItemDataList;

        /**
         * Stores the caller's list as given, so later changes to that list show up only after the
         * adapter is told to refresh.
         */
        public OrderItemAdapter(List<Order_item> ItemDataList) {
            this.ItemDataList = ItemDataList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.order_item_cell_cust_preview, viewGroup, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
            // The row index i matches the list index, so row 0 shows the first order item.
            Order_item model = ItemDataList.get(i);

            // Each row's amount is prefixed with the same currency preference used for the bill
            // totals.
            myViewHolder.amount.setText(SharedPref.read("currency", "")+model.getTotal());
            // Appending "" turns a null title into the text "null" instead of passing null to
            // setText.
            myViewHolder.item_name.setText(model.getTitle()+"");
            myViewHolder.qty.setText(""+model.getQuantity());
        }

        @Override
        public int getItemCount() {
            return ItemDataList.size();
        }

        /**
         * Looks up the three row views once, when the row is created, so binding a reused row only
         * sets their text.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView item_name, qty, amount;


            MyViewHolder(View view) {
                super(view);
                item_name = (TextView)view.findViewById(R.id.item_name_id);
                qty = (TextView)view.findViewById(R.id.qty_id);
                amount = (TextView)view.findViewById(R.id.amount_id);

            }
        }
    }

}
