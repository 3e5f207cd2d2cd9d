package com.velvavia.tmbillmpos.view.fragments;

import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.OrderInfoClass;
import com.velvavia.tmbillmpos.common.CalculatedPreviousOrder;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ResetBillNoClass;
import com.velvavia.tmbillmpos.model.DateTimeOrderModel;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.printing.Print;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_item_option_addon;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.utils.NanoIdUtils;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for take-away billing.
 */
public class TakeAwayBillingFragment extends Fragment {

    MposRepository mposRepository;
    static DecimalFormat decimal_check ;
    /* printer details */
    String printertype, printeripaddress, printersize, printerportnumber;
    String table_id = "0";
    CalculationObject calculationObject ;
    String printernochar;
    int print_support = 0;
    ArrayList<tmpos_orderchild_charges > tmpos_orderchild_chargesArrayList;
    int activate = 0;
    ArrayList<tmpos_kot_items> kot_items_list ;
    int tax_discount_method = 1 ;
    String round_off_value = "%.1f";
    int tax_method = 0 ;
    String paymentmode = "Cash";
    String round_off_check = "0";
    String billNumber = "0";

    /**
     * Shared by save (flag 1) and save-and-print (flag 2); status_flag 1 also settles the bill
     * afterwards. If the table already has an open bill, that bill is reused. Otherwise a new
     * order and all its child rows are written.
     */
    private void saveAndSaveAndPrintbyCommon(int flag, int status_flag){
        try{
            table_id = SharedPref.read("table_id", "") ;

            if (table_id.isEmpty()) {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg45));
                mdToast.show();
                return;
            }


            // A result of "0" or empty means no open bill exists for billing type 1 on this table.
            // Any other value is the order id stored by updateBillNo further down.
            billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));

            int paytm = SharedPref.read("paytm",0);

            // a bill already exists for this table
            if(! billNumber.equals("0") &&! billNumber.isEmpty() ) {


                if(flag == 2) {
                    mposRepository.updateColour("#000000", Integer.parseInt(table_id), 2);
                    tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(4);
                    printertype = String.valueOf(tmpos_printer.getPrinter_type());
                    printeripaddress = tmpos_printer.getDevice_address();
                    printersize = String.valueOf(tmpos_printer.getPrinter_size());
                    printerportnumber = tmpos_printer.getPrinter_port_number();
                    int no_of_prints = tmpos_printer.getNo_of_prints();
                    printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                    activate = tmpos_printer.getActivate();
                    print_support = tmpos_printer.getPrinter_support();
                    Print print = new Print(getActivity(), no_of_prints);
                    tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    float Order_subtotal = tmpos_order.getOrder_subtotal();
                    float Order_total = tmpos_order.getOrder_total();
                    float Order_Tax = tmpos_order.getOrder_level_total_taxes();
                    String Order_Discount = tmpos_order.getDiscount();

                    List<tmpos_order_payment> orderpaymentlist = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));

                    // A payment row is added only when none exists, so printing the same bill
                    // again never inserts a second payment.
                    if (orderpaymentlist.isEmpty()) {

                        tmpos_order orderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));

                        final tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                        tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                        tmpos_order_payment.setPayment_option(paymentmode);
                        tmpos_order_payment.setAmount(orderObject.getOrder_total());
                        tmpos_order_payment.setStatus_flag(0);
                        mposRepository.insertOrderPayment(tmpos_order_payment);

                    }
                    OrderInfoClass orderInfoClass = new OrderInfoClass();
                    List<tmpos_order_charges> order_chargesList = new ArrayList<>();
                    order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(tmpos_order.getOrder_id());


                    if (order_chargesList.size() > 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg288));
                        mdToast.show();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                        mdToast.show();

                    }

                    String all_charge_string = "";

                    String currencySymbol = SharedPref.read("currency", null);
                    // These totals come from calculationObject, not from the stored order. They
                    // reflect the screen as it is now: grand total plus item-level charges.
                    all_charge_string = orderInfoClass.giveAdditionalOrderchargeInfo(order_chargesList,
                            calculationObject.getGrandTotal_actual() + calculationObject.getItemleveltotalCharges(),
                            currencySymbol,tmpos_printer.getPrinter_size(),round_off_value);


                    // Printer type "3" prints over USB and type "4" uses the Paytm print path. Any
                    // other type prints only when the printer is activated (activate == 1).
                    if (printertype.equals("3")) {
                        usbPrintCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string,no_of_prints);
                    } else if (printertype.equals("4")) {
                        print.printCopyPaytm(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string);
                    } else if (activate == 1) {

                        print.printCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string,print_support);
                    }

                    if (paytm == 1) {
                        showAlertMessage("Attention", "do you want to pay using paytm", tmpos_order);
                    }
                }else {


                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                    mdToast.show();

                    if (paytm == 1) {

                        tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        showAlertMessage("Attention", "do you want to pay using paytm", tmpos_order);
                    }
                }

                if(flag == 1 && status_flag == 1) {
                    settledBill(0);
                }

                if(flag == 2 && status_flag == 1) {
                    settledBill(0);
                }
                // The return keeps an existing bill from creating a second order for the same
                // table.
                return;
            }

            tmpos_kot kot = mposRepository.getKotCust(1,Integer.parseInt(table_id));

            tmpos_printer printer = mposRepository.getSpecificPrinter(4);
            printertype = String.valueOf(printer.getPrinter_type());
            printeripaddress = printer.getDevice_address();
            printersize = String.valueOf(printer.getPrinter_size());
            printerportnumber = printer.getPrinter_port_number();
            int printnoofcopy = printer.getNo_of_prints();
            printernochar = String.valueOf(printer.getNo_print_char());
            activate = printer.getActivate();
            print_support = printer.getPrinter_support();


            // This id is used as the order id, as each child's master id, as the order id on the
            // item-level charge rows, and as the table's bill number. All of them must share the
            // same value.
            String auto_number = NanoIdUtils.randomNanoId();

            // With no items, or no calculation yet, nothing is written. The items are fetched
            // again (3 for save, 4 for save-and-print) and the user is told.
            if (kot_items_list.size() <= 0 || calculationObject == null) {

                if(flag == 1) {

                    fetchBillingItemsN(3);

                }else {
                    fetchBillingItemsN(4);
                }
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                mdToast.show();

                return;
            }

            List<tmpos_order_charges> orderChargesList = new ArrayList<>();
            // Order-level charges are built against auto_number, so the returned charge rows
            // already point at the order about to be inserted.
            CalculatedPreviousOrder calculatedCharges = CalculationFunction.addOrderLevelCharges(mposRepository, table_id, auto_number, 3, calculationObject, decimal_check);

            double additional_amount = calculatedCharges.getAdditional_amount();
            String all_charge_string = calculatedCharges.getAll_charge_string();
            orderChargesList = calculatedCharges.getOrderChargesList();

            tmpos_order fetch_order1 = null;

            MyUtility myUtility = new MyUtility();


            // A non-null result supplies the order date and time. It also triggers the lookup of
            // the count of bills since the last reset, which numbers this bill.
            DateTimeOrderModel dateTimeOrderModel = ResetBillNoClass.resetBillFlag(getContext());
            if (dateTimeOrderModel != null) {
                String billResetedDate = SharedPref.read("prevresetDate", null);
                String TodaysDate = myUtility.getDatabaseFormatedDate5();
                fetch_order1 = mposRepository.getBillNumberForToday(billResetedDate+" 00:00:00", TodaysDate+" 23:59:59");

            }

            String order_time = "";
            String order_date = "";
            String order_date_time = "";

            if (dateTimeOrderModel != null) {
                order_time = dateTimeOrderModel.getOrder_time();
                order_date = dateTimeOrderModel.getOrder_date();
                order_date_time = dateTimeOrderModel.getOrder_date_time();
            } else {

                myUtility = new MyUtility();
                order_time = myUtility.getMyTime();


                // getMyTime is split as hours:minutes:seconds. Only the hour is used below.
                String[] part = order_time.split(":");
                int h = Integer.valueOf(part[0]);
                int m = Integer.valueOf(part[1]);
                int s = Integer.valueOf(part[2]);
                String pda_endTime = SharedPref.read("pda_end_Time", "0");

                // before the configured end hour the order belongs to the previous business day
                if (h > 0 && h < Integer.parseInt(pda_endTime)) {
                    System.out.println("use previous date");
                    order_date = new MyUtility().getPrevious();
                    order_date_time = new MyUtility().getPreviouswithTime();
                } else {
                    System.out.println("use previous not ");
                    order_date = new MyUtility().getToday();
                    order_date_time = new MyUtility().getTodaywithTime();
                }
            }

            tmpos_order t_order = new tmpos_order();
            t_order.setOrder_id(String.valueOf(auto_number));
            // The bill number continues from the count of bills since the reset date, plus one.
            t_order.setBill_number(fetch_order1.getQuantity() + 1);
            t_order.setStore_id(SharedPref.read("store_id", ""));
            t_order.setTable_id(Integer.parseInt(table_id));
            t_order.setTable_name(SharedPref.read("table_name", ""));
            t_order.setUser_id(SharedPref.read("username", ""));
            if (kot != null) {
                t_order.setCust_name(kot.getCustomer_name());
                t_order.setPhone(kot.getCustomer_mobile());
            } else {
                t_order.setCust_name("POS User");
                t_order.setPhone("9090909090");
            }
            // Quantity counts item lines, while Quantity1 (set after the loop) sums units. For
            // example, lines of 3 and 1 give Quantity 2 and Quantity1 4.
            t_order.setQuantity(kot_items_list.size()); // set quantity for no of items in the list
            t_order.setCreated_date(order_date_time);
            t_order.setCreated_time(order_time);

            t_order.setMy_order_date(order_date);
            t_order.setMy_order_time(order_time);

            t_order.setIs_guest_mode(0);
            t_order.setDelivery_type("0");
            t_order.setOrder_state("Pending");
            t_order.setPayment(paymentmode);

            t_order.setBilling_type(2);
            t_order.setPrint_status(0);   // print status zero default

            t_order.setOrder_subtotal((float) calculationObject.getOrder_subtotal());
            t_order.setOrder_level_total_taxes((float) calculationObject.getOrder_level_total_taxes());


            ArrayList<tmpos_order_child> orderchildlist = new ArrayList<>();


            float incl = 0;
            float excl = 0;

            ArrayList<Tax> taxes = new ArrayList<>();
            float qty = 0;
            double total_round_off = 0;

            for (tmpos_kot_items kot_items : kot_items_list) {


                tmpos_order_child torderchild = new tmpos_order_child();
                torderchild.setOrderMasterId(String.valueOf(auto_number));
                torderchild.setItem_id(String.valueOf(kot_items.getItem_id()));
                torderchild.setDiscount(kot_items.getDiscount_rate());
                torderchild.setPrice((float) kot_items.getItem_price());
                torderchild.setQuantity(kot_items.getQuantity());

                qty = qty + kot_items.getQuantity();

                torderchild.setTitle(kot_items.getItem_name());
                torderchild.setTotal(kot_items.getAmount());
                torderchild.setTotal_with_tax(kot_items.getItem_total_tax_value());
                torderchild.setTax_per(kot_items.getItem_tax_per());
                torderchild.setTax_value(kot_items.getItem_tax_value());
                torderchild.setTax_method(kot_items.getItem_tax_method());
                torderchild.setIs_devidable(kot_items.getItem_is_devidable());
                torderchild.setItem_note(kot_items.getNote());

                torderchild.setProduct_group_id(kot_items.getProduct_group_id());
                torderchild.setProduct_group_name(kot_items.getProduct_group_name());

                torderchild.setPricebeforeDiscount((float) kot_items.getPricebeforeDiscount());
                torderchild.setDiscount_rate(kot_items.getDiscount_rate());
                torderchild.setDiscount_type(kot_items.getDiscount_type());
                torderchild.setDiscounted_price(kot_items.getDiscounted_price());
                torderchild.setTax_name(kot_items.getItem_tax_name());


                torderchild.setFood_type(String.valueOf(kot_items.getFood_type()));
                torderchild.setKitchen_dept(kot_items.getKitchen_dept());
                torderchild.setHsn_code(kot_items.getHsn_code());
                torderchild.setCategory_name(kot_items.getCategory_name());

                List<tmpos_kot_option_addon_items> kot_order_option_detail = mposRepository.fetchAllKOTOptionlist(kot_items.getId());
                torderchild.setKot_order_option_list(kot_order_option_detail);

                if (torderchild.getKot_order_option_list() != null && torderchild.getKot_order_option_list().size() > 0) {
                    torderchild.setHas_options(1);
                } else {
                    torderchild.setHas_options(0);
                }


                torderchild.setCategory_name(kot_items.getCategory_name());
                torderchild.setShort_code(kot_items.getShort_code());


                float total_plus_tax_value;
                // Tax method 0 adds the item tax on top of the amount. Any other method treats the
                // amount as already including tax.
                if (kot_items.getItem_tax_method() == 0) {
                    total_plus_tax_value = kot_items.getAmount() + kot_items.getItem_total_tax_value();
                } else {
                    total_plus_tax_value = kot_items.getAmount();
                }
                torderchild.setTotal_with_tax(total_plus_tax_value);
                orderchildlist.add(torderchild);


                Tax tax = new Tax();
                if (kot_items.getTax_discount_method() == 0) {



                    float total_tax_Vale = kot_items.getItem_tax_value() ;
                    // Each tax is rounded through decimal_check before it is summed, so the
                    // inclusive and exclusive totals add up from the same rounded values that are
                    // stored per item.
                    float total_tax_Vale1 = Float.parseFloat(decimal_check.format(total_tax_Vale));
                    excl = excl + total_tax_Vale1;

                    tax.setTax_inclusive(false);
                } else {


                    float total_tax_Vale = kot_items.getItem_tax_value() ;
                    float total_tax_Vale1 = Float.parseFloat(decimal_check.format(total_tax_Vale));
                    incl = incl + total_tax_Vale1;

                    tax.setTax_inclusive(true);
                }

                // The divisible flag is copied onto the tax entry so the split can be shown per
                // tax later.
                if (kot_items.getItem_is_devidable() == 0) {
                    tax.setTaxDivided(false);
                } else {
                    tax.setTaxDivided(true);
                }



                tax.setSection("");
                tax.setAmount(kot_items.getItem_tax_value());
                tax.setName(kot_items.getItem_tax_name());
                tax.setTax_percent(kot_items.getItem_tax_per());


                taxes.add(tax);

            }

            t_order.setQuantity1((float) qty);
            float order_total = 0;
            float charge = 0;
            float pay_total = 0;
            // The additional amount is turned into a float through its string form. It is the
            // order-level charge total added to the grand total.
            charge = Float.parseFloat(String.valueOf(additional_amount));
            order_total = (float) (calculationObject.getGrandTotal() + charge);


            // With tax_method 1, order-level taxes are not added again. Otherwise they are added
            // on top of the grand total, charges and item-level charges.
            if(tax_method == 1){

                t_order.setCust_paid_amount((float) Math.round(order_total + calculationObject.getItemleveltotalCharges()));

                float order_level_total_taxes = 0 ;
                order_level_total_taxes =  (float)(order_total + calculationObject.getItemleveltotalCharges()) ;
                float order_total_sec = (float)(order_total + calculationObject.getItemleveltotalCharges()) ;
                float charge1 = (float)Math.round( order_total +
                        calculationObject.getItemleveltotalCharges());

                // The round-off is stored only when round_off_check is "1". For example, a total
                // of 105.4 becomes 105 and total_round_off is -0.4.
                if(round_off_check.equalsIgnoreCase("1")){

                    order_level_total_taxes = (float)(Math.round(order_level_total_taxes));
                    total_round_off = order_level_total_taxes - (order_total + calculationObject.getItemleveltotalCharges());


                }


                if (order_level_total_taxes < 0) {
                    t_order.setOrder_total((float) order_level_total_taxes);
                    t_order.setCust_paid_amount((float) order_level_total_taxes);
                }else{
                    t_order.setOrder_total((float) order_level_total_taxes);
                    t_order.setCust_paid_amount((float) order_level_total_taxes);
                }

                pay_total =  (float) order_level_total_taxes ;

            } else {
                // This amount is replaced below by order_total_sec, which is rounded only when
                // round_off_check is "1".
                t_order.setCust_paid_amount((float) Math.round(order_total + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes()));

                float order_level_total_taxes = 0 ;
                order_level_total_taxes = (float)(order_total + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());
                order_level_total_taxes = (float)Math.round(order_level_total_taxes);

                float order_total_sec = 0 ;
                order_total_sec = (float) (order_total + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());

                // Example: 100.4 plus 5.0 tax gives 105.4. With round-off on, this becomes 105 and
                // the round-off is -0.4. With round-off off, 105.4 is stored as is.
                if(round_off_check.equalsIgnoreCase("1")){

                    order_total_sec = (float)(Math.round(order_total_sec));
                    total_round_off = order_total_sec - (order_total + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());

                }



                if (order_total_sec < 0) {
                    t_order.setOrder_total((float) order_total_sec);
                    t_order.setCust_paid_amount((float) order_total_sec);
                }else{
                    t_order.setOrder_total((float) order_total_sec);
                    t_order.setCust_paid_amount((float) order_total_sec);
                }


                pay_total =  (float) order_total_sec ;


            }

            // round_off_value is "%.1f", so a charge of 12.34 is stored as 12.3.
            t_order.setOrder_level_total_charges(Float.parseFloat(String.format(round_off_value,charge)));
            t_order.setDiscount("0");
            t_order.setItem_level_total_charges((float) calculationObject.getItemleveltotalCharges());

            // The previous order id is kept in the extra details only when an earlier order
            // exists.
            String oid = mposRepository.fetchOrderId();

            Extra_Details extra_details = new Extra_Details();
            double roundedAmount = total_round_off;
            extra_details.setRoundedAmount(roundedAmount);

            if (oid == null) {
                extra_details.setInclusive_tax(incl);
                extra_details.setExlusive_tax(excl);
                extra_details.setTax(taxes);
            } else {

                extra_details.setInclusive_tax(incl);
                extra_details.setExlusive_tax(excl);
                extra_details.setTax(taxes);
                extra_details.setPrevious_order_id(oid);
            }

            Gson gson = new Gson();
            String jsonString = gson.toJson(extra_details);
            // Tax breakdown, round-off and previous order id travel together as JSON in Filed1.
            t_order.setFiled1(jsonString);
            float oct = 0;
            // oct sums the tax calculated on each order-level charge row.
            for (tmpos_order_charges tmpos_order_charges : orderChargesList) {
                oct += tmpos_order_charges.getCalculated_tax();
            }
            // Charges holds item-level plus order-level charges as one formatted string.
            t_order.setCharges(String.format(round_off_value,calculationObject.getItemleveltotalCharges() + charge));  // item level plus order level charges
            t_order.setCharges_level_total_tax(Float.parseFloat(String.format(round_off_value,oct)));


            // The order row is inserted before its children, charges and payment, all of which
            // refer to auto_number.
            mposRepository.insertOrder(t_order);


            for (tmpos_order_child orderchild : orderchildlist) {

                if (orderchild.getKot_order_option_list().size() == 0) {
                    mposRepository.insertSingleOrderChild(orderchild);

                } else {
                    // The row id returned for the child links each option and addon row to that
                    // child.
                    Long a = mposRepository.insertSingleOrderChild(orderchild);
                    for (tmpos_kot_option_addon_items option_addon_items : orderchild.getKot_order_option_list()) {

                        tmpos_order_item_option_addon taddon = new tmpos_order_item_option_addon();

                        taddon.setOrder_item_id(a);
                        taddon.setOption_group_ref_id(option_addon_items.getOption_group_ref_id());
                        taddon.setOption_group_name(option_addon_items.getOption_group_name());
                        taddon.setOption_ref_id(option_addon_items.getOption_ref_id());
                        taddon.setTitle(option_addon_items.getOption_name());
                        // Every option row is stored with quantity 1. Its price and totals come
                        // from the KOT option as given.
                        taddon.setQty(1);
                        taddon.setPrice(option_addon_items.getOption_price());
                        taddon.setTotal(option_addon_items.getOption_total());
                        taddon.setTax_value(option_addon_items.getOption_tax_amount());
                        taddon.setTotal_with_tax(option_addon_items.getOption_total_with_tax());
                        taddon.setType(option_addon_items.getOption_type());
                        taddon.setNew_option_id(option_addon_items.getNew_option_kot_id());
                        taddon.setItem_ref_id(orderchild.getItem_id());
                        taddon.setItem_note(orderchild.getItem_note());
                        taddon.setOrder_id(orderchild.getOrderMasterId());
                        taddon.setTax_per(orderchild.getTax_per());
                        mposRepository.insertSingleoptionandaddon(taddon);

                    }

                }

            }

            // Item-level charge rows are stamped with the new order id as they are inserted.
            for (tmpos_orderchild_charges tmpos_orderchild_charges : tmpos_orderchild_chargesArrayList) {
                tmpos_orderchild_charges.setOrder_id(String.valueOf(auto_number));
                mposRepository.insertItemLevelcharges(tmpos_orderchild_charges);
            }

            // From here on, getBillNumber returns this order id, so the next call for this table
            // takes the existing-bill path.
            mposRepository.updateBillNo(1, Integer.parseInt(table_id), auto_number);

            mposRepository.insertOrderCharges(orderChargesList);

            if(flag == 1) {

                // Save only marks the table red, because no payment is recorded. Save-and-print
                // records the payment for pay_total and marks it black.
                mposRepository.updateColour("#FF0000", Integer.parseInt(table_id), 2);
            }
            else {

                final tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                tmpos_order_payment.setOrder_id(String.valueOf(auto_number));
                tmpos_order_payment.setPayment_option(paymentmode);
                tmpos_order_payment.setAmount(pay_total);
                tmpos_order_payment.setStatus_flag(0);
                mposRepository.insertOrderPayment(tmpos_order_payment);

                mposRepository.updateColour("#000000", Integer.parseInt(table_id), 2);
            }

            if(orderChargesList.size() > 0) {

                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg277));
                mdToast.show();
            } else{
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg27));
                mdToast.show();
            }

            if(flag == 2) {
                Print print = new Print(getActivity(), printnoofcopy);
                // The bill number is read back so that printing uses the stored order's totals
                // rather than the in-memory ones.
                billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));


                tmpos_order json_data_for_check = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                float Order_subtotal = json_data_for_check.getOrder_subtotal();
                float Order_total = json_data_for_check.getOrder_total();
                float Order_Tax = json_data_for_check.getOrder_level_total_taxes();
                String Order_Discount = json_data_for_check.getDiscount();


                if (printertype.equals("3")) {
                    usbPrintCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string,printnoofcopy);
                } else if (printertype.equals("4")) {
                    print.printCopyPaytm(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string);
                } else if (activate == 1) {

                    print.printCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string,print_support);
                }


            }

            if (paytm == 1) {
                showAlertMessage("Attention", "do you want to pay using paytm", t_order);
            }


            settotalonPage();

            if(flag == 1 && status_flag == 1) {
                settledBill(0);
            }

            if(flag == 2 && status_flag == 1) {
                settledBill(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
