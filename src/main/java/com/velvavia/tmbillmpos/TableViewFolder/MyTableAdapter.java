/*
 * Turns a list of orders into table content. The view model builds column headers, row headers and
 * cells from the orders and the repository, then all three lists go to the table in a single
 * setAllItems call. The view model is created once per adapter and reused for every list passed
 * in.
 */
package com.velvavia.tmbillmpos.TableViewFolder;

import android.content.Context;

import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

import java.util.List;

/**
 * The order list of the day's report.
 */
public class MyTableAdapter extends MyTableAdapter1 {

    private final MyTableViewModel myTableViewModel;

    public MyTableAdapter(Context context) {
        super(context);
        myTableViewModel = new MyTableViewModel(context);
    }

    public void setUserList(List<tmpos_order> orderList, MposRepository mposRepository) {
        myTableViewModel.generateListForTableView(orderList, mposRepository);
        setAllItems(myTableViewModel.getColumHeaderModeList(), myTableViewModel.getRowHeaderModelList(),
                myTableViewModel.getCellModelList());
    }
}
