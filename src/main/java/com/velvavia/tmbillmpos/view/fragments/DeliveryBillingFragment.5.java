package com.velvavia.tmbillmpos.view.fragments;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;

public class DeliveryBillingFragment extends Fragment {

    mydb roomDatabase;
    MposRepository mposRepository;

    String table_id = "0";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("FRAGAB","onAttach");
        // The loading below runs on the first attach only; the flag is cleared afterwards, so
        // later re-attachments skip it.
        if(doInOnAttach){
            try{
                mposRepository = new MposRepository(getActivity());
                roomDatabase =    mydb.getDatabase(getActivity());
                // This replaces the "0" default, and becomes an empty string when no table id has
                // been saved.
                table_id = SharedPref.read("table_id","");
                try {
                    String status_flag = getArguments().getString("status_flag");
                    if(status_flag != null) {
                        System.out.println("on attached argument call");
                        // A status flag of "1" loads the settled bill, while any other value, or
                        // no flag at all, loads the current billing items.
                        if(status_flag.equalsIgnoreCase("1")){

                            settledBill(1);
                        }else {
                            fetchBillingItemsN(0);
                        }
                    }else {
                        fetchBillingItemsN(0);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // This is reached only if the setup above did not throw, so a failed attach is
                // retried on the next attach.
                doInOnAttach = false;
            }catch (Exception e){

            }
        }
    }

    boolean isVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This re-reads the table id before reloading, so the items match the table saved most
        // recently.
        if(isVisible){
            table_id = SharedPref.read("table_id","");
            fetchBillingItemsN(0);
        }
        System.out.println("In Billing ********************************************************************");
    }

    boolean doInOnAttach = true;

}
