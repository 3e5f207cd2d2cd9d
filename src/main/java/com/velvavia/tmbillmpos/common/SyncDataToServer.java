/*
 * Collects unsynced orders from the local Room database and gives each one its child items, a tax
 * summary, payments, charges, a customer and its KOTs. It then posts them, with pending expenses,
 * as one JSON payload to the sync endpoint. SyncToServer is the entry point and goes ahead only
 * when a connection is detected. syncAllDataToServer then builds the payload and sendtoserver
 * posts it asynchronously. Orders and expenses are flagged as synced in memory while the payload
 * is built, but those flags reach Room only through updateSyncFlag, after the server replies with
 * status "200".
 */
package com.velvavia.tmbillmpos.common;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.finalOrder;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncDataToServer {
    Context context;
    mydb roomDatabase;
    ConnectionDetector checkinternet;
    private MposRepository mposRepository;

    /**
     * Snapshot of the unsynced orders for the latest run, rebuilt on each run that finds orders.
     * The same objects are passed to the network callback, so the ones saved after a 200 response
     * are the ones built up here.
     */
    ArrayList<tmpos_order> orderList;

    public SyncDataToServer(Context context) {
        this.context = context;
        mposRepository = new MposRepository(context);
        roomDatabase = mydb.getDatabase(context);
        SharedPref.init(context);
    }

    public void SyncToServer() {
        checkinternet = new ConnectionDetector(context);
        // Without a detected connection nothing is read or sent, and unsynced rows stay as they
        // are until a later call.
        if (checkinternet.isConnectingToInternet()) {
            syncAllDataToServer();
        }
    }

    private void syncAllDataToServer() {

        // fetchNewOrder1 supplies the orders still to be sent. When it returns none, expenses are
        // not synced either, because the whole build and post sits inside this check.
        List<tmpos_order> tmpos_orders = mposRepository.fetchNewOrder1();
        if (tmpos_orders.size() > 0) {

            orderList=new ArrayList<>();
            orderList.addAll(tmpos_orders);
            SharedPref.init(context);
            // Prefix put in front of each order's bill number to form custom_bill_number; empty
            // when none is stored.
            String bill_prefix=SharedPref.read("bill_prefix","");
            // KOTs of all orders are gathered into one flat list, sent alongside the orders rather
            // than nested in them.
            ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();

            for (tmpos_order order:orderList) {
                String order_id = order.getOrder_id();

                //here i am set the order flag to 1 in room db and in the final list i am send this order for make it 1 in server database.
                order.setOrder_flag(1);
                order.setOrder_check_flag(1);
                // The server receives date and time joined with a space. After a successful sync,
                // updateSyncFlag replaces created_time with my_order_time before saving, so this
                // joined value is not written to Room on that path.
                order.setCreated_time(order.getMy_order_date() + " " + order.getCreated_time());
                List<tmpos_order_child> tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);

                //create tax list
                float incl=0.0f,excl=0.0f;
                ArrayList<Tax> taxes = new ArrayList<>();
                Tax tax = new Tax();
                // An order with no child rows keeps the default tax entry. Only the first child's
                // tax name, percent and method are used, so one tax entry describes the whole order.
                if (!tmpos_order_children.isEmpty()) {
                    tmpos_order_child firstChild = tmpos_order_children.get(0);
                    tax.setName(firstChild.getTax_name());
                    if (firstChild.getIs_devidable() == 0) tax.setTaxDivided(false);
                    else tax.setTaxDivided(true);
                    tax.setTax_percent(firstChild.getTax_per());
                    if (firstChild.getTax_method() == 0) tax.setTax_inclusive(false);
                    else tax.setTax_inclusive(true);
                }
                tax.setSection("");


                for (tmpos_order_child child:tmpos_order_children){
                    // Each child gets its add-on options by child id and its item-level charges by
                    // order master id and item id, so the payload carries them nested under the
                    // child.
                    child.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(child.getId()));
                    child.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(child.getOrderMasterId(),child.getItem_id()));

                    // Only the first child's tax method decides which total grows, so every
                    // child's tax lands in one bucket. For example, inclusive with children (qty
                    // 2, tax 5.0) and (qty 1, tax 3.0) gives incl 13.0 and excl 0.0.
                    if (tax.isTax_inclusive()){
                        incl = incl+child.getQuantity() * child.getTax_value();
                    }else{
                        excl = excl+child.getQuantity()*child.getTax_value();
                    }
                }

                // The single tax entry's amount is the total that matches its method; the other
                // total stays 0, but both are still reported in extra_details.
                if (tax.isTax_inclusive()){
                    tax.setAmount(incl);
                }else{
                    tax.setAmount(excl);
                }

                taxes.add(tax);
                List<tmpos_order_payment> tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
                Extra_Details extra_details = new Extra_Details();
                extra_details.setInclusive_tax(incl);
                extra_details.setExlusive_tax(excl);
                extra_details.setTax(taxes);
                extra_details.setTotalCharges(Float.parseFloat(order.getCharges()));
                // filed1 holds a JSON form of Extra_Details, and only its previous_order_id is
                // carried over. Any failure, including an absent value, is caught and leaves
                // previous_order_id unset while the rest of the order still syncs.
                try {
                    Gson gson=new Gson();
                    Extra_Details customerobj= gson.fromJson(order.getFiled1(),Extra_Details.class);
                    extra_details.setPrevious_order_id(customerobj.getPrevious_order_id());
                }catch (Exception e){
                    e.printStackTrace();
                }

                order.setExtra_details(extra_details);
                order.setOrderchildList(tmpos_order_children);

                List<tmpos_customer> custList = new ArrayList<>();
                // With a phone, the stored customer is attached only if it is found. Without a
                // phone, a placeholder customer with id 1 and blank fields is sent.
                if (order.getPhone()!=null){
                    tmpos_customer tmpos_cust = mposRepository.getSelectedCustomer(order.getPhone());
                    if (tmpos_cust != null){
                        custList.add(tmpos_cust);
                        order.setCustomerList(custList);
                    }
                }else{
                    custList.add(new tmpos_customer(1,"",1,"","","","","","",""));
                    order.setCustomerList(custList);
                }

                int bill_numbre=order.getBill_number();
                // For example, prefix "TM" and bill number 42 give "TM42".
                order.setCustom_bill_number(bill_prefix+bill_numbre);
                order.setOrderPaymentList(tmpos_order_paymentlist);
                //set all charge list to order charge list
                List<tmpos_order_charges> all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                order.setAll_charge_order_list(all_charge_order_list);

                List<tmpos_kot> allkotlist=new ArrayList<>();
                // KOTs are looked up by order id. Each one gets its items, with their option
                // add-ons, and the order's store id before it joins the shared list.
                allkotlist = roomDatabase.daoAccessTmposKot().fetchKotsByOrderId(order.getOrder_id());
                for (tmpos_kot kot:allkotlist){
                    List<tmpos_kot_items> sync_kot_item_list = new ArrayList<>();
                    sync_kot_item_list = roomDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(kot.getKot_id());
                    kot.setSync_kot_item_list(sync_kot_item_list);
                    kot.setStore_id(order.getStore_id());
                    for (tmpos_kot_items kotItem:sync_kot_item_list){
                        kotItem.setKot_order_option_list( roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(kotItem.getId()));
                    }
                    tmpos_kots.add(kot);
                }
            }

            List<tmpos_expense> allexpenselist = new ArrayList<>();

            //then fetch the expenses from room db and mark them as synced.
            try {
                // If reading expenses throws, the empty list is sent and the orders still go.
                // sync_flag is set to 1 only in memory here and is saved by updateSyncFlag on
                // success.
                allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
                for (tmpos_expense expense:allexpenselist){
                    expense.setSync_flag(1);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            sendtoserver(orderList,allexpenselist,tmpos_kots);
        }
    }


    private void sendtoserver(final ArrayList<tmpos_order> orderList, final List<tmpos_expense> allexpenselist, ArrayList<tmpos_kot> tmpos_kots) {
        finalOrder finalOrderData=new finalOrder();
        finalOrderData.setList(orderList);
        finalOrderData.setAllexpenselist(allexpenselist);
        // Store id comes from the first order; this method is reached only with a non-empty list.
        finalOrderData.setStore_id(orderList.get(0).getStore_id());
        finalOrderData.setKot_list(tmpos_kots);
        //-----------------convert to json-------------------------
        Gson gson = new Gson();
        // The Gson output is parsed again into a JSONObject because the request body takes one. If
        // that parse fails, jsonObj stays null.
        String jsonString = gson.toJson(finalOrderData);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("syn","syncing by auto sync");
        String url = UrlLink.synch_order;
        // The saved token is sent twice, as x-tmbill-key and as a Bearer Authorization header,
        // together with the user name and store id from SharedPref.
        AndroidNetworking.post(url)
                .addHeaders("x-tmbill-key", SharedPref.read("token",""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", ("Bearer " + SharedPref.read("token","")))
                .addHeaders("x-user",SharedPref.read("username",""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id",""))
                .addJSONObjectBody(jsonObj) // posting json
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            // Status is compared as a string. "200" saves the sync flags, "303"
                            // opens the re-login prompt and "301" shows the server's msg as a
                            // toast. Any other value leaves the local rows unsynced, so a later
                            // run picks them up again.
                            String check = response.getString("status");
                            if (check.equals("200")) {
                                Log.i("syn","syncing by auto sync sucesss");
                                updateSyncFlag(orderList,allexpenselist);
                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(context);
                            }else if (check.toString().equals("301")) {
                                String error = response.getString("msg");
                                Toast.makeText(context,""+ error, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // A 401 error code starts the logout flow; other errors are only logged,
                        // leaving the data unsynced.
                        if ( anError.getErrorCode()==401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(context);
                        }
                    }

                });
    }

    /**
     * Restores created_time from my_order_time, undoing the date-time join made for the payload,
     * then writes the flagged orders and expenses back through the repository.
     */
    private void updateSyncFlag(ArrayList<tmpos_order> orderList, List<tmpos_expense> allexpenselist) {
        for (tmpos_order obj: orderList){
            obj.setCreated_time(obj.getMy_order_time());
        }
        mposRepository.updateAllOrders(orderList);
        mposRepository.updateAllExpense(allexpenselist);
    }


}
