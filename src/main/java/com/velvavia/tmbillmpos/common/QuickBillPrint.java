/*
 * Saves a quick-bill sale as a fulfilled, paid order in the local Room store and returns its id,
 * bill number and total. saveQuickBillOrder reads store, user, customer and rounding settings from
 * SharedPref. It walks the item map once to build order-child rows, tax entries and item-level
 * charges, then builds the order header from the totals in the CalculationObject. It inserts the
 * header first, then the child rows with their option and addon rows, the item and order charges
 * and one payment row, and then calls updateBillNo and paidKOT. An optional bill message, stock
 * reduction and a live-bill sync run last, and roundOff decides whether the charged total becomes
 * a whole number.
 */
package com.velvavia.tmbillmpos.common;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.model.DateTimeOrderModel;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.model.TempOrderClass;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_item_option_addon;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.utils.NanoIdUtils;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class QuickBillPrint {

    ConnectionDetector checkinternet;
    Context context;
    MposRepository mposRepository;
    DecimalFormat df2 = new DecimalFormat("#.##");
    HashMap<Integer, ItemVModel> itemVModelHashMap = new LinkedHashMap<>();
    /**
     * Set by saveQuickBillOrder from the "currency" preference.
     */
    String currency = "";
    int discout_flag = 0;
    /**
     * Default pattern only; saveQuickBillOrder reads its own local "round_off" pattern, and that
     * local one is what formats the charge totals.
     */
    String round_off_value = "%.1f";
    /**
     * With an empty map nothing is read from the store or written, and the result carries order id
     * "0", bill number 0 and total 0. The table_id argument must parse as an int, because it is
     * passed through Integer.parseInt once the order is stored.
     */
    public TempOrderClass saveQuickBillOrder(  Context context,
                                               MposRepository mposRepository,
                                               mydb roomDatabase,
                                               HashMap<Integer, ItemVModel> itemVModelHashMap,
                                               List<tmpos_charges> charge_list,
                                               tmpos_discount orderDiscountObj,
                                               CalculationObject calculationObject,
                                               String kot_notes,
                                               String table_id,
                                               DecimalFormat decimal_check,
                                               int billing_type) {
          // Both preference stores are initialised with this context before any of the reads
          // below.
          SharedPref.init(context);
        SharedPref2.init(context);
        currency = SharedPref.read("currency", null);
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        // When no "customer_object" is stored, the string is null and Gson returns null; the order
        // then gets the default name and phone set further down.
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        String business_name = SharedPref.read("store_name", null);
        String user_name_bill = SharedPref.read("user_line_1", null);
        String store_id =SharedPref.read("store_id", null);
        String user_id = SharedPref.read("username", null);
        String round_off_value = SharedPref.read("round_off","%.1f");
        String qb_payment=SharedPref.read( "qb_payment","Cash");

       ArrayList<tmpos_orderchild_charges>tmpos_orderchild_chargesArrayList=new ArrayList<>();
        String order_id = "0";
        int bill_no = 0;
        float order_total=0;
        if (itemVModelHashMap.size() != 0) {
            tmpos_order tmpos_order1 = null;
            // resetBillFlag returns null only when reading the clock or the stored values fails;
            // tmpos_order1 then stays null.
            DateTimeOrderModel dateTimeOrderModel = ResetBillNoClass.resetBillFlag(context);
            // When resetBillFlag returns null, no bill-number lookup is made, so bill_no stays 0.
            if (dateTimeOrderModel != null) {
                String billResetedDate = SharedPref.read("prevresetDate", null);
                String TodaysDate = new MyUtility().getDatabaseFormatedDate5();
                tmpos_order1 = mposRepository.getBillNumberForToday(billResetedDate + " 00:00:00", TodaysDate + " 23:59:59");
            }
            try {
                // order_id is assigned before the bill-number line. If tmpos_order1 is null, only
                // the bill number fails, and order_id keeps its fresh value.
                order_id = NanoIdUtils.randomNanoId();
                // The next bill number is the quantity field of the order returned for the range
                // from the last reset date to the end of today, plus one. For example, a quantity
                // of 41 gives bill 42.
                bill_no = tmpos_order1.getQuantity() + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }

            Map<Integer, ItemVModel> treeMap = itemVModelHashMap;
            Set set2 = treeMap.entrySet();
            Iterator iterator2 = set2.iterator();
            int count = 1;
            // total and total_tax_value accumulate across items in the loop, but the order header
            // below takes its totals from calculationObject instead.
            double total = 0, qtytotal = 0;
            double total_tax = 0, total_tax_value = 0;
            String bill_total_txt = df2.format(total_tax_value);
            float qty = 0;
            // initialise orderchild list for order
            ArrayList<tmpos_order_child> childlist = new ArrayList<>();
            float item_level_total_charges = 0.0F;
            float incl = 0, excl = 0;
            ArrayList<Tax> taxes = new ArrayList<>();
            while (iterator2.hasNext()) {
                Map.Entry pairs = (Map.Entry) iterator2.next();
                int key = (Integer.valueOf(pairs.getKey().toString()));
                String string = String.valueOf(count);
                ItemVModel ivmodel = treeMap.get(key);
                // Line total and line tax are both scaled by quantity. For example, 2 units at
                // price 50 with tax value 4.5 give qtytotal 100 and total_tax 9.
                qtytotal = ivmodel.getItem_qty() * ivmodel.getItem_price();
                total_tax = ivmodel.getItem_qty() * ivmodel.getTax_value();
                qty = qty + ivmodel.getItem_qty();
                count++;
                tmpos_order_child tmpos_order_child1 = new tmpos_order_child();
                tmpos_order_child1.setOrderMasterId(String.valueOf(order_id));
                tmpos_order_child1.setItem_id(String.valueOf(ivmodel.getItem_refid()));
                tmpos_order_child1.setImage_url("none");
                tmpos_order_child1.setItem_note("none");
                int tax_method = ivmodel.getTax_method();
                String taxname = ivmodel.getTax_name();
                int isdevidable = ivmodel.getIs_devidable();
                float taxper = ivmodel.getTax_per();
                tmpos_orderchild_charges tmpos_orderchild_charges1=ivmodel.getTmpos_orderchild_charges();


                tmpos_order_child1.setTax_method(tax_method);
                tmpos_order_child1.setTax_per(ivmodel.getTax_per());
                tmpos_order_child1.setIs_devidable(ivmodel.getIs_devidable());
                tmpos_order_child1.setPrice(Float.parseFloat(String.valueOf(ivmodel.getItem_price())));
                tmpos_order_child1.setQuantity(ivmodel.getItem_qty());
                tmpos_order_child1.setTitle(ivmodel.getItem_name());
                tmpos_order_child1.setTotal(Float.parseFloat(String.valueOf(qtytotal)));
                tmpos_order_child1.setItem_note(ivmodel.getNote());
                tmpos_order_child1.setProduct_group_id(ivmodel.getProduct_group());
                tmpos_order_child1.setProduct_group_name(ivmodel.getProduct_group_name());
                tmpos_order_child1.setDiscount_rate(ivmodel.getDiscount_rate());
                tmpos_order_child1.setDiscount_type(ivmodel.getDiscount_type());
                tmpos_order_child1.setDiscounted_price(ivmodel.getDiscounted_price());
                tmpos_order_child1.setTax_name(ivmodel.getTax_name());
                tmpos_order_child1.setFood_type(String.valueOf(ivmodel.getFood_type()));
                tmpos_order_child1.setKitchen_dept(ivmodel.getKitchen_dept());
                tmpos_order_child1.setHsn_code(ivmodel.getHsn_code());
                tmpos_order_child1.setDiscount(ivmodel.getDiscount_rate());
                tmpos_order_child1.setCategory_name(ivmodel.getCategory_name());
                // has_options records whether the item carried option groups; only children with a
                // non-empty list are given one here, and the insert loop below uses this list to
                // write addon rows.
                if (ivmodel.getOrder_option_group_list().size() != 0) {
                    tmpos_order_child1.setOrder_option_group_list_child(ivmodel.getOrder_option_group_list());
                    tmpos_order_child1.setHas_options(1);
                } else {
                    tmpos_order_child1.setHas_options(0);
                }
                tmpos_order_child1.setShort_code(ivmodel.getShort_code());
                // With tax method 1 the tax is treated as already inside the price, so
                // total_with_tax equals the line total. In the example above that is 100 for
                // method 1 and 109 otherwise.
                if (tax_method == 1) {
                    tmpos_order_child1.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal)));
                } else {
                    tmpos_order_child1.setTotal_with_tax(Float.parseFloat(String.valueOf(qtytotal + total_tax)));
                }
                tmpos_order_child1.setTax_value(ivmodel.getTax_value());
                childlist.add(tmpos_order_child1);
                total += qtytotal;
                total_tax_value += total_tax;

                // The charge is multiplied by quantity for the running item-level total. For
                // example, a calculated charge of 5 on 3 units adds 15. The charge object itself
                // is kept so it can be stored with this order's id later.
                if(tmpos_orderchild_charges1!=null){
                    item_level_total_charges+=tmpos_orderchild_charges1.getCalculated_charge()*ivmodel.getItem_qty();
                    tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges1);
                }

                String bill_total_txt11 = df2.format(total_tax_value);
            int     tax_count = ivmodel.getTax_method();
                Tax tax = new Tax();
                // incl and excl each add the item's tax value as stored on the model, not
                // multiplied by quantity. Tax discount method 0 counts as exclusive, and any other
                // value counts as inclusive.
                if (ivmodel.getTax_discount_method() == 0) {
                    excl = excl + ivmodel.getTax_value();
                    tax.setTax_inclusive(false);
                } else {
                    incl = incl + ivmodel.getTax_value();
                    tax.setTax_inclusive(true);
                }
                if (ivmodel.getIs_devidable() == 0) {
                    tax.setTaxDivided(false);
                } else {
                    tax.setTaxDivided(true);
                }
                  tax.setSection("");
                tax.setAmount(ivmodel.getTax_value());
                tax.setName(ivmodel.getTax_name());
                tax.setTax_percent(ivmodel.getTax_per());
                // One Tax entry is added per item, even when several items share the same tax
                // name; the list ends up in the order's extra-details JSON.
                taxes.add(tax);
            }// endof while
            Map<Integer, ItemVModel> treeMap1 = itemVModelHashMap;
            Set set21 = treeMap1.entrySet();
            Iterator iterator21 = set21.iterator();
            // The map is known to be non-empty here (checked above), so next() returns an entry.
            // The tax method of the first entry the iterator yields decides how the grand total is
            // built for the whole order.
            Map.Entry pairs1 = (Map.Entry) iterator21.next();
            int key1 = (Integer.valueOf(pairs1.getKey().toString()));
            ItemVModel ivmodel2 = treeMap1.get(key1);
            int    tax_method_flag=ivmodel2.getTax_method();
            String order_date_time, order_date, order_time;

            String delivery_charge = "0";
            if (dateTimeOrderModel != null) {
                order_time = dateTimeOrderModel.getOrder_time();
                order_date = dateTimeOrderModel.getOrder_date();
                order_date_time = dateTimeOrderModel.getOrder_date_time();
            } else {
                order_time = new MyUtility().getMyTime();
                String split[] = order_time.split(":");
                int hours = Integer.valueOf(split[0]);
                int mins = Integer.valueOf(split[1]);
                int seconds = Integer.valueOf(split[2]);
                // orders placed before the configured day-end hour belong to the previous day
                String pda_end_time = SharedPref.read("pda_end_Time", "0");
                // Hour 0 never selects the previous date because of hours > 0. For example, with
                // pda_end_Time "4", a time of 02:30:00 uses the previous date, while 00:30:00 and
                // 05:00:00 use today.
                if (hours > 0 && hours < Integer.parseInt(pda_end_time)) {
                    System.out.println("use previous date");
                    order_date = new MyUtility().getPrevious();
                    order_date_time = new MyUtility().getPreviouswithTime();
                } else {
                    System.out.println("use previous not ");
                    order_date = new MyUtility().getToday();
                    order_date_time = new MyUtility().getTodaywithTime();
                }
            }
            tmpos_order tmpos_order = new tmpos_order();
            tmpos_order.setOrder_id(String.valueOf(order_id));
            tmpos_order.setBill_number(bill_no);
            tmpos_order.setStore_id(store_id);
            tmpos_order.setTable_name("Quick Bill");
            tmpos_order.setUser_id(user_id);
            tmpos_order.setOrder_state("fulfilled");
            tmpos_order.setInstructions("none");
            tmpos_order.setPayment(qb_payment);
            // Quantity holds the number of distinct child rows, while quantity1 below holds the
            // sum of item quantities. For example, 2 items with quantities 3 and 1 give 2 and 4.
            tmpos_order.setQuantity(childlist.size());
            tmpos_order.setCreated_date(order_date_time);
            tmpos_order.setCreated_time(order_time);
            tmpos_order.setMy_order_date(order_date);
            tmpos_order.setMy_order_time(order_time);
            tmpos_order.setIs_guest_mode(0);
            tmpos_order.setDiscount(String.valueOf(df2.format(calculationObject.getDiscount())));
            tmpos_order.setDiscount_title(calculationObject.getDiscount_title());

            /*Saving charge value without tax to order charges*/
            float additional_amount1 = Float.parseFloat(String.valueOf(calculationObject.getVirtual_charges()));
            // The stored charges string adds the order-level virtual charges to the item-level
            // charges summed in the loop from each charge times quantity.
            tmpos_order.setCharges(String.valueOf(calculationObject.getVirtual_charges()+ item_level_total_charges));
            tmpos_order.setOrder_subtotal((float) calculationObject.getOrder_subtotal());
            tmpos_order.setOrder_level_total_taxes((float) calculationObject.getOrder_level_total_taxes());
            // round_off_value is a format pattern such as "%.1f"; the result is parsed back to
            // float, so it is written with a dot whatever the default locale.
            tmpos_order.setOrder_level_total_charges(Float.parseFloat(String.format(Locale.US, round_off_value, calculationObject.getVirtual_charges())));
            tmpos_order.setItem_level_total_charges((float) calculationObject.getItemleveltotalCharges());
            tmpos_order.setQuantity1(qty);
            float virtual_grandtotal=0;
            // The grand total is the calculator's grand total plus the virtual charges and
            // item-level charges. Order-level taxes are added on top only when the first item's
            // tax method is not 1.
            virtual_grandtotal= (float) (calculationObject.getGrandTotal()+additional_amount1);
            if(tax_method_flag==1){
                virtual_grandtotal= (float) (virtual_grandtotal+calculationObject.getItemleveltotalCharges());
            }else{
                virtual_grandtotal=  (float) (virtual_grandtotal+calculationObject.getItemleveltotalCharges()+calculationObject.getOrder_level_total_taxes());
            }
            // round_off_val is the signed difference the rounding made. For example, 123.4 with
            // rounding enabled becomes 123, so round_off_val is about -0.4. With rounding off,
            // round_off_val is 0.
            float grand_total_including_charges = roundOff(virtual_grandtotal);
            double round_off_val=grand_total_including_charges-virtual_grandtotal;

            tmpos_order.setOrder_total(grand_total_including_charges);
            // A quick bill is recorded as fully paid, so the paid amount equals the rounded total.
            tmpos_order.setCust_paid_amount(grand_total_including_charges);
            order_total=tmpos_order.getOrder_total();
            float charges_level_total_tax = 0;
            // Charge-level tax is the sum of calculated_tax over the deduplicated order charges,
            // formatted with the same rounding pattern as the charges.
            for (tmpos_order_charges orderCharges : calculationObject.getListWithoutDuplicates()) {
                charges_level_total_tax += orderCharges.getCalculated_tax();
            }
            tmpos_order.setCharges_level_total_tax(Float.parseFloat(String.format(Locale.US, round_off_value, charges_level_total_tax)));
            tmpos_order.setDelivery_type(delivery_charge);
            tmpos_order.setBilling_type(billing_type);

            try {
                if (customerobj != null) {
                    tmpos_order.setCust_name(customerobj.getName());
                    tmpos_order.setPhone(customerobj.getPhone());
                } else {
                    tmpos_order.setCust_name("POS User");
                    tmpos_order.setPhone("9090909090");
                }
                Extra_Details extra_details = null;
                // The order id is fetched before this order is inserted. When it is non-null, it
                // is saved in the extra details as previous_order_id; both branches set the same
                // tax fields.
                String oid = mposRepository.fetchOrderId();
                 extra_details = new Extra_Details();
                  extra_details.setRoundedAmount(round_off_val);
                if (oid != null) {
                    extra_details.setInclusive_tax(incl);
                    extra_details.setExlusive_tax(excl);
                    extra_details.setTax(taxes);


                    extra_details.setPrevious_order_id(oid);
                } else {
                    extra_details.setInclusive_tax(incl);
                    extra_details.setExlusive_tax(excl);
                    extra_details.setTax(taxes);
                }
                Gson gson1 = new Gson();
                String modelobj = gson1.toJson(extra_details);
                tmpos_order.setFiled1(modelobj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The header is inserted before its children, charges and payment, which all carry the
            // same order_id.
            mposRepository.insertOrder(tmpos_order);
            for (tmpos_order_child tmpos_order_child1 : childlist) {
                if (tmpos_order_child1.getOrder_option_group_list_child().size() == 0) {
                    mposRepository.insertSingleOrderChild(tmpos_order_child1);
                } else {
                    // The row id returned by the child insert becomes order_item_id on every addon
                    // row, so addons can only be written after their child.
                    Long childId = mposRepository.insertSingleOrderChild(tmpos_order_child1);
                    for (tmpos_option_groups tmpos_option_group : tmpos_order_child1.getOrder_option_group_list_child()) {
                        Set<tmpos_options> selected_addon_set = tmpos_option_group.getSelected_addon_set();
                        Iterator<tmpos_options> itr = selected_addon_set.iterator();
                        while (itr.hasNext()) {
                            tmpos_options tmpos_options1 = itr.next();
                            tmpos_order_item_option_addon taddon = new tmpos_order_item_option_addon();
                            taddon.setOrder_item_id(childId);
                            taddon.setOption_group_ref_id(tmpos_options1.getOpt_grp_ref_ids());
                            taddon.setOption_group_name(tmpos_option_group.getTitle());
                            taddon.setOption_ref_id(tmpos_options1.getRef_id());
                            taddon.setTitle(tmpos_options1.getTitle());
                            taddon.setQty(tmpos_order_child1.getQuantity());
                            taddon.setPrice(tmpos_options1.getPrice());
                            // Addon totals follow the parent item's quantity. For example, an
                            // option priced 10 on a child with quantity 3 stores total 30, and its
                            // subtotal with tax is multiplied by 3 too.
                            taddon.setTotal(tmpos_options1.getPrice() * tmpos_order_child1.getQuantity());
                            taddon.setTax_value(tmpos_options1.getOption_tax_amount());
                            taddon.setTotal_with_tax(tmpos_options1.getOption_sub_total_with_tax() * tmpos_order_child1.getQuantity());
                            taddon.setNew_option_id(tmpos_options1.getNew_option_id());
                            taddon.setType(tmpos_option_group.getIs_addon());
                            taddon.setItem_ref_id(tmpos_order_child1.getItem_id());
                            taddon.setItem_note(tmpos_order_child1.getItem_note());
                            taddon.setOrder_id(tmpos_order_child1.getOrderMasterId());
                            taddon.setTax_per(tmpos_order_child1.getTax_per());
                            mposRepository.insertSingleoptionandaddon(taddon);
                        }
                    }
                }
            }


            if(tmpos_orderchild_chargesArrayList.size()>0) {
                // The order id is set on each item-level charge only now, because these objects
                // came from the item models before the id was attached.
                for(tmpos_orderchild_charges tmpos_orderchild_charges1:tmpos_orderchild_chargesArrayList){
                    tmpos_orderchild_charges1.setOrder_id(String.valueOf(order_id));
                    mposRepository.insertItemLevelcharges(tmpos_orderchild_charges1);
                }
            }
            tmpos_order_payment tmpos_order_payment1 = new tmpos_order_payment();
            tmpos_order_payment1.setOrder_id(String.valueOf(order_id));
            tmpos_order_payment1.setPayment_option(qb_payment);
            tmpos_order_payment1.setAmount(order_total);
            tmpos_order_payment1.setStatus_flag(0);
            // A single payment row is written, using the quick-bill payment option and the rounded
            // order total.
            mposRepository.insertOrderPayment(tmpos_order_payment1);
            if (calculationObject.getListWithoutDuplicates().size() != 0) {
                // Each deduplicated order charge is given this order's id, and the whole list is
                // then inserted in one call.
                for (tmpos_order_charges tmpos_order_charges : calculationObject.getListWithoutDuplicates()) {
                    tmpos_order_charges.setOrder_id(String.valueOf(order_id));
                }
                mposRepository.insertOrderCharges(calculationObject.getListWithoutDuplicates());
            }
            // Integer.parseInt throws for a table_id that is not a number, after the order rows
            // have already been written.
            mposRepository.updateBillNo(1, Integer.parseInt(table_id), order_id);
            mposRepository.paidKOT(0, order_id);
            int sendbill = SharedPref.read("sendbill", 0);
            // When "sendbill" is 1, order details such as customer, phone and total are passed to
            // getOrderParams along with the store name, which defaults to "TMBill".
            if (sendbill == 1) {
                String StoreName = SharedPref.read("store_name", "TMBill");
                InventoryManagement inventoryManagement = new InventoryManagement(decimal_check);
                inventoryManagement.getOrderParams(context, tmpos_order.getStore_id(), tmpos_order.getCust_name(), tmpos_order.getPhone(), String.valueOf(tmpos_order.getOrder_total()), StoreName, tmpos_order.getOrder_id());
            }
            ConnectionDetector checkinternet = new ConnectionDetector(context);
            // Stock is only reduced while online and when "reduce_inventory" is 1. When offline, a
            // short toast is shown instead and no stock change is made here.
            if (checkinternet.isConnectingToInternet()) {
                int reduce_inventory_check = SharedPref.read("reduce_inventory", 0);
                if (reduce_inventory_check == 1) {
                    InventoryManagement inventoryManagement = new InventoryManagement(decimal_check);
                    try {
                        inventoryManagement.manageStock(order_id, context, mposRepository, roomDatabase, decimal_check);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed stock update is retried once; an exception from the retry is
                        // not caught here and leaves this method.
                        inventoryManagement.manageStock(order_id, context, mposRepository, roomDatabase, decimal_check);
                    }
                }
            } else {
                Toast.makeText(context, context.getString(R.string.msg19), Toast.LENGTH_SHORT).show();
            }

            try {

                InventoryManagement inventoryManagement = new InventoryManagement(decimal_check);
                // The live-bill sync gets the same single retry, and it runs whether or not the
                // device is online.
                inventoryManagement.syncLiveBill(mposRepository, roomDatabase, order_id, context);
            } catch (Exception e) {
                InventoryManagement inventoryManagement = new InventoryManagement(decimal_check);
                inventoryManagement.syncLiveBill(mposRepository, roomDatabase, order_id, context);
            }

        }
        // The returned summary is built in both cases; for an empty map it keeps the initial
        // values "0", 0 and 0.
        TempOrderClass tempOrderClass = new TempOrderClass();
        tempOrderClass.setBill_no(bill_no);
        tempOrderClass.setOrder_id(order_id);
        tempOrderClass.setOrder_total(order_total);
        return tempOrderClass;
    }

    /** The bill's total as charged: rounded to a whole number when "round_off_check" is "1". */
    public static float roundOff(float total) {
        if (SharedPref.read("round_off_check", "0").equalsIgnoreCase("1")) {
            return (float) Math.round(total);
        }
        return total;
    }
}
