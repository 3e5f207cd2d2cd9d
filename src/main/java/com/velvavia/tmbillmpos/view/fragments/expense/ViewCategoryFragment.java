/*
 * Manages expense categories in a full-screen dialog. It lists categories from the local
 * repository, and tapping a row loads that row's name and id into the edit field. Add and update
 * both send a JSON request to the server, with flag 0 for add and 1 for update. Only a response
 * with status "200" writes the change into the local repository and reloads the list. The shared
 * state that links a row tap to a later update is the field current_category_id.
 */
package com.velvavia.tmbillmpos.view.fragments.expense;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.room.model.expense_json_model;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as a DialogFragment. The dialog field, which the close buttons dismiss, is only assigned in
 * onStart.
 */
public class ViewCategoryFragment extends DialogFragment {
    public static String TAG = "FullScreenDialog";
    RecyclerView view_category_recyclerView;
    Button add_button,update_button,delete_button;
    ImageView close,back_arrow;
    EditText etadd_category;

    Context context;
    Dialog dialog;

    LinearLayoutManager linearLayoutManager;

    MposRepository mposRepository;
    List<tmpos_expense_category> tmpos_expense_categories;
    String category;
    ConnectionDetector checkinternet;
    /**
     * action_flag is set only by the one-argument constructor. current_category_id holds the id of
     * the last tapped row; it is 0 until a row is tapped, and it is sent with adds as well as
     * updates.
     */
    int action_flag=0;
    int current_category_id=0;
    public ViewCategoryFragment(int flag){
        this.action_flag=flag;
    }
    public ViewCategoryFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_view_category,container,false);
        add_button = view.findViewById(R.id.add_button_id1);
        update_button = view.findViewById(R.id.update_button_id1);
        view_category_recyclerView = view.findViewById(R.id.view_category_recyclerview);

        close = view.findViewById(R.id.close_preview_id);
        back_arrow = view.findViewById(R.id.back_preview_id);
        etadd_category = view.findViewById(R.id.etadd_category_id);

        mposRepository = new MposRepository(getActivity());

        context = getContext();
        // Wires the listeners before the first list load. Until onStart runs, dialog is still
        // null, so the close buttons rely on onStart having run.
        setUpData();
        viewCategory();
        return  view;
    }

    private void setUpData() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows an inline error on the field and skips the request; the list
                // is still reloaded afterwards.
                boolean valid=true;
                category = etadd_category.getText().toString();

                if (category.isEmpty()) {
                    etadd_category.setError(getString(R.string.enter_cat_name));
                    etadd_category.requestFocus();
                    valid = false;
                }
                if (valid) {
                    checkinternet=new ConnectionDetector(getActivity());
                    // Adding checks for connectivity first and shows a toast when offline; the
                    // update path below has no such check.
                    if(checkinternet.isConnectingToInternet()){
                        insertexpenseCategoryToServer(category,0);

                    }else{
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg19));
                        mdToast.show();
                    }

                }

                // Runs right after the request starts, before any response, so it shows the list
                // as it was. The success handler reloads it again once the change is saved.
                viewCategory();

            }
        });

        update_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean valid=true;
                category = etadd_category.getText().toString();

                if (category.isEmpty()) {
                    etadd_category.setError(getString(R.string.select_category_to_update));
                    etadd_category.requestFocus();
                    valid = false;
                }
                if (valid) {
                    // Sends the typed name with current_category_id. If no row was tapped, that id
                    // is still 0.
                    insertexpenseCategoryToServer(category,1);
                }

                viewCategory();

            }
        });


    }
    /**
     * Rebuilds the layout manager and adapter from a fresh repository fetch each time, so the list
     * always reflects the current local table.
     */
    private void viewCategory(){

        tmpos_expense_categories= new ArrayList<>();
        tmpos_expense_categories=mposRepository.fetchAllExpenseCategory();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        view_category_recyclerView.setLayoutManager(linearLayoutManager);

        CustomAdapter customAdapter=new CustomAdapter(getContext(),tmpos_expense_categories);
        view_category_recyclerView.setAdapter(customAdapter);

    }
    @Override
    public void onStart() {
        super.onStart();
        // MATCH_PARENT in both directions stretches the dialog window over the whole screen.
        // getDialog is null when the fragment is shown as a plain embedded fragment.
        dialog = getDialog();
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width,height);

        }
    }
    /**
     * Posts one category change to the server. On status "200", it mirrors the server's returned
     * name and ref_id into the local repository: insert when flag is 0, update when flag is 1.
     */
    private void insertexpenseCategoryToServer(final String category, final int flag) {



        SharedPref.init(getActivity());
        expense_json_model expense_json_model =new expense_json_model();
        // Parent id "0" sends this as a top-level category rather than a subcategory.
        expense_json_model.setParent_id("0");
        expense_json_model.setCurrent_category_id(current_category_id);
        expense_json_model.setCategory_name(category);
        expense_json_model.setStore_id(SharedPref.read("store_id",""));
        expense_json_model.setFlag(flag);

        Gson gson = new Gson();
        // Gson serialises the model, and the text is re-parsed into a JSONObject for the
        // networking library. If that parse fails, jsonObj stays null.
        final String jsonObject1 = gson.toJson(expense_json_model);

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url=UrlLink.add_expense_cate_sub;
        // The same token from SharedPref is sent both as x-tmbill-key and as the Bearer
        // Authorization header, along with the user name and store id.
        AndroidNetworking.post(url)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token",""))
                .addHeaders("x-user", SharedPref.read("username",""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id",""))
                .addJSONObjectBody(jsonObj) // posting json
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("catres",response.toString());
                        try {
                            // The status is compared as a string: "200" means success, "303"
                            // starts a re-login, and "201" means the name already exists. Any
                            // other status gets no message.
                            String check = response.getString("status");
                            JSONObject jsonObject = response.getJSONObject("data");
                            if (check.toString().equals("200")) {

                                // Flag 0 inserts a new local row using the id the server assigned,
                                // so local ids follow the server's ids.
                                if (flag==0){
                                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.category_added_successfully));
                                    mdToast.show();
                                    etadd_category.getText().clear();
                                    tmpos_expense_category tmpos_expense_category=new tmpos_expense_category();
                                    tmpos_expense_category.setCategory_name(jsonObject.getString("category_name"));
                                    // ref_id comes back as a string. A non-numeric value makes
                                    // parseInt throw into the catch below, which skips the local
                                    // insert.
                                    tmpos_expense_category.setCategory_id(Integer.parseInt(jsonObject.getString("ref_id")));
                                    mposRepository.insertexpenseCategory(tmpos_expense_category);
                                    viewCategory();

                                }else{
                                    // Updates the local row whose id equals the returned ref_id,
                                    // setting the name the server returned.
                                    mposRepository.updateExpenseCategory(jsonObject.getString("category_name"),Integer.parseInt(jsonObject.getString("ref_id")));
                                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.category_updated_successfully));
                                    mdToast.show();
                                    etadd_category.getText().clear();
                                    viewCategory();
                                }

                            }else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }else if(check.toString().equals("201")) {
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.category_already_added));
                                mdToast.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // Only HTTP 401 gets handling beyond printing the error: it starts the
                        // logout flow using the context saved in onCreateView.
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin=new ReLogin();
                            reLogin.showLogout(context);
                        }
                    }
                });

    }
    /**
     * Inner class, so its row click listeners can write the fragment's current_category_id and
     * edit field directly.
     */
    private class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyHolder1> {
        Context context;
        private List<tmpos_expense_category> categoryArrayList= new ArrayList<>();

        public CustomAdapter(Context context, List<tmpos_expense_category> categoryArrayList) {
            this.context = context;
            this.categoryArrayList = categoryArrayList;
        }

        @NonNull
        @Override
        public MyHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_category_list, parent, false);
            return new MyHolder1(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder1 holder1, int pos) {
            // Reads the holder's adapter position instead of the pos argument; both point to the
            // same row when binding.
            int pos1=holder1.getAdapterPosition();
            final tmpos_expense_category tmpos_expense_category=   categoryArrayList.get(pos1);
            int i=1;
            holder1.category_id.setText(""+i);
            holder1.category_name.setText(tmpos_expense_category.getCategory_name());

            holder1.category_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembering the id here is what lets the update button send the right
                    // category. The name is copied into the field for editing.
                    current_category_id=tmpos_expense_category.getCategory_id();

                    etadd_category.setText(tmpos_expense_category.getCategory_name());
                }
            });

        }



        @Override
        public int getItemCount() {
            return categoryArrayList.size();
        }

        /**
         * recipt_liner is declared but never looked up, so it stays null.
         */
        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView category_name,category_id;
            LinearLayout recipt_liner;
            public MyHolder1(@NonNull View itemView) {
                super(itemView);
                category_name= itemView.findViewById(R.id.category_name);
                category_id = itemView.findViewById(R.id.category_id);
            }
        }
    }

}
