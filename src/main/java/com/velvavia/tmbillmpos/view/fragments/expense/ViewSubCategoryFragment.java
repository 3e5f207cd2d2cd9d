/*
 * Shows a full-screen dialog listing the locally stored expense sub-categories of the category
 * picked in a spinner. It lets the user add or rename a sub-category by posting to the server,
 * then copies the server's reply into the local repository. onCreateView binds the views, wires
 * the buttons in setUpData, fills the spinner from the repository and draws the list. Picking a
 * spinner item sets current_category_id and reloads the list. Tapping a row stores its id in
 * current_sub_category_id and copies its name into the edit field. These two shared fields carry
 * the selection from the listeners into insertexpenseSubCategoryToServer, whose asynchronous reply
 * refreshes the list again.
 */
package com.velvavia.tmbillmpos.view.fragments.expense;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewSubCategoryFragment extends DialogFragment {

    public static String TAG = "FullScreenDialog";

    Button add_button,update_button;

    RecyclerView view_sub_category_recyclerView;
    LinearLayoutManager linearLayoutManager;
    ImageView close, back_arrow;


    MposRepository mposRepository;
    Context context;
    Dialog dialog;
    EditText etaddsub_category;
    String sub_category;
    ConnectionDetector checkinternet;
    int action_flag = 0;
    /**
     * Kept in the same order as main_categories, so a spinner position indexes straight into this
     * list.
     */
    List<tmpos_expense_category> tmpos_expense_categories;
    ArrayList<String> main_categories;
    ArrayAdapter<String> categoryAdapter;
    Spinner spinner_category;
    /**
     * Both ids start at 0, so the first list load, before any spinner callback, queries category
     * id 0. current_sub_category_id stays 0 until a row is tapped, and it is sent with every
     * request, adds included.
     */
    int current_category_id = 0,current_sub_category_id = 0;
    List<tmpos_expense_sub_category> tmpos_expense_sub_categories;


    /**
     * Stores the caller's flag. The no-argument constructor below leaves it at 0, and that is also
     * what the framework uses when it re-creates the fragment.
     */
    public ViewSubCategoryFragment(int action_flag) {
        this.action_flag = action_flag;
    }
    public ViewSubCategoryFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style is paired with onStart, which stretches the dialog window to
        // MATCH_PARENT in both directions.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_view_sub_category, container, false);


        add_button = view.findViewById(R.id.add_button_id1);
        update_button = view.findViewById(R.id.update_button_id1);
        view_sub_category_recyclerView = view.findViewById(R.id.view_sub_category_recyclerview);
        close = view.findViewById(R.id.close_preview_id);
        back_arrow = view.findViewById(R.id.back_preview_id);
        etaddsub_category = view.findViewById(R.id.etadd_sub_category_id);
        spinner_category = view.findViewById(R.id.expense_category_id);


        // The repository must exist before the two loads below. viewSubCategory runs here with
        // current_category_id still 0; the spinner's own selection callback then normally loads
        // the list again for the selected category.
        mposRepository = new MposRepository(getActivity());
        context = getContext();
        setUpData();
        getAllExpenseCategories();
        viewSubCategory();

        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps directly into tmpos_expense_categories because main_categories
                // was built from it in the same order; for example, position 2 gives the third
                // category's id.
                tmpos_expense_category tmpos_expense_category = tmpos_expense_categories.get(i);
                current_category_id = tmpos_expense_category.getCategory_id();
                viewSubCategory();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(getActivity(), "kotspinner", Toast.LENGTH_SHORT).show();
                Log.i("spinner", "kot");
            }
        });




        return view;
    }

    private void setUpData() {

        // The dialog field is assigned only in onStart, so these close handlers rely on the dialog
        // having been started before a click.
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

        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean cancel = false;
                // Only emptiness is checked, so text made only of spaces passes and is sent as the
                // name.
                sub_category = etaddsub_category.getText().toString();

                if (sub_category.isEmpty()) {
                    etaddsub_category.setError(getString(R.string.enter_sub_cat_name));
                    etaddsub_category.requestFocus();
                    cancel = true;
                }

                if (!cancel) {

                    // When offline, the add path shows a toast instead of sending anything.
                    checkinternet = new ConnectionDetector(getActivity());
                    if (checkinternet.isConnectingToInternet()) {
                        insertexpenseSubCategoryToServer(current_category_id, etaddsub_category.getText().toString(), 0);
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg19));
                        mdToast.show();
                    }
                }

                // This reload runs as soon as the request is queued, so it still shows the old
                // data; the new entry appears when onResponse calls viewSubCategory after the
                // server replies.
                viewSubCategory();

            }
        });

        update_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean cancel = false;
                sub_category = etaddsub_category.getText().toString();

                if (sub_category.isEmpty()) {
                    etaddsub_category.setError(getString(R.string.select_sub_category_to_update));
                    etaddsub_category.requestFocus();
                    cancel = true;
                }

                if (!cancel) {
                    // Flag 1 makes the request carry current_sub_category_id, the row last tapped;
                    // unlike add, no connectivity check is made first.
                    insertexpenseSubCategoryToServer(current_category_id, etaddsub_category.getText().toString(), 1);
                }

                viewSubCategory();

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, in which case no
        // resize happens and the close handlers have no dialog to dismiss.
        dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    private void getAllExpenseCategories() {


        // Builds the names list in step with the entity list, so the spinner adapter and the
        // selection listener agree on positions.
        main_categories = new ArrayList<String>();
        tmpos_expense_categories = new ArrayList<>();

        // Replaces the empty list created just above with the repository's result.
        tmpos_expense_categories = mposRepository.fetchAllExpenseCategory();

        for (tmpos_expense_category tmpos_expense_categories : tmpos_expense_categories) {
            main_categories.add(tmpos_expense_categories.getCategory_name());
        }


        categoryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, main_categories);
        spinner_category.setAdapter(categoryAdapter);

    }

    private void viewSubCategory() {
        tmpos_expense_sub_categories = new ArrayList<>();
        // The query uses whatever current_category_id holds at call time; the whole adapter and
        // layout manager are rebuilt on each call rather than updated.
        tmpos_expense_sub_categories = mposRepository.fetchExpenseSubCategoryByCategory(current_category_id);

        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        view_sub_category_recyclerView.setLayoutManager(linearLayoutManager);
        CustomAdapter customAdapter = new CustomAdapter(getContext(), tmpos_expense_sub_categories);
        view_sub_category_recyclerView.setAdapter(customAdapter);

    }

    private class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyHolder1> {

        /**
         * Replaced in the constructor by the caller's list, so the adapter reads that list
         * directly.
         */
        private List<tmpos_expense_sub_category> tmpos_expense_sub_categories = new ArrayList<>();
        Context context;

        public CustomAdapter(Context context, List<tmpos_expense_sub_category> tmpos_expense_sub_categories) {
            this.context = context;
            this.tmpos_expense_sub_categories = tmpos_expense_sub_categories;
        }

        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_category_list, viewGroup, false);
            return new MyHolder1(view);
        }

        @Override
        public void onBindViewHolder(final MyHolder1 viewHolder, int pos) {

            final tmpos_expense_sub_category tmpos_expense_sub_categories = this.tmpos_expense_sub_categories.get(pos);

            viewHolder.category_name.setText(tmpos_expense_sub_categories.getSub_category_name());

            // Selecting a sub category loads it into the edit field for updating
            viewHolder.category_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Writes the fragment's shared fields, so the next update sends this id with
                    // whatever name the edit field then holds. The id is not reset after a save,
                    // so a later add also carries it.
                    current_sub_category_id = tmpos_expense_sub_categories.getSub_category_id();

                    etaddsub_category.setText(tmpos_expense_sub_categories.getSub_category_name());
                }
            });

        }

        @Override
        public int getItemCount() {
            return this.tmpos_expense_sub_categories.size();
        }


        public class MyHolder1 extends RecyclerView.ViewHolder {

            TextView category_name, category_id;
            LinearLayout recipt_liner;

            public MyHolder1(View itemView) {
                super(itemView);
                category_name = (TextView) itemView.findViewById(R.id.category_name);
                category_id = (TextView) itemView.findViewById(R.id.category_id);
            }
        }
    }

    // action_flag: 0 adds a new sub category, 1 updates the selected one
    private void insertexpenseSubCategoryToServer(final int current_category_id, final String subcategory, final int action_flag) {
        // SharedPref must be initialised before the store id, token and username reads below.
        SharedPref.init(getActivity());

        // The body reuses the category model: category_name carries the sub-category name,
        // parent_id carries the category id as text, and current_category_id carries the selected
        // sub-category id. Example: adding "Fuel" under category 7 gives category_name "Fuel",
        // parent_id "7" and flag 0.
        expense_json_model expense_json_model = new expense_json_model();
        expense_json_model.setCategory_name(subcategory);
        expense_json_model.setParent_id(String.valueOf(current_category_id));
        expense_json_model.setStore_id(SharedPref.read("store_id", ""));
        expense_json_model.setFlag(action_flag);
        expense_json_model.setCurrent_category_id(current_sub_category_id);

        // The model goes through Gson and back into a JSONObject because the request body takes a
        // JSONObject; if parsing failed, jsonObj would stay null.
        String jsonObject1 = new Gson().toJson(expense_json_model);
        JSONObject jsonObj = null;

        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String url2 = UrlLink.add_expense_cate_sub;

        // The same token is sent twice, as the key header and as a Bearer Authorization header,
        // along with the user name and store id.
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.i("subres", response.toString());

                        try {


                            // The status arrives inside the JSON body and is compared as text.
                            // "200" means success, "303" prompts a re-login and "201" is reported
                            // as a duplicate or as not found; any other status is ignored without
                            // feedback.
                            String check = response.getString("status");
                            if (check.toString().equals("200")) {
                                JSONObject jsonObject = response.getJSONObject("data");

                                if (action_flag == 0) {
                                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.sub_category_added_successfully));
                                    mdToast.show();
                                    etaddsub_category.getText().clear();
                                    tmpos_expense_sub_category tmpos_expense_sub_category = new tmpos_expense_sub_category();

                                    // The server returns its ids as strings, so they are parsed
                                    // here; a non-numeric value throws and the catch below skips
                                    // the local insert.
                                    tmpos_expense_sub_category.setCategory_id(Integer.parseInt(jsonObject.getString("parent_id")));
                                    tmpos_expense_sub_category.setSub_category_name(jsonObject.getString("category_name"));
                                    tmpos_expense_sub_category.setSub_category_id(Integer.parseInt(jsonObject.getString("ref_id")));

                                    // The local row keeps the server's ref_id as its sub-category
                                    // id, so a later tap and update refers to the same record on
                                    // both sides.
                                    mposRepository.insertexpenseSubCategory(tmpos_expense_sub_category);

                                    viewSubCategory();

                                } else {
                                    // The update passes the name, then the sub-category id, then
                                    // the parent category id, all taken from the server's reply
                                    // rather than from the edit field.
                                    mposRepository.updateExpenseSubCategory(jsonObject.getString("category_name"),
                                            Integer.parseInt(jsonObject.getString("ref_id")),
                                            Integer.parseInt(jsonObject.getString("parent_id")));

                                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.sub_category_updated_successfully));
                                    mdToast.show();
                                    viewSubCategory();
                                    etaddsub_category.getText().clear();
                                }


                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            } else if (check.toString().equals("201")) {
                                // The same status "201" gets a different message depending on
                                // whether this call was an add or an update.
                                if (action_flag == 0) {
                                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.subcategory_already_added));
                                    mdToast.show();
                                } else {
                                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.no_charges_found));
                                    mdToast.show();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // Only HTTP 401 triggers a logout prompt, using the context captured in
                        // onCreateView; other network errors are only printed.
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(context);

                        }


                    }
                });


    }

}
