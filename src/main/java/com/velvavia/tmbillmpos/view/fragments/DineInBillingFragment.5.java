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

public class DineInBillingFragment extends Fragment {
    static DecimalFormat decimal_check;
    MposRepository mposRepository;

    ArrayList<tmpos_kot_items> kot_items_list;
    CalculationObject calculationObject;
    String table_id = "0";
    String paymentmode = "Cash";
    int print_support = 0;

    String printertype, printeripaddress, printersize, printerportnumber, printernochar;
    int activate = 0;

    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;

    int tax_discount_method = 1;
    int tax_method = 0;
    String billNumber = "0";
    String round_off_value = "%.1f";

    String round_off_check = "0";


    private void saveAndSaveAndPrintbyCommon(int flag, int status_flag) {
        try {
            table_id = SharedPref.read("table_id", "");
            int paytm = SharedPref.read("paytm", 0);
            // A bill number of "0" means no bill exists yet for this dine-in table, and the method
            // goes on to build a new order. Any other non-empty value means the table was already
            // billed, so only a reprint or settlement happens and the early return leaves the
            // stored order unchanged.
            billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

            // A null bill number stops the flow before any order is written, so nothing is created
            // for a table whose bill state cannot be read.
            if(billNumber==null){
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg45));
                mdToast.show();
                return;
            }

            if (!billNumber.equals("0")) {
                if (!billNumber.isEmpty() ){
                    // Any flag other than 2 only reports the existing bill. Flag 2 reprints it
                    // from the stored order and marks the table colour as settled.
                    if(flag!=2) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                        mdToast.show();

                        if(paytm ==1 ) {
                            tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                            showAlertMessage("Attention", "do you want to pay using paytm",OrderObject);
                        }
                    } else {
                        // direct print
                        mposRepository.updateColour("#000000", Integer.parseInt(table_id), 2);

                        tmpos_printer printer = mposRepository.getSpecificPrinter(3);
                        printertype = String.valueOf(printer.getPrinter_type());
                        printeripaddress = printer.getDevice_address();
                        printersize = String.valueOf(printer.getPrinter_size());
                        printerportnumber = printer.getPrinter_port_number();
                        int no_of_prints = printer.getNo_of_prints();
                        printernochar = String.valueOf(printer.getNo_print_char());
                        activate = printer.getActivate();
                        print_support = printer.getPrinter_support();

                        Print printClass = new Print(getActivity(), no_of_prints);
                        tmpos_order orderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        float order_subtotal = orderObject.getOrder_subtotal();
                        float order_total = orderObject.getOrder_total();
                        float order_tax = orderObject.getOrder_level_total_taxes();
                        String order_discount = orderObject.getDiscount();

                        //if Order Payment Empty.... entry new entry with payment mode with status 0(due)
                        List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                        // Reprinting a bill that has no payment rows records one payment for the
                        // full order total with status 0, meaning due. This keeps every printed
                        // bill linked to a payment entry; if a payment already exists, nothing is
                        // added.
                        if (appliedPaymentList.isEmpty()) {

                                tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                                tmpos_order_payment currentPayment = new tmpos_order_payment();
                                currentPayment.setOrder_id(String.valueOf(billNumber));
                                currentPayment.setPayment_option(paymentmode);
                                currentPayment.setAmount(OrderObject.getOrder_total());
                                currentPayment.setStatus_flag(0);
                                mposRepository.insertOrderPayment(currentPayment);

                        }


                        //============= order additional charges ==================
                        OrderInfoClass ordInfoClass = new OrderInfoClass();
                        ArrayList<tmpos_order_charges> tmpos_order_chargesArrayList = new ArrayList<>();

                        List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(orderObject.getOrder_id());

                        if (order_chargesList.size() > 0) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg288));
                            mdToast.show();
                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                            mdToast.show();
                        }

                        // The charge text for a reprint is based on the current on-screen
                        // calculation totals, not the stored order, so it matches only while
                        // calculationObject still holds this table's items.
                        String all_charge_string = ordInfoClass.giveAdditionalOrderchargeInfo(order_chargesList, calculationObject.getGrandTotal_actual()+ calculationObject.getItemleveltotalCharges(), SharedPref.read("currency", null),printer.getPrinter_size(),round_off_value);

                        // Printer type "3" prints over USB and type "4" uses the Paytm print path.
                        // Both ignore the activate flag. Every other type prints only when the
                        // printer is marked active with activate set to 1.
                        if (printertype.equals("3")) {
                            usbPrintCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method, all_charge_string, no_of_prints);
                        } else if (printertype.equals("4")) {
                            printClass.printCopyPaytm(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method,all_charge_string);
                        } else {
                            if (activate == 1) {
                                printClass.printCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method, all_charge_string, print_support);

                            }
                        }

                        if(paytm == 1) {
                            showAlertMessage("Attention", "do you want to pay using paytm",orderObject);
                        }

                    }
                    // Both flag 1 and flag 2 settle the bill when status_flag is 1. This check is
                    // repeated after a new order is saved, so saving and settling in one action
                    // works on either path.
                    if (flag == 1 && status_flag == 1) {
                        settledBill(0);
                    } else if (flag == 2 && status_flag == 1) {
                        settledBill(0);
                    }
                    return;
                }
            }

            tmpos_kot kotObject = mposRepository.getKotCust(1, Integer.parseInt(table_id));

            tmpos_printer printer = mposRepository.getSpecificPrinter(3);
            printertype = String.valueOf(printer.getPrinter_type());
            printeripaddress = printer.getDevice_address();
            printersize = String.valueOf(printer.getPrinter_size());
            printerportnumber = printer.getPrinter_port_number();
            int no_of_prints = printer.getNo_of_prints();
            printernochar = String.valueOf(printer.getNo_print_char());
            activate = printer.getActivate();
            print_support = printer.getPrinter_support();

            MyUtility myUtility = new MyUtility();


            double additional_amount = 0.0;
            String all_charge_string = "";
            List<tmpos_order_charges> order_chargesList = null;
            // A fresh random id is used for each new order, so repeating a save on an unbilled
            // table creates a separate order.
            String orderId = NanoIdUtils.randomNanoId();

            // An order is built only when there are KOT items and a calculation. Otherwise the
            // billing items are reloaded (mode 3 for save, 4 for print), a message is shown, and
            // nothing is written.
            if (kot_items_list.size() > 0 && calculationObject != null) {
                ArrayList<tmpos_orderchild_charges> tmpos_order_chargesArrayList = new ArrayList<>();
                // Order-level charges are calculated against the new order id before the order row
                // exists, so the charge rows and the order share the same id when both are
                // inserted below.
                CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository, table_id, orderId, 2,calculationObject,decimal_check);
                additional_amount = calculatedPreviousOrder.getAdditional_amount();
                all_charge_string = calculatedPreviousOrder.getAll_charge_string();
                order_chargesList = calculatedPreviousOrder.getOrderChargesList();

            } else {

                if (flag == 1) {
                    fetchBillingItemsNew(3);
                } else {
                    fetchBillingItemsNew(4);
                }
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                mdToast.show();
                return;
            }


            // implementation for day reset of bill numbers

            tmpos_order maxOrder = null;

            // A non-null result means the day-reset logic applies. It supplies both the date and
            // time for the order and the start of the window that is searched for today's highest
            // bill number.
            DateTimeOrderModel dateTimeOrderModel = ResetBillNoClass.resetBillFlag(getContext());
            if (dateTimeOrderModel != null) {

                String billResetedDate = SharedPref.read("prevresetDate",null);
                String TodaysDate = myUtility.getDatabaseFormatedDate5();
                // The window runs from the start of the day stored in "prevresetDate" to the end
                // of today, so bills made after midnight but before the reset still count toward
                // the same numbering run.
                maxOrder = mposRepository.getBillNumberForToday(billResetedDate + " 00:00:00", TodaysDate + " 23:59:59");

            }

            String MyOrderTime="";
            String MyOrderDate = "";
            String MyOrderDateTime = "";


                if(dateTimeOrderModel!=null){
                    MyOrderTime = dateTimeOrderModel.getOrder_time();
                    MyOrderDate = dateTimeOrderModel.getOrder_date();
                    MyOrderDateTime = dateTimeOrderModel.getOrder_date_time();

                }else{
                    MyOrderTime = myUtility.getMyTime();
                    String[] timeARR = MyOrderTime.split(":");
                    int hourtime = Integer.valueOf(timeARR[0]);
                    int startMinute = Integer.valueOf(timeARR[1]);
                    int StartSeconds = Integer.valueOf(timeARR[2]);
                    String pda_end_time = SharedPref.read("pda_end_Time", "0");

                    // if current time in 1 to pda end time
                    // than bill data will be previous date

                    if (hourtime > 0 && hourtime < Integer.parseInt(pda_end_time)) {
                        System.out.println("use previous date");
                        MyOrderDate = new MyUtility().getPrevious();
                        MyOrderDateTime = new MyUtility().getPreviouswithTime();

                    } else {
                        System.out.println("use previous not ");
                        MyOrderDate = new MyUtility().getToday();
                        MyOrderDateTime = new MyUtility().getTodaywithTime();
                    }
                }


            tmpos_order t_order = new tmpos_order();
            t_order.setOrder_id(orderId);
            // The new bill number is one more than the quantity field of the order returned for
            // the reset window, so numbering restarts after each reset; for example, a stored
            // value of 41 gives bill number 42. This line assumes maxOrder was filled in by the
            // reset branch above.
            t_order.setBill_number(maxOrder.getQuantity() + 1);
            t_order.setStore_id(SharedPref.read("store_id", ""));
            t_order.setTable_id(Integer.parseInt(table_id));
            t_order.setTable_name(SharedPref.read("table_name", ""));
            t_order.setUser_id(SharedPref.read("username", ""));
            if (kotObject != null) {
                t_order.setCust_name(kotObject.getCustomer_name());
                t_order.setPhone(kotObject.getCustomer_mobile());
            } else {
                t_order.setCust_name("POS User");
                t_order.setPhone("9090909090");
            }
            t_order.setQuantity(kot_items_list.size());
            t_order.setCreated_date(MyOrderDateTime);
            t_order.setCreated_time(MyOrderTime);
            t_order.setMy_order_date(MyOrderDate);
            t_order.setMy_order_time(MyOrderTime);
            t_order.setIs_guest_mode(0);
            t_order.setDelivery_type("0");
            t_order.setOrder_state("Pending");
            t_order.setPayment(paymentmode);
            t_order.setBilling_type(1);

            t_order.setPrint_status(0);
            t_order.setOrder_subtotal((float) calculationObject.getOrder_subtotal());
            t_order.setOrder_level_total_taxes((float) calculationObject.getOrder_level_total_taxes());

            ArrayList<tmpos_order_child> orderchildlist = new ArrayList<>();
            float totalQuantity = 0,tax_inclusive_total=0,tax_exclusive_total=0;
            ArrayList<Tax> taxesArrays = new ArrayList<>();


            double round_off = 0.0;
            for (tmpos_kot_items tmpos_kot_items : kot_items_list) {
                tmpos_order_child torderchild = new tmpos_order_child();
                torderchild.setOrderMasterId(String.valueOf(orderId));
                torderchild.setItem_id(String.valueOf(tmpos_kot_items.getItem_id()));
                torderchild.setDiscount(tmpos_kot_items.getDiscount_rate());
                torderchild.setPrice((float) tmpos_kot_items.getItem_price());
                torderchild.setQuantity(tmpos_kot_items.getQuantity());

                totalQuantity = totalQuantity + tmpos_kot_items.getQuantity();

                torderchild.setTitle(tmpos_kot_items.getItem_name());
                torderchild.setTotal(tmpos_kot_items.getAmount());
                torderchild.setTotal_with_tax(tmpos_kot_items.getItem_total_tax_value());
                torderchild.setTax_per(tmpos_kot_items.getItem_tax_per());
                torderchild.setTax_value(tmpos_kot_items.getItem_tax_value());
                torderchild.setTax_method(tmpos_kot_items.getItem_tax_method());
                torderchild.setIs_devidable(tmpos_kot_items.getItem_is_devidable());
                torderchild.setItem_note(tmpos_kot_items.getNote());
                torderchild.setProduct_group_id(tmpos_kot_items.getProduct_group_id());
                torderchild.setProduct_group_name(tmpos_kot_items.getProduct_group_name());
                torderchild.setPricebeforeDiscount((float) tmpos_kot_items.getPricebeforeDiscount());
                torderchild.setDiscount_rate(tmpos_kot_items.getDiscount_rate());
                torderchild.setDiscount_type(tmpos_kot_items.getDiscount_type());
                torderchild.setDiscounted_price(tmpos_kot_items.getDiscounted_price());
                torderchild.setTax_name(tmpos_kot_items.getItem_tax_name());
                torderchild.setFood_type(String.valueOf(tmpos_kot_items.getFood_type()));
                torderchild.setKitchen_dept(tmpos_kot_items.getKitchen_dept());
                torderchild.setHsn_code(tmpos_kot_items.getHsn_code());
                torderchild.setCategory_name(tmpos_kot_items.getCategory_name());
                torderchild.setKot_order_option_list(mposRepository.fetchAllKOTOptionlist(tmpos_kot_items.getId()));

                if (torderchild.getKot_order_option_list() != null && torderchild.getKot_order_option_list().size() > 0) {
                    torderchild.setHas_options(1);
                } else {
                    torderchild.setHas_options(0);
                }

                torderchild.setCategory_name(tmpos_kot_items.getCategory_name());
                torderchild.setShort_code(tmpos_kot_items.getShort_code());

                float temptax = 0.0f;
                // total_with_taxes and total(without tax)

                if (tmpos_kot_items.getItem_tax_method() == 0) {
                    // Tax method 0 adds the item tax on top of the amount. Any other method treats
                    // the amount as already including tax, so total_with_tax equals the amount.
                    // For example, an amount of 100 with tax of 5 gives 105 under method 0 and 100
                    // otherwise.
                    temptax = (float) tmpos_kot_items.getAmount() + tmpos_kot_items.getItem_total_tax_value();

                } else {
                    temptax = (float) tmpos_kot_items.getAmount();
                }
                torderchild.setTotal_with_tax(temptax);

                orderchildlist.add(torderchild);


                Tax tax = new Tax();
                if (tmpos_kot_items.getTax_discount_method()==0) {
                    float total_tax_Vale=(float) tmpos_kot_items.getItem_tax_value();
                    // Each item's tax is rounded through decimal_check before it is added to the
                    // total, so the inclusive and exclusive totals are sums of rounded values, not
                    // a rounding of the full sum.
                    float total_tax_Vale1 = Float.parseFloat(decimal_check.format(total_tax_Vale));
                    tax_exclusive_total=tax_exclusive_total+total_tax_Vale1;
                    tax.setTax_inclusive(false);
                }else{
                    float total_tax_Vale=(float) tmpos_kot_items.getItem_tax_value();
                    float total_tax_Vale1 = Float.parseFloat(decimal_check.format(total_tax_Vale));
                    tax_inclusive_total=tax_inclusive_total+total_tax_Vale1;
                    tax.setTax_inclusive(true);
                }
                if (tmpos_kot_items.getItem_is_devidable()==0)
                {
                    tax.setTaxDivided(false);
                }else
                {
                    tax.setTaxDivided(true);

                }
                tax.setSection("");
                tax.setAmount(tmpos_kot_items.getItem_tax_value());
                tax.setName(tmpos_kot_items.getItem_tax_name());
                tax.setTax_percent(tmpos_kot_items.getItem_tax_per());

                taxesArrays.add(tax);


            }
            // Quantity holds the number of lines, while quantity1 holds the sum of item
            // quantities. For example, 2 lines with quantities 3 and 1 give 2 and 4.
            t_order.setQuantity1(totalQuantity);

            float additional_amount1 = Float.parseFloat(String.valueOf(additional_amount));
            float temp_grand = (float) (calculationObject.getGrandTotal() + additional_amount1);
            float pay_total;

            // With tax method 1, taxes are taken as already part of the grand total. Otherwise the
            // order-level taxes are added on top before any rounding.
            if (tax_method == 1) {
                t_order.setCust_paid_amount(Math.round(temp_grand + calculationObject.getItemleveltotalCharges()));

                float grandTotal = (float) (temp_grand + calculationObject.getItemleveltotalCharges());


                // When rounding is on, the total is rounded to a whole number and the difference
                // is kept as round_off, which can be negative. For example, 123.40 becomes 123
                // with a round-off of -0.40, and 123.50 becomes 124 with +0.50.
                if(round_off_check.equalsIgnoreCase("1"))
                {
                    grandTotal= Math.round(grandTotal);

                    round_off=grandTotal-(temp_grand+calculationObject.getItemleveltotalCharges());
                }

                // Negative and positive totals are stored the same way, so a negative grand total
                // is saved as it is.
                if (grandTotal < 0) {
                    t_order.setOrder_total(grandTotal);
                    t_order.setCust_paid_amount(grandTotal);
                }
                else {
                    t_order.setOrder_total(grandTotal);
                    t_order.setCust_paid_amount(grandTotal);
                }
                pay_total = grandTotal;

            } else {
                t_order.setCust_paid_amount(Math.round(temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes()));

                float grandTotal = (float) (temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());

                if(round_off_check.equalsIgnoreCase("1"))
                {
                    grandTotal= Math.round(grandTotal);

                    round_off=grandTotal-(temp_grand+calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());
                }

                if (grandTotal < 0) {
                    t_order.setOrder_total(grandTotal);
                    t_order.setCust_paid_amount(grandTotal);
                }
                else {
                    t_order.setOrder_total(grandTotal);
                    t_order.setCust_paid_amount(grandTotal);
                }
                pay_total = grandTotal;

            }

            // Charges are formatted with round_off_value (one decimal by default) and parsed back,
            // so the stored figures keep that precision. For example, 12.46 is stored as 12.5.
            // This string formatting follows the default locale.
            t_order.setOrder_level_total_charges(Float.parseFloat(String.format(round_off_value,additional_amount1)));
            t_order.setDiscount("0");
            t_order.setItem_level_total_charges((float) calculationObject.getItemleveltotalCharges());

            // check orderid previous order for dine in


            String oid =  mposRepository.fetchOrderId();


            Extra_Details extra_details=new Extra_Details();



            extra_details.setRoundedAmount(round_off);


            if(oid==null)
            {
                extra_details.setInclusive_tax(tax_inclusive_total);
                extra_details.setExlusive_tax(tax_exclusive_total);
                extra_details.setTax(taxesArrays);
            }
            else {
                extra_details.setInclusive_tax(tax_inclusive_total);
                extra_details.setExlusive_tax(tax_exclusive_total);
                extra_details.setTax(taxesArrays);
                extra_details.setPrevious_order_id(oid);
            }
            Gson gson = new Gson();
            String extra_details_json = gson.toJson(extra_details);
            // The rounding difference, the tax totals and the per-item tax list are saved as JSON
            // in filed1, so the format of Extra_Details becomes part of the stored order.
            t_order.setFiled1(extra_details_json);

            float totalOrderCharges = 0.0f;

            // The order-level charge tax is summed from the calculated charge rows and saved
            // separately from the charge amounts.
            for (tmpos_order_charges orderCharges : order_chargesList) {
                float ordcharges = orderCharges.getCalculated_tax();
                totalOrderCharges = totalOrderCharges + ordcharges;
            }

            t_order.setCharges(""+String.format(round_off_value,(calculationObject.getItemleveltotalCharges()+additional_amount1)));

            t_order.setCharges_level_total_tax(Float.parseFloat(String.format(round_off_value,totalOrderCharges)));

            // The order row is inserted before its children so the child and add-on rows point to
            // an existing order id.
            mposRepository.insertOrder(t_order);
            for (tmpos_order_child tmpos_order_child : orderchildlist) {
                if (tmpos_order_child.getKot_order_option_list().size() == 0) {
                    mposRepository.insertSingleOrderChild(tmpos_order_child);
                } else {
                    // The generated row id of each order child becomes the parent id for its
                    // option and add-on rows, so children with options must be inserted one at a
                    // time.
                    Long a = mposRepository.insertSingleOrderChild(tmpos_order_child);
                    for (tmpos_kot_option_addon_items option_addon_items : tmpos_order_child.getKot_order_option_list()) {
                        tmpos_order_item_option_addon taddon = new tmpos_order_item_option_addon();
                        taddon.setOrder_item_id(a);
                        taddon.setOption_group_ref_id(option_addon_items.getOption_group_ref_id());
                        taddon.setOption_group_name(option_addon_items.getOption_group_name());
                        taddon.setOption_ref_id(option_addon_items.getOption_ref_id());
                        taddon.setTitle(option_addon_items.getOption_name());
                        // Each option is stored with a quantity of 1, whatever the item quantity,
                        // with the price and totals copied from the KOT option.
                        taddon.setQty((float) 1);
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
            for (tmpos_orderchild_charges tarr : tmpos_orderchild_chargesArrayList) {
                tarr.setOrder_id(String.valueOf(orderId));
                mposRepository.insertItemLevelcharges(tarr);
            }

            // The new order id is written as the table's bill number. This is why a later call
            // reaches the reprint branch instead of creating a second order.
            mposRepository.updateBillNo(1, Integer.parseInt(table_id), orderId);
            // insert order charges to mpos database
            mposRepository.insertOrderCharges(order_chargesList);

            // Flag 1 only saves and marks the table red. The other flags also record a due payment
            // for the final total and mark the table black.
            if (flag == 1) {
                mposRepository.updateColour("#FF0000", Integer.parseInt(table_id), 2);

            } else {

                // settle bill case
                tmpos_order_payment currentPayment = new tmpos_order_payment();
                currentPayment.setOrder_id(String.valueOf(orderId));
                currentPayment.setPayment_option(paymentmode);
                currentPayment.setAmount(pay_total);
                currentPayment.setStatus_flag(0);
                mposRepository.insertOrderPayment(currentPayment);

                mposRepository.updateColour("#000000", Integer.parseInt(table_id), 2);


            }

            if (order_chargesList.size() > 0) {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg277));
                mdToast.show();
            } else {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg27));
                mdToast.show();
            }

            if (flag == 2) {


                Print printClass = new Print(getActivity(), no_of_prints);
                // The bill number is read again after updateBillNo, so the print uses the order
                // that was just stored.
                billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                tmpos_order orderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));

                float order_subtotal = orderObject.getOrder_subtotal();
                float order_total = orderObject.getOrder_total();
                float order_tax = orderObject.getOrder_level_total_taxes();

                String order_discount = orderObject.getDiscount();

                if (printertype.equals("3")) {

                    usbPrintCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method, all_charge_string, no_of_prints);
                } else if (printertype.equals("4")) {
                    printClass.printCopyPaytm(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method,all_charge_string);
                } else {
                    if (activate == 1) {
                        printClass.printCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method, all_charge_string, print_support);
                    }
                }
            }

            if(paytm == 1 ) {
                mposRepository.getSpecificOrder(String.valueOf(billNumber));
                // The Paytm prompt is given the order built in memory here, not the order read
                // back from the repository.
                showAlertMessage("Attention", "do you want to pay using paytm",t_order);
            }

            settotalonPage();

            if (flag == 1 && status_flag == 1) {
                settledBill(0);
            } else if (flag == 2 && status_flag == 1) {
                settledBill(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
