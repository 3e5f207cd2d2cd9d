package com.velvavia.tmbillmpos.view.activities;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.finalOrder;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RecieptActivity extends AppCompatActivity implements View.OnClickListener {


    mydb roomDatabase;

    ArrayList<tmpos_order> orderList;
    private MposRepository mposRepository;

    List<tmpos_due_payments> due_payments_list;
    /**
     * Every message, whatever its content, shows the same "No data to sync" toast.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(RecieptActivity.this, "No data to sync");
            mdToast.show();
        }
    };
    private void syncAllDataToServer() {

        try {
            // The observer stays registered for this activity's lifetime, so this whole callback
            // runs again each time the new-order query result changes, not just once.
            mposRepository.fetchNewOrder().observe(this, new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(final List<tmpos_order> allordershiftlist) {


                    if (allordershiftlist.size() > 0) {
                        orderList = new ArrayList<>();
                        orderList.addAll(allordershiftlist);
                        String bill_prefix = SharedPref.read("bill_prefix", "");
                        ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
                        for (tmpos_order ordersdata : orderList) {

                            String order_id = ordersdata.getOrder_id();
                            ordersdata.setOrder_flag(1);
                            ordersdata.setOrder_check_flag(1);


                            // The date is prefixed onto the stored time on the in-memory order, so
                            // time "T" on date "D" is sent as "D T". The object is changed in
                            // place, so a second pass over the same instance would prefix it
                            // again.
                            ordersdata.setCreated_time(ordersdata.getMy_order_date() + " " + ordersdata.getCreated_time());
                            List<tmpos_order_child> tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);

                            float total_inclusive = 0, total_exclusive = 0;
                            ArrayList<Tax> taxArrayLists = new ArrayList<>();
                            Tax tax = new Tax();
                            // This assumes every order has at least one child row. get(0) throws
                            // on an empty list, and the try around observe() does not catch errors
                            // raised later inside this callback.
                            tmpos_order_child tmpos_order_childMain = tmpos_order_children.get(0);
                            tax.setName(tmpos_order_childMain.getTax_name());
                            // One Tax entry is built from the first child only. Every other
                            // child's tax value is added to it, so all lines are treated as
                            // sharing the first line's tax name, percent and method.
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
                            for (tmpos_order_child tmpos_order_child : tmpos_order_children) {
                                tmpos_order_child.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpos_order_child.getId()));
                                tmpos_order_child.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpos_order_child.getOrderMasterId(),tmpos_order_child.getItem_id()));
                                // The tax is scaled by quantity here. For example, quantity 3 with
                                // a tax value of 2.5 adds 7.5. Only the bucket matching the first
                                // child's method grows, so the other total stays 0.
                                if (tax.isTax_inclusive()) {
                                    total_inclusive = total_inclusive + (tmpos_order_child.getQuantity() * tmpos_order_child.getTax_value());
                                } else {
                                    total_exclusive = total_exclusive + (tmpos_order_child.getQuantity() * tmpos_order_child.getTax_value());
                                }
                            }
                            if (tax.isTax_inclusive()) {
                                tax.setAmount(total_inclusive);
                            } else {
                                tax.setAmount(total_exclusive);
                            }
                            taxArrayLists.add(tax);
                            List<tmpos_order_payment> tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
                            ordersdata.setOrderchildList(tmpos_order_children);
                            Extra_Details extra_details = new Extra_Details();
                            extra_details.setInclusive_tax(total_inclusive);
                            extra_details.setExlusive_tax(total_exclusive);
                            extra_details.setTax(taxArrayLists);
                            // The text "NULL" in any case counts as no charges, the same as null
                            // or empty. Any other non-numeric text makes parseFloat throw.
                            if (ordersdata.getCharges() != null && !ordersdata.getCharges().isEmpty() && !ordersdata.getCharges().equalsIgnoreCase("NULL")) {
                                extra_details.setTotalCharges(Float.parseFloat(ordersdata.getCharges()));
                            } else {
                                extra_details.setTotalCharges(0.0f);
                            }
                            // previous_order_id is taken from the JSON in Filed1. If that field is
                            // missing or unparsable, the exception is swallowed and the value
                            // stays unset.
                            try {
                                Gson gson = new Gson();
                                Extra_Details customerobj = gson.fromJson(ordersdata.getFiled1(), Extra_Details.class);
                                extra_details.setPrevious_order_id(customerobj.getPrevious_order_id());
                            } catch (Exception e) {
                            }
                            ordersdata.setExtra_details(extra_details);
                            List<tmpos_customer> custList = new ArrayList<>();
                            // An order with a phone number is matched against the stored
                            // customers. If no customer is found, the customer list is left as it
                            // was. An order with no phone gets a single placeholder customer.
                            if (ordersdata.getPhone() != null) {
                                tmpos_customer cust = mposRepository.getSelectedCustomer(ordersdata.getPhone());
                                if (cust != null) {
                                    custList.add(cust);
                                    ordersdata.setCustomerList(custList);
                                }


                            } else {
                                tmpos_customer cust = new tmpos_customer(1, "", 1, "", "", "", "", "", "", "");
                                custList.add(cust);
                                ordersdata.setCustomerList(custList);
                            }

                            int bill_numbre = ordersdata.getBill_number();
                            // The prefix is joined directly to the number with no separator, so
                            // prefix "INV" and bill 42 give "INV42". With no prefix saved, the
                            // result is just "42".
                            String cus_bill = bill_prefix + bill_numbre;
                            ordersdata.setCustom_bill_number(cus_bill);
                            ordersdata.setOrderPaymentList(tmpos_order_paymentlist);
                            List<tmpos_order_charges> all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                            ordersdata.setAll_charge_order_list(all_charge_order_list);
                            List<tmpos_kot> allkotlist = new ArrayList<>();
                            allkotlist = roomDatabase.daoAccessTmposKot().fetchKotsByOrderId(ordersdata.getOrder_id());
                            // Each KOT is sent with its items and their add-on options attached.
                            // It carries the order's store id and is marked inactive. This only
                            // changes the objects being sent, not the database rows.
                            for (tmpos_kot model : allkotlist) {
                                List<tmpos_kot_items> sync_kot_item_list = new ArrayList<>();
                                sync_kot_item_list = roomDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(model.getKot_id());
                                model.setSync_kot_item_list(sync_kot_item_list);
                                model.setStore_id(ordersdata.getStore_id());
                                model.setIs_active(0);

                                for (tmpos_kot_items model2 : sync_kot_item_list) {
                                    model2.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(model2.getId()));
                                }
                                tmpos_kots.add(model);
                            }


                            // Due payments are only looked up for orders flagged as having them.
                            // Other orders get an empty list, so the field is always set to a list
                            // rather than left null.
                            if (ordersdata.getHasDuepayment() != 0) {
                                due_payments_list = new ArrayList<>();
                                due_payments_list = mposRepository.getUnsyncDuePayments(ordersdata.getOrder_id());
                                try {
                                    if (due_payments_list.size() != 0) {
                                        for (tmpos_due_payments obj : due_payments_list) {
                                            // The created date and time are formatted separately
                                            // and then joined. If the time cannot be formatted, it
                                            // stays empty and the result is the date followed by a
                                            // trailing space.
                                            String created_date = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated());
                                            String created_time = "";
                                            try {

                                                created_time = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            String created_date_time = created_date + " " + created_time;
                                            obj.setCreated_date_time(created_date_time);
                                            // Each due payment is marked as synced on the object
                                            // before upload. Whether that reaches storage depends
                                            // on what sendtoserver does with it.
                                            obj.setSync_flag(1);
                                        }
                                        ordersdata.setDuePayments(due_payments_list);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                due_payments_list = new ArrayList<>();
                                ordersdata.setDuePayments(due_payments_list);

                            }
                        }

                        // Expenses are collected once per callback, for all stores, not per order.
                        // If the query fails, an empty list is sent instead.
                        List<tmpos_expense> allexpenselist = new ArrayList<>();
                        try {
                            allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
                            for (tmpos_expense expense : allexpenselist) {
                                expense.setSync_flag(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendtoserver(orderList, allexpenselist, tmpos_kots);
                    } else {
                        // When there are no new orders, a message is posted to the main-thread
                        // handler, which only shows a toast.
                        mHandler2.sendEmptyMessage(0);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // These run right after the observer is registered, without waiting for the order
            // callback, so their order relative to the order upload is not fixed.
            checkDaySyncShift();
        }catch (Exception e0){
            e0.printStackTrace();
        }
        try {
            checkCouponSync();
        }catch (Exception e2){
            e2.printStackTrace();
        }
    }
    /**
     * This shows the given text in a non-cancelable dialog. It can be closed with the close icon,
     * or shared as plain text through the system chooser.
     */
    public void openConfirmDialog(String complete_data) {
        View content = View.inflate(this, R.layout.dialog_grn, null);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = (int) (displayMetrics.widthPixels * 0.6F);
        int height = (int) (displayMetrics.heightPixels * 0.9F);

        // The dialog fills the screen width and wraps its content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        Button tv_share = dialog.findViewById(R.id.tv_share);
        ImageView close_preview_id = dialog.findViewById(R.id.close_preview_id);
        TextView tv_detailes = dialog.findViewById(R.id.tv_detailes);
        // Concatenating with "" shows a null argument as the text "null" instead of throwing.
        tv_detailes.setText("" + complete_data);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "GRN Info: \n " + complete_data;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "GRN Info");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        close_preview_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * This builds the same order payload as syncAllDataToServer, with three differences: created
     * time is not prefixed with the date, due payments are not attached, and the result is passed
     * to sendtoLocal.
     */
    private void syncAllDataToLocal() {
        try {
            mposRepository.fetchNewOrder().observe(this, new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(final List<tmpos_order> allordershiftlist) {


                    if (allordershiftlist.size() > 0) {
                        orderList = new ArrayList<>();
                        orderList.addAll(allordershiftlist);
                        String bill_prefix = SharedPref.read("bill_prefix", "");
                        ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
                        for (tmpos_order ordersdata : orderList) {

                            String order_id = ordersdata.getOrder_id();
                            ordersdata.setOrder_flag(1);
                            ordersdata.setOrder_check_flag(1);

                            List<tmpos_order_child> tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);

                            float total_inclusive = 0, total_exclusive = 0;
                            ArrayList<Tax> taxArrayLists = new ArrayList<>();
                            Tax tax = new Tax();
                            // Like the server path, this reads the first child and throws on an
                            // order with no children.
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
                            for (tmpos_order_child tmpos_order_child : tmpos_order_children) {
                                tmpos_order_child.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpos_order_child.getId()));
                                tmpos_order_child.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpos_order_child.getOrderMasterId(),tmpos_order_child.getItem_id()));
                                // Tax here is summed without quantity, so quantity 3 with a tax
                                // value of 2.5 adds only 2.5. The same Tax object is added to the
                                // list once per child, so an order with n children lists it n
                                // times, each entry showing the final total.
                                if (tax.isTax_inclusive()) {
                                    total_inclusive = total_inclusive + tmpos_order_child.getTax_value();
                                    tax.setAmount(total_inclusive);
                                } else {
                                    total_exclusive = total_exclusive + tmpos_order_child.getTax_value();
                                    tax.setAmount(total_exclusive);
                                }
                                taxArrayLists.add(tax);
                            }

                            List<tmpos_order_payment> tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
                            ordersdata.setOrderchildList(tmpos_order_children);
                            Extra_Details extra_details = new Extra_Details();
                            extra_details.setInclusive_tax(total_inclusive);
                            extra_details.setExlusive_tax(total_exclusive);
                            extra_details.setTax(taxArrayLists);
                            if (ordersdata.getCharges() != null && !ordersdata.getCharges().isEmpty() && !ordersdata.getCharges().equalsIgnoreCase("NULL")) {
                                extra_details.setTotalCharges(Float.parseFloat(ordersdata.getCharges()));
                            } else {
                                extra_details.setTotalCharges(0.0f);
                            }
                            ordersdata.setExtra_details(extra_details);
                            List<tmpos_customer> custList = new ArrayList<>();
                            // Every order in this path gets the placeholder customer, whether or
                            // not it has a phone number.
                            tmpos_customer cust = new tmpos_customer(1, "", 1, "", "", "", "", "", "", "");
                            custList.add(cust);
                            ordersdata.setCustomerList(custList);
                            int bill_numbre = ordersdata.getBill_number();
                            String cus_bill = bill_prefix + bill_numbre;
                            ordersdata.setCustom_bill_number(cus_bill);
                            ordersdata.setOrderPaymentList(tmpos_order_paymentlist);
                            List<tmpos_order_charges> all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                            ordersdata.setAll_charge_order_list(all_charge_order_list);
                            List<tmpos_kot> allkotlist = new ArrayList<>();
                            allkotlist = roomDatabase.daoAccessTmposKot().fetchKotsByOrderId(ordersdata.getOrder_id());
                            for (tmpos_kot model : allkotlist) {
                                List<tmpos_kot_items> sync_kot_item_list = new ArrayList<>();
                                sync_kot_item_list = roomDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(model.getKot_id());
                                model.setSync_kot_item_list(sync_kot_item_list);
                                model.setStore_id(ordersdata.getStore_id());
                                model.setIs_active(0);
                                for (tmpos_kot_items model2 : sync_kot_item_list) {
                                    model2.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(model2.getId()));
                                }
                                tmpos_kots.add(model);
                            }

                        }

                        List<tmpos_expense> allexpenselist = new ArrayList<>();
                        try {
                            allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
                            for (tmpos_expense expense : allexpenselist) {
                                expense.setSync_flag(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The upload is sent only after every order has been enriched, so one
                        // payload carries all orders, expenses and KOTs.
                        sendtoLocal(orderList, allexpenselist, tmpos_kots);
                    } else {
                        mHandler2.sendEmptyMessage(0);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Serializes the collected orders, expenses and KOTs to JSON and stores it locally.
    private void sendtoLocal(final ArrayList<tmpos_order> orderList, final List<tmpos_expense> allexpenselist, ArrayList<tmpos_kot> tmpos_kots) {
        finalOrder finalordercomplete = new finalOrder();
        finalordercomplete.setList(orderList);
        finalordercomplete.setAllexpenselist(allexpenselist);
        try {
            // The store id is taken from the first order. Callers only reach this with a non-empty
            // list, since empty results go to the toast instead.
            finalordercomplete.setStore_id(orderList.get(0).getStore_id());
        } catch (Exception e) {
            finalordercomplete.setStore_id(orderList.get(0).getStore_id());
        }
        finalordercomplete.setKot_list(tmpos_kots);
        Gson gson = new Gson();
        String jsonObject1 = gson.toJson(finalordercomplete);
        // The whole payload is handed over as a single JSON string.
        saveImageToExternalStorage(jsonObject1);

    }

}
