package com.velvavia.tmbillmpos.TableViewFolder;

import android.content.Context;

import com.velvavia.R;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.CellModel;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.ColumnHeaderModel;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.RowHeaderModel;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * TableView model class for the order item list. This class provides all necessary
 * information to display the TableView.
 */
public class MyTableViewModel1 {

  public static final int GENDER_TYPE = 1;
  public static final int MONEY_TYPE = 2;

    private List<ColumnHeaderModel> mColumnHeaderModelList;
    private List<RowHeaderModel> mRowHeaderModelList;
    private List<List<CellModel>> mCellModelList;
    Context context;
    String round_off_value="%.1f";

    /**
     * Load the shared rounding pattern after SharedPref is initialised. "%.2f" is used when no
     * "round_off" value is stored, so the "%.1f" field default never survives construction.
     */
    MyTableViewModel1(Context context) {
        SharedPref.init(context);
        round_off_value = SharedPref.read("round_off", "%.2f");
        this.context = context;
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
        // These four headers pair with cells by position and must match the order in
        // createCellModelList: title, quantity, price, total.
        List<ColumnHeaderModel> list = new ArrayList<>();

        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.item_name)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.qty5)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.price)));
        list.add(new ColumnHeaderModel(context.getResources().getString(R.string.amount2)));

        return list;
    }

    /**
     * Builds one row of cells per order item. Cell ids are "column-row".
     */
    private List<List<CellModel>> createCellModelList(List<tmpos_order_child> orderList, MposRepository mposRepository) {

        // One row per order item. Title and quantity are passed through as they are. Price and
        // total go through the rounding pattern, so a price of 40 shows as "40.00" with the
        // default.
        List<List<CellModel>> list = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            tmpos_order_child tmposorder_child = orderList.get(i);
            List<CellModel> cellList = new ArrayList<>();

            cellList.add(new CellModel(1 + "-" + i, tmposorder_child.getTitle()));
            cellList.add(new CellModel(2 + "-" + i, tmposorder_child.getQuantity()));
            cellList.add(new CellModel(3 + "-" + i, String.format(round_off_value, tmposorder_child.getPrice())));
            cellList.add(new CellModel(4 + "-" + i, String.format(round_off_value, tmposorder_child.getTotal())));
            list.add(cellList);
        }
        return list;
    }

    /**
     * Creates row headers numbered from 1.
     */
    private List<RowHeaderModel> createRowHeaderList(int size) {
        List<RowHeaderModel> list = new ArrayList<>();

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
     * Headers, cells and row headers are rebuilt together. The getters return null before the
     * first call. Row headers come from orders.size(), so their count matches the cell rows.
     */
    public void generateListForTableView(List<tmpos_order_child> orders, MposRepository mposRepository) {
        mColumnHeaderModelList = createColumnHeaderModelList();
        mCellModelList = createCellModelList(orders, mposRepository);
        mRowHeaderModelList = createRowHeaderList(orders.size());
    }
}
