/*
 * Shows a full-screen dialog that lists waiter notifications for the store saved in shared
 * preferences, with three buttons that switch between open, closed and all notifications.
 * onCreateView inflates the layout and finds the views, then setUpData wires the listeners and
 * loads the "all" filter first. Each filter goes through fetchNotiData, which observes a
 * repository query, copies each result into the shared list waiter_notifications, and rebuilds the
 * adapter over that list through setAdapter. The dialog field used by the close icon and the back
 * key is assigned only in onStart, after the view has been created.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ObservedQuery;
import com.velvavia.tmbillmpos.customeAdapter.DividerItemDecoration;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the notification list, the adapter that shows it and the observed query that fills it; all
 * of these live for as long as the fragment does.
 */
public class NotiDialogFragment extends DialogFragment {

    public static String TAG = "NotiDialogFragment";
    ImageView close;
    Button open_btn, closed_btn, all_btn;
    RecyclerView old_kot_preview_recycler;
    MposRepository mposRepository;
    private MainRecyclerAdapter mAdapter;
    /**
     * The list that setAdapter passes to each new adapter, so the adapter shows this same
     * instance; the adapter's filter also clears and refills it.
     */
    List<mpos_waiter_notifications> waiter_notifications = new ArrayList<>();
    /**
     * Assigned from getDialog in onStart and used by the close icon and the back key to dismiss
     * the dialog.
     */
    Dialog dialog;
    /**
     * Keeps the observation for the filter that is currently selected, so that switching filters
     * can replace it.
     */
    private final ObservedQuery<List<mpos_waiter_notifications>> notifications = new ObservedQuery<>();

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The style has to be set here, before the dialog is built, so that getTheme in
        // onCreateDialog returns the full-screen style.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key is routed to the dismiss call on the stored dialog field instead of the
        // default handling.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dialog.dismiss();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_noti_screen_dialog, container, false);

        // A failure here is printed and ignored, even though fetchNotiData later reads the store
        // id through SharedPref.
        try {
            SharedPref.init(getActivity());

        } catch (Exception e) {

            e.printStackTrace();
        }

        // The repository is created for each view, and the filter queries run through it.
        mposRepository = new MposRepository(getActivity());
        close = view.findViewById(R.id.close_preview_id);

        open_btn = view.findViewById(R.id.open_btn);
        closed_btn = view.findViewById(R.id.closed_btn);
        all_btn = view.findViewById(R.id.all_btn);

        old_kot_preview_recycler = view.findViewById(R.id.dialognoti_rcv);

        setUpData();
        return view;
    }

    private void setUpData() {

        // Each new view starts from an empty list, and the observers then fill this same instance.
        waiter_notifications = new ArrayList<>();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        old_kot_preview_recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty, and the first query result replaces it through setAdapter.
        mAdapter = new MainRecyclerAdapter(getContext(), waiter_notifications);

        old_kot_preview_recycler.setAdapter(mAdapter);
        old_kot_preview_recycler.addItemDecoration(new DividerItemDecoration(getContext()));

        // The first load shows all notifications, and the all button gets the highlighted
        // background.
        fetchNotiData(2);

        open_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchNotiData(0);
            }
        });

        closed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchNotiData(1);
            }
        });

        all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchNotiData(2);
            }
        });

    }

    /**
     * flag 0 means open notifications, 1 means closed and 2 means all. Any other value does
     * nothing. Each call removes the observers of the previous query and adds a new observer
     * tied to this fragment's lifecycle, so only the selected filter fills the shared list.
     */
    private void fetchNotiData(int flag) {

        // Gives the stored store id, or the given default when the key is absent; all three
        // filters use this same id.
        String store_id = SharedPref.read("store_id", "");

        if (flag == 0) {

            // The selected filter's button gets the highlighted drawable and the other two get the
            // plain one; the other branches follow the same pattern.
            open_btn.setBackgroundResource(R.drawable.purchaseseven444);
            closed_btn.setBackgroundResource(R.drawable.my_button);
            all_btn.setBackgroundResource(R.drawable.my_button);

            // Open and closed use the two-argument query with status 0 or 1, while "all" uses the
            // overload that takes only the store id.
            notifications.observe(this, mposRepository.fetchAllNotifications(0, store_id), new Observer<List<mpos_waiter_notifications>>() {
                @Override
                public void onChanged(List<mpos_waiter_notifications> tmpos_kot_itemss) {

                    // An empty result shows a toast and clears the rows of the previous filter.
                    if (tmpos_kot_itemss.isEmpty()) {

                        Toast.makeText(getContext(), "Open Notification not found", Toast.LENGTH_SHORT).show();
                        waiter_notifications.clear();
                        setAdapter(waiter_notifications);

                    } else {

                        // The result is copied into the shared list rather than assigned to it, so
                        // the list instance stays the same one that setAdapter hands to the
                        // adapter.
                        waiter_notifications.clear();
                        waiter_notifications.addAll(tmpos_kot_itemss);
                        setAdapter(waiter_notifications);
                    }


                }
            });

        } else if (flag == 1) {
            open_btn.setBackgroundResource(R.drawable.my_button);
            closed_btn.setBackgroundResource(R.drawable.purchaseseven444);
            all_btn.setBackgroundResource(R.drawable.my_button);

            notifications.observe(this, mposRepository.fetchAllNotifications(1, store_id), new Observer<List<mpos_waiter_notifications>>() {
                @Override
                public void onChanged(List<mpos_waiter_notifications> tmpos_kot_itemss) {

                    if (tmpos_kot_itemss.isEmpty()) {

                        Toast.makeText(getContext(), "Closed Notification not found", Toast.LENGTH_SHORT).show();
                        waiter_notifications.clear();
                        setAdapter(waiter_notifications);

                    } else {

                        waiter_notifications.clear();
                        waiter_notifications.addAll(tmpos_kot_itemss);
                        setAdapter(waiter_notifications);

                    }
                }
            });

        } else if (flag == 2) {

            open_btn.setBackgroundResource(R.drawable.my_button);
            closed_btn.setBackgroundResource(R.drawable.my_button);
            all_btn.setBackgroundResource(R.drawable.purchaseseven444);


            // Uses the query without a status, so rows of every status can appear.
            notifications.observe(this, mposRepository.fetchAllNotifications(store_id), new Observer<List<mpos_waiter_notifications>>() {
                @Override
                public void onChanged(List<mpos_waiter_notifications> tmpos_kot_itemss) {

                    if (tmpos_kot_itemss.isEmpty()) {

                        Toast.makeText(getContext(), "Notification not found", Toast.LENGTH_SHORT).show();
                        waiter_notifications.clear();
                        setAdapter(waiter_notifications);

                    } else {

                        waiter_notifications.clear();
                        waiter_notifications.addAll(tmpos_kot_itemss);
                        setAdapter(waiter_notifications);

                    }
                }
            });

        }

    }

    /**
     * Builds a new adapter on each result, so that its full-list copy used by the filter is taken
     * from the current rows; for example, a result of 4 rows gives a filter source of 4 rows. Any
     * exception is printed and swallowed.
     */
    public void setAdapter(List<mpos_waiter_notifications> itemsList) {
        try {
            mAdapter = new MainRecyclerAdapter(getContext(), itemsList);
            old_kot_preview_recycler.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and notifies an adapter without attaching it to the recycler, so the rows on screen
     * do not change.
     */
    public void setAdapter1(List<mpos_waiter_notifications> itemsList) {
        mAdapter = new MainRecyclerAdapter(getContext(), itemsList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * orderDetailsList is the list shown on screen and is the caller's own instance.
     * orderDetailsListfull is a copy taken at construction, and the filter searches that copy.
     */
    public class MainRecyclerAdapter extends RecyclerView.Adapter<MainRecyclerAdapter.MyViewHolder> implements Filterable {
        List<mpos_waiter_notifications> orderDetailsList;
        List<mpos_waiter_notifications> orderDetailsListfull;

        public Context mContext;

        MainRecyclerAdapter(Context mContext, List<mpos_waiter_notifications> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            // The copy lets the filter restore rows after publishResults has cleared the shown
            // list.
            orderDetailsListfull = new ArrayList<>(orderDetailsList);
            this.mContext = mContext;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_list_noti, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {

            // The position indexes the shown list, which the filter may have narrowed.
            mpos_waiter_notifications model = orderDetailsList.get(i);

            String msg = model.getMessage();
            // The table is the text from 3 characters after the first "on". For example, "Waiter
            // called on T5" gives "T5". indexOf matches "on" inside any word, and a message with
            // no "on" starts at index 2. A start past the end gives an empty table.
            int start = Math.min(msg.indexOf("on") + 3, msg.length());
            String table = msg.substring(start, msg.length());

            myViewHolder.txt_title.setText("Title- " + model.getMessage());
            myViewHolder.txt_table.setText("Table: " + table);
            myViewHolder.txt_placed.setText("Placed at:- " + model.getCreated_at());
            myViewHolder.txt_closed.setText("Closed at:- " + model.getUpdated_at());

            // Status 0 gets the open label and the theme8 colour, and any other status gets the
            // close label and the accent colour.
            if (model.getStatus() == 0) {
                myViewHolder.btn_request.setText("Open Request");
                myViewHolder.btn_request.setTextColor(getResources().getColor(R.color.theme8));

            } else {
                myViewHolder.btn_request.setText("Close Request");
                myViewHolder.btn_request.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            myViewHolder.btn_request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


        }

        @Override
        public int getItemCount() {
            return orderDetailsList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            CardView status_layout;
            Button btn_request;
            private TextView txt_title;
            private TextView txt_table;
            private TextView txt_placed;
            private TextView txt_closed;

            MyViewHolder(View view) {
                super(view);

                btn_request = (Button) view.findViewById(R.id.btn_request);

                txt_title = view.findViewById(R.id.txt_title);
                txt_table = view.findViewById(R.id.txt_table);
                txt_placed = view.findViewById(R.id.txt_placed);
                txt_closed = view.findViewById(R.id.txt_closed);

            }

        }

        /**
         * A null or empty constraint restores every row from the copy. Otherwise a row is kept
         * when its lowercased message contains the trimmed, lowercased pattern; for example, "T5 "
         * becomes "t5" and matches "Waiter called on T5".
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<mpos_waiter_notifications> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);
                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for (mpos_waiter_notifications orderHistory : orderDetailsListfull) {
                        {
                            if (String.valueOf(orderHistory.getMessage()).toLowerCase().contains(filterePattern)) {
                                filterList.add(orderHistory);
                            }
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // When the adapter was built by setAdapter, this clears and refills the fragment's
                // waiter_notifications, because both names refer to the same list.
                orderDetailsList.clear();
                orderDetailsList.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is where the dialog field that the close and back handlers dismiss gets its value.
        dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Match-parent in both directions makes the dialog window fill the screen, together
            // with the full-screen style set in onCreate.
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Ignores the message's content and shows a success alert with the msg24 text for any message
     * it receives.
     */
    private Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            showAlertMessage1(getString(R.string.success), getString(R.string.msg24), true);
        }
    };

    /**
     * Shows the msg25 toast for any message, whatever it contains.
     */
    private Handler mHandler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            Toast.makeText(getActivity(), getString(R.string.msg25), Toast.LENGTH_SHORT).show();
        }
    };

    private Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Shows the msg26 toast for any message, whatever it contains.
     */
    private Handler mHandler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            Toast.makeText(getActivity(), getString(R.string.msg26), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds an alert that cannot be cancelled by tapping outside it or by the back key. Its OK
     * listener does nothing, so pressing OK only closes the alert. String concatenation turns a
     * null title or message into the text "null".
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {

                    }
                });

        AlertDialog alert11 = builder1.create();

        alert11.setTitle("" + title);

        alert11.show();
    }

}
