/*
 * Sends stock changes, order syncs and bill messages to the server, and saves KOTs with their
 * items and add-ons to the local Room database. Most methods follow one path: they build a model
 * from repository or DAO rows or from caller data, turn it into JSON with Gson, re-parse it into
 * org.json, and POST it with AndroidNetworking using the token and username held in SharedPref. On
 * a "200" status they update local flags through MposRepository, while "303" and HTTP 401 lead to
 * ReLogin. manageStock drives a chain: it builds the stock payload, calls ReduceInventory, then
 * syncLiveBill, which sends the full order through sendtoserver, whose success runs
 * updateSyncFlag. The static decimal_check is shared state that syncLiveBill uses for rounding.
 */
package com.velvavia.tmbillmpos.common;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.jsonObject.ReverseInventoryJson;
import com.velvavia.tmbillmpos.model.DateTimeOrderModel;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.FinalInventoryJson;
import com.velvavia.tmbillmpos.model.Item;
import com.velvavia.tmbillmpos.model.Option;
import com.velvavia.tmbillmpos.model.PaytmFinalClass;
import com.velvavia.tmbillmpos.model.PaytmModel;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.model.TempOrderClass;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.finalOrder;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.room.room_model.tmpos_tempnumber;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.utils.NanoIdUtils;
import com.velvavia.tmbillmpos.view.activities.RecieptActivity;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only instance state is the static decimal_check, so any instance behaves the same as another
 * once a format has been stored. manageStock relies on this and builds fresh instances of this
 * class for each step.
 */
public class InventoryManagement {

    /**
     * Shared by every instance because it is static, and each constructor call replaces it.
     * syncLiveBill reads it to round tax values, so at least one instance must have been built
     * with a non-null format before that runs. manageStock and saveKotandSynchBill take a
     * parameter of the same name, which hides this field inside those methods.
     */
    static DecimalFormat decimal_check;

    /**
     * Writes the given format into the static field, so the most recently built instance decides
     * the rounding for all of them.
     */
    public InventoryManagement(DecimalFormat decimal){
        this.decimal_check = decimal;
    }

    /**
     * Posts one order's children to the reduce_stock endpoint as a JSON array holding a single
     * element. It changes local state only on status "200", where the order's inventory flag
     * becomes one. When flag is 1 it also opens RecieptActivity after that success. The reply
     * arrives later in the listener, so the method returns before anything is updated.
     */
    public void sendManageInventoryToServer(Context context, String billNumber, List<tmpos_order_child> tmpos_order_children, int warehouse_id, int tmpos_id, String store_id, MposRepository mposRepository, int flag) {

        // The endpoint takes an array, so even a single order is wrapped in a one-element list
        // before serialising.
        ArrayList<InventoryJson> inventoryManagementArrayList = new ArrayList<>();
        SharedPref.init(context);
        SharedPref2.init(context);

        InventoryJson inventoryJson = new InventoryJson();
        inventoryJson.setOrder_id(billNumber);
        inventoryJson.setTmpos_id(tmpos_id);
        inventoryJson.setWarehouse_id(warehouse_id);
        inventoryJson.setItems(tmpos_order_children);
        inventoryJson.setStore_id(store_id);
        inventoryManagementArrayList.add(inventoryJson);
        // Gson produces a string, but addJSONArrayBody needs an org.json JSONArray, so the string
        // is parsed a second time.
        String json_array = new Gson().toJson(inventoryManagementArrayList);
        JSONArray jsonArray = null;
        try{
            jsonArray = new JSONArray(json_array);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The endpoint string goes through UrlLink.onBase before use, so the final address depends
        // on that helper.
        String url2 = UrlLink.onBase("https://api.pos-cloud.example/pos/api/mv18/reduce_stock");
        // Both headers are read from SharedPref with an empty-string default, so a missing token
        // still sends "Bearer " with nothing after it.
        AndroidNetworking.post(url2)
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addJSONArrayBody( jsonArray)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                .build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The status is compared as a string, and Android's org.json getString turns a
                    // numeric value into its text, so a numeric 200 and the text "200" both match.
                    // A reply without "status" throws JSONException, which is only printed, and no
                    // flag changes.
                    String check = response.getString("status");
                    if (check.toString().equals("200")) {
                        // This is the only place in this method where local data changes. It marks
                        // the bill's inventory flag as one, so any other status leaves the order
                        // as it was.
                        mposRepository.updateOrderInventoryManagementFlagToOne(billNumber);
                        Log.i("reduce_inventory", check);
                        MDToast mdToast = MDToast.makeText(context, context.getString(R.string.inv_reduce));
                        mdToast.show();
                        if(flag == 1)
                            context.startActivity(new Intent(context, RecieptActivity.class));

                    }
                    else if(check.equalsIgnoreCase("422")){
                        MDToast mdToast = MDToast.makeText(context,"Recipe Does not exist");
                        mdToast.show();
                    }
                    else if (check.toString().equals("303")){
                        ReLogin reLogin = new ReLogin();
                        reLogin.show(context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (anError.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(context);
                }

            }
        });
    }


    /**
     * A variant of sendManageInventoryToServer where the caller passes a ready-made body. On
     * "200", inventoryManagementArrayList is handed to updateInventory, so it must describe the
     * same orders as jsonArray or the local state will not match what the server reduced. Unlike
     * the first variant, this one has no "422" branch.
     */
    public void sendManageInventoryToServer1(Context context, final JSONArray jsonArray, ArrayList<InventoryJson> inventoryManagementArrayList, int warehouse_id, int tmpos_id, String store_id, MposRepository mposRepository, int flag) {


        SharedPref.init(context);
        SharedPref2.init(context);

        String url2 = UrlLink.onBase("https://api.pos-cloud.example/pos/api/mv18/reduce_stock");
        AndroidNetworking.post(url2)
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addJSONArrayBody( jsonArray)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                .build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    String check = response.getString("status");
                    if (check.toString().equals("200")) {
                        // Applies the caller's list, not the posted array, to local storage. That
                        // is why the two arguments must agree.
                        mposRepository.updateInventory(inventoryManagementArrayList);
                        Log.i("reduce_inventory", check);
                        MDToast mdToast = MDToast.makeText(context, context.getString(R.string.inv_reduce));
                        mdToast.show();
                        if(flag == 1)
                            context.startActivity(new Intent(context, RecieptActivity.class));

                    }
                    else if (check.toString().equals("303")){
                        ReLogin reLogin = new ReLogin();
                        reLogin.show(context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (anError.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(context);
                }

            }
        });
    }

    /**
     * Reverses stock for one order by posting a single JSON object, not an array, to the
     * reverse_stock endpoint. On "200" it sets the order's inventory flag to two. Unlike the
     * reduce variants, it never opens the receipt screen.
     */
    public void sendManageInventoryToServerReduce(Context context, String billNumber, List<tmpos_order_child> tmpos_order_children, int warehouse_id, int tmpos_id, String store_id, MposRepository mposRepository) {

        SharedPref.init(context);
        SharedPref2.init(context);

        InventoryJson inventoryJson = new InventoryJson();
        inventoryJson.setOrder_id(billNumber);
        inventoryJson.setTmpos_id(tmpos_id);
        inventoryJson.setStore_id(store_id);
        inventoryJson.setWarehouse_id(warehouse_id);
        inventoryJson.setItems(tmpos_order_children);
        // This endpoint takes a plain object, so the InventoryJson is serialised on its own
        // without the one-element list.
        String json_object = new Gson().toJson(inventoryJson);
        JSONObject jsonObj = null;
        try{
            jsonObj = new JSONObject(json_object);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url2 = UrlLink.onBase("https://api.pos-cloud.example/pos/api/mv15/reverse_stock");
        AndroidNetworking.post(url2)
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addJSONObjectBody( jsonObj)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                .build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    String check = response.getString("status");
                    if (check.toString().equals("200")) {
                        // Flag two records that the stock for this bill was reversed, which sets
                        // it apart from flag one (reduced).
                        mposRepository.updateOrderInventoryManagementFlagToTwo(billNumber);
                        Log.i("reduce_inventory", check);
                        MDToast mdToast = MDToast.makeText(context,"Inventory reversed successfully");
                        mdToast.show();

                    } else if (check.toString().equals("303")){
                        ReLogin reLogin = new ReLogin();
                        reLogin.show(context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (anError.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(context);
                }

            }
        });
    }

    /**
     * Sends only KOTs, wrapped in a finalOrder with the store id, to the same synch_order endpoint
     * that sendtoserver uses. Local sync status changes only when the reply has status "200" and a
     * non-empty kotSyncList.
     */
    public void sendLiveData(Context context,List<tmpos_kot> kot_list, MposRepository mposRepository,String store_id) {


        finalOrder finalOrder = new finalOrder();

        finalOrder.setKot_list(kot_list);
        finalOrder.setStore_id(store_id);
        String json_object = new Gson().toJson(finalOrder);
        JSONObject jsonObj = null;
        try{
            jsonObj = new JSONObject(json_object);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        String url2 = UrlLink.synch_order;
        // The token goes out twice, once as x-tmbill-key and once as a Bearer Authorization value.
        // The store id header comes from SharedPref, not from the store_id argument.
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user",SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody( jsonObj)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                .build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    String check = response.getString("status");
                    System.out.println("repsonce---"+response.toString());
                    if (check.equals("200")) {
                        // getJSONArray throws when the key is absent, and the catch below swallows
                        // that. An empty array leaves every KOT's sync status as it was.
                        JSONArray kotSyncList = response.getJSONArray("kotSyncList");
                        if(kotSyncList.length()>0){
                            System.out.println("kotSyncList"+kotSyncList.toString());
                            // The whole kot_list passed in is marked synced, not only the entries
                            // the server lists in kotSyncList.
                            mposRepository.updateSychStatus(kot_list);
                        }
                    }
                    else if (check.toString().equals("303")){
                        ReLogin reLogin = new ReLogin();
                        reLogin.show(context);
                    }
                    else if(check.toString().equals("301")){
                        String failed_msg = response.getString("msg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (anError.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(context);
                }

            }
        });
    }

    /**
     * Builds one finalOrder with orders, expenses and KOTs and posts it to synch_order. A "200"
     * status hands the same three lists to updateSyncFlag, so the objects must not be changed
     * between the call and the reply. It is called from syncLiveBill with a single order.
     */
    public void sendtoserver(final ArrayList<tmpos_order> orderList, final List<tmpos_expense> allexpenselist, ArrayList<tmpos_kot> tmpos_kots, Context context, MposRepository mposRepository) {


        finalOrder finalOrder = new finalOrder();

        finalOrder.setList(orderList);
        finalOrder.setAllexpenselist(allexpenselist);
        // The store id comes from the first order. If the list is empty, get(0) throws
        // IndexOutOfBoundsException, and the catch falls back to the store_id saved in SharedPref,
        // so an expense- or KOT-only sync still carries a store.
        try {
            finalOrder.setStore_id(orderList.get(0).getStore_id());
        }
        catch (Exception e){
            String store_id = SharedPref.read("store_id","");
            finalOrder.setStore_id(store_id);
        }
        finalOrder.setKot_list(tmpos_kots);
        String json_object = new Gson().toJson(finalOrder);
        JSONObject jsonObj = null;
        try{
            jsonObj = new JSONObject(json_object);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        String url2 = UrlLink.synch_order;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user",SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody( jsonObj)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                .build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onResponse(JSONObject response) {
                String resp = response.toString();
                try {
                    String check = response.getString("status");
                    if (check.equals("200")) {
                        // This is the only path that writes the sync results back. Other statuses
                        // and errors leave every local row as it was.
                        updateSyncFlag(orderList, allexpenselist, tmpos_kots, mposRepository, context);
                    }
                    else if (check.toString().equals("303")){
                        ReLogin reLogin = new ReLogin();
                        reLogin.show(context);
                    }
                    else if(check.toString().equals("301")){
                        String failed_msg = response.getString("msg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (anError.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(context);
                }

            }
        });
    }


    /**
     * Posts the serialised PaytmModel to the save_txn_paytm endpoint with the same headers as the
     * order sync. No branch touches local tables, and only a 401 error has a visible effect.
     */
    public void synchPaytm(PaytmModel paytmModel, PaytmFinalClass finalClass, MposRepository mposRepository, Context context){

        String json_object = new Gson().toJson(paytmModel);
        JSONObject jsonObj = null;
        try{
            jsonObj = new JSONObject(json_object);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        String url2 = UrlLink.save_txn_paytm;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user",SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody( jsonObj)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                .build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onResponse(JSONObject response) {
                String resp = response.toString();
                try {
                    String check = response.getString("status");
                    if(check.toString().equals("301")){
                        String failed_msg = response.getString("msg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (anError.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(context);
                }

            }
        });
    }


    /**
     * Writes the outcome of a successful sendtoserver back to local storage. The orders are
     * updated on a background thread inside a transaction. Expenses and KOT sync status go through
     * the repository, and then due payments are marked for orders that have them.
     */
    private void updateSyncFlag(ArrayList<tmpos_order> orderList, List<tmpos_expense> allexpenselist,ArrayList<tmpos_kot> tmpos_kots, MposRepository mposRepository, Context context) {
        // syncLiveBill replaced created_time with a date-plus-time string for the payload. This
        // loop puts my_order_time back before the rows are saved, so the combined string is not
        // written to the order table.
        for (tmpos_order obj : orderList) {
            obj.setCreated_time(obj.getMy_order_time());
        }

        // the stock answer may have set draftprint_status since the orders were read: keep it
        mydb db = mydb.getDatabase(context);
        // The read and the update run in one transaction so no other write can land between them.
        // The work runs on a new thread because Room does not allow queries on the main thread by
        // default. Since the thread is not joined, the repository calls below may run before the
        // orders are written.
        new Thread(() -> db.runInTransaction(() -> {
            for (tmpos_order obj : orderList) {
                tmpos_order stored = db.daoAccessOrder().getSpecificOrder(obj.getOrder_id());
                if (stored != null) obj.setDraftprint_status(stored.getDraftprint_status());
            }
            db.daoAccessOrder().updateAllOrders(orderList);
        })).start();
        mposRepository.updateAllExpense(allexpenselist);
        mposRepository.updateOrderSychStatus(tmpos_kots);



        // For each order flagged with a due payment, getDuePayments must be non-null here.
        // syncLiveBill only sets that list when unsynced rows exist, so the size check relies on
        // that earlier step.
        for (tmpos_order obj : orderList) {
            if (obj.getHasDuepayment() != 0) {
                List<tmpos_due_payments> due_payments_list1 = new ArrayList<>();
                due_payments_list1 = obj.getDuePayments();
                if (due_payments_list1.size() != 0) {
                    mposRepository.updateDuePaymentSyncFlag(due_payments_list1);
                }

            }
        }

    }


    /**
     * Reduces stock for a saved bill and then syncs the bill. It reads the order children from the
     * repository and builds a FinalInventoryJson with one list entry. It sends that entry through
     * ReduceInventory with flag 0, so no receipt screen opens, and then calls syncLiveBill. Both
     * requests are sent without waiting on each other.
     */
    public void manageStock(String billNumber, Context context, MposRepository mposRepository, mydb roomDatabase, DecimalFormat decimal_check){
        SharedPref.init(context);
        SharedPref2.init(context);

        FinalInventoryJson inventoryJson1 = new FinalInventoryJson();
        inventoryJson1.setStore_id(SharedPref.read("store_id",""));
        ArrayList<com.velvavia.tmbillmpos.model.List> lists = new ArrayList<>();
        // An empty result makes get(0) below throw IndexOutOfBoundsException. Nothing in this
        // method catches it, so neither the stock request nor the sync is sent.
        List<tmpos_order_child> tmpos_order_children = mposRepository.getOrderChildOrderIdWise1(billNumber);
        List<Item> items = new ArrayList<>();
        for(tmpos_order_child tmpos_order_child1 : tmpos_order_children){
            Item item = new Item();
            List<Option> optionList = mposRepository.getOtionforReduce(tmpos_order_child1.getId());
            // A child with options sends quantity 0 and carries its options, so stock is reduced
            // through the options. For example, a child of quantity 2 with one option goes out as
            // qty 0.0 plus that option. The same child without options goes out as qty 2.0.
            if(optionList.size()>0){
                item.setQty(0.0f);
            }else{
                item.setQty(tmpos_order_child1.getQuantity());
            }

            item.setOptions(optionList);
            item.setId(tmpos_order_child1.getId());
            item.setItem_id(tmpos_order_child1.getItem_id());
            item.setName(tmpos_order_child1.getTitle());
            items.add(item);
        }
        com.velvavia.tmbillmpos.model.List list = new com.velvavia.tmbillmpos.model.List();
        // All children come from one bill, so the first child's master id stands for the whole
        // order.
        list.setOrder_id(tmpos_order_children.get(0).getOrderMasterId());
        list.setItems(items);

        // If reading tmpos_id as an int throws, the fallback reads it with a null default and
        // parses the text. A missing value then makes Integer.parseInt throw, and that exception
        // leaves manageStock.
        try{
            int tmpos_id= SharedPref.read("tmpos_id",0);
            list.setTmpos_id(tmpos_id);
        }catch (Exception e){
            e.printStackTrace();
            list.setTmpos_id(Integer.parseInt(SharedPref.read("tmpos_id",null)));
        }

        list.setStore_id(SharedPref.read("store_id",""));
        // A missing warehouse id is sent as 0.
        list.setWarehouse_id(SharedPref.read("warehouse_id",0));
        lists.add(list);
        inventoryJson1.setList(lists);
        String json_object = new Gson().toJson(inventoryJson1);
        JSONObject jsonObject = null;
        // If the re-parse fails, jsonObject stays null and that null is passed on as the request
        // body.
        try{
            jsonObject = new JSONObject(json_object);
        }catch (JSONException e){
            e.printStackTrace();
        }
        InventoryManagement inventoryManagementObj;
        // If the first ReduceInventory call throws while the request is being built, it is tried
        // once more with a fresh instance. A second failure leaves the method before the sync
        // step.
        try{
            inventoryManagementObj = new InventoryManagement(decimal_check);
            inventoryManagementObj.ReduceInventory(context, mposRepository, jsonObject,inventoryJson1,0);
        }
        catch (Exception e){
            e.printStackTrace();
            inventoryManagementObj = new InventoryManagement(decimal_check);
            inventoryManagementObj.ReduceInventory(context, mposRepository, jsonObject,inventoryJson1,0);
        }
        // The sync is retried once the same way. A second exception propagates to the caller.
        try{
            new InventoryManagement(decimal_check).syncLiveBill(mposRepository,roomDatabase,billNumber,context);
        }catch (Exception e){
            new InventoryManagement(decimal_check).syncLiveBill(mposRepository,roomDatabase,billNumber,context);
        }
    }

    /**
     * Posts the stock payload to the reduce_stock_new endpoint. Unlike the older variants, it
     * reads "statusCode" rather than "status". On "200" it applies inventoryJson1 to local stock,
     * so that object must be the one jsonObject was serialised from. Flag 1 opens RecieptActivity
     * after success.
     */
    public void ReduceInventory(Context context,MposRepository mposRepository,JSONObject jsonObject,FinalInventoryJson inventoryJson1 , int flag){
        SharedPref.init(context);
        SharedPref2.init(context);
        String url2 = UrlLink.reduce_stock_new;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user",SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody( jsonObject)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                .build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    String check = response.getString("statusCode");
                    if (check.toString().equals("200")) {
                        // Local stock is reduced only after the server confirms. A failed or
                        // rejected request leaves local quantities as they were.
                        mposRepository.reduceInventory(inventoryJson1);
                        Log.i("reduce_inventory", check);
                        MDToast mdToast = MDToast.makeText(context, context.getString(R.string.inv_reduce));
                        mdToast.show();
                        if(flag == 1)
                            context.startActivity(new Intent(context, RecieptActivity.class));

                    }
                    else if (check.toString().equals("303")){
                        ReLogin reLogin = new ReLogin();
                        reLogin.show(context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (anError.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(context);
                }

            }
        });
    }

    /**
     * Posts a reversal that carries order_state and the item list to the reduce_reverse_stock
     * endpoint, with tmpos_id sent as text. On a "200" statusCode it sets the bill's inventory
     * flag to two, the same result as sendManageInventoryToServerReduce.
     */
    public void ReverseInventory(Context context,  String billNumber, List<Item> items , int  tmpos_id, String store_id,MposRepository mposRepository,String order_state){
        SharedPref.init(context);
        SharedPref2.init(context);
        ReverseInventoryJson inventoryJson = new ReverseInventoryJson();
        inventoryJson.setOrder_state(order_state);
        inventoryJson.setOrder_id(billNumber);
        inventoryJson.setTmpos_id(String.valueOf(tmpos_id));
        inventoryJson.setStore_id(store_id);
        inventoryJson.setItems(items);
        String json_object = new Gson().toJson(inventoryJson);
        JSONObject jsonObj = null;
        try{
            // On a parse failure jsonObj stays null and is still handed to the request.
            jsonObj = new JSONObject(json_object);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String url2  = UrlLink.reduce_reverse_stock;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user",SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody( jsonObj)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    String check = response.getString("statusCode");
                    if(check.toString().equals("200")){
                        mposRepository.updateOrderInventoryManagementFlagToTwo(billNumber);
                        Log.i("reduce_inventory",check);
                        MDToast mdToast = MDToast.makeText(context,"Inventory reversed successfully");
                        mdToast.show();
                    }
                    else if(check.toString().equals("303")){
                        ReLogin reLogin = new ReLogin();
                        reLogin.show(context);
                    }

                }
                catch (JSONException e){
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (anError.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(context);
                }

            }
        });
    }


    /**
     * Builds the JSON for sending a bill to the customer and passes it to sendBill. Every value is
     * put as given, and delivery_type is always "quick-bill". The currency comes from SharedPref
     * and is empty when none is stored.
     */
    public void getOrderParams(final Context context,String store_id,String cust_name, String cust_mobile,String bill_amount,String restoName,String order_id){

        JSONObject orderParam = new JSONObject();
        try {
            SharedPref.init(context);
            SharedPref2.init(context);
            System.out.println("Bill generated");
            String currency = SharedPref.read("currency", "");

            // for_payment_link is sent as the text "1" only when the stored sendpay_link is
            // exactly 1. Any other value, including the default 0, gives "0".
            final int sendpay_link = SharedPref.read("sendpay_link", 0);
            String for_payment_link = "0";
            if (sendpay_link == 1) {
               for_payment_link = "1";
            }
            orderParam.put("cust_mobile", cust_mobile);
            orderParam.put("cust_name", cust_name);

            orderParam.put("bill_amount", bill_amount);
            orderParam.put("restoName", restoName);
            orderParam.put("store_id", store_id);

            orderParam.put("order_id", order_id);
            orderParam.put("delivery_type", "quick-bill");
            orderParam.put("currency",currency);
            orderParam.put("for_payment_link",for_payment_link);
            sendBill(orderParam,context);




        } catch (JSONException e) {

            e.printStackTrace();
        }

    }

    /**
     * Posts the bill JSON to the send_bill endpoint. Success and failure both show the server's
     * "msg" to the user, so the server text decides what is displayed.
     */
    private void sendBill(JSONObject sendBillJson,Context context) {
        SharedPref.init(context);
        SharedPref2.init(context);
            String url2 =UrlLink.send_bill;
            String token = SharedPref.read("token", "");
            String username = SharedPref.read("username", "");
            AndroidNetworking.post(url2)
                    .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                    .addHeaders("x-tmbill-source", "mpos")
                    .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                    .addHeaders("x-user",SharedPref.read("username", ""))
                    .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                    .addJSONObjectBody( sendBillJson)
                    .setPriority(Priority.MEDIUM)
                    .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                    .build().getAsJSONObject(new JSONObjectRequestListener() {

                @Override
                public void onResponse(JSONObject response) {

                    try {

                        // A reply missing "status" or "msg" throws JSONException. The catch shows
                        // the exception text in a toast instead.
                        String status = response.getString("status");
                        if (status.equals("200")) {

                            MDToast mdToast = MDToast.makeText(context, response.getString("msg"));
                            mdToast.show();

                        } else {
                            MDToast mdToast = MDToast.makeText(context, response.getString("msg"));
                            mdToast.show();
                        }


                    } catch (JSONException e) {
                        Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(ANError anError) {
                    // Every network error is shown in a toast, and a 401 also triggers logout.
                    Toast.makeText(context,anError.toString(),Toast.LENGTH_SHORT).show();
                    anError.printStackTrace();
                    if (anError.getErrorCode() == 401) {
                        ReLogin reLogin = new ReLogin();
                        reLogin.showLogout(context);
                    }

                }

            });

    }

    /**
     * Saves a KOT and its items to Room and returns the generated KOT id. For quick bills (type 3)
     * it first inserts a new table row and uses that row instead of the caller's table. It returns
     * 0 if anything throws before the KOT insert. A failure after the insert still returns the id
     * of the saved KOT.
     */
    public int saveKot(Context context, int flag, MposRepository mposRepository, mydb roomDatabase, ArrayList<ItemVModel> kotlist2, String live_tracking,
                                     int type, String table_id, String table_name, String kot_note, double grandTotal){
        int kot_id = 0;
        try {

            // Both branches below insert a new table named Quick Bill with order_type_flag 3 and
            // replace table_id with its generated id. So for type 3 every call gets its own table,
            // and the caller's table_id and table_name are ignored.
            long takeaway_table_count = mposRepository.fetchAllTATablesQuickBill();
            MyUtility myUtility = new MyUtility();
            String today_date = myUtility.createDateFormate();

            String current_time = myUtility.getDateTime();
            String kot_uniq = NanoIdUtils.randomNanoId();
            System.out.println("kot_unit "+ kot_uniq);
            String user_id = SharedPref.read("username","");

            String grand_total1 = String.valueOf(grandTotal);
            SharedPref.init(context);
            SharedPref2.init(context);
            long timeMilli2;

            Date d = new Date();
            timeMilli2 = d.getTime();
            // Flag 2 stores the KOT with print_status 1; any other flag stores 0.
            int print_status = 0;

            if(flag == 2){
                print_status = 1;
            }

            ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
            if(type==3){
                if(takeaway_table_count == 0){
                    table_name = "Quick Bill";
                    tmpos_table tmpos_table = new tmpos_table();
                    tmpos_table.setTable_name(table_name);
                    tmpos_table.setOrder_type_flag(3);
                    long insert_table_id = mposRepository.insertSingleTables(tmpos_table);
                    table_id = String.valueOf(insert_table_id);


                }else{
                    takeaway_table_count = takeaway_table_count+1l;
                    table_name = "Quick Bill";
                    tmpos_table tmpos_table = new tmpos_table();
                    tmpos_table.setTable_name(table_name);
                    tmpos_table.setOrder_type_flag(3);
                    long insert_table_id = mposRepository.insertSingleTables(tmpos_table);
                    table_id = String.valueOf(insert_table_id);

                }

            }


            // A result of 0 is taken to mean no counter row exists yet, so one is inserted holding
            // 1. Otherwise the number is incremented here and saved after the KOT insert through
            // updatekot_numer. For example, a stored 7 gives this KOT number 8, and 8 is written
            // back.
            int kot_number = mposRepository.fetchKotnumber();
            if(kot_number == 0){
                kot_number = kot_number + 1;
                tmpos_tempnumber tmpos_tempnumber = new tmpos_tempnumber();
                tmpos_tempnumber.setKot_number(kot_number);
                mposRepository.insertnumber(tmpos_tempnumber);
            }else{
                kot_number = kot_number + 1;
            }


            tmpos_kot tkot;
            // Gson returns null for a null string, so a missing preference falls back to a new
            // customer with a fixed name and phone. A stored customer is kept as it is.
            String customer = SharedPref.read("customer_object",null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);

            if(customerobj != null){

                customerobj.setName(customerobj.getName());
                customerobj.setPhone(customerobj.getPhone());
            }else{
                customerobj = new tmpos_customer();
                customerobj.setName("POS User");
                customerobj.setPhone("9090909090");

            }
            // The choice rests on the raw preference string, not on customerobj. Without a stored
            // customer the KOT gets empty customer fields, so the fallback values set above never
            // reach it. With one, the phone fills two of the three customer slots.
            if(customer == null || customer.equals("")){

                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, Integer.parseInt(table_id), kot_note,
                        Double.parseDouble(grand_total1), 1, today_date, user_id, today_date,
                        "", 0, 0, print_status, 0, 0, 0, 1, "", "", "",kot_uniq,table_name,kot_number);

            }else {

                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, Integer.parseInt(table_id), kot_note,
                        Double.parseDouble(grand_total1), 1, today_date, user_id, today_date,
                        "", 0, 0, print_status, 0, 0, 0, 1, String.valueOf(customerobj.getPhone()), customerobj.getName(), customerobj.getPhone(),kot_uniq,table_name,kot_number);

            }
            // The row id returned by the insert becomes kot_id and is written back into tkot. The
            // items below and the sync list use it. An id above Integer.MAX_VALUE would make
            // parseInt throw and send control to the outer catch.
            Long a = mposRepository.insertTmposKot(tkot);
            mposRepository.updatekot_numer(kot_number);
            String a1 = String.valueOf(a);
            kot_id = Integer.parseInt(a1);
            tkot.setKot_id(kot_id);
            tkot.setKot_number(kot_number);
            tkot.setStore_id(SharedPref.read("store_id",""));


            ArrayList<tmpos_kot_items> kot_items_list = new ArrayList<>();
            for (ItemVModel itemVModel : kotlist2) {
                tmpos_kot_items tmpos_kot_items = new tmpos_kot_items();
                // The line amount is quantity times item price. For example, qty 2 at 45.5 gives
                // 91.0. It is converted to float through its text form.
                double subtotal = Double.valueOf(itemVModel.getItem_qty() * itemVModel.getItem_price());
                tmpos_kot_items.setKot_id(kot_id);
                tmpos_kot_items.setItem_price(itemVModel.getItem_price());
                tmpos_kot_items.setSale_price(itemVModel.getSale_price());

                // Complimentary items keep their quantity but store amount, sale price and item
                // price as zero, with is_complimentary set to 1.
                if (itemVModel.isComplimentory() == 0) {
                    tmpos_kot_items.setAmount(Float.parseFloat(String.valueOf(subtotal)));
                } else {
                    tmpos_kot_items.setAmount(0.0f);
                    tmpos_kot_items.setSale_price(0.0);
                    tmpos_kot_items.setItem_price(0.0);
                    tmpos_kot_items.setIs_complimentary(1);
                }

                tmpos_kot_items.setItem_name(itemVModel.getItem_name());
                tmpos_kot_items.setCreatedBy(user_id);
                tmpos_kot_items.setStart_time(current_time);
                tmpos_kot_items.setOut_time(current_time);
                tmpos_kot_items.setItem_id(itemVModel.getItem_id());
                tmpos_kot_items.setModifiedBy(user_id);
                tmpos_kot_items.setModifiedDate(current_time);
                tmpos_kot_items.setQuantity(itemVModel.getItem_qty());
                tmpos_kot_items.setStatus(1);
                tmpos_kot_items.setUser_id(user_id);
                tmpos_kot_items.setIs_transferred(0);
                tmpos_kot_items.setTax_discount_method(itemVModel.getTax_discount_method());
                tmpos_kot_items.setKot_order_option_group_list(itemVModel.getOrder_option_group_list());
                tmpos_kot_items.setItem_tax_method(itemVModel.getTax_method());

                tmpos_kot_items.setReason(itemVModel.getReason());

                tmpos_kot_items.setNote(itemVModel.getNote());
                tmpos_kot_items.setItem_tax_value(itemVModel.getTax_value());
                tmpos_kot_items.setItem_total_tax_value(itemVModel.getTax_value());
                tmpos_kot_items.setItem_tax_name(itemVModel.getTax_name());
                tmpos_kot_items.setItem_tax_per(itemVModel.getTax_per());
                tmpos_kot_items.setItem_is_devidable(itemVModel.getIs_devidable());
                tmpos_kot_items.setProduct_group_id(itemVModel.getProduct_group());
                tmpos_kot_items.setProduct_group_name(itemVModel.getProduct_group_name());
                tmpos_kot_items.setFood_type(itemVModel.getFood_type());
                tmpos_kot_items.setDisc_available(itemVModel.getIs_discount());
                tmpos_kot_items.setDiscount_type(itemVModel.getDiscount_type());
                tmpos_kot_items.setDiscounted_price(itemVModel.getDiscounted_price());
                tmpos_kot_items.setDiscount_rate(itemVModel.getDiscount_rate());
                tmpos_kot_items.setHsn_code(itemVModel.getHsn_code());
                tmpos_kot_items.setShort_code(itemVModel.getShort_code());
                tmpos_kot_items.setIs_open_item(itemVModel.getIs_open_item());
                tmpos_kot_items.setDiscount(itemVModel.getDiscount_amount());
                tmpos_kot_items.setKitchen_dept(itemVModel.getKitchen_dept());
                tmpos_kot_items.setCategory_name(itemVModel.getCategory_name());
                tmpos_kot_items.setOrderstatus("Placed");
                tmpos_kot_items.setPricebeforeDiscount(itemVModel.getActual_price());


                kot_items_list.add(tmpos_kot_items);
            }

            // Every flag except 2 empties the caller's list. The items have already been copied
            // into kot_items_list, so the inserts below are not affected.
            if(flag != 2){
                kotlist2.clear();
            }
            try {

                // Items without option groups are inserted once. Items with groups are inserted
                // first, so the returned id k can link one add-on row per selected option in each
                // group.
                for (tmpos_kot_items tmpos_kot_items : kot_items_list) {
                    if (tmpos_kot_items.getKot_order_option_group_list().size() == 0) {
                        mposRepository.insertSingleKotItem(tmpos_kot_items);


                    } else {

                        Long k = mposRepository.insertSingleKotItem(tmpos_kot_items);
                        for (tmpos_option_groups tmpos_option_group : tmpos_kot_items.getKot_order_option_group_list()) {

                            Set<tmpos_options> selected_addon_set = tmpos_option_group.getSelected_addon_set();
                            Iterator<tmpos_options> itr = selected_addon_set.iterator();
                            float new_tax_amount_for_kot_item = 0f;
                            while (itr.hasNext()) {

                                try {
                                    tmpos_options tmpos_options = itr.next();

                                    tmpos_kot_option_addon_items option_kot_items_obj = new tmpos_kot_option_addon_items();

                                    option_kot_items_obj.setKot_items_id(k);
                                    option_kot_items_obj.setOption_group_ref_id(tmpos_options.getOpt_grp_ref_ids());
                                    option_kot_items_obj.setOption_group_name(tmpos_option_group.getTitle());
                                    option_kot_items_obj.setOption_ref_id(tmpos_options.getRef_id());
                                    option_kot_items_obj.setOption_name(tmpos_options.getTitle());

                                    // Option values scale with the item quantity. For example,
                                    // price 10 at qty 3 gives a total of 30, and tax 1.8 per unit
                                    // gives 5.4. With a sub-total-with-tax of 10, total_with_tax
                                    // is 10 × 3 + 5.4 = 35.4.
                                    option_kot_items_obj.setOption_qty(tmpos_kot_items.getQuantity());
                                    option_kot_items_obj.setOption_price(tmpos_options.getPrice());
                                    option_kot_items_obj.setOption_total((tmpos_options.getPrice()) * tmpos_kot_items.getQuantity());
                                    option_kot_items_obj.setOption_type(tmpos_option_group.getIs_addon());
                                    float option_tax_amount = tmpos_options.getOption_tax_amount() * tmpos_kot_items.getQuantity();

                                    new_tax_amount_for_kot_item = new_tax_amount_for_kot_item + option_tax_amount;
                                    option_kot_items_obj.setOption_tax_amount(option_tax_amount);
                                    float l = ((tmpos_options.getOption_sub_total_with_tax()) * tmpos_kot_items.getQuantity()) + option_tax_amount;
                                    option_kot_items_obj.setOption_total_with_tax(l);
                                    option_kot_items_obj.setNew_option_kot_id(tmpos_options.getNew_option_id());

                                    mposRepository.insertKotOptionAddonItems(option_kot_items_obj);
                                } catch (Exception e) {
                                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }

                            }
                            // Reloads the saved add-on rows using the item object's own id, so the
                            // attached list depends on that id matching the row inserted above.
                            tmpos_kot_items.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(tmpos_kot_items.getId()));

                        }


                    }

                }

                tkot.setSync_kot_item_list(kot_items_list);
                tmpos_kots.add(tkot);
            }catch (Exception e){
                Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            // For quick bills the new table's KOT out-time is set to the current epoch
            // milliseconds. Other tables are instead given a fixed colour string and status 1
            // through updateColour.
            if(type == 3){
                try{
                    Date dd = new Date();
                    long timeMilli22 = dd.getTime();
                    mposRepository.updateKotOutTime(String.valueOf(timeMilli22),Integer.parseInt(table_id));
                }catch (Exception e){
                    Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                }

            }else{
                mposRepository.updateColour("#1e88e5", Integer.parseInt(table_id), 1);
            }


            if (live_tracking.equalsIgnoreCase("1")) {
                SharedPref.init(context);
                SharedPref2.init(context);
            }
            return kot_id;

        }catch (Exception e){
            Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return kot_id;
        }
    }

    /**
     * Works like saveKot but also saves the quick bill order. The timestamp comes from
     * ResetBillNoClass.checkDateandTimeandKot, and billing_type is stored on the KOT. After saving
     * the KOT it returns saveQuickBill's TempOrderClass with the KOT number set, or null if
     * anything throws.
     */
    public TempOrderClass saveKotandSynchBill(Context context, int flag, MposRepository mposRepository, mydb roomDatabase, ArrayList<ItemVModel> kotlist2, String live_tracking,
                                     int type, String table_id, String table_name, String kot_note, double grandTotal, HashMap<Integer, ItemVModel> itemVModelHashMap, List<tmpos_charges> chargesFilterArrayList, tmpos_discount orderDiscountObj, CalculationObject calculationObject, DecimalFormat decimal_check,int billing_type){
        try {

            long takeaway_table_count = mposRepository.fetchAllTATablesQuickBill();
            MyUtility myUtility = new MyUtility();
            String kot_uniq = NanoIdUtils.randomNanoId();
            System.out.println("kot_unit "+ kot_uniq);
            String user_id = SharedPref.read("username","");

            String grand_total1 = String.valueOf(grandTotal);
            SharedPref.init(context);
            SharedPref2.init(context);
            String today_date_time="";


            // A single date-time value and its milliseconds are used for the KOT times, all item
            // times and the table out-time, so they all agree.
            DateTimeOrderModel dateTimeOrderModel = ResetBillNoClass.checkDateandTimeandKot(context,mposRepository,0);
            today_date_time = dateTimeOrderModel.getOrder_date_time();
            long timeMilli2 = dateTimeOrderModel.getMillisec_time();
            System.out.println("Time in milliseconds using Calendar: Date"+timeMilli2);

            int print_status = 0;

            if(flag == 2){
                print_status = 1;
            }

            ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
            if(type==3){
                if(takeaway_table_count == 0){
                    table_name = "Quick Bill";
                    tmpos_table tmpos_table = new tmpos_table();
                    tmpos_table.setTable_name(table_name);
                    tmpos_table.setOrder_type_flag(3);
                    long insert_table_id = mposRepository.insertSingleTables(tmpos_table);
                    table_id = String.valueOf(insert_table_id);


                }else{
                    takeaway_table_count = takeaway_table_count+1l;
                    table_name = "Quick Bill";
                    tmpos_table tmpos_table = new tmpos_table();
                    tmpos_table.setTable_name(table_name);
                    tmpos_table.setOrder_type_flag(3);
                    long insert_table_id = mposRepository.insertSingleTables(tmpos_table);
                    table_id = String.valueOf(insert_table_id);

                }

            }


            int kot_number = mposRepository.fetchKotnumber();
            if(kot_number == 0){
                kot_number = kot_number + 1;
                tmpos_tempnumber tmpos_tempnumber = new tmpos_tempnumber();
                tmpos_tempnumber.setKot_number(kot_number);
                mposRepository.insertnumber(tmpos_tempnumber);
            }else{
                kot_number = kot_number + 1;
            }


            tmpos_kot tkot;
            String customer = SharedPref.read("customer_object",null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);

            if(customerobj != null){

                customerobj.setName(customerobj.getName());
                customerobj.setPhone(customerobj.getPhone());
            }else{
                customerobj = new tmpos_customer();
                customerobj.setName("POS User");
                customerobj.setPhone("9090909090");

            }
            if(customer == null || customer.equals("")){

                // billing_type takes the slot where saveKot passes 0, so the KOT records how the
                // bill was made.
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, Integer.parseInt(table_id), kot_note,
                        Double.parseDouble(grand_total1), 1, today_date_time, user_id, today_date_time,
                        "", 0, billing_type, print_status, 0, 0, 0, 1, "", "", "",kot_uniq,table_name,kot_number);

            }else {

                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, Integer.parseInt(table_id), kot_note,
                        Double.parseDouble(grand_total1), 1, today_date_time, user_id, today_date_time,
                        "", 0, billing_type, print_status, 0, 0, 0, 1, String.valueOf(customerobj.getPhone()), customerobj.getName(), customerobj.getPhone(),kot_uniq,table_name,kot_number);

            }
            Long a = mposRepository.insertTmposKot(tkot);
            mposRepository.updatekot_numer(kot_number);
            String a1 = String.valueOf(a);
            int kot_id = Integer.parseInt(a1);
            tkot.setKot_id(kot_id);
            tkot.setKot_number(kot_number);
            tkot.setStore_id(SharedPref.read("store_id",""));


            ArrayList<tmpos_kot_items> kot_items_list = new ArrayList<>();
            for (ItemVModel itemVModel : kotlist2) {
                tmpos_kot_items tmpos_kot_items = new tmpos_kot_items();
                double subtotal = Double.valueOf(itemVModel.getItem_qty() * itemVModel.getItem_price());
                tmpos_kot_items.setKot_id(kot_id);
                tmpos_kot_items.setItem_price(itemVModel.getItem_price());
                tmpos_kot_items.setSale_price(itemVModel.getSale_price());

                if (itemVModel.isComplimentory() == 0) {
                    tmpos_kot_items.setAmount(Float.parseFloat(String.valueOf(subtotal)));
                } else {
                    tmpos_kot_items.setAmount(0.0f);
                    tmpos_kot_items.setSale_price(0.0);
                    tmpos_kot_items.setItem_price(0.0);
                    tmpos_kot_items.setIs_complimentary(1);
                }

                tmpos_kot_items.setItem_name(itemVModel.getItem_name());
                tmpos_kot_items.setCreatedBy(user_id);
                tmpos_kot_items.setStart_time(today_date_time);
                tmpos_kot_items.setOut_time(today_date_time);
                tmpos_kot_items.setItem_id(itemVModel.getItem_id());
                tmpos_kot_items.setModifiedBy(user_id);
                tmpos_kot_items.setModifiedDate(today_date_time);
                tmpos_kot_items.setQuantity(itemVModel.getItem_qty());
                tmpos_kot_items.setStatus(1);
                tmpos_kot_items.setUser_id(user_id);
                tmpos_kot_items.setIs_transferred(0);
                tmpos_kot_items.setTax_discount_method(itemVModel.getTax_discount_method());
                tmpos_kot_items.setKot_order_option_group_list(itemVModel.getOrder_option_group_list());
                tmpos_kot_items.setItem_tax_method(itemVModel.getTax_method());

                tmpos_kot_items.setReason(itemVModel.getReason());

                tmpos_kot_items.setNote(itemVModel.getNote());
                tmpos_kot_items.setItem_tax_value(itemVModel.getTax_value());
                tmpos_kot_items.setItem_total_tax_value(itemVModel.getTax_value());
                tmpos_kot_items.setItem_tax_name(itemVModel.getTax_name());
                tmpos_kot_items.setItem_tax_per(itemVModel.getTax_per());
                tmpos_kot_items.setItem_is_devidable(itemVModel.getIs_devidable());
                tmpos_kot_items.setProduct_group_id(itemVModel.getProduct_group());
                tmpos_kot_items.setProduct_group_name(itemVModel.getProduct_group_name());
                tmpos_kot_items.setFood_type(itemVModel.getFood_type());
                tmpos_kot_items.setDisc_available(itemVModel.getIs_discount());
                tmpos_kot_items.setDiscount_type(itemVModel.getDiscount_type());
                tmpos_kot_items.setDiscounted_price(itemVModel.getDiscounted_price());
                tmpos_kot_items.setDiscount_rate(itemVModel.getDiscount_rate());
                tmpos_kot_items.setHsn_code(itemVModel.getHsn_code());
                tmpos_kot_items.setShort_code(itemVModel.getShort_code());
                tmpos_kot_items.setIs_open_item(itemVModel.getIs_open_item());
                tmpos_kot_items.setDiscount(itemVModel.getDiscount_amount());
                tmpos_kot_items.setKitchen_dept(itemVModel.getKitchen_dept());
                tmpos_kot_items.setOrderstatus("Placed");
                tmpos_kot_items.setPricebeforeDiscount(itemVModel.getActual_price());
                tmpos_kot_items.setCategory_name(itemVModel.getCategory_name());
                kot_items_list.add(tmpos_kot_items);
            }

            if(flag != 2){
                kotlist2.clear();
            }
            try {

                for (tmpos_kot_items tmpos_kot_items : kot_items_list) {
                    if (tmpos_kot_items.getKot_order_option_group_list().size() == 0) {
                        mposRepository.insertSingleKotItem(tmpos_kot_items);


                    } else {

                        Long k = mposRepository.insertSingleKotItem(tmpos_kot_items);
                        for (tmpos_option_groups tmpos_option_group : tmpos_kot_items.getKot_order_option_group_list()) {

                            Set<tmpos_options> selected_addon_set = tmpos_option_group.getSelected_addon_set();
                            Iterator<tmpos_options> itr = selected_addon_set.iterator();
                            float new_tax_amount_for_kot_item = 0f;
                            while (itr.hasNext()) {

                                try {
                                    tmpos_options tmpos_options = itr.next();

                                    tmpos_kot_option_addon_items option_kot_items_obj = new tmpos_kot_option_addon_items();

                                    option_kot_items_obj.setKot_items_id(k);
                                    option_kot_items_obj.setOption_group_ref_id(tmpos_options.getOpt_grp_ref_ids());
                                    option_kot_items_obj.setOption_group_name(tmpos_option_group.getTitle());
                                    option_kot_items_obj.setOption_ref_id(tmpos_options.getRef_id());
                                    option_kot_items_obj.setOption_name(tmpos_options.getTitle());

                                    option_kot_items_obj.setOption_qty(tmpos_kot_items.getQuantity());
                                    option_kot_items_obj.setOption_price(tmpos_options.getPrice());
                                    option_kot_items_obj.setOption_total((tmpos_options.getPrice()) * tmpos_kot_items.getQuantity());
                                    option_kot_items_obj.setOption_type(tmpos_option_group.getIs_addon());
                                    float option_tax_amount = tmpos_options.getOption_tax_amount() * tmpos_kot_items.getQuantity();

                                    new_tax_amount_for_kot_item = new_tax_amount_for_kot_item + option_tax_amount;
                                    option_kot_items_obj.setOption_tax_amount(option_tax_amount);
                                    float l = ((tmpos_options.getOption_sub_total_with_tax()) * tmpos_kot_items.getQuantity()) + option_tax_amount;
                                    option_kot_items_obj.setOption_total_with_tax(l);
                                    option_kot_items_obj.setNew_option_kot_id(tmpos_options.getNew_option_id());

                                    mposRepository.insertKotOptionAddonItems(option_kot_items_obj);
                                } catch (Exception e) {
                                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }

                            }
                            // Reloads the add-on rows using the id returned by the item insert, so
                            // the attached list matches the rows just saved.
                            tmpos_kot_items.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(k.intValue()));

                        }


                    }

                }

                tkot.setSync_kot_item_list(kot_items_list);
                tmpos_kots.add(tkot);
            }catch (Exception e){
                Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            if(type == 3){
                try{
                    // Reuses the same millisecond value as the KOT instead of reading the clock
                    // again.
                    mposRepository.updateKotOutTime(String.valueOf(timeMilli2),Integer.parseInt(table_id));
                }catch (Exception e){
                    Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                }

            }else{
                mposRepository.updateColour("#1e88e5", Integer.parseInt(table_id), 1);
            }


            if (live_tracking.equalsIgnoreCase("1")) {
                SharedPref.init(context);
                SharedPref2.init(context);
            }
            // The saved kot_number is passed along so the returned order can show it.
            return saveQuickBill(context,mposRepository,roomDatabase,itemVModelHashMap,chargesFilterArrayList,orderDiscountObj,calculationObject,kot_note,table_id,kot_number,decimal_check,billing_type);

        }catch (Exception e){
            Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            // Any exception, including one from saveQuickBill, ends in null, so callers must check
            // for it before use.
            return null;
        }
    }

    /**
     * Hands the order build to QuickBillPrint.saveQuickBillOrder and then stamps the KOT number on
     * the result. If that call returns null, setKot_number throws, and saveKotandSynchBill's catch
     * turns it into a null return.
     */
    private TempOrderClass saveQuickBill(Context context, MposRepository mposRepository, mydb roomDatabase, HashMap<Integer, ItemVModel> itemVModelHashMap,
                                         List<tmpos_charges> chargesFilterArrayList, tmpos_discount orderDiscountObj, CalculationObject calculationObject, String kot_notes,
                                         String table_id, int kot_number, DecimalFormat decimal_check, int billing_type) {

        QuickBillPrint quickBillPrint = new QuickBillPrint();
        TempOrderClass tempOrderClass = quickBillPrint.saveQuickBillOrder(context,mposRepository,roomDatabase,itemVModelHashMap,chargesFilterArrayList,orderDiscountObj,calculationObject,kot_notes,table_id,decimal_check,billing_type);
        tempOrderClass.setKot_number(kot_number);
        return tempOrderClass;
    }


    /**
     * Rebuilds one saved order from Room into the shape the sync endpoint expects. That means
     * children with options and charges, a tax summary, payments, charges, KOTs with items and
     * add-ons, all expenses and unsynced due payments. It then sends everything through
     * sendtoserver. The order must exist: a null result from getSpecificOrder throws on the next
     * use.
     */
    public void syncLiveBill(MposRepository mposRepository, mydb roomDatabase, String billNumber_string, Context context){
        ArrayList<tmpos_order> orderList = new ArrayList<>();

        tmpos_order tmpos_order = mposRepository.getSpecificOrder(billNumber_string);
        String bill_prefix = SharedPref.read("bill_prefix", "");
        // The payload carries created_time as the order date, a space, then the stored time.
        // updateSyncFlag replaces it before the order is saved again.
        tmpos_order.setCreated_time(tmpos_order.getMy_order_date()+" "+tmpos_order.getCreated_time());
        ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
        String order_id = tmpos_order.getOrder_id();
        tmpos_order.setOrder_flag(1);
        tmpos_order.setOrder_check_flag(1);
        tmpos_order.setCreatedBy(tmpos_order.getUser_id());
        List<tmpos_order_child> tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);

        float incl = 0f;
        float excl = 0f;
        Tax tax;
        ArrayList<Tax> taxes = new ArrayList<>();
        tax = new Tax();
        // The tax header is built from the first child only, so all children are counted under its
        // name, rate and inclusive setting. An empty child list makes get(0) throw.
        tmpos_order_child tmpos_order_childMain = tmpos_order_children.get(0);
        tax.setName(tmpos_order_childMain.getTax_name());
        if (tmpos_order_childMain.getIs_devidable() == 0) {
            tax.setTaxDivided(false);
        } else {
            tax.setTaxDivided(true);
        }
        tax.setTax_percent(tmpos_order_childMain.getTax_per());
        if (tmpos_order_childMain.getTax_method() == 0) {
            tax.setTax_inclusive(false);
        } else {
            tax.setTax_inclusive(true);
        }
        tax.setSection("");
        // Each child gets its option list and item-level charges. Its tax is rounded with
        // decimal_check before and after multiplying by quantity. With a two-decimal format,
        // tax_value 1.234 at qty 3 becomes 1.23, then 3.69. All children go to incl or excl based
        // on the first child's method.
        for (tmpos_order_child tmpos_order_child1 : tmpos_order_children) {
            tmpos_order_child1.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpos_order_child1.getId()));
            tmpos_order_child1.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpos_order_child1.getOrderMasterId(), tmpos_order_child1.getItem_id()));
            if (tax.isTax_inclusive()) {
                float total_tax_Vale = tmpos_order_child1.getTax_value();
                total_tax_Vale =  Float.parseFloat(decimal_check.format(total_tax_Vale));
                float total_tax = ((total_tax_Vale) * (tmpos_order_child1.getQuantity()));
                total_tax = Float.parseFloat(decimal_check.format(total_tax));
                incl = incl + total_tax;
            } else {
                float total_tax_Vale = tmpos_order_child1.getTax_value();
                total_tax_Vale =  Float.parseFloat(decimal_check.format(total_tax_Vale));
                float total_tax = ((total_tax_Vale) * tmpos_order_child1.getQuantity());
                total_tax = Float.parseFloat(decimal_check.format(total_tax));
                excl = excl + total_tax;
            }
        }
        // Only one of incl and excl is ever non-zero, and that one becomes the single tax entry's
        // amount.
        if (tax.isTax_inclusive()) {
            tax.setAmount(incl);
        } else {
            tax.setAmount(excl);
        }
        taxes.add(tax);

        List<tmpos_order_payment> tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
        tmpos_order.setOrderchildList(tmpos_order_children);
        Extra_Details extra_details = new Extra_Details();
        extra_details.setInclusive_tax(incl);
        extra_details.setExlusive_tax(excl);
        extra_details.setTax(taxes);
        // previous_order_id is copied from the JSON stored in filed1. A null or malformed value
        // throws inside the try and is skipped without notice.
        try{
            Gson gson = new Gson();
            Extra_Details customerobj = gson.fromJson(tmpos_order.getFiled1(), Extra_Details.class);
            extra_details.setPrevious_order_id(customerobj.getPrevious_order_id());
        }catch (Exception e){

        }

        // A null, empty or "NULL" charges string counts as 0. Any other text is parsed as a float,
        // and non-numeric text throws out of this method.
        if(tmpos_order.getCharges() == null || tmpos_order.getCharges().isEmpty() || tmpos_order.getCharges().equalsIgnoreCase("NULL")){
            extra_details.setTotalCharges(0.0f);
        }else {
            extra_details.setTotalCharges(Float.parseFloat(tmpos_order.getCharges()));
        }
        tmpos_order.setExtra_details(extra_details);
        List<tmpos_customer> custList = new ArrayList<>();
        // The payload always carries one fixed customer entry, not the customer stored for the
        // order.
        custList.add(new tmpos_customer(1,"",1,"","","","","","",""));
        tmpos_order.setCustomerList(custList);
        int bill_numbre = tmpos_order.getBill_number();
        // The custom bill number is the stored prefix followed by the bill number. For example,
        // prefix "AB" and bill 42 give "AB42", and an empty prefix gives "42".
        tmpos_order.setCustom_bill_number(bill_prefix + bill_numbre);
        tmpos_order.setOrderPaymentList(tmpos_order_paymentlist);
        List<tmpos_order_charges> all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
        tmpos_order.setAll_charge_order_list(all_charge_order_list);
        List<tmpos_kot> order_kots = new ArrayList<>();
        order_kots = roomDatabase.daoAccessTmposKot().fetchKotsByOrderId(tmpos_order.getOrder_id());
        // Each KOT of the order gets its items, the order's store id and is_active 0 in the
        // payload, and each item gets its add-on rows.
        for (tmpos_kot tmpos_kot1 : order_kots) {
            List<tmpos_kot_items> sync_kot_item_list = new ArrayList<>();
            sync_kot_item_list = roomDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(tmpos_kot1.getKot_id());
            tmpos_kot1.setSync_kot_item_list(sync_kot_item_list);
            tmpos_kot1.setStore_id(tmpos_order.getStore_id());
            tmpos_kot1.setIs_active(0);
            for(tmpos_kot_items tmpos_kot_items : sync_kot_item_list){
                tmpos_kot_items.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(tmpos_kot_items.getId()));
            }
            tmpos_kots.add(tmpos_kot1);
        }
        List<tmpos_expense> allexpenselist = new ArrayList<>();
        try {
            // Every expense returned by fetchAllExpense1 goes out with sync_flag 1, so expenses
            // travel with each synced bill. A failure leaves the list empty.
            allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
            for (tmpos_expense obj : allexpenselist) {
                obj.setSync_flag(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only orders flagged with a due payment look up unsynced payments. Each one gets a date
        // and time string and sync_flag 1, and the list is attached only when it is non-empty. If
        // the time cannot be formatted, the string is the date followed by a space and nothing
        // else.
        if (tmpos_order.getHasDuepayment() != 0) {
            List<tmpos_due_payments> due_payments_list = mposRepository.getUnsyncDuePayments(tmpos_order.getOrder_id());
            try {
                if(due_payments_list.size()!=0){
                    for (tmpos_due_payments obj1 : due_payments_list) {
                        String mydate = new SimpleDateFormat("yyyy-MM-dd").format(obj1.getCreated());
                        String mytime = "";
                        try {
                            mytime = new SimpleDateFormat("HH:mm:ss").format(obj1.getCreated_time());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String created_date_time = mydate + " " + mytime;
                        obj1.setCreated_date_time(created_date_time);
                        obj1.setSync_flag(1);
                    }
                    tmpos_order.setDuePayments(due_payments_list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        orderList.add(tmpos_order);
        // If sending throws while the request is being built, it is tried once more with the same
        // lists. A second failure propagates to the caller.
        try {
            sendtoserver(orderList, allexpenselist, tmpos_kots, context, mposRepository);
        } catch (Exception m) {
            sendtoserver(orderList, allexpenselist, tmpos_kots, context, mposRepository);

        }

    }

}
