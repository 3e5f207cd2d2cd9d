package com.velvavia.tmbillmpos.view.activities;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists saved orders as receipts and shows each order's items. The currency, payment, state and
 * bill-number fields are shared by the row click handlers and the dialogs they open.
 */
public class RecieptActivity extends AppCompatActivity implements View.OnClickListener {

    private MposRepository mposRepository;
    String currency = "", payment_mode1 = "", order_state1 = "", bill_number = "";
    /**
     * round_off_value is the String.format pattern for every amount on this screen. With "%.1f",
     * 12.456 is shown as "12.5". When round_off_check is "1", list totals are also rounded to a
     * whole number first.
     */
    String round_off_value = "%.1f", round_off_check = "0";
    /**
     * When this is 0, the modify button on each row is greyed and disabled.
     */
    int modify_bill_status;
    ConnectionDetector checkinternet;

    /**
     * Adapter for the receipt list, with search on order id and bill number.
     */
    private class ReciptAdapter extends RecyclerView.Adapter<ReciptAdapter.MyHolder1> implements Filterable {

        Context context;
        List<tmpos_order> orderDetailsListfull;
        private List<tmpos_order> orderList1 = new ArrayList<tmpos_order>();

        /**
         * The list passed in is kept, not copied, and publishResults clears and refills it. The
         * caller's list therefore changes with every search. orderDetailsListfull is a snapshot
         * taken here, so filtering always starts from the orders given at construction.
         */
        public ReciptAdapter(Context context, List<tmpos_order> orderList1) {
            this.context = context;
            this.orderList1 = orderList1;
            orderDetailsListfull = new ArrayList<>(orderList1);
        }

        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_list_receipts1, parent, false);

            MyHolder1 holder = new MyHolder1(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyHolder1 holder1, int position) {

            try {
                // The position is read from the holder. Both the bound order and the click
                // handlers below use this same row.
                final int pos = holder1.getAdapterPosition();
                final tmpos_order tmpos_order1 = orderList1.get(pos);

                holder1.rcvreceiptno.setText(getResources().getString(R.string.unique_no1) + " " + tmpos_order1.getOrder_id());
                holder1.txt_bill_number.setText(getResources().getString(R.string.bill_number) + " : " + tmpos_order1.getBill_number());

                // Order times are stored as 24-hour "HH:mm:ss" and shown as 12-hour time. For
                // example, "14:05:00" becomes "02:05 PM". If parsing fails, the outer catch skips
                // every field bound after this point.
                DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                DateFormat outputformat = new SimpleDateFormat("hh:mm a");
                Date Timedate = inputFormat.parse(tmpos_order1.getMy_order_time());
                String time = outputformat.format(Timedate);
                String date = tmpos_order1.getMy_order_date();

                holder1.rcvreciptdate.setText(date + " ( " + time + " )");
                String currency = SharedPref.read("currency", null);

                double total;

                // Math.round rounds half up to a whole number. For example, 99.5 becomes 100,
                // which is then shown as "100.0" with the default pattern.
                if(round_off_check.equalsIgnoreCase("1")){
                    total = Math.round(tmpos_order1.getOrder_total());
                }else{
                    total = tmpos_order1.getOrder_total();
                }

                holder1.rcvreceiptotal.setText(currency + " " + String.format(round_off_value, total));
                holder1.orderstatus.setText(tmpos_order1.getOrder_state());
                holder1.orderstatus.setTextColor(getResources().getColor(R.color.theme1));

                holder1.recipt_liner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRecipt(tmpos_order1);
                    }
                });

                // Billing type codes map to channel labels. Codes 6, 7 and any others set no text
                // here.
                if (tmpos_order1.getBilling_type() == 0) {
                    holder1.order_type.setText("Quick Bill");
                }
                else if (tmpos_order1.getBilling_type() == 1) {
                    holder1.order_type.setText("Dine-In");
                }
                else if (tmpos_order1.getBilling_type() == 2) {
                    holder1.order_type.setText("Pickup");
                }
                else if (tmpos_order1.getBilling_type() == 3) {
                    holder1.order_type.setText("Delivery");
                }
                else if (tmpos_order1.getBilling_type() == 4) {
                    holder1.order_type.setText("Zomato");
                } else if(tmpos_order1.getBilling_type() == 5) {
                    holder1.order_type.setText("Swiggy");
                }
                else if (tmpos_order1.getBilling_type() == 8) {
                    holder1.order_type.setText("Digital Order");
                }

                // A table name stored as the text "null" is treated the same as no table.
                if(tmpos_order1.getTable_name() == null || tmpos_order1.getTable_name().equalsIgnoreCase("null")){
                    holder1.rcvreceiptordertype.setText("");
                }else {
                    holder1.rcvreceiptordertype.setText(getResources().getString(R.string.table1) + " :" + tmpos_order1.getTable_name());
                }

                if (modify_bill_status == 0) {
                    holder1.modify_imageview.setBackgroundColor(Color.parseColor("#808080"));
                    holder1.modify_imageview.setEnabled(false);
                }

                // Modify is offered only for check flags 0 and 1 and for orders not in "Pending"
                // state. When modify_bill_status is 0, it stays visible but is greyed and
                // disabled.
                if (tmpos_order1.getOrder_check_flag() == 0 || tmpos_order1.getOrder_check_flag() == 1) {
                    if (!tmpos_order1.getOrder_state().equals("Pending")) {
                        holder1.modify_imageview.setVisibility(View.VISIBLE);
                        if (modify_bill_status == 0) {
                            holder1.modify_imageview.setBackgroundColor(Color.parseColor("#808080"));
                            holder1.modify_imageview.setEnabled(false);
                        }
                    } else {
                        holder1.modify_imageview.setVisibility(View.GONE);
                    }
                } else {
                    holder1.modify_imageview.setVisibility(View.GONE);
                }

                int reduce_inventory_check = SharedPref.read("reduce_inventory", 0);

                // The reduce-inventory button is made visible only when the draft-print status is
                // 0, inventory reduction is switched on in preferences, and the order is
                // "fulfilled" or "free".
                if (tmpos_order1.getDraftprint_status() == 0 && reduce_inventory_check == 1) {
                    if (tmpos_order1.getOrder_state().equals("fulfilled") || tmpos_order1.getOrder_state().equals("free")) {
                        holder1.reduce_inventory_imageview.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.reduce_inventory_imageview.setVisibility(View.GONE);
                }

                holder1.modify_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These activity fields are set before showModifyDialog runs, so the
                        // dialog works on the order whose row was tapped.
                        payment_mode1 = tmpos_order1.getPayment();
                        order_state1 = tmpos_order1.getOrder_state();
                        bill_number = tmpos_order1.getOrder_id();
                        showModifyDialog();
                    }
                });

                holder1.reduce_inventory_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bill_number = tmpos_order1.getOrder_id();
                        // Stock is updated only while online. Otherwise a message is shown and
                        // nothing else happens.
                        checkinternet = new ConnectionDetector(RecieptActivity.this);
                        if (checkinternet.isConnectingToInternet()) {
                            manageStock1(bill_number);
                        } else {
                            Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // The KOT lookup has its own try, so a failure here leaves the fields already
                // bound on this row in place.
                try {
                    tmpos_kot tmpos_kot_rep = mposRepository.getKOTInfo(tmpos_order1.getOrder_id());

                    if (tmpos_kot_rep != null) {
                        // The "Note :" label is always set when a KOT exists. Note text is
                        // appended and the view is made visible only for a non-empty note.
                        String kot_note = "Note :";
                        if (tmpos_kot_rep.getNote() != null && tmpos_kot_rep.getNote().isEmpty() == false) {
                            kot_note = kot_note + " " + tmpos_kot_rep.getNote();
                            holder1.tv_kot_note.setVisibility(View.VISIBLE);
                        }

                        holder1.tv_kot_note.setText("" + kot_note);
                    } else {
                        holder1.tv_kot_note.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return orderList1.size();
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView rcvreceiptno, rcvreciptdate;
            TextView rcvreceiptotal;
            TextView rcvreceiptordertype;
            LinearLayout recipt_liner;
            TextView orderstatus;
            TextView order_type;
            ImageView modify_imageview, reduce_inventory_imageview;
            TextView txt_bill_number,tv_kot_note;

            public MyHolder1(View itemView) {
                super(itemView);
                rcvreceiptno = (TextView) itemView.findViewById(R.id.rcvreceiptno);
                txt_bill_number = (TextView) itemView.findViewById(R.id.txt_bill_number);
                rcvreciptdate = (TextView) itemView.findViewById(R.id.rcvreciptdate);
                rcvreceiptotal = (TextView) itemView.findViewById(R.id.rcvreceiptotal);
                rcvreceiptordertype = (TextView) itemView.findViewById(R.id.rcvreceiptordertype);
                recipt_liner = (LinearLayout) itemView.findViewById(R.id.recipt_liner_id);
                orderstatus = (TextView) itemView.findViewById(R.id.rcvorderstatus);
                order_type = (TextView) itemView.findViewById(R.id.order_type_id);
                modify_imageview = (ImageView) itemView.findViewById(R.id.modify_imageview_id);
                reduce_inventory_imageview = (ImageView) itemView.findViewById(R.id.reduce_inventory_imageview_id);
                tv_kot_note = (TextView) itemView.findViewById(R.id.tv_kot_note);
            }
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Matching is a case-insensitive substring test on the trimmed query, first against the
         * order id and then against the bill number. The else-if adds each order at most once. A
         * null or empty query restores every order from the snapshot.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<tmpos_order> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);
                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for (tmpos_order orderHistory : orderDetailsListfull) {
                        if (orderHistory.getOrder_id().toLowerCase().contains(filterePattern)) {
                            filterList.add(orderHistory);
                        } else if (String.valueOf(orderHistory.getBill_number()).toLowerCase().contains(filterePattern)) {
                            filterList.add(orderHistory);
                        }
                    }
                }
                Filter.FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Results replace the adapter's list in place and then redraw every row.
                orderList1.clear();
                orderList1.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Adapter for the item lines of one receipt, showing each item's charges, discount, rate and
     * line total.
     */
    public class RecipetShowItemAdapter extends RecyclerView.Adapter<RecipetShowItemAdapter.MyHolder1> {

        Context context;
        private List<tmpos_order_child> itemlist = new ArrayList<tmpos_order_child>();

        public RecipetShowItemAdapter(Context context, List<tmpos_order_child> itemlist) {
            this.context = context;
            this.itemlist = itemlist;
        }

        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_preview_reciept, parent, false);

            MyHolder1 holder = new MyHolder1(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder1 holder, final int i) {

            final tmpos_order_child orderDetailsModel = itemlist.get(i);
            String itemTitle;

            // An item with no discount shows its title and note. An item with a discount also gets
            // a "-Discount:" line in the amount format.
            if (orderDetailsModel.getDiscount() == 0.0) {

                String str_note = "";

                if (orderDetailsModel.getItem_note() != null && orderDetailsModel.getItem_note().isEmpty() == false) {
                    str_note = str_note + " (" + orderDetailsModel.getItem_note() + ")";
                }

                // Item numbers start at 1 and follow the list order.
                holder.item_name.setText(i + 1 + "." + orderDetailsModel.getTitle()+" "+str_note);

                // When item-level charges exist, the name is rebuilt with one line per charge.
                // This replaces the text set just above.
                if(orderDetailsModel.getTmpos_orderchild_chargesList() !=null
                        && orderDetailsModel.getTmpos_orderchild_chargesList().size()>0) {

                    itemTitle = orderDetailsModel.getTitle();

                    for(tmpos_orderchild_charges itemlevelCharge  : orderDetailsModel.getTmpos_orderchild_chargesList()){
                        double newPrice;

                        // When per_fixed is 0, the charge amount is shown as stored. Any other
                        // value treats the amount as a percentage of the base price worked out
                        // below.
                        if(itemlevelCharge.getPer_fixed() == 0){
                            itemTitle = itemTitle + "\n" +
                                    itemlevelCharge.getCharge_title() +"-"+itemlevelCharge.getCharge_amount();
                        } else {

                            // This branch is entered only when the discount is 0, so this test is
                            // never true and the base is always getPrice().
                            if(orderDetailsModel.getDiscount() !=0) {
                                if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                    newPrice = orderDetailsModel.getPricebeforeDiscount();
                                } else {
                                    newPrice = orderDetailsModel.getPricebeforeDiscount() - orderDetailsModel.getDiscount_rate();
                                }
                            } else {
                                newPrice = orderDetailsModel.getPrice();
                            }

                            // The percentage charge equals the base price divided by 100, times
                            // the rate. For example, a base of 180 at 5 gives 9.0.
                            double disc_price = (newPrice / 100) * itemlevelCharge.getCharge_amount();

                            itemTitle = itemTitle + "," + "\n" +
                                    itemlevelCharge.getCharge_title() +"("+ itemlevelCharge.getCharge_amount()
                                    +"%) -"+(disc_price);
                        }
                    }

                    holder.item_name.setText(i + 1 + "." + itemTitle+" "+str_note);
                }


            } else {
                String str_note = "";
                if (orderDetailsModel.getItem_note() != null && orderDetailsModel.getItem_note().isEmpty() == false) {
                    str_note = str_note + " (" + orderDetailsModel.getItem_note() + ")";
                }

                holder.item_name.setText(i + 1 + "."
                        + orderDetailsModel.getTitle()+ "\n-Discount: (" + String.format(round_off_value, orderDetailsModel.getDiscount()) +" ) "+str_note);

                if(orderDetailsModel.getTmpos_orderchild_chargesList() !=null
                        && orderDetailsModel.getTmpos_orderchild_chargesList().size()>0) {

                    itemTitle = orderDetailsModel.getTitle();

                    for(tmpos_orderchild_charges itemlevelCharge  : orderDetailsModel.getTmpos_orderchild_chargesList()){
                        double newPrice;

                        if(itemlevelCharge.getPer_fixed() == 0){
                            itemTitle = itemTitle + "\n" +
                                    itemlevelCharge.getCharge_title() +"-"+itemlevelCharge.getCharge_amount();
                        } else {

                            // When applicable_on_amount is 1, the charge is taken on the price
                            // before discount. Otherwise it is taken on that price less
                            // discount_rate. For example, 200 − 20 = 180, and at 5 this gives a
                            // charge of 9.0.
                            if(orderDetailsModel.getDiscount() !=0) {
                                if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                    newPrice = orderDetailsModel.getPricebeforeDiscount();
                                } else {
                                    newPrice = orderDetailsModel.getPricebeforeDiscount() - orderDetailsModel.getDiscount_rate();
                                }
                            } else {
                                newPrice = orderDetailsModel.getPrice();
                            }

                            // The charge is appended unformatted, so it can show many decimal
                            // places, such as 8.999999999999998.
                            double disc_price = (newPrice / 100) * itemlevelCharge.getCharge_amount();

                            itemTitle = itemTitle + "," + "\n" +
                                    itemlevelCharge.getCharge_title() +"("+ itemlevelCharge.getCharge_amount()
                                    +"%) -"+(disc_price);
                        }
                    }

                    holder.item_name.setText(i + 1 + "." + itemTitle+" "+str_note);
                }
            }
            holder.item_qty.setText((String.valueOf(orderDetailsModel.getQuantity())));

            // The rate column shows the price before discount when one is stored. A value of 0
            // means none is stored, so the rate falls back to the current price.
            if (orderDetailsModel.getPricebeforeDiscount() == 0) {
                holder.item_rate.setText(String.format(round_off_value, orderDetailsModel.getPrice()));
            } else {
                holder.item_rate.setText(String.format(round_off_value, orderDetailsModel.getPricebeforeDiscount()));
            }

            // The line total uses the current price (after discount) times quantity. With a
            // discount, it will not equal the shown rate times quantity.
            holder.item_total.setText(String.format(round_off_value, orderDetailsModel.getQuantity() * orderDetailsModel.getPrice()));
        }

        @Override
        public int getItemCount() {
            return itemlist.size();
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView item_name, item_qty, item_rate, item_total;

            public MyHolder1(View itemView) {
                super(itemView);
                item_name = (TextView) itemView.findViewById(R.id.item_name1);
                item_qty = (TextView) itemView.findViewById(R.id.item_qty1);
                item_rate = (TextView) itemView.findViewById(R.id.item_rate1);
                item_total = (TextView) itemView.findViewById(R.id.item_total1);
            }
        }
    }

}
