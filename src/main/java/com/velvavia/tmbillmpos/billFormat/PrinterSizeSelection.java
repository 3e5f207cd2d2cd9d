/*
 * Every method takes the same leading pair, a Context and an MposRepository, plus an OutputStream
 * the caller already holds, so a layout can read data and write bytes without knowing how the
 * printer is reached. writePrint returns a String and every other method an int, and this contract
 * fixes no meaning for either. print_support is the final argument everywhere. printAllReports is
 * overloaded: one form takes orders, items, payments, order-type and category summaries with a
 * from and to date, and the other takes category summaries only.
 */
package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;

import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.model.TempOrderClass;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmdigital.digital_order_pojo.data;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bill, KOT and report layouts of one paper width and connection, written to the printer's stream.
 */
public interface PrinterSizeSelection {

    /**
     * The only method given items as a HashMap keyed by Integer. HashMap keeps no order, so any
     * item order on the print has to come from the implementation. The other inputs arrive as
     * tempOrderClass and calculationObject.
     */
    String writePrint(Context context, MposRepository mposRepository, HashMap<Integer, ItemVModel> itemVModelHashMap,
                      OutputStream outputStream, String discount_type, float discount_rate, List<tmpos_charges> charge_list,
                      TempOrderClass tempOrderClass, CalculationObject calculationObject, int print_support);

    /**
     * Works from stored KOT item rows rather than item view models, with the discount type and
     * rate passed separately alongside flag and action_string.
     */
    int writeBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list,
                          OutputStream outputStream, String discount_type, float discount_rate, int flag,
                          String action_string, int print_support);

    /**
     * Works from item view models rather than stored rows, and is the KOT method that also
     * receives the customer and a type code.
     */
    int writeKotPrint(Context context, MposRepository mposRepository, ArrayList<ItemVModel> itemVModels,
                      OutputStream outputStream, String discount_type, float discount_rate, String KotNotes, int kot_id,
                      int type, tmpos_customer customer, int print_support);

    /**
     * The only method that also receives the mydb object directly, next to the repository. It
     * takes no discount inputs.
     */
    int writeKotQuickPrint(Context context, MposRepository mposRepository, mydb roomDatabase, ArrayList<ItemVModel> itemVModels,
                           OutputStream outputStream, String KotNotes, int kot_id, int print_support);

    /**
     * Takes one KOT item rather than a list, with the new quantity passed as a String.
     */
    int updateKotPrint(Context context, MposRepository mposRepository, tmpos_kot_items kot_items_list, OutputStream os,
                       String discount_type, float discount_rate, String kotNotes, String updateQty, int print_support);

    /**
     * Takes the item list with the KOT notes, resone and a type code.
     */
    int cancelKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list,
                       OutputStream os, String discount_type, float discount_rate, String kotNotes, String resone, int type,
                       int print_support);

    /**
     * Shares the list, discount and notes inputs with cancelKotPrint, but takes the tmpos_kot
     * record itself instead of resone.
     */
    int printKotPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list,
                      OutputStream os, String discount_type, float discount_rate, String kotNotes, int type, tmpos_kot kot,
                      int print_support);

    /**
     * fromDate and toDate are Strings, so their format is whatever caller and implementation agree
     * on; nothing in this contract parses them.
     */
    int printAllReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list,
                        List<tmpos_order_child> finalItemwiseReportList, List<tmpos_order_payment> paymentList,
                        List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries,
                        OutputStream os, int print_support, String fromDate, String toDate);

    /**
     * The two forms share a name and are told apart by parameter list, so every implementation
     * must provide both.
     */
    int printAllReports(Context context, MposRepository mposRepository, List<CategoryWiseSummary> categoryWiseSummaryList,
                        OutputStream os, int print_support);

    /**
     * Receives only the due payment rows and no date range.
     */
    int printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList,
                        OutputStream os, int print_support);

    /**
     * Dates and times arrive as four separate Strings, with check_flag as an int whose values this
     * contract does not fix.
     */
    int printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list,
                                       OutputStream os, String fromdate, String uptodate, String tv_from_time,
                                       String tv_upto_time, int check_flag, int print_support);

    /**
     * fullfilled_total comes in as a float rather than being derived here from the list, and
     * heading is free text from the caller.
     */
    int printItemwiseReports(Context context, MposRepository mposRepository, List<tmpos_order_child> finalItemwiseReportList,
                             OutputStream os, float fullfilled_total, String heading, int print_support);

    /**
     * Subtotal, total and tax arrive as already computed floats, the discount as a String, and all
     * charges as one String, together with a tax_discount_method code.
     */
    int writeAdvanceBillingPrint(Context context, MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list,
                                 OutputStream outputStream, String discount_type, float discount_rate, int flag,
                                 String action_string, float Order_subtotal, float Order_total, float Order_Tax,
                                 String Order_Discount, int tax_discount_method, String all_charge_string, int print_support);

    /**
     * Same parameters in the same order as writeAdvanceBillingPrint, so only the method name tells
     * the two apart.
     */
    int writeAdvanceBillingPrintDraftBeforeSave(Context context, MposRepository mposRepository,
                                                ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream,
                                                String discount_type, float discount_rate, int flag, String action_string,
                                                float Order_subtotal, float Order_total, float Order_Tax, String Order_Discount,
                                                int tax_discount_method, String all_charge_string, int print_support);

    /**
     * The online pair takes a single OnlineOrder and no item list or discount inputs; KOT and bill
     * share one parameter list.
     */
    int printOnlineKOT(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream os,
                       int print_support);

    int printOnlineBill(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream os,
                        int print_support);

    /**
     * The digital pair takes the order as a data object plus an orderType String, which the online
     * pair does not have.
     */
    int printDigitalKOT(Context context, MposRepository mposRepository, data onlineOrderModel, OutputStream os,
                        String orderType, int print_support);

    int printDigitalBill(Context context, MposRepository mposRepository, data onlineOrderModel, OutputStream os,
                         String orderType, int print_support);
}
