/*
 * Shows a full-screen form for recording an expense: amount, date, time, category, sub-category,
 * payment mode, description and a non-charge check box. onCreateView loads categories and payment
 * modes from MposRepository into spinners, and setUpData then wires the buttons and fills in the
 * current date and time. Spinner selections and the date and time pickers keep their results in
 * fields. saveExpenses checks the amount, builds a tmpos_expense from those fields, inserts it
 * through the repository, closes the dialog and opens ExpenseTrackingActivity. The Dialog used by
 * every dismiss is taken in onStart.
 */
package com.velvavia.tmbillmpos.view.fragments.expense;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.activities.ExpenseTrackingActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddExpenseFragment extends DialogFragment {
    public static String TAG = "FullScreenDialog";
    Dialog dialog;
    ImageView close,add_category_id,add_sub_category_id,back_arrow;
    TextView tv_select_date_id,tv_select_time_id;
    EditText etexpence_amount_id,etdescription;
    Spinner spinner_category,spinner_sub_category,spinner_expense_pay_mode_id;
    Button add_expensebtn;
    CheckBox non_charge_checkbox;
    MposRepository mposRepository;
    /**
     * Only the one-argument constructor sets it; otherwise it stays 0.
     */
    int action_flag=0;
     /**
      * The fragment framework uses this no-argument constructor when it re-creates the fragment,
      * so action_flag then falls back to 0.
      */
     public AddExpenseFragment(){}

    public AddExpenseFragment(int action_flag)
    {
        this.action_flag=action_flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_expense, container, false);
        close = view.findViewById(R.id.close_preview_id);
        back_arrow = view.findViewById(R.id.back_preview_id);
        tv_select_date_id = view.findViewById(R.id.expense_date_id);
        tv_select_time_id = view.findViewById(R.id.expense_time_id);
        etexpence_amount_id = view.findViewById(R.id.expense_amount_id);
        spinner_category = view.findViewById(R.id.expense_category_id);
        spinner_expense_pay_mode_id = view.findViewById(R.id.expense_pay_mode_id);
        spinner_sub_category = view.findViewById(R.id.expense_sub_category_id);
        etdescription = view.findViewById(R.id.expense_description_id);
        add_category_id = view.findViewById(R.id.add_category_id);
        add_sub_category_id = view.findViewById(R.id.add_sub_category_id);
        non_charge_checkbox = view.findViewById(R.id.noncharge_checkbox_id);
        add_expensebtn = view.findViewById(R.id.action_add_expense);

        // Created before getCategory, which queries it for categories, sub-categories and payment
        // modes while building the spinners.
        mposRepository = new MposRepository(getActivity());

        // Runs before setUpData: the spinners get their adapters here, and the click handlers and
        // the default date and time are set afterwards.
        getCategory();

        setUpData();


        return view;
    }

    private void setUpData() {
        // The close and back icons both only dismiss, so nothing entered in the form is saved.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();
            }
        });

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();
            }
        });


        add_category_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCategoryDialog();
            }
        });

        add_sub_category_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSubCategoryDialog();
            }
        });

        add_expensebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                saveExpenses();
            }
        });

        tv_select_date_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDates();
            }
        });

        tv_select_time_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTime();
            }
        });

        // start with the current date and time
        MyUtility myUtility = new MyUtility();
        // The shown text and the selected fields both start from MyUtility, so saving without
        // opening a picker uses these values.
        tv_select_date_id.setText(myUtility.getMyDate());
        tv_select_time_id.setText(myUtility.getMyTime());
        selectedDate=myUtility.getMyDate();
        selectedTime=myUtility.getMyTime();
        Calendar now = Calendar.getInstance();
        // Builds the month key the same way the date picker does: Calendar.MONTH counts from 0, so
        // 1 is added and the month is left unpadded, giving year-1 for January and year-12 for
        // December.
        selectedMonth=now.get(Calendar.YEAR)+"-"+(now.get(Calendar.MONTH)+1);




    }


    /**
     * Filled by saveExpenses from the form; flag is 1 when the non-charge box is checked, else 0.
     */
    String amount,description;
    int flag;

    private void getCategory() {

        // Names and entities are kept in two lists in the same order, so a spinner position
        // indexes straight into tmpos_expense_categories.
        categoryArrayList  = new ArrayList<>();
        tmpos_expense_categories = new ArrayList<>();
        tmpos_expense_categories = mposRepository.fetchAllExpenseCategory();

        for(tmpos_expense_category tmpos_expense_category:tmpos_expense_categories)
            categoryArrayList.add(tmpos_expense_category.getCategory_name());

        categoryAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_dropdown_item_1line,categoryArrayList);
        spinner_category.setAdapter(categoryAdapter);
        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A Spinner reports its first item as selected once it has an adapter with items,
                // so the first category's sub-categories load without a tap; with no categories
                // this never runs and current_category_id stays 0.
                tmpos_expense_category tmpos_expense_category = tmpos_expense_categories.get(position);
                current_category_id = tmpos_expense_category.getCategory_id();
                categoryName=tmpos_expense_category.getCategory_name();
                tmpos_expense_sub_categories = new ArrayList<>();
                // If a category has no sub-categories, the spinner is empty and
                // current_sub_category_id and subCategoryName stay 0 and "".
                current_sub_category_id = 0;
                subCategoryName = "";
                // Sub-categories are fetched again for each chosen category and replace the
                // previous adapter, which in turn selects the first entry of the new list.
                tmpos_expense_sub_categories = mposRepository.fetchExpenseSubCategoryByCategory(current_category_id);
                subcategoryArrayList  = new ArrayList<>();
                for(tmpos_expense_sub_category tmpos_expense_sub_category:tmpos_expense_sub_categories)
                    subcategoryArrayList.add(tmpos_expense_sub_category.getSub_category_name());

                subCategoryAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_dropdown_item_1line,subcategoryArrayList);
                spinner_sub_category.setAdapter(subCategoryAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the list fetched for the current category, because the
                // adapter was built from that same list in the same order.
                tmpos_expense_sub_category tmpos_expense_category = tmpos_expense_sub_categories.get(position);
                current_sub_category_id = tmpos_expense_category.getSub_category_id();
                subCategoryName=tmpos_expense_category.getSub_category_name();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Payment modes load once; paymentName stays an empty string while nothing is selected, as
        // happens when the list is empty.
        tmpos_payment_modes=new ArrayList<>();
        tmpos_payment_modes=mposRepository.getAllPaymentmode();

        paymentArrayList  = new ArrayList<>();
        for(tmpos_payment_mode tmpos_expense_category:tmpos_payment_modes)
            paymentArrayList.add(tmpos_expense_category.getPayment_name());

        paymentAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_dropdown_item_1line,paymentArrayList);
        spinner_expense_pay_mode_id.setAdapter(paymentAdapter);
        spinner_expense_pay_mode_id.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Tracks the chosen mode by its position in tmpos_payment_modes; saveExpenses
                // stores its name as the payment mode.
                tmpos_payment_mode tmpos_expense_category = tmpos_payment_modes.get(position);
                paymentName=tmpos_expense_category.getPayment_name();
                paymentId=tmpos_expense_category.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    ArrayAdapter<String> categoryAdapter,subCategoryAdapter,paymentAdapter;

    private void openCategoryDialog() {
        // Shows the category dialog on top of this one through a new fragment transaction with an
        // empty tag.
        ViewCategoryFragment dialog=new ViewCategoryFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft=fragmentManager.beginTransaction();
        dialog.show(ft,"");
    }

    private void openSubCategoryDialog() {
        // Same pattern as openCategoryDialog, for sub-categories.
        ViewSubCategoryFragment dialog=new ViewSubCategoryFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft=fragmentManager.beginTransaction();
        dialog.show(ft,"");

    }


    private void getDates(){
        // Cleared first; if the picker closes without a pick, the shown date is taken back.
        selectedDate="";
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // The picker opens on today's date, not on the date already chosen.
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                day = dayOfMonth;
                custyear = year;
                // DatePicker months count from 0, so 1 is added; for monthOfYear 2 and day 5,
                // month is 3, selectedDate ends in -03-05 and selectedMonth ends in -3.
                month = monthOfYear + 1;
                String tempday = String.valueOf(day);
                String tempmonth = String.valueOf(month);
                String tempyear = String.valueOf(custyear);
                String new_month;
                if(month < 10)
                    new_month = "0"+String.valueOf(month);
                else
                    new_month = String.valueOf(month);

                if(day < 10)
                    tempday = "0"+String.valueOf(day);
                else
                    tempday = String.valueOf(day);

                selectedDate = tempyear+"-"+new_month+"-"+tempday;
                // the month key keeps the month unpadded
                selectedMonth=tempyear+"-"+tempmonth;

                Log.d("After Date",selectedDate);
                tv_select_date_id.setText(selectedDate);
            }
        }, mYear, mMonth, mDay);
        // Dismiss also runs after a date is set, and selectedDate is then already filled and left
        // as it is.
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (selectedDate.isEmpty())
                    selectedDate = tv_select_date_id.getText().toString();
            }
        });
        datePickerDialog.show();
    }

    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;
    int day = 0,month=0,custyear=0;
    int  hour;
    int minutes,second;
    String selectedDate="",selectedTime="",selectedMonth="";
    int tv;
    int selectedramp;
    String zones;

    /**
     * Opens a time picker at the current hour and minute and writes the chosen time as a two-digit
     * hour, minute and second.
     */
    private void getTime(){
        selectedTime="";
        // Get Current Time
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        // The seconds are taken at the moment the picker opens, because the picker itself has no
        // seconds field.
        final int mSec = c.get(Calendar.SECOND);
        c.get(Calendar.AM_PM);



        // The last argument false shows a 12-hour picker, but hourOfDay still runs from 0 to 23,
        // so the stored time is in 24-hour form; for example, 9:07 picked when the picker opened
        // at second 4 gives 09:07:04.
        timePickerDialog = new TimePickerDialog(getActivity()
                , new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay,
                                  int minute) {

                hour=hourOfDay;
                minutes=minute;
                String temphour = String.valueOf(hour);
                String tempminute = String.valueOf(minutes);
                String tempsecond = String.valueOf(mSec);
                if(minute<10){
                    tempminute = "0"+tempminute;
                }
                if(mSec<10){
                    tempsecond = "0"+tempsecond;
                }
                if (hour < 10){
                    temphour = "0"+temphour;
                }


                selectedTime=temphour+":"+tempminute+":"+tempsecond;
                tv_select_time_id.setText(selectedTime);
                Log.d("After Time",selectedTime);

            }
        }, mHour, mMinute, false);
        timePickerDialog.show();
    }

    /**
     * Validates only the amount; category, sub-category and payment mode come from the last
     * spinner selections, and their defaults of 0 and an empty string are saved if nothing was
     * selected.
     */
    private void saveExpenses() {

        long exp_id=0;
        boolean valid = true;
        amount =etexpence_amount_id.getText().toString().trim();
        description = etdescription.getText().toString().trim();
        if(non_charge_checkbox.isChecked())
            flag = 1;
        else
            flag=0;

        // Text such as "." or "-" makes Double.parseDouble throw, and counts as a bad amount.
        boolean badAmount;
        try {
            // For example, an empty field, 0 or -3 fails, and 12.5 passes.
            badAmount = amount.isEmpty() || Double.parseDouble(amount)<=0;
        } catch (NumberFormatException e) {
            badAmount = true;
        }
        // On failure the error shows on the amount field and focus moves there, and nothing is
        // saved or closed.
        if (badAmount) {
            etexpence_amount_id.setError(getString(R.string.please_enter_amount));
            etexpence_amount_id.requestFocus();
            valid = false;
        }
        if (valid) {
            MyUtility myUtility = new MyUtility();
            // The expense id is the value of MyUtility.getOrderId turned into a string.
            exp_id = myUtility.getOrderId();
            tmpos_expense tmpos_expense = new tmpos_expense();
            tmpos_expense.setExpense_id(String.valueOf(exp_id));
            tmpos_expense.setCategory_id(current_category_id);
            // parseDouble has already accepted this text, so parseFloat gets text it can read.
            tmpos_expense.setAmount(Float.parseFloat(amount));
            // Initialised before the username and store_id reads below.
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            tmpos_expense.setExpense_date(selectedDate);
            tmpos_expense.setExpense_time(selectedTime);
            tmpos_expense.setExpense_month(selectedMonth);
            tmpos_expense.setUser_name(SharedPref.read("username",""));
            tmpos_expense.setSub_category_id(current_sub_category_id);
            tmpos_expense.setDescription(description);
            tmpos_expense.setIs_chargable(flag);
            tmpos_expense.setCategory_name(categoryName);
            tmpos_expense.setSub_category_name(subCategoryName);
            tmpos_expense.setPayment_mode(paymentName);
            tmpos_expense.setStore_id(SharedPref.read("store_id",""));
            // After the insert, the dialog closes, a toast confirms the save and
            // ExpenseTrackingActivity is started.
            mposRepository.insertexpense(tmpos_expense);
            dialog.dismiss();
            MDToast mdToast = MDToast.makeText(getActivity(), "Expense Added Successfully");
            mdToast.show();
            Intent intent = new Intent(getActivity(), ExpenseTrackingActivity.class);
            startActivity(intent);


        }

    }

    /**
     * Both ids stay 0 until the matching spinner reports a selection; the category listener also
     * resets the sub-category id to 0 and its name to an empty string.
     */
    int current_category_id=0,current_sub_category_id=0;
    ArrayList<String> categoryList,categoryArrayList=null,subcategoryArrayList=null,paymentArrayList=null;
    List<tmpos_expense_category> tmpos_expense_categories;
    List<tmpos_expense_sub_category> tmpos_expense_sub_categories;
    List<tmpos_payment_mode> tmpos_payment_modes;
    String categoryName="",subCategoryName="",paymentName="";
    int paymentId=0;

    @Override
    public void onStart()
    {
        super.onStart();
        // Kept in the field that every dismiss call in this class uses, so those handlers rely on
        // onStart having run.
        dialog = getDialog();
        if (dialog != null)
        {
            // Stretches the window to full width and height, which pairs with the
            // FullScreenDialogStyle set in onCreate.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
