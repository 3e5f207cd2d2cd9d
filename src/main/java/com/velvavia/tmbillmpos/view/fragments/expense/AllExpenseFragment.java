/*
 * Lists the expenses stored between two user-chosen dates, with a grand total and separate
 * chargeable and non-chargeable totals. On creation the view binds its widgets, fills both date
 * fields from MyUtility.getMyDate and runs the three queries once. After that, the from and upto
 * pickers only update the fromdate and uptodate strings, and nothing reloads until the fetch
 * button is pressed. The fetch handler parses both strings with the shared yyyy-MM-dd formatter
 * and reruns the list, total and split queries through MposRepository only when the start is not
 * after the end. Each row drawn by the inner adapter can have its amount changed through a dialog
 * or be deleted, after which ExpenseTrackingActivity is started.
 */
package com.velvavia.tmbillmpos.view.fragments.expense;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;
import com.velvavia.tmbillmpos.view.activities.ExpenseTrackingActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AllExpenseFragment extends Fragment {
    EditText tvfromdate, tvuptodate;

    TextInputLayout tifromdate, tiuptodate;
    /**
     * Parts of the last upto date picked, with the month already shifted to 1-based; only
     * getUptoDates writes them.
     */
    int day1, month1, custyear1;
    String selectedCategory;
    DatePickerDialog datePickerDialog;
    Button fetch_all_expense_btn, dial_updatebtn;
    /**
     * day, month and custyear hold the parts of the last from date picked, with a 1-based month;
     * only getFromDates writes them.
     */
    int day = 0, month = 0, custyear = 0, tv;
    /**
     * fromdate and uptodate are the yyyy-MM-dd strings the fetch handler reads; they start empty
     * and setUpData fills them before the fetch listener is attached. updateexpense_price holds
     * the trimmed text of the update dialog.
     */
    String fromdate = "", updateexpense_price, uptodate = "";
    RecyclerView all_expenses_recyclerView;
    LinearLayoutManager linearLayoutManager;
    MposRepository mposRepository;
    /**
     * Holds the repository result for the last range queried; the adapter receives this same list
     * reference.
     */
    List<tmpos_expense> ft_expense_list;
    TextView expense_amount, charge_expense_amount, non_charge_expense_amount;
    /**
     * close, etdial_updateexpense_price and dial_updatebtn are reassigned each time an update
     * dialog opens, so they point at the views of the most recently opened dialog.
     */
    ImageView close;
    EditText etdial_updateexpense_price;
    /**
     * The yyyy-MM-dd pattern matches the strings both pickers build, which is what lets the fetch
     * handler parse them back into dates.
     */
    SimpleDateFormat simpleDateFormat;
    List<tmpos_expense_sub_category> tmpos_expense_sub_categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_expense, container, false);
        tvfromdate = (EditText) view.findViewById(R.id.frome);
        tvuptodate = (EditText) view.findViewById(R.id.upto);
        tifromdate = (TextInputLayout) view.findViewById(R.id.tifrom);
        tiuptodate = (TextInputLayout) view.findViewById(R.id.tiupto);
        expense_amount = view.findViewById(R.id.expense_amount_id);
        charge_expense_amount = view.findViewById(R.id.charge_expense_amount_id);
        non_charge_expense_amount = view.findViewById(R.id.non_charge_expense_amount_id);
        fetch_all_expense_btn = (Button) view.findViewById(R.id.fetch_all_expense_id);
        all_expenses_recyclerView = view.findViewById(R.id.view_all_expense_recyclerview);
        mposRepository = new MposRepository(getActivity());
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Must run after the text fields, the total labels and the recycler view are bound above,
        // because it writes to all of them.
        setUpData();

        fetch_all_expense_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is shown only when both date strings are empty.
                if (fromdate.isEmpty() && uptodate.isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.select_date), Toast.LENGTH_SHORT).show();
                }
                try {
                    // Parsing turns the strings into Date values so the order check compares
                    // calendar days rather than text. A string that does not fit yyyy-MM-dd throws
                    // ParseException, which is caught below, and nothing is reloaded.
                    Date d1 = simpleDateFormat.parse(fromdate);
                    Date d2 = simpleDateFormat.parse(uptodate);
                    // after is strict, so equal dates pass and picking the same day twice lists
                    // that single day. A from day of the 10th with an upto day of the 9th of the
                    // same month is rejected with a toast.
                    if (d1.after(d2)) {
                        Toast.makeText(getActivity(), getString(R.string.select_proper_date), Toast.LENGTH_SHORT).show();
                    } else {
                        // The three calls are separate queries over the same range, and each one
                        // refreshes only its own widget.
                        getAllExpenseFromToDate(fromdate, uptodate);
                        getExpenseAmmount(fromdate, uptodate);
                        getChargableAndNonChargableExpenseAmmount(fromdate, uptodate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        tvfromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getFromDates();
            }
        });
        tvuptodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUptoDates();
            }
        });
        return view;
    }





    /**
     * Seeds both dates with the same MyUtility.getMyDate value, so the first screen shows a
     * one-day range, and loads the list and both kinds of totals for it.
     */
    private void setUpData() {
        MyUtility myUtility = new MyUtility();
        fromdate = myUtility.getMyDate();
        tvfromdate.setText(fromdate);
        uptodate = myUtility.getMyDate();
        tvuptodate.setText(uptodate);
        getAllExpenseFromToDate(fromdate, uptodate);
        getExpenseAmmount(fromdate, uptodate);
        getChargableAndNonChargableExpenseAmmount(fromdate, uptodate);
    }

    /**
     * Replaces the list with the repository result for the inclusive-looking range
     * fromdate..uptodate. On an empty result a toast is shown and the adapter is cleared, so no
     * rows from an earlier fetch stay on screen.
     */
    private void getAllExpenseFromToDate(String fromdate, String uptodate) {
        ft_expense_list = new ArrayList<>();
        ft_expense_list = mposRepository.getFromDatetoToDateExpense(fromdate, uptodate);
        if (ft_expense_list.size() == 0) {
            all_expenses_recyclerView.setAdapter(null);
            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.no_data_found));
            mdToast.show();
        } else {
            // A new layout manager and adapter are built on every non-empty fetch, replacing the
            // previous adapter outright instead of updating its data.
            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            all_expenses_recyclerView.setLayoutManager(linearLayoutManager);
            CustomAdapter customAdapter = new CustomAdapter(getContext(), ft_expense_list);
            all_expenses_recyclerView.setAdapter(customAdapter);
        }
    }

    // get from date
    private void getFromDates() {
        try {
            // The picker opens on the current day from Calendar, whose month is 0-based, which is
            // the form DatePickerDialog expects.
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    day = dayOfMonth;
                    custyear = year;
                    // DatePicker reports months 0-based, hence the +1. Single-digit parts get a
                    // leading zero so the string matches yyyy-MM-dd: monthOfYear 2 becomes month 3
                    // and the text 03, and day 5 becomes 05.
                    month = monthOfYear + 1;
                    String tempday = String.valueOf(day);
                    String tempmonth = String.valueOf(month);
                    String tempyear = String.valueOf(custyear);
                    if (month <= 9) {
                        tempmonth = "0" + String.valueOf(month);
                    }
                    if (day <= 9) {
                        tempday = "0" + String.valueOf(day);
                    }
                    // Only the field and its text view change here; the list and totals wait for
                    // the fetch button.
                    fromdate = tempyear + "-" + tempmonth + "-" + tempday;
                    Log.d("fromdate", fromdate);
                    tvfromdate.setText(fromdate);

                }
            }, mYear, mMonth, mDay);

            //put current date for max as restriction
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //getUptoDates
    private void getUptoDates() {
        // Mirrors getFromDates for the end of the range, writing day1, month1, custyear1 and
        // uptodate instead. Its maximum date comes from the same Calendar instance read when the
        // dialog is built.
        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    day1 = dayOfMonth;
                    custyear1 = year;
                    month1 = monthOfYear + 1;
                    String tempday = String.valueOf(day1);
                    String tempmonth = String.valueOf(month1);
                    String tempyear = String.valueOf(custyear1);
                    if (month1 <= 9) {
                        tempmonth = "0" + String.valueOf(month1);
                    }
                    if (day1 <= 9) {
                        tempday = "0" + String.valueOf(day1);
                    }
                    uptodate = tempyear + "-" + tempmonth + "-" + tempday;
                    Log.d("uptodate", uptodate);
                    tvuptodate.setText(uptodate);
                }
            }, mYear, mMonth, mDay);

            //put current date for max as restriction
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("myresume", "Info about MySimpleAppActivity.");
    }

    /**
     * Binds each tmpos_expense to a row card. It keeps the list reference passed in and never
     * changes that list itself.
     */
    private class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyHolder1> {
        private List<tmpos_expense> orderList1 = new ArrayList<>();
        Context context;

        public CustomAdapter(Context context, List<tmpos_expense> orderList1) {
            this.context = context;
            this.orderList1 = orderList1;
        }

        @Override
        public CustomAdapter.MyHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_all_expenses, parent, false);
            CustomAdapter.MyHolder1 holder = new CustomAdapter.MyHolder1(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(final CustomAdapter.MyHolder1 holder1, int pos) {
            // The row is looked up by the holder's adapter position rather than by the pos
            // argument.
            int pos1 = holder1.getAdapterPosition();
            final tmpos_expense expenses = orderList1.get(pos1);
            holder1.category_name.setText(expenses.getCategory_name());
            holder1.category_price.setText(String.valueOf(expenses.getAmount()));
            holder1.sub_category.setText(expenses.getSub_category_name());
            holder1.category_desc.setText(expenses.getDescription());
            // expenses and id are captured as finals, so the click listeners below act on the row
            // that was bound when they were attached.
            final int id = expenses.getId();


            // An is_chargable value of 0 leaves the card white, and any other value tints it
            // orange.
            if (expenses.getIs_chargable() == 0) {
                holder1.exp_cardview.setCardBackgroundColor(getResources().getColor(R.color.white));
            } else {

                holder1.exp_cardview.setCardBackgroundColor(getResources().getColor(R.color.material_orange_050));
            }

            holder1.update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap, and its views are stored in the
                    // fragment's shared fields before the listeners are attached.
                    final Dialog dialog1 = new Dialog(getContext());
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.setContentView(R.layout.dialogue_update_expenses);
                    dialog1.setCancelable(true);
                    dialog1.show();
                    close = dialog1.findViewById(R.id.dial_veh_close);
                    etdial_updateexpense_price = dialog1.findViewById(R.id.dial_expense_price);
                    dial_updatebtn = dialog1.findViewById(R.id.dial_expense_updatebtn);
                    // The field starts with the current amount, so confirming without edits writes
                    // the same value back.
                    etdial_updateexpense_price.setText(String.valueOf(expenses.getAmount()));
                    dial_updatebtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean valid = true;
                            updateexpense_price = etdial_updateexpense_price.getText().toString().trim();
                            // An empty amount or text that is not a number is rejected before
                            // it reaches the repository.
                            if (updateexpense_price.isEmpty()) {
                                valid = false;
                                etdial_updateexpense_price.setError("Enter Expense");
                                etdial_updateexpense_price.requestFocus();
                            } else {
                                try {
                                    Float.parseFloat(updateexpense_price);
                                } catch (NumberFormatException e) {
                                    valid = false;
                                    etdial_updateexpense_price.setError("Enter Expense");
                                    etdial_updateexpense_price.requestFocus();
                                }
                            }
                            // Only non-empty text that Float.parseFloat accepts reaches this
                            // branch, so the second parse cannot throw. For example, 12.5 is saved
                            // as 12.5f for this row's id, while 12,5 is rejected with an error on
                            // the field.
                            if (valid == true) {
                                mposRepository.updateExpenseAmount(Float.parseFloat(updateexpense_price), id);
                                dialog1.dismiss();
                                MDToast mdToast = MDToast.makeText(getActivity(), "Expense Updated Successfully");
                                mdToast.show();
                                // After the write, ExpenseTrackingActivity is started; the
                                // adapter's own list is not changed here.
                                startActivity(new Intent(getActivity(), ExpenseTrackingActivity.class));
                            }
                        }
                    });

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });
                }
            });

            holder1.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is deleted in the repository by the id captured at bind time, and
                    // then ExpenseTrackingActivity is started; orderList1 itself is left as it
                    // was.
                    mposRepository.deleteExpense1(id);
                    MDToast mdToast = MDToast.makeText(getActivity(), "Expense Deleted Successfully");
                    mdToast.show();
                    startActivity(new Intent(getActivity(), ExpenseTrackingActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return orderList1.size();
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView category_name, category_price, sub_category, category_desc;
            ImageView update, delete;
            LinearLayout recipt_liner;
            CardView exp_cardview;

            public MyHolder1(View itemView) {
                super(itemView);
                category_name = (TextView) itemView.findViewById(R.id.itemcategory_id1);
                category_price = (TextView) itemView.findViewById(R.id.itemprice_id1);
                sub_category = (TextView) itemView.findViewById(R.id.categorydate_id);
                category_desc = (TextView) itemView.findViewById(R.id.category_description);
                update = (ImageView) itemView.findViewById(R.id.update_button_all_expense);
                delete = (ImageView) itemView.findViewById(R.id.delete_button_all_expense);
                exp_cardview = itemView.findViewById(R.id.exp_cardviewid1);
            }
        }
    }

    /**
     * Shows the grand total for the range. If the repository call throws, amount keeps its initial
     * 0 and the label shows the total prefix followed by 0.0.
     */
    private void getExpenseAmmount(String fromdate, String uptodate) {
        float amount = 0;
        try {
            amount = mposRepository.getTodayExpenseAmountFromToUptoDate(fromdate, uptodate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        expense_amount.setText(getString(R.string.total) + String.valueOf(amount));
    }

    /**
     * Both queries run before either label is written, so if either one throws, the exception is
     * printed and both labels keep their previous text.
     */
    private void getChargableAndNonChargableExpenseAmmount(String fromdate, String uptodate) {
        try {
            float non_charge_amount = mposRepository.getTodayExpenseAmountNonChargable1(fromdate, uptodate);
            float charge_amount = mposRepository.getTodayExpenseAmountChargable(fromdate, uptodate);
            charge_expense_amount.setText(getString(R.string.cr1) + String.valueOf(charge_amount));
            // The background drawable is applied again on every successful refresh, just before
            // the non-chargeable text is set.
            non_charge_expense_amount.setBackgroundResource(R.drawable.purchaseseven33);
            non_charge_expense_amount.setText(getString(R.string.ncr1) + String.valueOf(non_charge_amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
