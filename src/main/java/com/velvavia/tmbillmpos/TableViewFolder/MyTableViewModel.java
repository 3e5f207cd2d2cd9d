/*
 * Builds the column headers, row numbers and cells that a table view reads to show a list of
 * orders, one row per order. generateListForTableView fills all three lists in one pass, and the
 * getters return null until it has run. For each order, the cell builder queries the repository
 * for that order's payments and extra charges. It joins the payment options, sums the charge
 * values and their taxes, maps the billing type to a label and reformats the order time. Money
 * cells use a format pattern that the constructor reads from shared preferences.
 */
package com.velvavia.tmbillmpos.TableViewFolder;

import android.content.Context;

import com.velvavia.R;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.CellModel;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.ColumnHeaderModel;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.RowHeaderModel;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * TableView model class for the order list. This class provides all necessary
 * information to display the TableView.
 */
public class MyTableViewModel {

    public static final int GENDER_TYPE = 1;
    public static final int MONEY_TYPE = 2;

    private List<ColumnHeaderModel> mColumnHeaderModelList;
    private List<RowHeaderModel> mRowHeaderModelList;
    private List<List<CellModel>> mCellModelList;
    private static DecimalFormat df2;
    Context context;
    /**
     * Format pattern for money cells; the constructor always replaces this initial value with the
     * stored round_off preference, or %.2f when none is stored.
     */
    String round_off_value="%.1f";

    MyTableViewModel(Context context) {
        this.context = context;
        // SharedPref has to be initialised with the context before the read two lines below.
        SharedPref.init(context);
        df2 = new DecimalFormat(".##");
        round_off_value = SharedPref.read("round_off", "%.2f");
    }

    /**
     * Returns 0 whatever the column, so every cell uses the same layout.
     */
    public int getCellItemViewType(int column) {
        // All cells use the default view type.
        return 0;
    }

    /**
     * Create a list for the column headers of the TableView.
     *
     * @return List<ColumnHeaderModel>
     */
    private List<ColumnHeaderModel> createColumnHeaderModelList() {
        // Fourteen headers, whose order has to match the fourteen cells added to each row in
        // createCellModelList.
        List<ColumnHeaderModel> list = new ArrayList<>();

        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.bill_number)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.qty5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.tax5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.additional_charge5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.tax_ac5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.disc5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.amt5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.status5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.payment5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.order_type5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.date5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.time5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.table5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.user5)));

        return list;
    }

    /**
     * Builds one row of cells per order. Cell ids are "column-row".
     */
    private List<List<CellModel>> createCellModelList(List<tmpos_order> orderList, MposRepository mposRepository) {

        List<List<CellModel>> list = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            tmpos_order tmposorders = orderList.get(i);
            List<CellModel> cellList = new ArrayList<>();
            // Both lookups are keyed by the order id as a string and run once per order, so
            // building the table costs two repository queries for every order.
            List<tmpos_order_payment> PaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(tmposorders.getOrder_id()));
            List<tmpos_order_charges> all_charge_order_list = mposRepository.fetchAllOrderChargesByOrderId(String.valueOf(tmposorders.getOrder_id()));
            StringBuilder paymentModeBuilder = new StringBuilder();
            // Options are joined with commas and the trailing comma is dropped, e.g. Cash then
            // Card gives "Cash,Card". An order with no payment rows shows Pending. The size check
            // also keeps deleteCharAt from being called on an empty builder, where index -1 would
            // throw.
            if(PaymentList.size()!=0) {
                for (tmpos_order_payment payment : PaymentList) {
                    paymentModeBuilder.append(payment.getPayment_option()).append(",");
                }
                paymentModeBuilder.deleteCharAt(paymentModeBuilder.length() - 1);
            }else{
                paymentModeBuilder.append("Pending");
            }
            // Charge values and their calculated taxes are summed as floats, e.g. charges 10 and 5
            // with taxes 0.5 and 0.25 give 15 and 0.75. With no charges, both totals stay 0.
            float total_additional_charge=0,total_additional_charge_tax=0;
            if(all_charge_order_list.size()!=0)
            {
                for (tmpos_order_charges toc : all_charge_order_list) {
                    total_additional_charge=(float)(total_additional_charge+toc.getValue());
                    total_additional_charge_tax+=toc.getCalculated_tax();
                }
            }
            cellList.add(new CellModel(1 + "-" + i, tmposorders.getBill_number()));
            cellList.add(new CellModel(2 + "-" + i, tmposorders.getQuantity1()));
            // String.format applies the stored pattern in the default locale; with %.2f, a tax of
            // 12.5 shows as 12.50.
            cellList.add(new CellModel(3 + "-" + i, String.format(round_off_value, tmposorders.getOrder_level_total_taxes())));
            cellList.add(new CellModel(4 + "-" + i, String.format(round_off_value, total_additional_charge)));
            cellList.add(new CellModel(5 + "-" + i, String.format(round_off_value, total_additional_charge_tax)));
            cellList.add(new CellModel(6 + "-" + i, tmposorders.getDiscount()));
            cellList.add(new CellModel(7 + "-" + i, String.format(round_off_value, tmposorders.getOrder_total())));
            cellList.add(new CellModel(8 + "-" + i, tmposorders.getOrder_state()));
            cellList.add(new CellModel(9 + "-" + i, paymentModeBuilder));
            String order_type="";
            // Billing types 0, 1 and 2 map to fixed labels; any other value leaves the order type
            // cell as an empty string.
            if(tmposorders.getBilling_type()==0){
                order_type = "Quick Bill";
            }else if(tmposorders.getBilling_type()==1){
                order_type = "Dine In";
            }else if(tmposorders.getBilling_type()==2){
                order_type = "Takeaway";
            }
            cellList.add(new CellModel(8 + "-" + i, order_type));
            String date = tmposorders.getMy_order_date();
            // The time is parsed as 24-hour and shown as 12-hour with an AM/PM marker, e.g.
            // 14:05:00 becomes 02:05 PM in an English locale. A null or unparsable time leaves the
            // cell empty, and a parse error is printed but not rethrown.
            DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
            DateFormat outputformat = new SimpleDateFormat("hh:mm a");
            Date Timedate = null;
            try {
                if (tmposorders.getMy_order_time() != null) {
                    Timedate = inputFormat.parse(tmposorders.getMy_order_time());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String tim = Timedate != null ? outputformat.format(Timedate) : "";
            cellList.add(new CellModel(9 + "-" + i, date));
            cellList.add(new CellModel(10 + "-" + i, tim));
            cellList.add(new CellModel(11 + "-" + i, tmposorders.getTable_name()));
            cellList.add(new CellModel(12 + "-" + i, tmposorders.getUser_id()));
            // Rows are added in the same order as orderList, so row i of the table is order i.
            list.add(cellList);
        }
        return list;
    }

    /**
     * Creates row headers numbered from 1.
     */
    private List<RowHeaderModel> createRowHeaderList(int size) {
        List<RowHeaderModel> list = new ArrayList<>();

        // Labels run from 1 to size, e.g. size 3 gives 1, 2 and 3, matching the cell rows
        // one-to-one.
        for (int i = 0; i < size; i++) {
            list.add(new RowHeaderModel(String.valueOf(i + 1)));
        }

        return list;
    }

    /**
     * @return a list of {@link ColumnHeaderModel}.
     */
    public List<ColumnHeaderModel> getColumHeaderModeList() {
        return mColumnHeaderModelList;
    }

    /**
     * @return a list of {@link RowHeaderModel}.
     */
    public List<RowHeaderModel> getRowHeaderModelList() {
        return mRowHeaderModelList;
    }

    /**
     * @return the cell rows of the table.
     */
    public List<List<CellModel>> getCellModelList() {
        return mCellModelList;
    }

    /**
     * Headers, cells and row numbers are rebuilt together, and the row-header count comes from
     * orders.size(), matching the one cell row built per order. Calling it again replaces all
     * three lists.
     */
    public void generateListForTableView(List<tmpos_order> orders, MposRepository mposRepository) {
        mColumnHeaderModelList = createColumnHeaderModelList();
        mCellModelList = createCellModelList(orders, mposRepository);
        mRowHeaderModelList = createRowHeaderList(orders.size());
    }
}
