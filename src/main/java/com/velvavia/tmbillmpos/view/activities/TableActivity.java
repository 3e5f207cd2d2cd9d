/*
 * Shows tables in a grid and lets the user narrow them by department. onCreate sizes the grid for
 * orientation and screen size, then loads tables through the shared tables query, filtered by the
 * comma-separated department preference when one is set. When multi-pricing is on, it also fills
 * the FastItemsMenuLoad price cache from the repository. The department button opens a side dialog
 * whose rows reload the grid through that same query. Between onStart and onStop the activity
 * listens for local "MyData" broadcasts carrying a waiter call, shows the call in a blocking
 * dialog and stores the user's answer as a waiter notification row.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.animation.Animator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton;
import com.velvavia.R;
import com.velvavia.tmbillmpos.adapater.tablelistAdapter;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ObservedQuery;
import com.velvavia.tmbillmpos.model.OpenWaiterCall;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices;
import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table_department;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.fragments.NotiDialogFragment;
import com.velvavia.tmchannel.utils.NotificationUtils;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableActivity extends AppCompatActivity {
    /**
     * Department rows given to the department dialog; rebuilt on every delivery in getDepartments.
     */
    List<tmpos_table_department> deptlist1;
    tablelistAdapter tablelistAdapter;
    /**
     * Assigned inside getAlltables, not directly in onCreate, so every other use in this class
     * depends on getAlltables having run first.
     */
    MposRepository mposRepository;
    /**
     * Read from the multi_price preference; only "1", in any letter case, turns on the price
     * preload in onCreate.
     */
    String multi_price="0";
    RecyclerView table_recycler;
    ProgressDialog progressDialog4;
    FloatingActionButton fab;
    GridLayoutManager gridLayoutManager;
    /**
     * The department dialog most recently shown; the adapter rows and the back-key handler both
     * dismiss it through this field.
     */
    Dialog dialog;
    Button next_button;
    /**
     * Every table load in this activity goes through this one holder: all tables,
     * preference-filtered tables or a single department.
     */
    private final ObservedQuery<List<tmpos_table>> tables = new ObservedQuery<>();
    // Dismisses the loading dialog once the table list has been delivered
    private Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler is bound to the looper of the thread that constructs the
            // activity, so this runs on the main thread and closes whichever dialog
            // progressDialog4 points to at that moment.
            progressDialog4.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_table);
        // Pads the root view by the system bar insets, so content stays clear of the bars that
        // EdgeToEdge lets the window draw behind.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.choose_table), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
      
        getSupportActionBar().setTitle(getString(R.string.table));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        Drawable nav = getResources().getDrawable(R.drawable.ic_leftarrow);
        nav.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(nav);

        SharedPref.init(this);
        SharedPref2.init(this);
        multi_price=SharedPref.read("multi_price","0");
        table_recycler=findViewById(R.id.table_recycler_id);
        // 1 is Configuration.ORIENTATION_PORTRAIT, so portrait always gets two columns whatever
        // the screen size.
        if (getResources().getConfiguration().orientation == 1) {
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager = mLayoutManager;
            table_recycler.setLayoutManager(mLayoutManager);
        } else {
            // The size bits are masked against SCREENLAYOUT_SIZE_XLARGE (4): a large screen (3)
            // gives 3 & 4 = 0 and fails, and only xlarge gives 4 and passes.
            boolean largeScreen = ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_XLARGE) ==
                    Configuration.SCREENLAYOUT_SIZE_XLARGE);
            if (largeScreen) {
                GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
                gridLayoutManager = mLayoutManager;
                table_recycler.setLayoutManager(mLayoutManager);
            } else {
                GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager = mLayoutManager;
                table_recycler.setLayoutManager(mLayoutManager);
                // Landscape on smaller screens ends with three columns, because the two-column
                // manager set just above is replaced.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                {
                    RecyclerView.LayoutManager mLayoutManager1 =
                            new GridLayoutManager(this, 3);
                    table_recycler.setLayoutManager(mLayoutManager1);
                }

            }
        }

        fab=(FloatingActionButton)findViewById(R.id.fab3) ;
        getWindow();
        fab.setFabType(0) ;
        fab.setFabText(getString(R.string.dept));
        fab.setTextColor(getResources().getColor(R.color.white));
        fab.setFabColor(getResources().getColor(R.color.colorAccent));
        fab.setHeight(4);
        fab.setFabIcon(getDrawable(R.drawable.ic_home1));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDepartments();
            }
        });

        // Must run before the multi-price block below, because getAlltables is where
        // mposRepository is created.
        getAlltables();

        if(multi_price.equalsIgnoreCase("1")) {
            String store_id = SharedPref.read("store_id", "");
            List<Tmpos_Item_Prices> tmpos_item_prices = null;
            // Prices are fetched only when the cache is null or empty, so a filled cache is reused
            // across visits to this screen.
            if (FastItemsMenuLoad.getTmpos_item_prices() == null) {
                tmpos_item_prices = mposRepository.fetchAllItemPricesDine(store_id);
            } else if (FastItemsMenuLoad.getTmpos_item_prices().size() == 0) {
                tmpos_item_prices = mposRepository.fetchAllItemPricesDine(store_id);
            }
            // An empty fetch is not stored, so a null cache stays null and the fetch is tried
            // again the next time the activity is created.
            if (tmpos_item_prices != null && tmpos_item_prices.size() != 0) {
                FastItemsMenuLoad.setTmpos_item_prices(tmpos_item_prices);
            }
        }


    }

    /**
     * Shows a progress dialog, then observes either all tables or the tables of the departments
     * named in the preference. Each delivery replaces the grid adapter, and the handler closes the
     * dialog.
     */
    private void getAlltables() {
        progressDialog4 = new ProgressDialog(this);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        String department =SharedPref.read("department","");
        List<String> items=new ArrayList<>();
        if(!department.isEmpty()) {
            // The regex also eats spaces around commas, so "Hall , Roof,Bar" gives [Hall, Roof,
            // Bar]. The isEmpty guard matters because "".split returns one empty string, not an
            // empty array.
            items = Arrays.asList(department.split("\\s*,\\s*"));
        }
        mposRepository=new MposRepository(getApplicationContext());
        if(items.isEmpty()) {
        tables.observe(TableActivity.this, mposRepository.fetchAllTables(), new Observer<List<tmpos_table>>() {
            @Override
            public void onChanged(List<tmpos_table> tmpos_tables) {
                // The dialog is dismissed through the handler on every delivery, including an
                // empty list, so the spinner never stays up when there are no tables. Each refresh
                // replaces the previous table observer.
                mHandler3.sendEmptyMessage(0);
                // An empty delivery keeps whatever adapter the grid already has and only shows the
                // toast.
                if(tmpos_tables.size()>0){
                    tablelistAdapter =new tablelistAdapter(TableActivity.this, tmpos_tables);
                    table_recycler.setAdapter(tablelistAdapter);
                }else{
                    MDToast mdToast = MDToast.makeText(TableActivity.this,"Please add tables.");
                    mdToast.show();
                }
            }
        });
        }
        else{
            // Same handling as the branch above, but the department names from the preference are
            // passed to the repository query.
            tables.observe(TableActivity.this, mposRepository.fetchAllTables(items), new Observer<List<tmpos_table>>() {
                @Override
                public void onChanged(List<tmpos_table> tmpos_tables) {
                    mHandler3.sendEmptyMessage(0);
                    if(tmpos_tables.size()>0){
                        tablelistAdapter =new tablelistAdapter(TableActivity.this, tmpos_tables);
                        table_recycler.setAdapter(tablelistAdapter);
                    }else{
                        MDToast mdToast = MDToast.makeText(TableActivity.this,"Please add tables.");
                        mdToast.show();
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_refresh) {
            // Refresh opens a new progress dialog and repeats the load that onCreate does.
            getAlltables();
        }else if (id == R.id.action_noti) {
            openNotiDialogFragment();
        }else{
            // Every other item, including the home-as-up arrow, lands here and opens
            // ChooseActivity; the superclass still receives each item afterwards.
            Intent mIntent = new Intent(TableActivity.this, ChooseActivity.class);
            startActivity(mIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    private void openNotiDialogFragment() {
        NotiDialogFragment fragment = new NotiDialogFragment();
        fragment.show(getSupportFragmentManager(), "about");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh_noti, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Loads departments and opens the picker dialog once a non-empty list arrives; an empty list
     * shows nothing. Both branches observe the repository result directly with this activity as
     * the lifecycle owner.
     */
    private void getDepartments() {
        String department =SharedPref.read("department","");
        List<String> items=new ArrayList<>();
        if(!department.isEmpty()) {
            items = Arrays.asList(department.split("\\s*,\\s*"));
        }
        if(items.isEmpty()) {
            mposRepository.fetchAllTableDepartments().observe(this, new Observer<List<tmpos_table_department>>() {
                @Override
                public void onChanged(List<tmpos_table_department> tmpos_table_departments) {
                    if(tmpos_table_departments.size()>0){
                        deptlist1=new ArrayList<>();
                        // With no department preference, a synthetic "All" row with id 0 is placed
                        // first, ahead of the real departments.
                        tmpos_table_department tmpos_table_department1=new tmpos_table_department();
                        tmpos_table_department1.setDepartment_name("All");
                        tmpos_table_department1.setId(0);
                        deptlist1.add(tmpos_table_department1);
                        deptlist1.addAll(tmpos_table_departments);
                        ArrayList<String> deptlist =new ArrayList<>();
                        for(tmpos_table_department tmpos_table_department:tmpos_table_departments){
                            deptlist.add(tmpos_table_department.getDepartment_name());
                        }

                        showDialog(deptlist1);




                    }
                }
            });
        }else{
            // With a department preference the picker lists only the matching departments and has
            // no "All" row, so going back to the full filtered list is done with refresh.
            mposRepository.fetchAllTableDepartments(items).observe(this, new Observer<List<tmpos_table_department>>() {
                @Override
                public void onChanged(List<tmpos_table_department> tmpos_table_departments) {
                    if(tmpos_table_departments.size()>0){
                        deptlist1=new ArrayList<>();

                        deptlist1.addAll(tmpos_table_departments);
                        ArrayList<String> deptlist =new ArrayList<>();
                        for(tmpos_table_department tmpos_table_department:tmpos_table_departments){
                            deptlist.add(tmpos_table_department.getDepartment_name());
                        }

                        showDialog(deptlist1);




                    }
                }
            });
        }
    }
    /**
     * Builds a title-less dialog docked to the bottom end of the screen, plays a circular reveal
     * when it appears and lists the departments in a vertical RecyclerView.
     */
    private void showDialog(final List<tmpos_table_department> deptlist1) {
        View view = View.inflate(this, R.layout.dialogue_menu, null);
        dialog= new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Width is 60% of the display; on a screen 1080 px wide that gives 648 px, with height
        // wrapping the content.
        int width = (int) (displaymetrics.widthPixels * 0.6);
        int height = (int) (displaymetrics.heightPixels * .9);
        dialog.getWindow().setLayout(width,WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.END | Gravity.BOTTOM);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(view, true, null);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Qualified with TableActivity.this because the listener's own dialog
                    // parameter hides the field.
                    revealShow(view, false, TableActivity.this.dialog);
                    // Returning true consumes the back key, so the dialog's default cancel does
                    // not run and dismissal goes only through revealShow.
                    return true;
                }
                return false;
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.show();

        // The list is looked up after show(), once the content view is attached to the dialog.
        RecyclerView menusrcv =(RecyclerView)dialog.findViewById(R.id.recmenu_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        menusrcv.setLayoutManager(linearLayoutManager);

        CustomAdapter1 myadt = new CustomAdapter1(deptlist1);
        menusrcv.setAdapter(myadt);
    }
    /**
     * With b true, plays a 400 ms circular reveal on the dialog's R.id.dialog view; with b false,
     * dismisses the given dialog at once without animating. The dialog argument is read only when
     * b is false, which is why the show path can pass null.
     */
    private void revealShow(View dialogView, boolean b, final Dialog dialog) {
        View view = dialogView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();
        // The circle grows from the view's bottom-right corner (w, h), so its end radius is the
        // diagonal: a 300 by 400 view gives hypot 500, enough to reach the opposite corner.
        int maxRadius = (int) Math.hypot(w, h);
        int x3 = maxRadius / 2;
        int x2 = (int) (fab.getX()+(fab.getWidth() / 2));
        int y3 = (int) fab.getY() + fab.getHeight() + 16;
        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view,w, h,0, maxRadius);
            revealAnimator.setDuration(400);
            revealAnimator.start();
        } else {
            dialog.dismiss();
        }
    }



    @Override
    public void onBackPressed() {
        // The superclass finishes this activity first, then ChooseActivity is started on top.
        super.onBackPressed();
        Intent mIntent = new Intent(TableActivity.this, ChooseActivity.class);
        startActivity(mIntent);
    }
    /**
     * Lists department rows in the picker; tapping a name closes the picker and reloads the grid
     * through the shared tables query.
     */
    public class CustomAdapter1 extends RecyclerView.Adapter<CustomAdapter1.MyViewHolder> {
        List<tmpos_table_department> expensesModels;
        CustomAdapter1(List<tmpos_table_department> expensesModels) {
            this.expensesModels = expensesModels;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            Context context = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.view_menu_list, viewGroup, false);
            return new MyViewHolder(view);
        }
        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
            final tmpos_table_department model = expensesModels.get(position);
            myViewHolder.menuname.setText(model.getDepartment_name());
            myViewHolder.menuname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses through the activity field, which points to the picker that
                    // created this adapter.
                    dialog.dismiss();
                    // Id 0 is the synthetic "All" entry
                    if(model.getId()==0){
                        String department =SharedPref.read("department","");
                        List<String> items=new ArrayList<>();
                        if(!department.isEmpty()) {
                            items = Arrays.asList(department.split("\\s*,\\s*"));
                        }
                        // "All" repeats the preference-based split from getAlltables, so with a
                        // department preference set, "All" still means only those departments.
                        if (items.isEmpty()) {
                            tables.observe(TableActivity.this, mposRepository.fetchAllTables(), new Observer<List<tmpos_table>>() {
                                @Override
                                public void onChanged(List<tmpos_table> tmpos_tables) {
                                    // Unlike getAlltables, these reloads show no progress dialog
                                    // and no empty-list toast; an empty result leaves the current
                                    // grid in place.
                                    if (tmpos_tables.size() > 0) {
                                        tablelistAdapter = new tablelistAdapter(TableActivity.this, tmpos_tables);
                                        table_recycler.setAdapter(tablelistAdapter);
                                    }
                                }
                            });
                        }else{
                            tables.observe(TableActivity.this, mposRepository.fetchAllTables(items), new Observer<List<tmpos_table>>() {
                                @Override
                                public void onChanged(List<tmpos_table> tmpos_tables) {
                                    if (tmpos_tables.size() > 0) {
                                        tablelistAdapter = new tablelistAdapter(TableActivity.this, tmpos_tables);
                                        table_recycler.setAdapter(tablelistAdapter);
                                    }
                                }
                            });
                        }
                    }else {
                        // A real department reloads the grid with only the tables of that
                        // department's id.
                        tables.observe(TableActivity.this, mposRepository.fetchTableByDept(model.getId()), new Observer<List<tmpos_table>>() {
                            @Override
                            public void onChanged(List<tmpos_table> tmpos_tables) {
                                if(tmpos_tables.size()>0){
                                    tablelistAdapter =new tablelistAdapter(TableActivity.this,tmpos_tables);
                                    table_recycler.setAdapter(tablelistAdapter);
                                }
                            }
                        });
                    }
                }
            });
        }
        @Override
        public int getItemCount() {
            return expensesModels.size();
        }
        public class MyViewHolder extends RecyclerView.ViewHolder{
            private TextView menuname,menuqty;
            MyViewHolder(View view) {
                super(view);
                menuname = (TextView)view.findViewById(R.id.menuesname);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        tablelistAdapter=null;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        Log.d("table","onStop");
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("table","onPause");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("table","onRestart");
    }
    @Override
    protected void onStart() {
        super.onStart();
        Log.d("table","onStart");
        // Pairs with the unregister in onStop; the receiver hears only local broadcasts whose
        // action is "MyData".
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter("MyData"));
    }
    /**
     * Expects the call as a Serializable OpenWaiterCall under the extra "msg". Any failure in the
     * cast or the dialog is printed and dropped, so a bad broadcast cannot crash the activity.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                OpenWaiterCall openWaiterCall = (OpenWaiterCall) intent.getSerializableExtra("msg");
                openWaiterCall(openWaiterCall,TableActivity.this);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };
    /**
     * Shows a non-cancelable dialog with the call's message and three exits. The close icon only
     * clears the cached waiter call. The check-later and close buttons also stop the alert sound
     * and record the call with status 0 or 1.
     */
    public void openWaiterCall(OpenWaiterCall openWaiterCall, Context activity) {
        try {
            final Dialog waiterDialog = new Dialog(activity);
            waiterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            waiterDialog.setContentView(R.layout.layout_waiter_call);
            // Non-cancelable, so back presses and outside taps do nothing and one of the three
            // controls must be used.
            waiterDialog.setCancelable(false);
            waiterDialog.show();
            Button check_later = (Button) waiterDialog.findViewById(R.id.check_later);
            Button close_btn = (Button) waiterDialog.findViewById(R.id.close_btn);
            ImageView close_dialog = waiterDialog.findViewById(R.id.close_dialog);
            TextView txt_heading1 = waiterDialog.findViewById(R.id.txt_heading1);
            TextView headingText = waiterDialog.findViewById(R.id.txt_heading);
            // Concatenating with "" turns the message into text even when it is null, which prints
            // as "null".
            txt_heading1.setText(""+openWaiterCall.getMsg());
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This exit clears the cached call but neither stops the sound nor writes a
                    // notification row.
                    FastItemsMenuLoad.setWaiterCall(null);
                    waiterDialog.dismiss();
                }
            });
            check_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    waiterDialog.dismiss();
                    try {
                        // A new NotificationUtils is built on the application context just to stop
                        // the sound before the answer is stored.
                        NotificationUtils notificationUtils =new NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        // Status 0 records a check-later answer; the close button below records
                        // status 1.
                        closeDialog(0,openWaiterCall);
                    }catch(Exception e){
                        e.printStackTrace();
                        Toast.makeText(activity,"error"+e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            });
            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    waiterDialog.dismiss();
                    try {
                        NotificationUtils notificationUtils =new NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        closeDialog(1,openWaiterCall);
                    }catch(Exception e){
                        e.printStackTrace();
                        Toast.makeText(activity,"error"+e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Clears the cached waiter call and stores one notification row built from the call, the
     * chosen status, the logged-in username and the current time. Any exception becomes an "error"
     * toast instead of propagating.
     */
    private void closeDialog( int status,  OpenWaiterCall openWaiterCall) {
        try {
            // The same timestamp is used for both created_at and updated_at, so a new row shows no
            // later update.
            String order_date_time = new MyUtility().getTodaywithTime();
            FastItemsMenuLoad.setWaiterCall(null);
            String username = SharedPref.read("username", "");
            mpos_waiter_notifications mpos_waiter_notifications1 = new mpos_waiter_notifications();
            mpos_waiter_notifications1.setStore_id(openWaiterCall.getStore_id());
            mpos_waiter_notifications1.setTable_id(openWaiterCall.getTable_id());
            mpos_waiter_notifications1.setMessage(openWaiterCall.getMsg());
            mpos_waiter_notifications1.setStatus(status);
            mpos_waiter_notifications1.setCreated_at(order_date_time);
            mpos_waiter_notifications1.setUpdated_at(order_date_time);
            mpos_waiter_notifications1.setUsername(username);
            mpos_waiter_notifications1.setTable_name(openWaiterCall.getTable_name());
            // Uses the repository that getAlltables created, so this relies on onCreate having run
            // before a broadcast arrives.
            mposRepository.insertwaiterNoti(mpos_waiter_notifications1);
        }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(this,"error"+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
