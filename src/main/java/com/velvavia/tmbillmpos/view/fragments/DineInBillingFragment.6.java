package com.velvavia.tmbillmpos.view.fragments;

import android.content.Intent;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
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
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.activities.TableActivity;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;

/**
 * Dine-in billing screen; settles a table's open bill and then either pushes the full order to the
 * live server or hands syncing to InventoryManagement.
 */
public class DineInBillingFragment extends Fragment {

    static DecimalFormat decimal_check;
    List<tmpos_due_payments> due_payments_list;
    mydb roomDatabase;
    MposRepository mposRepository;
    ArrayList<tmpos_kot_items> kot_items_list;
    String table_id = "0", paymentmode = "Cash";
    String billNumber = "0",live_tracking="0";
    ConnectionDetector checkinternet;

    // Settles the open bill of the current table; flag 1 records the payment as Paytm.
    private void settledBill(int flag) {
        // table_id defaults to "0", so the lookup below targets table 0 until a table is set; a
        // non-numeric value throws here, outside the try block.
        int table_number=Integer.parseInt(table_id);
        billNumber = mposRepository.getBillNumber(1, table_number);
        // A null or "0" bill number means the table has no open bill; the toast shown depends on
        // whether items are still waiting in a KOT.
        if (billNumber == null || billNumber.equals("0")) {
            if (kot_items_list != null && kot_items_list.size() > 0) {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                mdToast.show();
            } else {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                mdToast.show();
            }
        } else {
            try {
                // Only flag 1 switches the mode to Paytm and rewrites the stored order's payment
                // info; otherwise the field's current value, "Cash" by default, is used.
                if (flag == 1) {
                    paymentmode = "Paytm";
                    mposRepository.updatePaymentInfo(paymentmode, billNumber);
                }
                // Stores a blank walk-in customer for the store, clearing the customer held in
                // shared preferences once the bill is settled.
                tmpos_customer tmpos_customer1 = new tmpos_customer();
                tmpos_customer1.setStore_id(SharedPref.read("store_id", null));
                tmpos_customer1.setName("");
                tmpos_customer1.setPhone("");
                tmpos_customer1.setAddress_line1("");
                SaveCustomerToSharePref(tmpos_customer1);
                String billNumber_string = String.valueOf(billNumber);
                checkinternet=new ConnectionDetector(getActivity());
                // Stock is reduced only when online and the reduce_inventory setting is 1; offline
                // it only warns, and settling continues.
                if (checkinternet.isConnectingToInternet()){
                    int reduce_inventory_check = SharedPref.read("reduce_inventory", 0);
                    if (reduce_inventory_check==1){
                        manageStock(billNumber_string);
                    }

                }else{
                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                }


                // With no payment rows yet, one row for the whole order total is written in the
                // current mode; orders flagged with a due payment get none.
                List<tmpos_order_payment> appliedPaymentList=mposRepository.getOrderPaymentOrderIdWise(billNumber_string);
                if (appliedPaymentList.isEmpty()){
                    tmpos_order OrderObject=mposRepository.getSpecificOrder(billNumber_string);
                    tmpos_order_payment tmpos_order_payment1=new tmpos_order_payment();
                    tmpos_order_payment1.setOrder_id(billNumber_string);
                    tmpos_order_payment1.setPayment_option(paymentmode);
                    tmpos_order_payment1.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment1.setStatus_flag(0);
                    if (OrderObject.getHasDuepayment()==0){
                        mposRepository.insertOrderPayment(tmpos_order_payment1);
                    }
                }else{
                    // Existing payment rows are replaced only for Paytm, so a split or earlier
                    // payment survives a normal settle but becomes one Paytm row for the full
                    // total.
                    if (flag == 1) {
                        mposRepository.deletePaymentModeOrderIdWise(billNumber_string);
                        tmpos_order OrderObject=mposRepository.getSpecificOrder(billNumber_string);
                        tmpos_order_payment tmpos_order_payment1=new tmpos_order_payment();
                        tmpos_order_payment1.setOrder_id(billNumber_string);
                        tmpos_order_payment1.setPayment_option(paymentmode);
                        tmpos_order_payment1.setAmount(OrderObject.getOrder_total());
                        tmpos_order_payment1.setStatus_flag(0);
                        if (OrderObject.getHasDuepayment()==0){
                            mposRepository.insertOrderPayment(tmpos_order_payment1);
                        }
                    }
                }

                //mark the order as fulfilled
                mposRepository.paidOrder("fulfilled", billNumber_string);

                //charges
                try {
                    // Each cleanup step has its own try so one failure, shown as a toast, does not
                    // skip the others.
                    mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }

                try {
                    // Resets the table's colour and state to free.
                    mposRepository.updateColour("", Integer.parseInt(table_id), 0);
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }

                try {
                    Date d = new Date();
                    long timeMilli2 = d.getTime();
                    // The KOT out time is the current epoch time in milliseconds, stored as a
                    // string.
                    mposRepository.updateKotOutTime(String.valueOf(timeMilli2), Integer.parseInt(table_id));
                    mposRepository.paidKOT(0, billNumber_string);
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
                //send bill
                int sendbill = SharedPref.read("sendbill_dinein", 0);
                // Reloaded after the updates above so the bill, coupon and live sync all read the
                // fulfilled order.
                tmpos_order ordObj = mposRepository.getSpecificOrder(billNumber_string);
                if (sendbill == 1) {

                    String StoreName = SharedPref.read("store_name", "TMBill");
                    String store_id = ordObj.getStore_id();
                    String cust_name = ordObj.getCust_name();
                    String phone = ordObj.getPhone();
                    String s = String.valueOf(ordObj.getOrder_total());
                    String order_id = ordObj.getOrder_id();
                    JSONObject sendBillJson = getOrderParams(store_id, cust_name, phone, s, StoreName, order_id);
                    sendBill(sendBillJson);
                }
                try {
                    // A coupon used on the order is logged in history with sync_flag 1 and then
                    // checked for sync; a failure here only toasts and does not stop settling.
                    if (ordObj.getCoupon() != null) {
                        tmpos_coupancode_history tch = new tmpos_coupancode_history();
                        tch.setStore_id(SharedPref.read("store_id", ""));
                        try {
                            // tmpos_id is read as an int first; if that read throws, it is read
                            // again as a string.
                            int tmpos_id = SharedPref.read("tmpos_id", 0);
                            tch.setTmpos_id(String.valueOf(tmpos_id));
                        } catch (Exception e) {
                            e.printStackTrace();
                            tch.setTmpos_id(SharedPref.read("tmpos_id", null));
                        }

                        tch.setLoged_in(SharedPref.read("username", ""));
                        tch.setCoupan_code(ordObj.getCoupon());
                        tch.setCoupan_code_type(ordObj.getCouponDiscounttype());
                        tch.setCoupan_code_amt(ordObj.getCouponDiscounttotal());
                        tch.setCustomer_name(ordObj.getCust_name());
                        tch.setCustomer_phone(ordObj.getPhone());
                        tch.setOrder_id(billNumber_string);
                        MyUtility myUtility = new MyUtility();
                        tch.setCreated_at(myUtility.getDatabaseFormatedDate1());
                        tch.setUpdated_at(myUtility.getDatabaseFormatedDate1());
                        tch.setUsed_date(myUtility.getDatabaseFormatedDate1());
                        tch.setSync_flag(1);
                        mposRepository.insertCouponTask(tch);
                        checkCouponSync(tch);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }

                // A live_tracking value of "8" sends the whole order graph to the server here; any
                // other value leaves syncing to InventoryManagement.
                if (live_tracking.equalsIgnoreCase("8")){

                    ArrayList<tmpos_order> orderList= new ArrayList<>();
                    tmpos_order tmpos_order1=mposRepository.getSpecificOrder(billNumber_string);
                    String bill_prefix=SharedPref.read("bill_prefix","");
                    // The order date is put in front of the created time, so the payload carries a
                    // full date-time string.
                    tmpos_order1.setCreated_time(tmpos_order1.getMy_order_date()+" "+tmpos_order1.getCreated_time());
                    ArrayList<tmpos_kot> tmpos_kots=new ArrayList<>();
                    String order_id= ordObj.getOrder_id();

                    tmpos_order1.setOrder_flag(1);
                    tmpos_order1.setOrder_check_flag(1);
                    //get Order children
                    List<tmpos_order_child> tmpos_order_children=roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);
                    float incl=0.0f,excl=0.0f;
                    ArrayList<Tax> taxes=new ArrayList<>();
                    Tax tax=new Tax();
                    // Tax name, percent, divisibility and inclusive method come only from the
                    // first child, so this throws when the order has no children.
                    tmpos_order_child tmpos_order_childMain=tmpos_order_children.get(0);
                    tax.setName(tmpos_order_childMain.getTax_name());
                    if (tmpos_order_childMain.getIs_devidable()==0){
                        tax.setTaxDivided(false);
                    }else{
                        tax.setTaxDivided(true);
                    }
                    tax.setTax_percent(tmpos_order_childMain.getTax_per());
                    if (tmpos_order_childMain.getTax_method()==0){
                        tax.setTax_inclusive(false);
                    }else{
                        tax.setTax_inclusive(true);
                    }
                    tax.setSection("");


                    for (tmpos_order_child tmpos_order_child1 : tmpos_order_children){

                        //get option addon list item wise
                        tmpos_order_child1.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpos_order_child1.getId()));
                        //get order child charges list with order master id and item id
                        tmpos_order_child1.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpos_order_child1.getOrderMasterId(),tmpos_order_child1.getItem_id()));
                        //calculate tax
                        //check inclusive or exclusive
                        if (tax.isTax_inclusive()){
                            // Each child adds quantity times its tax value, e.g. 3 × 1.5 = 4.5. It
                            // is added to the inclusive or exclusive total depending only on the
                            // first child's method.
                            incl=incl+(tmpos_order_child1.getQuantity()*tmpos_order_child1.getTax_value());
                        }else{
                            excl=excl+(tmpos_order_child1.getQuantity()*tmpos_order_child1.getTax_value());
                        }

                    }

                    if (tax.isTax_inclusive()){
                        tax.setAmount(incl);
                    }else{
                        tax.setAmount(excl);
                    }
                    taxes.add(tax);

                    //get payment list
                    List<tmpos_order_payment> tmpos_order_paymentlist=roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);

                    tmpos_order1.setOrderchildList(tmpos_order_children);
                    Extra_Details extra_details=new Extra_Details();
                    extra_details.setInclusive_tax(incl);
                    extra_details.setExlusive_tax(excl);
                    extra_details.setTax(taxes);
                    try {
                        Gson gson = new Gson();
                        // filed1 holds an Extra_Details JSON; if it is missing or invalid, the
                        // previous order id is left unset and the error is ignored.
                        Extra_Details customerobj = gson.fromJson(tmpos_order1.getFiled1(), Extra_Details.class);
                        extra_details.setPrevious_order_id(customerobj.getPrevious_order_id());
                    }catch (Exception e){

                    }

                    // The charges string may be null, empty or literally "NULL"; each case counts
                    // as zero charges.
                    if ( tmpos_order1.getCharges()!=null&&!tmpos_order1.getCharges().isEmpty()&&!tmpos_order1.getCharges().equalsIgnoreCase("NULL")){
                        extra_details.setTotalCharges(Float.parseFloat(tmpos_order1.getCharges()));
                    }else{
                        extra_details.setTotalCharges(0.0f);
                    }

                    tmpos_order1.setExtra_details(extra_details);
                    List<tmpos_customer> custList=new ArrayList<>();
                    // The server gets one placeholder customer with blank fields.
                    custList.add(new tmpos_customer(1, "", 1, "", "", "", "", "", "", ""));
                    tmpos_order1.setCustomerList(custList);

                    int bill_numbre=ordObj.getBill_number();
                    // The custom bill number joins the stored prefix and the number, e.g. "DN" +
                    // 42 gives "DN42".
                    tmpos_order1.setCustom_bill_number(bill_prefix+bill_numbre);
                    tmpos_order1.setOrderPaymentList(tmpos_order_paymentlist);
                    List<tmpos_order_charges> all_charge_order_list=roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                    tmpos_order1.setAll_charge_order_list(all_charge_order_list);
                    List<tmpos_kot> allkotlist=new ArrayList<>();
                    allkotlist=roomDatabase.daoAccessTmposKot().fetchKotsByOrderId(ordObj.getOrder_id());
                    for (tmpos_kot tmpos_kot1:allkotlist
                    ) {
                        List<tmpos_kot_items> sync_kot_item_list=new ArrayList<>();
                        sync_kot_item_list=roomDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(tmpos_kot1.getKot_id());
                        tmpos_kot1.setSync_kot_item_list(sync_kot_item_list);
                        tmpos_kot1.setStore_id(tmpos_order1.getStore_id());
                        // KOTs are sent as inactive with the order's store id, each carrying its
                        // items and their option add-ons.
                        tmpos_kot1.setIs_active(0);

                        for (tmpos_kot_items tmpos_kot_items1:sync_kot_item_list
                        ) {
                            tmpos_kot_items1.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(tmpos_kot_items1.getId()));
                        }

                        tmpos_kots.add(tmpos_kot1);
                    }

                    List<tmpos_expense> allexpenselist=new ArrayList<>();
                    try {
                        // Every expense row is sent and flagged as synced in memory; a read
                        // failure sends an empty list.
                        allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
                        for (tmpos_expense tmpos_expense1 : allexpenselist) {
                            tmpos_expense1.setSync_flag(1);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    
                    // Only orders flagged with a due payment attach their unsynced due payments,
                    // with date and time joined as "yyyy-MM-dd HH:mm:ss".
                    if (tmpos_order1.getHasDuepayment()!=0){

                        due_payments_list= new ArrayList<>();

                        due_payments_list=mposRepository.getUnsyncDuePayments(tmpos_order1.getOrder_id());
                        try {
                            if (due_payments_list.size() != 0) {
                                for (tmpos_due_payments obj : due_payments_list
                                ) {
                                    String date33 = null, time44 = "", created_date_time = "";
                                    //creating date time
                                    date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated());
                                    try {
                                        // If the time cannot be formatted, the time part stays
                                        // empty and the value ends with a trailing space after the
                                        // date.
                                        time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    created_date_time = date33 + " " + time44;
                                    obj.setCreated_date_time(created_date_time);

                                    obj.setSync_flag(1);
                                }
                                tmpos_order1.setDuePayments(due_payments_list);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }


                    orderList.add(tmpos_order1);
                    updateLiveDatatoServer(orderList,allexpenselist,tmpos_kots);
                    }else{
                    // Preferences are initialised before the sync, which may read them.
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    try {
                        // A failed sync is tried exactly once more; a second failure reaches the
                        // outer catch.
                        new InventoryManagement(decimal_check).syncLiveBill(mposRepository, roomDatabase, billNumber_string, getContext());
                    } catch (Exception e) {
                        new InventoryManagement(decimal_check).syncLiveBill(mposRepository, roomDatabase, billNumber_string, getContext());
                    }

                }
                // Both branches open the table list, so flag only affects the payment mode.
                if (flag == 0) {

                    startActivity(new Intent(getActivity(), TableActivity.class));


                } else {
                    startActivity(new Intent(getActivity(), TableActivity.class));

                }
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg20));
                mdToast.show();

            } catch (Exception e) {
                e.toString();
                // Any uncaught failure after the bill lookup ends here with a generic device
                // message, which can leave the bill partly settled.
                MDToast mdToast = MDToast.makeText(getActivity(), "Alert : Device error please check device configuration");
                mdToast.show();

            }

        }
    }


    /**
     * Only returns to the table list; the order passed in is not read.
     */
    private void deleteUpdatePaytmMode(tmpos_order ordObj){
        try {
            startActivity(new Intent(getActivity(), TableActivity.class));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
