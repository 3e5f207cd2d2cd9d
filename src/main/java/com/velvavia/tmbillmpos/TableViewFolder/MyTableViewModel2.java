/*
 * Builds the column headers, row numbers and cells that a table view reads to show start-day and
 * close-day records, one row per record. generateListForTableView fills the three lists, and the
 * getters return null until it has run. Each record becomes ten cells: the start and close date
 * with time, the users who opened and closed the day, the balances, the invoice range, expenses,
 * sales, and an empty cell under the action header. Amounts use a format pattern that the
 * constructor reads from shared preferences.
 */
package com.velvavia.tmbillmpos.TableViewFolder;

import android.content.Context;

import com.velvavia.R;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.CellModel;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.ColumnHeaderModel;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.RowHeaderModel;
import com.velvavia.tmbillmpos.model.StartDayCloseDayModel;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * TableView model class for the start day / close day list. This class provides all necessary
 * information to display the TableView.
 */
public class MyTableViewModel2 {

  public static final int GENDER_TYPE = 1;
  public static final int MONEY_TYPE = 2;

    private List<ColumnHeaderModel> mColumnHeaderModelList;
    private List<RowHeaderModel> mRowHeaderModelList;
    private List<List<CellModel>> mCellModelList;
    Context context;
    /**
     * The constructor replaces this with the stored round_off preference, or %.2f when none is
     * stored.
     */
    String round_off_value="%.1f";

    MyTableViewModel2(Context context) {
        this.context = context;
        // SharedPref must be initialised with the context before the preference read on the next
        // line.
        SharedPref.init(context);
        round_off_value = SharedPref.read("round_off", "%.2f");
    }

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
        // Ten headers, in the same order as the ten cells that createCellModelList builds for each
        // record.
        List<ColumnHeaderModel> list = new ArrayList<>();

        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.start_date_time)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.date_time)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.started_by)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.closed_by)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.opening_bal)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.closing_bal)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.invoice_range)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.total_expense6)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.total_sales)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.action)));

        return list;
    }

    /**
     * Builds one row of cells per day record. Cell ids are "column-row".
     */
    private List<List<CellModel>> createCellModelList(List<StartDayCloseDayModel> orderList, MposRepository mposRepository) {

        List<List<CellModel>> list = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            StartDayCloseDayModel obj = orderList.get(i);
            List<CellModel> cellList = new ArrayList<>();

            // Date and time are joined as date(time). A null part appears as the text null,
            // because Java string concatenation writes it that way.
            cellList.add(new CellModel(1 + "-" + i, obj.getStart_day_date()+"("+obj.getCreated_time()+")"));
            cellList.add(new CellModel(2 + "-" + i, obj.getDay_close_date()+"("+obj.getClose_time()+")"));
            cellList.add(new CellModel(3 + "-" + i, obj.getDay_start_by_user()));
            cellList.add(new CellModel(4 + "-" + i, obj.getDay_close_by_user()));
            // Balances, expenses and sales go through String.format with the stored pattern; with
            // %.2f, a value of 1500.5 prints as 1500.50.
            cellList.add(new CellModel(5 + "-" + i, String.format(round_off_value, obj.getOpening_balance())));
            cellList.add(new CellModel(6 + "-" + i, String.format(round_off_value, obj.getCurrent_closing_balance())));
            cellList.add(new CellModel(7 + "-" + i, obj.getInvoice_range()));
            cellList.add(new CellModel(8 + "-" + i, String.format(round_off_value, obj.getTotal_expense())));
            cellList.add(new CellModel(9 + "-" + i, String.format(round_off_value, obj.getTotal_sales())));
            // The action column gets an empty text cell, so each row holds exactly as many cells
            // as there are headers.
            cellList.add(new CellModel(10 + "-" + i, ""));


            list.add(cellList);
        }
        return list;
    }

    /**
     * Creates row headers numbered from 1.
     */
    private List<RowHeaderModel> createRowHeaderList(int size) {
        List<RowHeaderModel> list = new ArrayList<>();

        // Labels run from 1 to size, e.g. size 2 gives 1 and 2, one per record row.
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
     * Builds headers first, then one cell row per record, then row numbers from orders.size(), so
     * the row headers and cell rows always have equal counts. Calling it again replaces all three
     * lists.
     */
    public void generateListForTableView(List<StartDayCloseDayModel> orders, MposRepository mposRepository) {
        mColumnHeaderModelList = createColumnHeaderModelList();
        mCellModelList = createCellModelList(orders, mposRepository);
        mRowHeaderModelList = createRowHeaderList(orders.size());
    }
}
