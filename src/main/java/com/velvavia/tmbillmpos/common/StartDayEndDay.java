/*
 * Builds the day-end summary for one user's session. getStartEndJson runs each private builder
 * once, and every builder queries MposRepository with the same two dates, two times and username
 * taken from the constructor. Their results are folded into an ExtraDetails tree that Gson turns
 * into a JSON string. The pending, fulfilled, cancelled, free and deleted builders each give an
 * overall figure plus a breakdown by billing type, while the expense and payment builders add
 * their own parts. Day-end amounts and cash in hand are then read back out of those results. The
 * builders reassign the shared data and details fields as they go.
 */
package com.velvavia.tmbillmpos.common;

import android.content.Context;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.jsonObject.AllorderDetails;
import com.velvavia.tmbillmpos.jsonObject.Cancelled_orders;
import com.velvavia.tmbillmpos.jsonObject.Day_end_data;
import com.velvavia.tmbillmpos.jsonObject.Deleted_orders;
import com.velvavia.tmbillmpos.jsonObject.ExpenceDataChild;
import com.velvavia.tmbillmpos.jsonObject.Expense_data;
import com.velvavia.tmbillmpos.jsonObject.ExtraDetails;
import com.velvavia.tmbillmpos.jsonObject.Free_orders;
import com.velvavia.tmbillmpos.jsonObject.FulfilledOrdersDatachild;
import com.velvavia.tmbillmpos.jsonObject.Fulfilled_orders;
import com.velvavia.tmbillmpos.jsonObject.Generated_bill_range;
import com.velvavia.tmbillmpos.jsonObject.OrderDetails;
import com.velvavia.tmbillmpos.jsonObject.OrderDetailsChild;
import com.velvavia.tmbillmpos.jsonObject.OverallInfo;
import com.velvavia.tmbillmpos.jsonObject.Payment_modes;
import com.velvavia.tmbillmpos.jsonObject.Pending_orders;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class StartDayEndDay {

    /**
     * Passed with today_date, u_time and today_time, in that argument order, to every repository
     * query along with username, so all sections cover the same window of records.
     */
    String u_date;
    String u_time;
    String today_date;
    String today_time;
    tmpos_day_end obj;
    /**
     * Copied unchanged into day_end_data; it takes no part in the cash in hand figure.
     */
    float prev_closing_balance = 0;

    /**
     * Set to a fresh one-element list by the pending, cancelled, free and deleted builders
     * whenever their summary query returns a row, and that list is handed to the section.
     */
    ArrayList<OverallInfo> data;
    /**
     * Set to a fresh list by each breakdown step that finds rows, and that list is handed to the
     * section, so afterwards the field points at the breakdown of the last builder that found any.
     */
    ArrayList<OrderDetailsChild> details;
    OverallInfo overallInfo;
    OrderDetailsChild orderDetails1;
    private MposRepository mposRepository;
    /**
     * Added into cash in hand and copied into day_end_data.
     */
    float opening_balance = 0;
    String username;
    Context context;

    /**
     * Creates its own MposRepository from the context; no query runs until getStartEndJson is
     * called.
     */
    public StartDayEndDay(Context context, String u_date, String u_time, String today_date, String today_time, String username, float prev_closing_balance, float opening_balance) {
        this.context = context;
        mposRepository = new MposRepository(context);
        this.u_date = u_date;
        this.u_time = u_time;
        this.today_date = today_date;
        this.today_time = today_time;
        this.username = username;
        this.prev_closing_balance = prev_closing_balance;
        this.opening_balance = opening_balance;

    }

    /**
     * All builders run before any day_end_data field is filled, because the day-end figures are
     * read back out of their results. Each figure is copied in its own try block, so a failing
     * section leaves only its own field unset and the rest still reach the JSON.
     */
    public StartEndDayReturn getStartEndJson() {
        StartEndDayReturn startEndDayReturn = new StartEndDayReturn();
        ExtraDetails extraDetails = new ExtraDetails();
        Generated_bill_range generated_bill_range;
        Expense_data expense_data;
        OrderDetails orderDetails;
        Pending_orders pending_orders;
        Fulfilled_orders fulfilled_orders;
        Cancelled_orders cancelled_orders;
        Free_orders free_orders;
        Deleted_orders deleted_orders;
        Payment_modes payment_modes;

        generated_bill_range = GenratedBillInfo();
        expense_data = ExpenseInfo();
        orderDetails = OrderInfo();
        pending_orders = PendingInfo();
        fulfilled_orders = FullfilledInfo();
        cancelled_orders = CancelInfo();
        free_orders = FreeInfo();
        deleted_orders = DeleteInfo();
        payment_modes = PaymentInfo();

        if (expense_data != null) {
            extraDetails.setExpense_data(expense_data);
        }
        extraDetails.setGenerated_bill_range(generated_bill_range);
        extraDetails.setOrderDetails(orderDetails);
        extraDetails.setPending_orders(pending_orders);
        extraDetails.setFulfilled_orders(fulfilled_orders);
        extraDetails.setCancelled_orders(cancelled_orders);
        extraDetails.setFree_orders(free_orders);
        extraDetails.setDeleted_orders(deleted_orders);
        extraDetails.setPayment_modes(payment_modes);

        Day_end_data day_end_data = new Day_end_data();
        try {
            // The total read here is the chargeable plus non-chargeable sum worked out in
            // ExpenseInfo.
            if (expense_data.getData() != null) {
                day_end_data.setTotal_expense(expense_data.getData().getTotal());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        day_end_data.setPrev_closing_balance(prev_closing_balance);
        day_end_data.setOpening_balance(opening_balance);
        try {
            if (pending_orders.getData() != null) {
                // Index 0 is enough, since the pending builder only ever stores a one-element
                // list.
                day_end_data.setPending_order_amount(pending_orders.getData().get(0).getAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (fulfilled_orders.getData() != null) {
                // Discount, tax, coupon discount and amount all come from the single row summed in
                // FullfilledInfo.
                day_end_data.setDiscount(fulfilled_orders.getData().get(0).getDiscount());
                day_end_data.setTax(fulfilled_orders.getData().get(0).getTax());
                day_end_data.setCouponDisount(fulfilled_orders.getData().get(0).getCouponDiscount());
                day_end_data.setFulfilled_order_amount(fulfilled_orders.getData().get(0).getAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (cancelled_orders.getData() != null) {
                // Taken from the one summary row built by CancelInfo.
                day_end_data.setCancelled_order_amount(cancelled_orders.getData().get(0).getAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (free_orders.getData() != null) {
                day_end_data.setFree_order_amount(free_orders.getData().get(0).getAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (deleted_orders.getData() != null) {
                day_end_data.setDeleted_order_amount(deleted_orders.getData().get(0).getAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts from zero and is replaced by the calculations below.
        float total_cash_in_hand = 0;
        try {
            if (fulfilled_orders.getData() != null) {
                total_cash_in_hand = fulfilled_orders.getData().get(0).getAmount() + opening_balance;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // This result replaces the one above. Example: fulfilled 1500, opening 200, expenses 300
        // gives 1500 + 200 - 300 = 1400. With no fulfilled data, the fulfilled amount counts as 0.
        try {
            float fulfilled_amount = fulfilled_orders.getData() != null ? fulfilled_orders.getData().get(0).getAmount() : 0;
            if (expense_data.getData() != null) {
                total_cash_in_hand = fulfilled_amount + opening_balance - expense_data.getData().getTotal();
            } else {
                total_cash_in_hand = fulfilled_amount + opening_balance;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Day-end data must be attached before serializing, or the JSON would lack it. A throw
        // anywhere in this block skips the remaining steps, so a failure reading the expense total
        // also leaves the invoice range at its empty default.
        try {
            day_end_data.setCash_in_hand(total_cash_in_hand);
            extraDetails.setDay_end_data(day_end_data);

            String jsonObject1 = new Gson().toJson(extraDetails);
            startEndDayReturn.setExtra_details_string(jsonObject1);
            // The expense total is a float, so very large totals can lose precision.
            startEndDayReturn.setTotal_expense_amount(expense_data.getData().getTotal());

            // Example: a first bill of 101 and a last bill of 145 give "101-145".
            String invoice_range = String.valueOf(generated_bill_range.getMin_bill()) + "-" + String.valueOf(generated_bill_range.getMax_bill());
            startEndDayReturn.setInvoice_range(invoice_range);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return startEndDayReturn;
    }

    /**
     * Takes the range from the first and last orders as the list returns them, without comparing
     * bill numbers, so it depends on the query's ordering. A single order gives the same number
     * for both ends, and no orders leave the range as constructed.
     */
    private Generated_bill_range GenratedBillInfo() {
        Generated_bill_range generated_bill_range = new Generated_bill_range();

        // Unlike the other builders, this query has no try block, so an exception here propagates
        // out of getStartEndJson.
        List<tmpos_order> orderArrayList = mposRepository.dateTimeUser1(u_date, today_date, u_time, today_time, username);
        if (orderArrayList.size() > 0) {
            if (orderArrayList.size() == 1) {
                tmpos_order obj = orderArrayList.get(0);
                generated_bill_range.setMin_bill(obj.getBill_number());
                generated_bill_range.setMax_bill(obj.getBill_number());
            } else {
                tmpos_order obj = orderArrayList.get(0);
                tmpos_order obj2 = orderArrayList.get(orderArrayList.size() - 1);
                generated_bill_range.setMin_bill(obj.getBill_number());
                generated_bill_range.setMax_bill(obj2.getBill_number());
            }
        }
        return generated_bill_range;
    }

    /**
     * Each of the three queries yields one order whose total and quantity stand for that billing
     * type's amount and count. A null result leaves that type out of the breakdown and adds
     * nothing to the overall figures. Example: quick bill 500 for 5 and dine-in 300 for 3, with no
     * takeaway, give an overall 800 for 8 with two children.
     */
    private OrderDetails OrderInfo() {
        OrderDetails orderDetails = new OrderDetails();

        try {
            AllorderDetails allorderDetails = new AllorderDetails();

            overallInfo = new OverallInfo();

            ArrayList<OrderDetailsChild> ordertypewiseDetails = new ArrayList<>();
            tmpos_order to_qb1 = mposRepository.getQuickBilldateTimeUser(u_date, today_date, u_time, today_time, username);
            tmpos_order to_di2 = mposRepository.getDineIndateTimeUser(u_date, today_date, u_time, today_time, username);
            tmpos_order to_ta3 = mposRepository.getTakeAwaydateTimeUser(u_date, today_date, u_time, today_time, username);

            float overallInfo_amount = 0;
            int overallInfo_count = 0;

            if (to_qb1 != null) {
                overallInfo_amount = to_qb1.getOrder_total();
                overallInfo_count = to_qb1.getQuantity();

                // orderDetails1 is a reused field, so a new instance is made before each add to
                // keep the list entries distinct.
                orderDetails1 = new OrderDetailsChild();
                orderDetails1.setAmount(to_qb1.getOrder_total());
                orderDetails1.setCount(to_qb1.getQuantity());
                orderDetails1.setType("Quick Bill");
                ordertypewiseDetails.add(orderDetails1);
            }

            if (to_di2 != null) {
                overallInfo_amount = overallInfo_amount + to_di2.getOrder_total();
                overallInfo_count = overallInfo_count + to_di2.getQuantity();

                orderDetails1 = new OrderDetailsChild();
                orderDetails1.setAmount(to_di2.getOrder_total());
                orderDetails1.setCount(to_di2.getQuantity());
                orderDetails1.setType("Dine-In");
                ordertypewiseDetails.add(orderDetails1);
            }

            if (to_ta3 != null) {
                overallInfo_amount = overallInfo_amount + to_ta3.getOrder_total();
                overallInfo_count = overallInfo_count + to_ta3.getQuantity();

                orderDetails1 = new OrderDetailsChild();
                orderDetails1.setAmount(to_ta3.getOrder_total());
                orderDetails1.setCount(to_ta3.getQuantity());
                orderDetails1.setType("Takeaway");
                ordertypewiseDetails.add(orderDetails1);
            }
            // Totals are set even when all three queries return null, giving an overall amount and
            // count of 0.
            overallInfo.setAmount(overallInfo_amount);
            overallInfo.setCount(overallInfo_count);
            allorderDetails.setOverallInfo(overallInfo);
            allorderDetails.setOrdertypewiseDetails(ordertypewiseDetails);
            orderDetails.setAllorderDetails(allorderDetails);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderDetails;
    }

    /**
     * The summary row goes into data and the per-order list into details. Each listed order is
     * labelled by billing type 0, 1 or 2, and orders with any other billing type are left out of
     * the breakdown. The cancelled, free and deleted builders follow the same shape with their own
     * queries.
     */
    private Pending_orders PendingInfo() {
        Pending_orders pending_orders = new Pending_orders();

        try {
            OverallInfo data1 = new OverallInfo();

            tmpos_order to_pen = mposRepository.getPendingdateTimeUser(u_date, today_date, u_time, today_time, username);
            if (to_pen != null) {

                data1.setAmount(to_pen.getOrder_total());
                data1.setCount(to_pen.getQuantity());

                // A new list each time, so this section keeps its own list when later builders
                // reassign the field.
                data = new ArrayList<>();
                data.add(data1);

                pending_orders.setData(data);
            }

            List<tmpos_order> orderArrayList = mposRepository.getPendingQBDITAdateTimeUser(u_date, today_date, u_time, today_time, username);
            // With no rows, details is not set on this section, and the details field keeps
            // whatever an earlier builder left in it.
            if (orderArrayList.size() > 0) {
                details = new ArrayList<>();
                for (tmpos_order obj : orderArrayList) {

                    if (obj.getBilling_type() == 0) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Quick Bill");
                        details.add(odc);
                    }
                    else if (obj.getBilling_type() == 1) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Dine-In");
                        details.add(odc);

                    }
                    else if (obj.getBilling_type() == 2) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Takeaway");
                        details.add(odc);
                    }
                }
                pending_orders.setDetails(details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pending_orders;
    }

    /**
     * The summary here is summed in Java from the individual orders, and its count is the number
     * of orders rather than a quantity. Example: orders of 100 and 250 with discounts "10" and
     * null give amount 350, discount 10 and count 2.
     */
    private Fulfilled_orders FullfilledInfo() {
        Fulfilled_orders fulfilled_orders = new Fulfilled_orders();

        try {

            List<tmpos_order> orderArrayList1 = mposRepository.getFullfileddateTimeUser1(u_date, today_date, u_time, today_time, username);
            float amount_total = 0;
            float discount_total = 0;
            float tax_total = 0;
            float coupon_discount_total = 0;
            if (orderArrayList1.size() > 0) {
                for (tmpos_order obj : orderArrayList1) {
                    String discount = obj.getDiscount();
                    // Discount is held as text and null counts as no discount. A value that
                    // Float.parseFloat rejects throws to the catch, leaving this section without
                    // data or details.
                    if (discount != null) {
                        float discount1 = Float.parseFloat(discount);
                        discount_total = discount_total + discount1;
                    }
                    amount_total += obj.getOrder_total();
                    tax_total += obj.getOrder_level_total_taxes();
                    coupon_discount_total += obj.getCouponDiscounttotal();
                }

                FulfilledOrdersDatachild fodc = new FulfilledOrdersDatachild();
                fodc.setAmount(amount_total);
                // Order count, not summed item quantity.
                fodc.setCount(orderArrayList1.size());
                fodc.setDiscount(discount_total);
                fodc.setTax(tax_total);
                fodc.setCouponDiscount(coupon_discount_total);
                ArrayList<FulfilledOrdersDatachild> data = new ArrayList<>();
                data.add(fodc);

                fulfilled_orders.setData(data);
            }
            // The breakdown comes from a separate query and is built independently of the sums
            // above.
            List<tmpos_order> orderArrayList = mposRepository.getFullfiledQBDITAdateTimeUser(u_date, today_date, u_time, today_time, username);
            if (orderArrayList.size() > 0) {
                details = new ArrayList<>();
                for (tmpos_order obj : orderArrayList) {

                    if (obj.getBilling_type() == 0) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Quick Bill");
                        details.add(odc);
                    }
                    else if (obj.getBilling_type() == 1) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Dine-In");
                        details.add(odc);

                    }
                    else if (obj.getBilling_type() == 2) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Takeaway");
                        details.add(odc);
                    }
                }
                fulfilled_orders.setDetails(details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fulfilled_orders;
    }

    /**
     * Summary row from getCancelleddateTimeUser plus a per-order breakdown labelled by billing
     * type, as in PendingInfo.
     */
    private Cancelled_orders CancelInfo() {
        Cancelled_orders cancelled_orders = new Cancelled_orders();
        try {
            tmpos_order to_can = mposRepository.getCancelleddateTimeUser(u_date, today_date, u_time, today_time, username);
            if (to_can != null) {
                OverallInfo data2 = new OverallInfo();
                data2.setAmount(to_can.getOrder_total());
                data2.setCount(to_can.getQuantity());

                data = new ArrayList<>();
                data.add(data2);

                cancelled_orders.setData(data);
            }

            List<tmpos_order> orderArrayList1 = mposRepository.getCancelledQBDITAdateTimeUser(u_date, today_date, u_time, today_time, username);
            if (orderArrayList1.size() > 0) {
                details = new ArrayList<>();
                for (tmpos_order obj : orderArrayList1) {

                    if (obj.getBilling_type() == 0) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Quick Bill");
                        details.add(odc);
                    }
                    else if (obj.getBilling_type() == 1) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Dine-In");
                        details.add(odc);

                    }
                    else if (obj.getBilling_type() == 2) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Takeaway");
                        details.add(odc);
                    }
                }
                cancelled_orders.setDetails(details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cancelled_orders;
    }

    /**
     * Same pattern as PendingInfo, using the free-order queries.
     */
    private Free_orders FreeInfo() {
        Free_orders free_orders = new Free_orders();
        try {
            tmpos_order to_free = mposRepository.getFreedateTimeUser(u_date, today_date, u_time, today_time, username);
            if (to_free != null) {
                OverallInfo data3 = new OverallInfo();
                data3.setAmount(to_free.getOrder_total());
                data3.setCount(to_free.getQuantity());

                data = new ArrayList<>();
                data.add(data3);

                free_orders.setData(data);
            }

            List<tmpos_order> orderArrayList2 = mposRepository.getFreeQBDITAdateTimeUser(u_date, today_date, u_time, today_time, username);
            if (orderArrayList2.size() > 0) {
                details = new ArrayList<>();
                for (tmpos_order obj : orderArrayList2) {
                    if (obj.getBilling_type() == 0) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Quick Bill");
                        details.add(odc);
                    }
                    else if (obj.getBilling_type() == 1) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Dine-In");
                        details.add(odc);

                    }
                    else if (obj.getBilling_type() == 2) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Takeaway");
                        details.add(odc);
                    }
                }
                free_orders.setDetails(details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return free_orders;
    }

    /**
     * Same pattern as PendingInfo, using the deleted-order queries.
     */
    private Deleted_orders DeleteInfo() {
        Deleted_orders deleted_orders = new Deleted_orders();

        try {
            tmpos_order to_del = mposRepository.getDeleteddateTimeUser(u_date, today_date, u_time, today_time, username);
            if (to_del != null) {
                OverallInfo data4 = new OverallInfo();
                data4.setAmount(to_del.getOrder_total());
                data4.setCount(to_del.getQuantity());

                data = new ArrayList<>();
                data.add(data4);

                deleted_orders.setData(data);
            }

            List<tmpos_order> orderArrayList3 = mposRepository.getDeleteQBDITAdateTimeUser(u_date, today_date, u_time, today_time, username);
            if (orderArrayList3.size() > 0) {
                details = new ArrayList<>();
                for (tmpos_order obj : orderArrayList3) {
                    if (obj.getBilling_type() == 0) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Quick Bill");
                        details.add(odc);
                    }
                    else if (obj.getBilling_type() == 1) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Dine-In");
                        details.add(odc);
                    }
                    else if (obj.getBilling_type() == 2) {
                        OrderDetailsChild odc = new OrderDetailsChild();
                        odc.setAmount(obj.getOrder_total());
                        odc.setCount(obj.getQuantity());
                        odc.setType("Takeaway");
                        details.add(odc);
                    }
                }
                deleted_orders.setDetails(details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleted_orders;
    }

    /**
     * Expense totals are floats, so fractions are kept. A failing query counts as 0, so the total
     * is always set. Example: chargeable 120.50 plus non-chargeable 30.25 gives 150.75.
     */
    private Expense_data ExpenseInfo() {
        Expense_data expense_data = new Expense_data();
        ExpenceDataChild data = new ExpenceDataChild();

        float charge_amount;
        try {
            // Each query has its own catch, so when one fails the other amount still counts.
            charge_amount = mposRepository.getTodayDateTimeExpenseAmountChargable(u_date, today_date, u_time, today_time, username);

        } catch (Exception e) {
            e.printStackTrace();
            charge_amount = 0;
        }
        float non_charge_amount;
        try {
            non_charge_amount = mposRepository.getTodayDateTimeExpenseAmountNonChargable(u_date, today_date, u_time, today_time, username);
        } catch (Exception e) {
            e.printStackTrace();
            non_charge_amount = 0;
        }
        float total_expense_amount = charge_amount + non_charge_amount;

        data.setChargable(charge_amount);
        data.setNon_chargable(non_charge_amount);
        data.setTotal(total_expense_amount);
        // Data is set on every call, including when both queries fail.
        expense_data.setData(data);
        return expense_data;
    }

    /**
     * Adds the stored store id to the usual date, time and user filters. An empty result or a
     * failing query leaves data unset on the returned section.
     */
    private Payment_modes PaymentInfo() {
        // Preferences are initialised with the context before the store id is read.
        SharedPref.init(context);
        Payment_modes payment_modes = new Payment_modes();
        String store_id = SharedPref.read("store_id", "");
        List<tmpos_order_payment> payment_list = null;
        try {
            payment_list = mposRepository.getPaymentOrderByPaymentModedateTimeStartDayCloseDay(store_id, u_date, today_date, u_time, today_time, username);
            if (payment_list.size() > 0) {
                payment_modes.setData(payment_list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return payment_modes;
    }
}
