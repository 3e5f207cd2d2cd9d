package com.velvavia.tmbillmpos.view.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.model.FinalInventoryJson;
import com.velvavia.tmbillmpos.model.Item;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecieptActivity extends AppCompatActivity implements View.OnClickListener{

    private MposRepository mposRepository;
    static DecimalFormat decimal_check;

    LinearLayout empty_reciept_liner;
    RecyclerView reccieptrecyclerView;
    SearchView searchviewMenuId;
    String payment_mode1 = "";
    List<tmpos_payment_mode> paymentmodelist = new ArrayList<>();

    ReciptAdapter reciptAdapter;
    int custyear = 0;
    int month = 0;
    int day = 0;
    int custyear1;
    int month1;
    int day1;
    EditText tvfromdate,tvuptodate;
    String fromdate="",uptodate="";
    DatePickerDialog datePickerDialog;

    /**
     * Opens a date picker starting at today and stores the chosen day as a yyyy-MM-dd string in
     * fromdate and in the from-date field. The two pickers share one datePickerDialog field, so
     * opening one replaces the reference to the other.
     */
    private void getFromDates(){
        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(RecieptActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    day = dayOfMonth;
                    custyear = year;
                    // DatePicker months are zero-based, so one is added; March arrives as 2 and is
                    // stored as 3.
                    month=monthOfYear + 1;
                    String tempday = String.valueOf(day);
                    String tempmonth = String.valueOf(month);
                    String tempyear = String.valueOf(custyear);
                    // Single-digit months and days are zero-padded so the result is always
                    // yyyy-MM-dd, e.g. 2024, 3, 7 becomes "2024-03-07", matching the format used
                    // for the today query.
                    if (month <=9){
                        String newMonth = String.valueOf(month);
                        tempmonth = "0"+newMonth;
                    }
                    if (day <=9){
                        String newDay = String.valueOf(day);
                        tempday = "0"+newDay;
                    }
                    fromdate=tempyear+"-"+tempmonth+"-"+tempday;
                    Log.d("fromdate",fromdate);
                    tvfromdate.setText(fromdate);
                }
            }, mYear, mMonth, mDay);
            // Dates after the present moment cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of getFromDates for the end of the range; writes uptodate and the up-to-date
     * field.
     */
    private void getUptoDates(){
        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(RecieptActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    day1 = dayOfMonth;
                    custyear1 = year;
                    month1=monthOfYear + 1;
                    String tempday = String.valueOf(day1);
                    String tempmonth = String.valueOf(month1);
                    String tempyear = String.valueOf(custyear1);
                    // Same zero-padding as the from date, giving a yyyy-MM-dd string.
                    if (month1 <=9){
                        String newMonth = String.valueOf(month1);
                        tempmonth = "0"+newMonth;
                    }
                    if (day1 <=9){
                        String newDay = String.valueOf(day1);
                        tempday = "0"+newDay;
                    }
                    uptodate=tempyear+"-"+tempmonth+"-"+tempday;
                    Log.d("uptodate",uptodate);
                    tvuptodate.setText(uptodate);
                }
            }, mYear, mMonth, mDay);
            // The limit is the Calendar taken when the dialog opens, which in practice is the same
            // bound as the from-date picker.
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.receipt_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.action_Sync) {
            pleaseSyncDialog();
        } else if(id == R.id.action_inventory){
            reduceInventory();
        }else if(id == R.id.action_down){
            syncAllDataToLocal();
        }
        else {
            Intent alertnotify = new Intent(RecieptActivity.this, ReportActivity.class);
            startActivity(alertnotify);
        }

        // The super call runs for every item, including the sync, inventory and download actions.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, then ReportActivity is started.
        super.onBackPressed();
        Intent alertnotify = new Intent(RecieptActivity.this, ReportActivity.class);
        startActivity(alertnotify);
    }

    private void reduceInventory(){
        // The observer stays registered for the activity's lifetime, so each later change to the
        // pending list runs manageStock again, or shows the toast when the list is empty.
        mposRepository.fetchAllPendingInventory().observe(this, new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> tmpos_orders) {
                if (tmpos_orders.size()>0){
                    manageStock(tmpos_orders);
                }else{
                    Toast.makeText(RecieptActivity.this, "No Pending Inventory ", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds one inventory entry per pending order, holding store, device and warehouse ids from
     * SharedPref and one Item per order child with its options and quantity. The payload is sent
     * to InventoryManagement both as a JSONObject and as the typed object.
     */
    private void manageStock(List<tmpos_order> tmpos_orders){

        // SharedPref must be initialised before the read calls below.
        SharedPref.init(RecieptActivity.this);

        FinalInventoryJson inventoryJson1=new FinalInventoryJson();
        inventoryJson1.setStore_id(SharedPref.read("store_id", ""));

        ArrayList<com.velvavia.tmbillmpos.model.List> lists=new ArrayList<>();
        for (tmpos_order o:tmpos_orders){


            com.velvavia.tmbillmpos.model.List list=new com.velvavia.tmbillmpos.model.List();
            list.setOrder_id(o.getOrder_id());

            // An int read is tried first; if the stored value is not an int, the fallback reads it
            // as a string and parses it, which throws NumberFormatException for a null or
            // non-numeric value.
            try{
                int tmpos_id_integer =  SharedPref.read("tmpos_id",0);
                list.setTmpos_id(tmpos_id_integer);
            }catch (Exception e){
                e.printStackTrace();
                String tmpos_id_str = SharedPref.read("tmpos_id",null);
                list.setTmpos_id(Integer.parseInt(tmpos_id_str));
            }

            list.setWarehouse_id( SharedPref.read("warehouse_id",0));

            // This is a synchronous repository call made inside a LiveData observer.
            List<tmpos_order_child>tmpos_order_children
                    =mposRepository.getOrderChildOrderIdWise1(o.getOrder_id());

            List<Item>items=new ArrayList<>();

            for(tmpos_order_child tmpos_order_child1 : tmpos_order_children){

                Item item=new Item();

                item.setOptions(mposRepository.getOtionforReduce(tmpos_order_child1.getId()));
                item.setId(tmpos_order_child1.getId());
                item.setItem_id(tmpos_order_child1.getItem_id());
                item.setName(tmpos_order_child1.getTitle());
                item.setQty(tmpos_order_child1.getQuantity());
                items.add(item);
            }
            list.setItems(items);
            list.setStore_id(SharedPref.read("store_id", ""));
            lists.add(list);

        }

        inventoryJson1.setList(lists);


        String json_object=new Gson().toJson(inventoryJson1);

        // If the Gson output cannot be parsed, jsonObject stays null and is still passed to
        // ReduceInventory together with the typed FinalInventoryJson.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // decimal_check is static and is never assigned in this class.
        InventoryManagement inventoryManagementObj=new InventoryManagement(decimal_check);

        try{
            inventoryManagementObj.ReduceInventory(RecieptActivity.this,
                    mposRepository,
                    jsonObject,
                    inventoryJson1,1);

        }catch (Exception e){
            e.printStackTrace();
            inventoryManagementObj.ReduceInventory(RecieptActivity.this,
                    mposRepository,
                    jsonObject,
                    inventoryJson1,1);

        }

    }

    /**
     * Shows only orders for the current user dated today. The date is normalised by parsing and
     * reformatting it as yyyy-MM-dd, so it matches the picker format.
     */
    private void getAllReciepts(){

        try {

            String username = SharedPref.read("username",null);

            MyUtility myUtility=new MyUtility();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date todaysDate = sdf.parse(myUtility.getDatabaseFormatedDate5());
            String todayDate=sdf.format(todaysDate);

            // Every emission creates a new adapter and search listener, so the search filter
            // always works on the latest list.
            mposRepository.fetchWholeOrders(username,todayDate).observe(RecieptActivity.this, new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(List<tmpos_order> orders) {
                    // An empty result hides the list and shows the empty-receipt layout instead.
                    if (orders.size()>0){
                        reccieptrecyclerView.setVisibility(View.VISIBLE);
                        empty_reciept_liner.setVisibility(View.GONE);
                        reciptAdapter = new ReciptAdapter(getBaseContext(),orders);
                        reccieptrecyclerView.setAdapter(reciptAdapter);
                        searchviewMenuId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                reciptAdapter.getFilter().filter(newText);
                                return false;
                            }
                        });
                    }else{
                        reccieptrecyclerView.setVisibility(View.GONE);
                        empty_reciept_liner.setVisibility(View.VISIBLE);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same as getAllReciepts() but for an inclusive-by-query date range; both dates are expected
     * as yyyy-MM-dd.
     */
    private void getAllReciepts(String from,String upto){

        String username = SharedPref.read("username",null);
        mposRepository.fetchWholeOrdersbyDate(username,from,upto).observe(RecieptActivity.this, new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> orders) {
                if (orders.size()>0){
                    reccieptrecyclerView.setVisibility(View.VISIBLE);
                    empty_reciept_liner.setVisibility(View.GONE);
                    reciptAdapter = new ReciptAdapter(getBaseContext(),orders);
                    reccieptrecyclerView.setAdapter(reciptAdapter);
                    searchviewMenuId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            reciptAdapter.getFilter().filter(newText);
                            return false;
                        }
                    });
                }else{
                    reccieptrecyclerView.setVisibility(View.GONE);
                    empty_reciept_liner.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Same range query as getAllReciepts(String, String) but the search listener is not re-bound,
     * so search keeps filtering an earlier adapter.
     */
    private void getAllRecieptsbydate(String fromdate,String uptodate){

        String username = SharedPref.read("username",null);
        mposRepository.fetchWholeOrdersbyDate(username,fromdate,uptodate).observe(RecieptActivity.this, new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> orders) {
                if (orders.size()>0){
                    reccieptrecyclerView.setVisibility(View.VISIBLE);
                    empty_reciept_liner.setVisibility(View.GONE);
                    reciptAdapter = new ReciptAdapter(getBaseContext(),orders);
                    reccieptrecyclerView.setAdapter(reciptAdapter);
                }else{
                    reccieptrecyclerView.setVisibility(View.GONE);
                    empty_reciept_liner.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Lists the user's orders matching the given flag; the flag's meaning is set by
     * DTHfetchAllOrder.
     */
    private void getReciepts(int flag){
        String username = SharedPref.read("username",null);
        mposRepository.DTHfetchAllOrder(username,flag).observe(RecieptActivity.this, new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> orders) {
                if (orders.size()>0){
                    reccieptrecyclerView.setVisibility(View.VISIBLE);
                    empty_reciept_liner.setVisibility(View.GONE);
                    reciptAdapter = new ReciptAdapter(getBaseContext(),orders);
                    reccieptrecyclerView.setAdapter(reciptAdapter);
                }else{
                    reccieptrecyclerView.setVisibility(View.GONE);
                    empty_reciept_liner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Flag-filtered variant restricted to the given date range.
     */
    private void getReciepts(int flag,String fromdate,String uptodate){
        String username = SharedPref.read("username",null);
        mposRepository.DTHfetchAllOrder(username,flag,fromdate,uptodate).observe(RecieptActivity.this, new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> orders) {
                if (orders.size()>0){
                    reccieptrecyclerView.setVisibility(View.VISIBLE);
                    empty_reciept_liner.setVisibility(View.GONE);
                    reciptAdapter = new ReciptAdapter(getBaseContext(),orders);
                    reccieptrecyclerView.setAdapter(reciptAdapter);
                }else{
                    reccieptrecyclerView.setVisibility(View.GONE);
                    empty_reciept_liner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id is used as the index into the payment mode list
        int id = v.getId();
        // The clicked view's id must be a valid index into paymentmodelist (0 to size - 1),
        // otherwise get() throws IndexOutOfBoundsException.
        tmpos_payment_mode tmpos_payment_mode1 = paymentmodelist.get(id);
        payment_mode1 = tmpos_payment_mode1.getPayment_name();

    }
}
