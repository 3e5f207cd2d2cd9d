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
 * Delivery billing screen. Generates a bill from the active table's KOT items,
 * records payments and prints bill copies over USB / network via {@link Print}.
 */
public class DeliveryBillingFragment extends Fragment {
    MposRepository mposRepository;
    static DecimalFormat decimal_check;
    String table_id = "0";
    int print_support = 0;
    String printertype, printeripaddress, printersize, printerportnumber, printernochar;
    int tax_discount_method = 1;
    int tax_method = 0;
    CalculationObject calculationObject;
    String paymentmode = "Cash";
    ArrayList<tmpos_kot_items> kot_items_list;
    String billNumber="0";
    int activate = 0;
    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;
    String round_off_value = "%.1f";
    String round_off_check = "0";

    /**
     * Handles both bill actions for the current delivery table. Flag 2 also prints, and flag 1
     * marks the table as billed. A status_flag of 1 with flag 1 or 2 settles the bill afterwards.
     * If the table already has a bill, only that bill is reused. Otherwise a new order is built
     * from kot_items_list and calculationObject.
     */
    private void saveAndSaveAndPrintbyCommon(final int flag,int status_flag) {
         MDToast mdToast;
        try {
            // The table is read from preferences on every call, so switching tables elsewhere
            // takes effect here. An empty id stops the call before any database access.
            table_id = SharedPref.read("table_id","");

            if (table_id.isEmpty()){
                mdToast = MDToast.makeText(getActivity(), getString(R.string.msg45));
                mdToast.show();
                return;
            }
       // A bill number of "0" or an empty string means the table has no open bill yet, which sends
       // the flow to the branch that creates one.
       billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));

            int paytm = SharedPref.read("paytm",0);
            if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                // For an existing bill, any flag other than 2 does not reprint. It only shows the
                // message, the optional payment prompt and, for flag 1 with status_flag 1, the
                // settlement.
                if (flag != 2) {
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                    mdToast.show();
                    if (paytm==1){
                        tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        showAlertMessage("Attention","do you want to pay using paytm",tmpos_order);
                    }
                    if (flag==1&&status_flag==1){
                        settledBill(0);
                    }
                    return;
                }

                // Reprinting an existing bill resets the table colour to black, the same colour
                // used when a new bill is saved with a payment.
                mposRepository.updateColour("#000000",Integer.parseInt(table_id),2);
                // Printer row 4 holds the delivery bill printer settings. They are copied into
                // fields because usbPrintCopy and the Print calls take them as arguments.
                tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(4);
                printertype = String.valueOf(tmpos_printer.getPrinter_type());
                printeripaddress = tmpos_printer.getDevice_address();
                printersize = String.valueOf(tmpos_printer.getPrinter_size());
                printerportnumber = tmpos_printer.getPrinter_port_number();
                int no_of_prints = tmpos_printer.getNo_of_prints();
                printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                activate = tmpos_printer.getActivate();
                print_support = tmpos_printer.getPrinter_support();

                Print print = new Print(getActivity(),no_of_prints);

                tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                float Order_subtotal= tmpos_order.getOrder_subtotal();
                float Order_total = tmpos_order.getOrder_total();
                float Order_Tax =tmpos_order.getOrder_level_total_taxes();
                String Order_Discount = tmpos_order.getDiscount();


                List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                // A default payment row for the full order total is added only when none exists,
                // so repeated reprints never create duplicate payment rows.
                if (appliedPaymentList.isEmpty()) {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                }

                OrderInfoClass orderInfoClass = new OrderInfoClass();
                List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(tmpos_order.getOrder_id());
                if (order_chargesList.size() > 0) {
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg288));
                    mdToast.show();
                }else {
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                    mdToast.show();
                }
                // The charge text is built from calculationObject, so that object must be set even
                // on the reprint path. Its grand total plus item-level charges is the base the
                // order charges are shown against.
                String all_charge_string = orderInfoClass.giveAdditionalOrderchargeInfo(order_chargesList, (calculationObject.getGrandTotal_actual() + calculationObject.getItemleveltotalCharges()), SharedPref.read("currency", null), tmpos_printer.getPrinter_size(),round_off_value);
                // Printer type "3" goes through usbPrintCopy and type "4" through printCopyPaytm.
                // Every other type prints through printCopy, and only when the printer row is
                // activated.
                if (printertype.equals("3")) {
                    usbPrintCopy(0,2,printertype,printeripaddress,printersize,printerportnumber,mposRepository,kot_items_list,"Delivery",Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string,no_of_prints);
                } else if (printertype.equals("4")) {
                    print.printCopyPaytm(0,2,printertype,printeripaddress,printersize,printerportnumber,mposRepository,kot_items_list,"Delivery",Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string);

                } else{
                    if (activate == 1) {
                        print.printCopy(0,2,printertype,printeripaddress,printersize,
                                printerportnumber,mposRepository,kot_items_list,"Delivery",Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string,print_support);
                    }
                }
                if (paytm==1){
                    showAlertMessage("Attention","do you want to pay using paytm",tmpos_order);
                }
                // Settlement happens only after printing, so the printed copy reflects the order
                // before it is settled.
                if (flag==1&&status_flag==1){
                settledBill(0);}
                else if (flag==2&&status_flag==1){
                    settledBill(0);
                }
                return;

            }else{
                // The KOT supplies the customer name and phone. When it is null, fixed placeholder
                // values are stored instead.
                tmpos_kot tmpos_kot = mposRepository.getKotCust(1,Integer.parseInt(table_id));

                tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(4);
                printertype = String.valueOf(tmpos_printer.getPrinter_type());
                printeripaddress = tmpos_printer.getDevice_address();
                printersize = String.valueOf(tmpos_printer.getPrinter_size());
                printerportnumber = tmpos_printer.getPrinter_port_number();
                int no_of_prints = tmpos_printer.getNo_of_prints();
                printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                print_support = tmpos_printer.getPrinter_support();

                activate = tmpos_printer.getActivate();
                tmpos_order tmpos_order;
                String all_charge_string;
                List<tmpos_order_charges> orderChargesList;
                // The order id is generated first so that order-level charges, child rows, add-ons
                // and item charges can all be tied to it before the order is written.
                String orderId = NanoIdUtils.randomNanoId();
                // A bill is built only when there are KOT items and a calculation result.
                // Otherwise the items are fetched again and nothing is written.
                if (kot_items_list.size()>0&&calculationObject!=null) {
                    ArrayList<tmpos_order_child> orderchildlist = new ArrayList<>();

                    // Order-level charges are calculated against the new order id with billing
                    // type 4. Their extra amount is later added on top of the grand total.
                    CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository,table_id,orderId,4,calculationObject,decimal_check);
                    double additional_amount = calculatedPreviousOrder.getAdditional_amount();
                    all_charge_string = calculatedPreviousOrder.getAll_charge_string();
                    orderChargesList = calculatedPreviousOrder.getOrderChargesList();

                    MyUtility myUtility = new MyUtility();
                    DateTimeOrderModel dateTimeOrderModel = ResetBillNoClass.resetBillFlag(getContext());
                    tmpos_order lastOrder = null;
                    // The last order inside the reset window is looked up only when the
                    // bill-number reset check returns a model. Its quantity becomes the base of
                    // the next bill number.
                    if (dateTimeOrderModel != null) {
                       String billResetedDate = SharedPref.read("prevresetDate", null);
                       String TodaysDate = myUtility.getDatabaseFormatedDate5();
                     lastOrder = mposRepository.getBillNumberForToday(billResetedDate + " 00:00:00", TodaysDate + " 23:59:59");
                    }

                    String order_date, order_date_time, order_time;
                    if (dateTimeOrderModel != null) {
                        order_time = dateTimeOrderModel.getOrder_time();
                        order_date = dateTimeOrderModel.getOrder_date();
                        order_date_time = dateTimeOrderModel.getOrder_date_time();
                    } else {
                        MyUtility myUtility1 = new MyUtility();
                        order_time = myUtility1.getMyTime();
                        String[] splitTime = order_time.split(":");
                        int hours = Integer.valueOf(splitTime[0]);
                        int mins = Integer.valueOf(splitTime[1]);
                        int seconds = Integer.valueOf(splitTime[2]);

                        // Hours before the configured day-end hour count toward the previous
                        // business date. With a day-end of 4, an order at 02:30 is dated
                        // yesterday. The hour 0 is excluded by the check, so orders between 00:00
                        // and 00:59 keep today's date.
                        String pda_end_time = SharedPref.read("pda_end_Time", "0");
                        // before the configured day-end hour the order belongs to the previous date
                        if (hours > 0 && hours < Integer.parseInt(pda_end_time)) {
                            System.out.println("use previous date");

                            order_date = myUtility1.getPrevious();
                            order_date_time = myUtility1.getPreviouswithTime();

                        } else {
                            System.out.println("use previous not ");
                            order_date = myUtility1.getToday();
                            order_date_time = myUtility1.getTodaywithTime();
                        }


                    }


                    tmpos_order = new tmpos_order();
                    tmpos_order.setOrder_id(String.valueOf(orderId));
                    // The next bill number is the stored quantity of the last order in the window
                    // plus one.
                    tmpos_order.setBill_number(lastOrder.getQuantity() + 1);
                    tmpos_order.setStore_id(SharedPref.read("store_id", ""));
                    tmpos_order.setTable_id(Integer.parseInt(table_id));
                    tmpos_order.setTable_name(SharedPref.read("table_name", ""));
                    tmpos_order.setUser_id(SharedPref.read("username", ""));
                    if (tmpos_kot != null) {
                        tmpos_order.setCust_name(tmpos_kot.getCustomer_name());
                        tmpos_order.setPhone(tmpos_kot.getCustomer_mobile());
                    }else {
                        tmpos_order.setCust_name("POS User");
                        tmpos_order.setPhone("9090909090");
                    }


                    // Quantity is the number of item lines, while quantity1 below is the sum of
                    // unit quantities. Two lines of 3 and 2 give 2 and 5.
                    tmpos_order.setQuantity(kot_items_list.size());
                    tmpos_order.setCreated_date(order_date_time);
                    tmpos_order.setCreated_time(order_time);
                    tmpos_order.setMy_order_date(order_date);
                    tmpos_order.setMy_order_time(order_time);
                    tmpos_order.setIs_guest_mode(0);
                    tmpos_order.setDelivery_type("0");
                    tmpos_order.setOrder_state("Pending");
                    tmpos_order.setPayment(paymentmode);
                    tmpos_order.setBilling_type(3);
                    tmpos_order.setPrint_status(0);
                    tmpos_order.setOrder_subtotal((float) calculationObject.getOrder_subtotal());
                    tmpos_order.setOrder_level_total_taxes((float) calculationObject.getOrder_level_total_taxes());

                    float qty = 0;
                    double total_round_off = 0;
                    float exlusive_tax = 0;
                    float inclusive_tax = 0;
                    ArrayList<Tax> taxes = new ArrayList<>();
                    // Each KOT item becomes one order child row and one Tax entry. Inclusive and
                    // exclusive tax are summed separately for the extra details stored on the
                    // order.
                    for (tmpos_kot_items item : kot_items_list) {
                        tmpos_order_child torderchild = new tmpos_order_child();
                        torderchild.setOrderMasterId(String.valueOf(orderId));
                        torderchild.setItem_id(String.valueOf(item.getItem_id()));

                        torderchild.setDiscount(item.getDiscount_rate());
                        torderchild.setPrice((float) item.getItem_price());
                        torderchild.setQuantity(item.getQuantity());
                        qty = qty + item.getQuantity();
                        torderchild.setTitle(item.getItem_name());
                        torderchild.setTotal(item.getAmount());
                        torderchild.setTotal_with_tax(item.getItem_total_tax_value());
                        torderchild.setTax_per(item.getItem_tax_per());
                        torderchild.setTax_value(item.getItem_tax_value());
                        torderchild.setTax_method(item.getItem_tax_method());
                        torderchild.setIs_devidable(item.getItem_is_devidable());
                        torderchild.setItem_note(item.getNote());
                        torderchild.setProduct_group_id(item.getProduct_group_id());
                        torderchild.setProduct_group_name(item.getProduct_group_name());

                        torderchild.setPricebeforeDiscount((float) item.getPricebeforeDiscount());
                        torderchild.setDiscount_rate(item.getDiscount_rate());
                        torderchild.setDiscount_type(item.getDiscount_type());
                        torderchild.setDiscounted_price(item.getDiscounted_price());
                        torderchild.setTax_name(item.getItem_tax_name());
                        torderchild.setFood_type(String.valueOf(item.getFood_type()));
                        torderchild.setKitchen_dept(item.getKitchen_dept());
                        torderchild.setHsn_code(item.getHsn_code());
                        torderchild.setCategory_name(item.getCategory_name());
                        // Options are loaded by the KOT item row id. has_options is 1 only for a
                        // non-empty list, and a null list counts as no options.
                        torderchild.setKot_order_option_list(mposRepository.fetchAllKOTOptionlist(item.getId()));
                        if (torderchild.getKot_order_option_list() != null) {
                            if (torderchild.getKot_order_option_list().size() > 0) {
                                torderchild.setHas_options(1);
                            } else {
                                torderchild.setHas_options(0);
                            }
                        } else {
                            torderchild.setHas_options(0);
                        }
                        torderchild.setCategory_name(item.getCategory_name());
                        torderchild.setShort_code(item.getShort_code());

                        float priceBeforeDiscount = 0;
                        // Tax method 0 adds the item tax on top of the amount. Any other method
                        // treats the amount as already including tax. This value replaces the
                        // total_with_tax set earlier.
                        if (item.getItem_tax_method() == 0) {
                            priceBeforeDiscount = (item.getAmount()) + item.getItem_total_tax_value();

                        } else {
                            priceBeforeDiscount = (item.getAmount());
                        }
                        torderchild.setTotal_with_tax((float) priceBeforeDiscount);
                        float total_plus_tax_value = 0;
                        orderchildlist.add(torderchild);
                        Tax tax = new Tax();

                        if (item.getTax_discount_method() == 0) {
                            float total_tax_Vale = item.getItem_tax_value();
                            // Each item tax is rounded through decimal_check before it is summed,
                            // so the totals match the printed per-item values.
                            total_plus_tax_value = Float.parseFloat(decimal_check.format(total_tax_Vale));
                            exlusive_tax = exlusive_tax + total_plus_tax_value;
                            tax.setTax_inclusive(false);
                        } else {
                            float total_tax_Vale = item.getItem_tax_value();
                            total_plus_tax_value = Float.parseFloat(decimal_check.format(total_tax_Vale));
                            inclusive_tax = inclusive_tax + total_plus_tax_value;
                            tax.setTax_inclusive(true);
                        }


                        if (item.getItem_is_devidable() == 0) {
                            tax.setTaxDivided(false);
                        } else {
                            tax.setTaxDivided(true);
                        }
                        tax.setSection("");
                        tax.setAmount(item.getItem_tax_value());
                        tax.setName(item.getItem_tax_name());
                        tax.setTax_percent(item.getItem_tax_per());
                        taxes.add(tax);
                    }

                    tmpos_order.setQuantity1(qty);
                    float total = 0;
                    float additional_amount1 = Float.parseFloat(String.valueOf(additional_amount));
                    float temp_grand = (float) (calculationObject.getGrandTotal() + additional_amount1);
                    // With tax_method 1 the order-level taxes are not added, because they are
                    // treated as part of the grand total. With any other method they are added on
                    // top. Example: 99.6 plus 5.0 tax gives 104.6. With round off on, this becomes
                    // 105 and total_round_off is 0.4. The cust_paid_amount set first is always
                    // overwritten by the total below.
                    if (tax_method == 1) {
                        tmpos_order.setCust_paid_amount(Math.round(temp_grand + calculationObject.getItemleveltotalCharges()));
                        total = (float) (temp_grand + calculationObject.getItemleveltotalCharges());
                        float float_sub_tot_round_off = (float) (temp_grand + calculationObject.getItemleveltotalCharges());
                        float round_off = Math.round(temp_grand + calculationObject.getItemleveltotalCharges());
                        if (round_off_check.equalsIgnoreCase("1")) {
                            total = Math.round(total);
                            total_round_off = total - (temp_grand + calculationObject.getItemleveltotalCharges());
                        }
                        if (total < 0) {
                            tmpos_order.setOrder_total(total);
                            tmpos_order.setCust_paid_amount(total);
                        } else {
                            tmpos_order.setOrder_total(total);
                            tmpos_order.setCust_paid_amount(total);
                        }

                    } else {
                        tmpos_order.setCust_paid_amount(Math.round(temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes()));
                        float round_off = Math.round(temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());
                        total = (float) (temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());
                        if (round_off_check.equalsIgnoreCase("1")) {
                            total = Math.round(total);
                            total_round_off = total - (temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());
                        }
                        if (total < 0) {
                            tmpos_order.setOrder_total(total);
                            tmpos_order.setCust_paid_amount(total);
                        } else {
                            tmpos_order.setOrder_total(total);
                            tmpos_order.setCust_paid_amount(total);
                        }
                    }
                    // Charge values are formatted with round_off_value ("%.1f") and parsed back,
                    // which stores them rounded to one decimal.
                    tmpos_order.setOrder_level_total_charges(Float.parseFloat(String.format(round_off_value, additional_amount1)));
                    tmpos_order.setDiscount("0");
                    tmpos_order.setItem_level_total_charges((float) calculationObject.getItemleveltotalCharges());
                    // The order id is fetched before the new order is inserted, so it refers to
                    // the previous order. It is recorded in the extra details only when one
                    // exists.
                    String oid = mposRepository.fetchOrderId();
                    Extra_Details extra_details = new Extra_Details();

                    extra_details.setRoundedAmount(total_round_off);
                    if (oid == null) {
                        extra_details.setInclusive_tax(inclusive_tax);
                        extra_details.setExlusive_tax(exlusive_tax);
                        extra_details.setTax(taxes);

                    } else {

                        extra_details.setInclusive_tax(inclusive_tax);
                        extra_details.setExlusive_tax(exlusive_tax);
                        extra_details.setTax(taxes);
                        extra_details.setPrevious_order_id(oid);
                    }
                    Gson gson = new Gson();
                    String Extra_Details_string = gson.toJson(extra_details);
                    // The extra details, including the round-off amount, inclusive and exclusive
                    // tax and the per-item tax list, are stored as JSON in filed1.
                    tmpos_order.setFiled1(Extra_Details_string);
                    float charges_level_total_tax = 0;

                    for (tmpos_order_charges charges : orderChargesList) {
                        charges_level_total_tax = charges_level_total_tax + charges.getCalculated_tax();
                    }
                    tmpos_order.setCharges("" + String.format(round_off_value, (calculationObject.getItemleveltotalCharges() + additional_amount1)));
                    tmpos_order.setCharges_level_total_tax(Float.parseFloat(String.format(round_off_value, charges_level_total_tax)));
                    // The order row is written before its children. Add-ons need the row id
                    // returned by each child insert.
                    mposRepository.insertOrder(tmpos_order);
                    for (tmpos_order_child tmpos_order_child : orderchildlist) {
                        if (tmpos_order_child.getKot_order_option_list().size() == 0) {
                            mposRepository.insertSingleOrderChild(tmpos_order_child);
                        } else {
                            // The returned child row id links every option and add-on to its order
                            // item. Each add-on is stored with a quantity of 1.
                            Long a = mposRepository.insertSingleOrderChild(tmpos_order_child);
                            List<tmpos_kot_option_addon_items> options = tmpos_order_child.getKot_order_option_list();

                            for (tmpos_kot_option_addon_items option_addon_items : options) {
                                tmpos_order_item_option_addon taddon = new tmpos_order_item_option_addon();
                                taddon.setOrder_item_id(a);
                                taddon.setOption_group_ref_id(option_addon_items.getOption_group_ref_id());
                                taddon.setOption_group_name(option_addon_items.getOption_group_name());
                                taddon.setOption_ref_id(option_addon_items.getOption_ref_id());
                                taddon.setTitle(option_addon_items.getOption_name());
                                taddon.setQty(1);
                                taddon.setPrice(option_addon_items.getOption_price());
                                taddon.setTotal(option_addon_items.getOption_total());
                                taddon.setTax_value(option_addon_items.getOption_tax_amount());
                                taddon.setTotal_with_tax(option_addon_items.getOption_total_with_tax());
                                taddon.setType(option_addon_items.getOption_type());
                                taddon.setNew_option_id(option_addon_items.getNew_option_kot_id());
                                taddon.setItem_ref_id(tmpos_order_child.getItem_id());
                                taddon.setItem_note(tmpos_order_child.getItem_note());
                                taddon.setOrder_id(tmpos_order_child.getOrderMasterId());
                                taddon.setTax_per(tmpos_order_child.getTax_per());
                                mposRepository.insertSingleoptionandaddon(taddon);
                            }
                        }
                    }

                    // Item-level charges collected for the table are re-pointed to the new order
                    // id before they are inserted.
                    for (tmpos_orderchild_charges orderchild_charges : tmpos_orderchild_chargesArrayList) {
                        orderchild_charges.setOrder_id(String.valueOf(orderId));
                        mposRepository.insertItemLevelcharges(orderchild_charges);
                    }

                    // The table's KOT is linked to the new order only after all rows are written.
                    // From then on getBillNumber returns this order, which the flag 2 printing
                    // below relies on.
                    mposRepository.updateBillNo(1,Integer.parseInt(table_id),orderId);
                    mposRepository.insertOrderCharges(orderChargesList);
                }else {

                    // With no items, flag 1 refreshes with mode 3 and any other flag with mode 4,
                    // then a message is shown and nothing is saved.
                    if (flag == 1){
                        fetchBillingItemsN(3);
                    }else {
                        fetchBillingItemsN(4);
                    }
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                    mdToast.show();

                    return;
                }
                // Flag 1 leaves the bill unpaid and marks the table red. Any other flag records a
                // payment for the full total and marks the table black.
                if (flag==1) {
                        mposRepository.updateColour("#FF0000", Integer.parseInt(table_id),2);
                }else {
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(orderId));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(tmpos_order.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                    mposRepository.updateColour("#000000", Integer.parseInt(table_id),2);
                }

                if (orderChargesList.size() > 0) {
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg277));
                    mdToast.show();
                } else {
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg27));
                    mdToast.show();
                }
                if (flag==2){
                    Print print = new Print(getActivity(),no_of_prints);
                        // The bill number is read again so the print uses the stored order values
                        // rather than the in-memory object.
                        billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));
                        tmpos_order tmpos_order1 = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        float Order_subtotal= tmpos_order1.getOrder_subtotal();
                        float Order_total = tmpos_order1.getOrder_total();
                        float Order_Tax =tmpos_order1.getOrder_level_total_taxes();
                        String Order_Discount = tmpos_order1.getDiscount();
                        if (printertype.equals("3")) {
                            usbPrintCopy(0,2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method, all_charge_string,no_of_prints);

                        } else if (printertype.equals("4")) {
                            print.printCopyPaytm(0,2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method, all_charge_string);

                        } else{
                            if (activate == 1) {
                                print.printCopy(0,2, printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string,print_support);
                            }
                        }
                    }
                if (paytm==1){
                    showAlertMessage("Attention","do you want to pay using paytm",tmpos_order);
                }
                // The page totals are refreshed after the new order is written, before any
                // settlement.
                settotalonPage();
                if (flag==1&&status_flag==1){
                    settledBill(0);
                }else if (flag==2&&status_flag==1){
                    settledBill(0);
                }


            }
        }catch (Exception e){
         // Any exception is only logged. Rows already inserted before the failure stay in the
         // database.
         e.printStackTrace();
        }
    }

 }
