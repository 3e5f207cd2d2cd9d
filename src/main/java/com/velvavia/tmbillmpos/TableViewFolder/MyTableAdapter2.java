/*
 * Turns a list of start-day and close-day entries into table content. The view model builds
 * headers and cells from the entries and the repository, then the three lists reach the table in
 * one setAllItems call. The view model is made once per adapter and reused on every call.
 */
package com.velvavia.tmbillmpos.TableViewFolder;

import android.content.Context;

import com.velvavia.tmbillmpos.model.StartDayCloseDayModel;
import com.velvavia.tmbillmpos.room.repository.MposRepository;

import java.util.List;

/**
 * The start day / close day list.
 */
public class MyTableAdapter2 extends MyTableAdapter1 {

    private final MyTableViewModel2 myTableViewModel;

    public MyTableAdapter2(Context context) {
        super(context);
        myTableViewModel = new MyTableViewModel2(context);
    }

    public void setUserList(List<StartDayCloseDayModel> dayList, MposRepository mposRepository) {
        myTableViewModel.generateListForTableView(dayList, mposRepository);
        setAllItems(myTableViewModel.getColumHeaderModeList(), myTableViewModel.getRowHeaderModelList(),
                myTableViewModel.getCellModelList());
    }
}
