/*
 * Shows a full-screen dialog listing the signed-in user's due orders for today, and opens a second
 * dialog with an order's due payment records when that order's row is tapped. onCreateView reads
 * the username from SharedPref and today's date, queries MposRepository and hands the list to the
 * inner order adapter. The order adapter's row click queries the same repository for that order's
 * transactions and passes them to showOrderTransactions, which wraps the inner transaction adapter
 * in a plain Dialog. The repository field is set in onCreateView and used later by the row clicks,
 * and the close button relies on the dialog field that onStart assigns.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DueOrderHistoryFragment extends DialogFragment{
    ImageView close_due_orde_history;
    /**
     * Assigned from getDialog() in onStart, and the close icon's listener dismisses through it, so
     * it is expected to be set by the time the icon is tapped.
     */
    Dialog dialog;
    RecyclerView due_order_history_recycler;
    Button refresh,create_wallet;
    DueOrderTransactionAdapter dueOrderTransactionAdapter;
    DueOrderHistoryAdapter dueOrderHistoryAdapter;
    /**
     * Created in onCreateView and reused by every order row's click handler to load that order's
     * transactions.
     */
    private MposRepository mposRepository;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Applies the full-screen theme before the dialog is built, and onStart then stretches the
        // window to match its parent.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_due_order_history, container, false);
        close_due_orde_history = (ImageView) view.findViewById(R.id.close_due_orde_history_id);
        due_order_history_recycler = (RecyclerView)view.findViewById(R.id.due_order_history_recycler_id);
        /*setting up the recycler view for the due order list*/
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        due_order_history_recycler.setLayoutManager(linearLayoutManager);
        try {
            MyUtility myUtility = new MyUtility();
            // Parsing and re-formatting with the same pattern reduces the value to a plain
            // yyyy-MM-dd string, because parse reads only the leading text that matches the
            // pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date todaysDate = null;
            todaysDate = sdf.parse(myUtility.getDatabaseFormatedDate5());
            String todayDate = sdf.format(todaysDate);
            // SharedPref is initialised with a context before read is called on it.
            SharedPref.init(getActivity());
            mposRepository = new MposRepository(getActivity());
            // An empty string is used as the username when none is stored.
            String user = SharedPref.read("username","");
            // The repository filters due orders by this user and today's date, so orders from
            // other days do not appear.
            List<tmpos_order> all_due_orders = mposRepository.fetchAllDueOrders(user,todayDate);
            dueOrderHistoryAdapter
                    = new DueOrderHistoryAdapter(getActivity(),all_due_orders);
            due_order_history_recycler.setAdapter(dueOrderHistoryAdapter);
        }catch (Exception e){

        }
        close_due_orde_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can return null, for example when the fragment is not being shown as a dialog,
        // so the window is only resized when a dialog exists.
        dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window exists by the time super.onStart has run, so the size set here makes the
            // dialog fill the screen in both directions.
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Binds each due order to a row showing the order id, customer and biller, and makes the row
     * open that order's payment history.
     */
    private class DueOrderHistoryAdapter extends RecyclerView.Adapter<DueOrderHistoryAdapter.MyHolder1>{
        private List<tmpos_order> due_order_list = new ArrayList<>();
        Context context;

        public DueOrderHistoryAdapter(Context context,
                                      List<tmpos_order> due_order_list) {
            this.context = context;
            this.due_order_list = due_order_list;
        }

        @NonNull
        @Override
        public DueOrderHistoryAdapter.MyHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view1
                    = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_list_due_order_history, parent, false);

            return new DueOrderHistoryAdapter.MyHolder1(view1);
        }

        @Override
        public void onBindViewHolder(@NonNull final DueOrderHistoryAdapter.MyHolder1 holder1, int pos) {
            try {
                // The order is held in a final local so the click listener set below can use the
                // order that was bound to this row.
                final int pos1 = holder1.getAdapterPosition();
                final tmpos_order tmpos_order_obj = due_order_list.get(pos1);
                // The name and phone line is filled only when both values are non-empty. Otherwise
                // the view is cleared.
                if (!tmpos_order_obj.getCust_name().isEmpty() && !tmpos_order_obj.getPhone().isEmpty())
                holder1.cust_name_phone.setText(tmpos_order_obj.getCust_name() + " ( "+ tmpos_order_obj.getPhone()+ " )");
                else holder1.cust_name_phone.setText("");
                holder1.orderid.setText("Order id : " + tmpos_order_obj.getOrder_id());
                holder1.billby.setText("Bill by : " + tmpos_order_obj.getUser_id());
                holder1.due_his_liner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Transactions are looked up by order id each time the row is tapped, so
                        // the list reflects the repository at that moment.
                        List<tmpos_due_payments> due_paymentsList = mposRepository.getAllTransactions(tmpos_order_obj.getOrder_id());
                        // An empty result shows a toast, so no empty transaction dialog is opened.
                        if (due_paymentsList.size() == 0) {
                            MDToast mdToast =
                                   MDToast.makeText(getActivity(), "No due transactions for this order");
                            mdToast.show();
                        } else {
                            showOrderTransactions(due_paymentsList);
                        }
                    }
                });

            }catch (Exception e){
                // Any exception during binding, such as a null name or phone reaching isEmpty, is
                // printed, and the row keeps whatever was set before it.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return due_order_list.size();
        }

        /**
         * Looks up the row's views once, so that binding only sets their text.
         */
        public class MyHolder1 extends RecyclerView.ViewHolder{
            TextView orderid,cust_name_phone,billby;
            LinearLayout due_his_liner;
            public MyHolder1(@NonNull View itemView) {
                super(itemView);
                orderid = (TextView)itemView.findViewById(R.id.due_his_order_id);
                cust_name_phone = (TextView)itemView.findViewById(R.id.cust_name_phone_id);
                billby = (TextView)itemView.findViewById(R.id.bill_by_id);
                due_his_liner = (LinearLayout) itemView.findViewById(R.id.due_his_liner_id);

            }
        }
    }

    /**
     * Builds a separate plain Dialog for one order's due payments and fills its list with a new
     * transaction adapter.
     */
    private void showOrderTransactions(List<tmpos_due_payments> due_paymentsList){
       // This local dialog shadows the fragment's dialog field, so the close button below
       // dismisses only this transaction dialog.
       final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_due_order_transaction);
        // Not cancelable, so back presses and outside taps leave it open, and only the close
        // button dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        RecyclerView due_transaction_recycler_view
                = (RecyclerView)dialog.findViewById(R.id.due_transaction_recycler_view_id);
        Button close = (Button)dialog.findViewById(R.id.close_order_transactions_id);

        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        due_transaction_recycler_view.setLayoutManager(linearLayoutManager);

        // The fragment's transaction adapter field is replaced every time a transaction dialog
        // opens.
        dueOrderTransactionAdapter
                = new DueOrderTransactionAdapter(getActivity(), due_paymentsList);
        due_transaction_recycler_view.setAdapter(dueOrderTransactionAdapter);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 dialog.dismiss();
            }
        });
    }

    /**
     * Binds each due payment record to a row with its due amount, date and time, amount to pay,
     * received amount and payment info.
     */
    private class DueOrderTransactionAdapter
            extends RecyclerView.Adapter<DueOrderTransactionAdapter.MyHolder1>{

        private List<tmpos_due_payments> due_paymentsList = new ArrayList<>();
        Context context;

        public DueOrderTransactionAdapter(Context context,
                                          List<tmpos_due_payments> due_paymentsList) {
            this.context = context;
            this.due_paymentsList = due_paymentsList;
        }

        @NonNull
        @Override
        public MyHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view1
                    = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_list_due_order_transaction, parent, false);

            return new MyHolder1(view1);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder1 holder1, int pos) {
            try {
                final int pos1 = holder1.getAdapterPosition();
                final tmpos_due_payments tmpos_due_payments_obj = due_paymentsList.get(pos1);
                holder1.due.setText("Due : " + String.valueOf(tmpos_due_payments_obj.getDue_amount()));
                // The date and the time come from two separate fields and are formatted
                // separately; with hh:mm a in an English locale, a time of 14:05 prints as 02:05
                // PM.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String date33 = formatter.format(tmpos_due_payments_obj.getCreated());
                SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm a");
                String time44 = formatter2.format(tmpos_due_payments_obj.getCreated_time());
                // The date is shown first, followed by the time in parentheses.
                holder1.date_time.setText(date33 + " ( " + time44 + " )");
                holder1.amount_to_pay.setText("Amount to pay : " + String.valueOf(tmpos_due_payments_obj.getAmount_to_pay()));
                holder1.received_amount.setText("Received : "+ String.valueOf(tmpos_due_payments_obj.getReceived_amount()));
                holder1.payment.setText("Payment :" + tmpos_due_payments_obj.getPayment_info());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return due_paymentsList.size();
        }

        public class MyHolder1 extends RecyclerView.ViewHolder{
            TextView due,date_time, amount_to_pay, received_amount, payment;
            public MyHolder1(@NonNull View itemView) {
                super(itemView);
                due = (TextView)itemView.findViewById(R.id.due_id);
                date_time = (TextView)itemView.findViewById(R.id.date_time_id);
                amount_to_pay = (TextView)itemView.findViewById(R.id.amount_to_pay_id);
                received_amount = (TextView)itemView.findViewById(R.id.received_amount_id);
                payment = (TextView)itemView.findViewById(R.id.payment_id);
            }
        }
    }
}
