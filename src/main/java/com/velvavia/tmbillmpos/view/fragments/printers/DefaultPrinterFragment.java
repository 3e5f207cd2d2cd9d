/*
 * Lets the user assign a stored printer, an on/off flag and a print count to each of four action
 * types (1 to 4, wired to the KOT, quick bill, dine-in and takeaway controls), choose a line
 * spacing, and save or reset these settings. onCreateView binds the views, loads stored rows
 * through getPrinter, and only then attaches listeners; because of that order, the switch states
 * set while loading do not fire the switch listeners. Each spinner selection rebuilds one of the
 * working objects tmpos_printer1 to tmpos_printer4 from the row in actual_printer_list whose
 * device name matches, and the switches and plus/minus buttons then edit that object. The update
 * button copies the count TextViews and switch states into those objects and writes them with
 * MposRepository.updatePrinters. Reset deletes every printer row and inserts four blank defaults,
 * and line spacing lives only in SharedPref under "line_spacing".
 */
package com.velvavia.tmbillmpos.view.fragments.printers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.activities.PrinterManagementActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment that edits one printer slot per action type. All four slots share the same printer name
 * source and are handled by parallel, index-numbered copies of the same code, so a change to one
 * slot usually has to be repeated for the other three.
 */
public class DefaultPrinterFragment extends Fragment {

    Button update_all_printer, reset_all_printer;

    mydb roomDatabase;

    MposRepository mposRepository;

    Spinner kot_spinner,quick_bill_spinner,dinein_spinner,takeaway_spinner;

     Switch kot_printer_switch,quick_bill_switch,dinein_printer_switch,takeaway_printer_switch;

     TextView kotqty,quickbillqty,dineqty,takeawayqty,first_linespace,second_linespace,third_linespace;

     ImageView minusButtonn1,minusButtonn2,minusButtonn3,minusButtonn4, plusButtonn1,plusButtonn2,plusButtonn3,plusButtonn4;

    int kot_act=0,dinein_act=0,takeaway_act=0;

     /**
      * Working copies for action types 1 to 4, in that order. Each stays null until its spinner
      * reports a selection, and the switch, plus and minus handlers check for null before touching
      * them. Each spinner selection replaces the object with a new one, so edits made to the old
      * object are dropped.
      */
     tmpos_printer tmpos_printer1,tmpos_printer2,tmpos_printer3,tmpos_printer4;

    /**
     * Per-spinner lists of device names, each a copy of the same name list with that slot's saved
     * printer swapped to index 0. The spinner position passed to onItemSelected indexes into the
     * matching list, so the list and the adapter must stay the same instance.
     */
    ArrayList<String> printerlist1,printerlist2,printerlist3,printerlist4;

    /**
     * Every row returned by fetchAllPrinter, appended by getPrinter. The spinner handlers search
     * it by device name to rebuild a full tmpos_printer from the chosen name.
     */
    List<tmpos_printer> actual_printer_list = new ArrayList<>();

    /**
     * Rows collected by the update button and handed to updatePrinters. A new list is created on
     * each click, so rows from an earlier click are never sent twice.
     */
    List<tmpos_printer> insert_printer_list = new ArrayList<>();

    int oncreateflag = 0;

    /**
     * Passed back to PrinterManagementActivity when the success dialog is confirmed. It keeps "1"
     * when the fragment has no arguments, because getArguments() then returns null and the caught
     * exception skips the assignment. If arguments exist but lack the key, Bundle.getString sets
     * it to null.
     */
    String trans_flag = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both preference singletons are initialised before anything else, because selectCircle
        // and the reset handler write through SharedPref later in this method.
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        View view = inflater.inflate(R.layout.fragment_default_printer, container, false);
        // The repository must exist before getPrinter runs, because getPrinter reads every printer
        // list through it.
        mposRepository = new MposRepository(getActivity());

        kot_spinner = view.findViewById(R.id.kot_printer_spinner_id);
        quick_bill_spinner = view.findViewById(R.id.quick_bill_spinner_id);
        dinein_spinner = view.findViewById(R.id.dinein_printer_spinner_id);
        takeaway_spinner = view.findViewById(R.id.takeaway_printer_spinner_id);

        kotqty = view.findViewById(R.id.kotqty);
        quickbillqty = view.findViewById(R.id.quickbillqty);
        dineqty = view.findViewById(R.id.dineqty);
        takeawayqty = view.findViewById(R.id.takeawayqty);

        kot_printer_switch = view.findViewById(R.id.kot_printer_switch_id);
        quick_bill_switch = view.findViewById(R.id.quick_bill_switch_id);
        dinein_printer_switch = view.findViewById(R.id.dinein_printer_switch_id);
        takeaway_printer_switch = view.findViewById(R.id.takeaway_printer_switch_id);

        minusButtonn1 = view.findViewById(R.id.minusButtonn1);
        minusButtonn2 = view.findViewById(R.id.minusButtonn2);
        minusButtonn3 = view.findViewById(R.id.minusButtonn3);
        minusButtonn4 = view.findViewById(R.id.minusButtonn4);

        plusButtonn1 = view.findViewById(R.id.plusButtonn1);
        plusButtonn2 = view.findViewById(R.id.plusButtonn2);
        plusButtonn3 = view.findViewById(R.id.plusButtonn3);
        plusButtonn4 = view.findViewById(R.id.plusButtonn4);

        update_all_printer = view.findViewById(R.id.update_all_printer_id);
        reset_all_printer = view.findViewById(R.id.reset_all_printer_id);

        first_linespace = view.findViewById(R.id.first_linespace_id);
        second_linespace = view.findViewById(R.id.second_linespace_id);
        third_linespace = view.findViewById(R.id.third_linespace_id);

        // Reads the caller's flag. Any failure, such as missing arguments, is logged and leaves
        // the default value in place.
        try{
            trans_flag = getArguments().getString("trans_flag");
        }catch (Exception e){
            e.printStackTrace();
        }

        // Kept for the reset handler, which deletes rows through the DAO directly rather than
        // through the repository.
        roomDatabase = mydb.getDatabase(getActivity());

        // Must run after every findViewById above, since it sets switch states, count texts and
        // spinner adapters. It also runs before the listeners are attached, so its setChecked
        // calls never reach the switch listeners.
        getPrinter();


        oncreateflag=1;

        // The four plus buttons and the four minus buttons pass their slot number (1 to 4) to
        // plusClicked or minusClicked, which choose the TextView and working object by that
        // number.
        plusButtonn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plusClicked(1);
            }
        });

        plusButtonn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plusClicked(2);
            }
        });

        plusButtonn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plusClicked(3);
            }
        });

        plusButtonn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plusClicked(4);
            }
        });

        minusButtonn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minusClicked(1);
            }
        });

        minusButtonn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minusClicked(2);
            }
        });
        minusButtonn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minusClicked(3);
            }
        });

        minusButtonn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minusClicked(4);
            }
        });

        // Mirrors the switch into the activate field of slot 1 (1 for on, 0 for off). With no
        // working object, the switch is forced back off and a toast is shown, so a slot without a
        // selected printer cannot appear switched on. The update button reads isChecked again
        // anyway, so the value set here is overwritten on save.
        kot_printer_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(tmpos_printer1!=null) {
                    if (isChecked) {
                        tmpos_printer1.setActivate(1);
                    } else {
                        tmpos_printer1.setActivate(0);
                    }
                }else{
                    kot_printer_switch.setChecked(false);
                    Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same rule as the KOT switch, applied to slot 2.
        quick_bill_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(tmpos_printer2!=null) {
                    if (isChecked) {
                        tmpos_printer2.setActivate(1);
                    } else {
                        tmpos_printer2.setActivate(0);
                    }
                }else{
                    quick_bill_switch.setChecked(false);
                    Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same rule as the KOT switch, applied to slot 3.
        dinein_printer_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(tmpos_printer3!=null) {
                    if (isChecked) {
                        tmpos_printer3.setActivate(1);
                    } else {
                        tmpos_printer3.setActivate(0);
                    }
                }else{
                    dinein_printer_switch.setChecked(false);
                    Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same rule as the KOT switch, applied to slot 4.
        takeaway_printer_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(tmpos_printer4!=null) {
                    if (isChecked) {
                        tmpos_printer4.setActivate(1);
                    } else {
                        tmpos_printer4.setActivate(0);
                    }
                }else{
                    takeaway_printer_switch.setChecked(false);
                    Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Rebuilds slot 1 from the chosen name. Because the adapter was set in getPrinter before
        // this listener existed, the first selection is delivered once the spinner reports it, and
        // that fills tmpos_printer1 with the saved printer swapped to index 0.
        kot_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // A fresh object is created before the search. If actual_printer_list is empty, or
                // no row's device name equals the chosen name, the slot keeps a blank object whose
                // fields are left at their defaults.
                tmpos_printer1 = new tmpos_printer();
                if(actual_printer_list.size()!=0){
                    for(tmpos_printer tmpos_printer:actual_printer_list){
                        // Matching is by device name only, and the loop breaks at the first hit.
                        // If two rows share a name, the earliest row in actual_printer_list wins,
                        // whichever duplicate was picked.
                        if((tmpos_printer.getDevice_name()).equals(printerlist1.get(position))){
                            tmpos_printer1.setDevice_name(tmpos_printer.getDevice_name());
                            tmpos_printer1.setId(tmpos_printer.getId());
                            tmpos_printer1.setDevice_name(tmpos_printer.getDevice_name());
                            tmpos_printer1.setDevice_address(tmpos_printer.getDevice_address());
                            tmpos_printer1.setActivate(tmpos_printer.getActivate());
                            tmpos_printer1.setCreated_date(tmpos_printer.getCreated_date());
                            tmpos_printer1.setCreated_time(tmpos_printer.getCreated_time());
                            tmpos_printer1.setPrinter_size(tmpos_printer.getPrinter_size());
                            tmpos_printer1.setPrinter_port_number(tmpos_printer.getPrinter_port_number());
                            tmpos_printer1.setNo_print_char(tmpos_printer.getNo_print_char());
                            tmpos_printer1.setPrinter_type(tmpos_printer.getPrinter_type());
                            tmpos_printer1.setPrinter_support(tmpos_printer.getPrinter_support());
                            // The action type is forced to this slot's number whatever the source
                            // row held, so the same stored printer can be copied into several
                            // slots with different action types.
                            tmpos_printer1.setAction_type(1);
                            // The print count resets to 1 on every selection, but the count
                            // TextView is left as it is. The update handler overwrites this value
                            // from the TextView, so the displayed number is what gets saved.
                            tmpos_printer1.setNo_of_prints(1);
                            break;
                        }
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Only the KOT spinner shows a toast when its selection is cleared; the other
                // three only log.
                Toast.makeText(getActivity(), "kotspinner", Toast.LENGTH_SHORT).show();
                Log.i("spinner", "kot");
            }
        });

        // Rebuilds slot 2 the same way as the KOT spinner, using printerlist2 for the position
        // lookup.
        quick_bill_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                tmpos_printer2 = new tmpos_printer();
                if(actual_printer_list.size()!=0){
                    for(tmpos_printer tmpos_printer:actual_printer_list){
                        if((tmpos_printer.getDevice_name()).equals(printerlist2.get(position))){
                            tmpos_printer2.setDevice_name(tmpos_printer.getDevice_name());
                            tmpos_printer2.setId(tmpos_printer.getId());
                            tmpos_printer2.setDevice_name(tmpos_printer.getDevice_name());
                            tmpos_printer2.setDevice_address(tmpos_printer.getDevice_address());
                            tmpos_printer2.setActivate(tmpos_printer.getActivate());
                            tmpos_printer2.setCreated_date(tmpos_printer.getCreated_date());
                            tmpos_printer2.setCreated_time(tmpos_printer.getCreated_time());
                            tmpos_printer2.setPrinter_size(tmpos_printer.getPrinter_size());
                            tmpos_printer2.setPrinter_port_number(tmpos_printer.getPrinter_port_number());
                            tmpos_printer2.setNo_print_char(tmpos_printer.getNo_print_char());
                            tmpos_printer2.setPrinter_type(tmpos_printer.getPrinter_type());
                            // Slot 2 always gets action type 2. Here the count is set before
                            // printer_support, which changes nothing, since the setters are
                            // independent.
                            tmpos_printer2.setAction_type(2);
                            tmpos_printer2.setNo_of_prints(1);
                            tmpos_printer2.setPrinter_support(tmpos_printer.getPrinter_support());
                            break;
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i("spinner", "notakeaway");
            }
        });

        // Rebuilds slot 3 from printerlist3, with action type 3.
        dinein_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                tmpos_printer3 = new tmpos_printer();
                if(actual_printer_list.size()!=0){
                    for(tmpos_printer tmpos_printer:actual_printer_list){
                        if((tmpos_printer.getDevice_name()).equals(printerlist3.get(position))){
                            tmpos_printer3.setDevice_name(tmpos_printer.getDevice_name());
                            tmpos_printer3.setId(tmpos_printer.getId());
                            tmpos_printer3.setDevice_name(tmpos_printer.getDevice_name());
                            tmpos_printer3.setDevice_address(tmpos_printer.getDevice_address());
                            tmpos_printer3.setActivate(tmpos_printer.getActivate());
                            tmpos_printer3.setCreated_date(tmpos_printer.getCreated_date());
                            tmpos_printer3.setCreated_time(tmpos_printer.getCreated_time());
                            tmpos_printer3.setPrinter_size(tmpos_printer.getPrinter_size());
                            tmpos_printer3.setPrinter_port_number(tmpos_printer.getPrinter_port_number());
                            tmpos_printer3.setNo_print_char(tmpos_printer.getNo_print_char());
                            tmpos_printer3.setPrinter_type(tmpos_printer.getPrinter_type());
                            tmpos_printer3.setAction_type(3);
                            tmpos_printer3.setNo_of_prints(1);
                            tmpos_printer3.setPrinter_support(tmpos_printer.getPrinter_support());
                            break;
                            }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i("spinner", "nodinein");
            }
        });
        // Rebuilds slot 4 from printerlist4, with action type 4.
        takeaway_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                tmpos_printer4 = new tmpos_printer();
                if(actual_printer_list.size()!=0){
                    for(tmpos_printer tmpos_printer:actual_printer_list){
                        if((tmpos_printer.getDevice_name()).equals(printerlist4.get(position))){
                            tmpos_printer4.setDevice_name(tmpos_printer.getDevice_name());
                            tmpos_printer4.setId(tmpos_printer.getId());
                            tmpos_printer4.setDevice_name(tmpos_printer.getDevice_name());
                            tmpos_printer4.setDevice_address(tmpos_printer.getDevice_address());
                            tmpos_printer4.setActivate(tmpos_printer.getActivate());
                            tmpos_printer4.setCreated_date(tmpos_printer.getCreated_date());
                            tmpos_printer4.setCreated_time(tmpos_printer.getCreated_time());
                            tmpos_printer4.setPrinter_size(tmpos_printer.getPrinter_size());
                            tmpos_printer4.setPrinter_port_number(tmpos_printer.getPrinter_port_number());
                            tmpos_printer4.setNo_print_char(tmpos_printer.getNo_print_char());
                            tmpos_printer4.setPrinter_type(tmpos_printer.getPrinter_type());
                            tmpos_printer4.setAction_type(4);
                            tmpos_printer4.setNo_of_prints(1);
                            tmpos_printer4.setPrinter_support(tmpos_printer.getPrinter_support());
                            break;
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i("spinner", "notakeaway");
            }
        });


        // Saves every slot whose working object has a nonzero id. Rows with id 0 are skipped
        // entirely, so a slot showing no matched printer is never written.
        update_all_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Started empty on each click, so repeated saves send only the current slots.
                    insert_printer_list = new ArrayList<>();

                    // The id check dereferences tmpos_printer1. Any exception raised in this
                    // block, including a failed count parse, lands in the catch below, and then
                    // nothing is written and no dialog appears.
                    if(tmpos_printer1.getId()!= 0){
                        String device_address = tmpos_printer1.getDevice_name();
                        // The count comes from the TextView text, which plusClicked and
                        // minusClicked keep at 1 or more. Non-numeric text throws
                        // NumberFormatException and aborts the whole save.
                        tmpos_printer1.setNo_of_prints(Integer.parseInt(kotqty.getText().toString()));
                        // The switch state is read again here, so the saved activate flag always
                        // matches what the user sees, even if the working object was rebuilt after
                        // the switch was toggled.
                        if (kot_printer_switch.isChecked()) {
                            tmpos_printer1.setActivate(1);
                        } else {
                            tmpos_printer1.setActivate(0);

                        }
                        insert_printer_list.add(tmpos_printer1);
                    }

                    // Slot 2 follows the same steps: count from quickbillqty, flag from
                    // quick_bill_switch.
                    if(tmpos_printer2.getId()!= 0){
                        String device_address = tmpos_printer2.getDevice_name();
                        tmpos_printer2.setNo_of_prints(Integer.parseInt(quickbillqty.getText().toString()));
                        if (quick_bill_switch.isChecked()) {
                            tmpos_printer2.setActivate(1);
                        } else {
                            tmpos_printer2.setActivate(0);
                        }
                        insert_printer_list.add(tmpos_printer2);
                    }

                    // Slot 3 follows the same steps: count from dineqty, flag from
                    // dinein_printer_switch.
                    if(tmpos_printer3.getId()!= 0){
                        String device_address = tmpos_printer3.getDevice_name();
                        tmpos_printer3.setNo_of_prints(Integer.parseInt(dineqty.getText().toString()));

                        if (dinein_printer_switch.isChecked()) {
                            tmpos_printer3.setActivate(1);
                        } else {
                            tmpos_printer3.setActivate(0);
                        }
                        insert_printer_list.add(tmpos_printer3);
                    }

                    // Slot 4 follows the same steps: count from takeawayqty, flag from
                    // takeaway_printer_switch.
                    if(tmpos_printer4.getId()!= 0){
                        String device_address = tmpos_printer4.getDevice_name();
                        tmpos_printer4.setNo_of_prints(Integer.parseInt(takeawayqty.getText().toString()));

                        if (takeaway_printer_switch.isChecked()) {
                            tmpos_printer4.setActivate(1);
                        } else {
                            tmpos_printer4.setActivate(0);
                        }
                        insert_printer_list.add(tmpos_printer4);
                    }

                    // Every collected row goes out in one repository call. The list may be empty
                    // if no slot had a nonzero id.
                    long id = mposRepository.updatePrinters(insert_printer_list);
                    // The success dialog appears only when the repository returns exactly 1. Any
                    // other return value ends the click silently.
                    if(id==1)
                        showAlertMessage1(getString(R.string.success),getString(R.string.printer_updated_successfully),true);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Replaces all stored printer rows with four placeholders, one per action type, and clears
        // the "usb" preference.
        reset_all_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion happens directly through the DAO before the inserts, so the table holds
                // only the four defaults afterwards.
                roomDatabase.daoAccessAddPrinter().deleteAllPrinter();

                ArrayList<tmpos_printer> default_print_list = new ArrayList<>();

                // one empty default entry per action type (1-4)
                MyUtility myUtility = new MyUtility();
                // The tenth constructor argument runs 1, 2, 3, 4 across these four rows and lines
                // up with the action types that getSpecificPrinter(1..4) looks up in getPrinter.
                // The other arguments are identical in all four rows, apart from the current date
                // and time taken from MyUtility.
                default_print_list.add(new tmpos_printer("0","",0, myUtility.getDate(), myUtility.getTime(),0,"",0,0,1,1,0));
                default_print_list.add(new tmpos_printer("0","",0, myUtility.getDate(), myUtility.getTime(),0,"",0,0,2,1,0));
                default_print_list.add(new tmpos_printer("0","",0, myUtility.getDate(), myUtility.getTime(),0,"",0,0,3,1,0));
                default_print_list.add(new tmpos_printer("0","",0, myUtility.getDate(), myUtility.getTime(),0,"",0,0,4,1,0));

                // Inserted through the repository, while the delete above went straight to the
                // DAO.
                mposRepository.insertMultiplePrinter(default_print_list);
                // Stores 0 under "usb" as part of the reset.
                SharedPref.write("usb",0);

                // Passing true makes the OK button reopen PrinterManagementActivity.
                showAlertMessage1(getString(R.string.success),getString(R.string.printer_reset_successfully),true);

            }
        });

        // Each spacing label passes its own text as the number, so the labels must read 30, 25 and
        // 20 to match a case in selectCircle. Any other number falls to the default branch, and
        // non-numeric text throws NumberFormatException.
        first_linespace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCircle(Integer.parseInt(first_linespace.getText().toString()));
            }
        });

        second_linespace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCircle(Integer.parseInt(second_linespace.getText().toString()));
            }
        });

        third_linespace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCircle(Integer.parseInt(third_linespace.getText().toString()));
            }
        });


        // Restores the saved spacing highlight, falling back to 30 when nothing is stored.
        // selectCircle also writes the value back, so the preference holds 30 after the first
        // open. Any exception is ignored here.
        try {
            int line_spacing= SharedPref.read("line_spacing",30);
            selectCircle(line_spacing);
        }catch (Exception e){}

        return view;
    }

    /**
     * Loads stored printers and fills the switches, count texts and spinner adapters. Everything
     * runs inside one try, so an exception part-way leaves the later slots unfilled.
     */
    private void getPrinter() {
        try{
            List<tmpos_printer> tmpos_printers = new ArrayList<>();
            // Source of the spinner names and of actual_printer_list.
            tmpos_printers = mposRepository.fetchAllPrinter();

            List<tmpos_printer> printers2 = new ArrayList<>();
            // A second query that only drives the switch states, keyed by action type. If several
            // rows share an action type, the last one in the loop decides that switch.
            printers2 = mposRepository.fetchWholePrinters();

            // Rows with an action type outside 1 to 4 are ignored. activate == 1 means on, and any
            // other value means off.
            for(tmpos_printer tmpos_printer: printers2){
                if(tmpos_printer.getAction_type()==1){
                    if(tmpos_printer.getActivate()==1){
                        kot_printer_switch.setChecked(true);
                    }else{
                        kot_printer_switch.setChecked(false);
                    }
                }else if(tmpos_printer.getAction_type()==2){
                    if(tmpos_printer.getActivate()==1){
                        quick_bill_switch.setChecked(true);
                    }else{
                        quick_bill_switch.setChecked(false);
                    }
                }else if(tmpos_printer.getAction_type()==3){
                    if(tmpos_printer.getActivate()==1){
                        dinein_printer_switch.setChecked(true);
                    }else{
                        dinein_printer_switch.setChecked(false);
                    }
                }else if(tmpos_printer.getAction_type()==4){
                    if(tmpos_printer.getActivate()==1){
                        takeaway_printer_switch.setChecked(true);
                    }else{
                        takeaway_printer_switch.setChecked(false);
                    }
                }
            }

            ArrayList<String> stringArrayList = new ArrayList<>();
            // Appended rather than replaced, so the spinner handlers search every row loaded since
            // this fragment instance was created.
            actual_printer_list.addAll(tmpos_printers);
            for(tmpos_printer tmpos_printer: tmpos_printers){
                stringArrayList.add(tmpos_printer.getDevice_name());
            }
            // Spinners and count texts are filled only when at least one printer exists. Otherwise
            // every adapter stays unset, no selection is reported, and all four working objects
            // stay null.
            if(stringArrayList.size()!=0){
                // The saved row for action type 1 supplies both the initial count text and the
                // name to move to the front. Its count is shown as stored, so a stored 0 would
                // appear as 0.
                tmpos_printer tmpos_printerr = mposRepository.getSpecificPrinter(1);
                String savedKot = tmpos_printerr.getDevice_name();
                kotqty.setText(String.valueOf(tmpos_printerr.getNo_of_prints()));
                printerlist1 = new ArrayList<>();
                printerlist1.addAll(stringArrayList);
                // move the saved printer to the top so the spinner preselects it
                for(int i=0; i<stringArrayList.size();i++){
                    // The search compares against the untouched stringArrayList while swapping in
                    // printerlist1. Example: names [A, B, C] with C saved. At i=0 and i=1 nothing
                    // matches. At i=2 the match swaps indexes 0 and 2, giving [C, B, A]. If A is
                    // saved, the first pass breaks at once. If the saved name is absent, the list
                    // keeps its original order and the first printer is preselected.
                    String printer_name = stringArrayList.get(i);
                    String first_printer = stringArrayList.get(0);
                    if(first_printer.equals(savedKot)){
                        break;
                    }else if(printer_name.equals(savedKot)){
                        Collections.swap(printerlist1,0, i);
                    }else{
                        continue;
                    }
                }
                // The adapter wraps printerlist1 itself, so spinner positions index directly into
                // that list in onItemSelected.
                ArrayAdapter aa1 = new ArrayAdapter(getActivity(),R.layout.custom_spinner_item1, printerlist1);
                aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                kot_spinner.setAdapter(aa1);

                // Slot 2 repeats the same steps with the saved row for action type 2. The local
                // names shadow the fields tmpos_printer2 to tmpos_printer4 only inside this
                // method, so those fields are not changed here.
                tmpos_printer tmpos_printer2 = mposRepository.getSpecificPrinter(2);
                String savedKot2 = tmpos_printer2.getDevice_name();
                quickbillqty.setText(String.valueOf(tmpos_printer2.getNo_of_prints()));
                printerlist2 = new ArrayList<>();
                printerlist2.addAll(stringArrayList);
                for(int i=0; i<stringArrayList.size();i++){
                    String printer_name = stringArrayList.get(i);
                    String first_printer = stringArrayList.get(0);
                    if(first_printer.equals(savedKot2)){
                        break;
                    }else if(printer_name.equals(savedKot2)){
                        Collections.swap(printerlist2,0, i);
                    }else{
                        continue;
                    }
                }
                ArrayAdapter aa2 = new ArrayAdapter(getActivity(),R.layout.custom_spinner_item1, printerlist2);
                aa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                quick_bill_spinner.setAdapter(aa2);

                // Slot 3 repeats the same steps with the saved row for action type 3.
                tmpos_printer tmpos_printer3 = mposRepository.getSpecificPrinter(3);
                String savedKot3 = tmpos_printer3.getDevice_name();
                dineqty.setText(String.valueOf(tmpos_printer3.getNo_of_prints()));
                printerlist3 = new ArrayList<>();
                printerlist3.addAll(stringArrayList);
                for(int i=0; i<stringArrayList.size();i++){
                    String printer_name = stringArrayList.get(i);
                    String first_printer = stringArrayList.get(0);
                    if(first_printer.equals(savedKot3)){
                        break;
                    }else if(printer_name.equals(savedKot3)){
                        Collections.swap(printerlist3,0, i);
                    }else{
                        continue;
                    }
                }
                ArrayAdapter aa3 = new ArrayAdapter(getActivity(),R.layout.custom_spinner_item1, printerlist3);
                aa3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dinein_spinner.setAdapter(aa3);

                // Slot 4 repeats the same steps with the saved row for action type 4.
                tmpos_printer tmpos_printer4 = mposRepository.getSpecificPrinter(4);
                String savedKot4 = tmpos_printer4.getDevice_name();
                takeawayqty.setText(String.valueOf(tmpos_printer4.getNo_of_prints()));
                printerlist4 = new ArrayList<>();
                printerlist4.addAll(stringArrayList);
                for(int i=0; i<stringArrayList.size();i++){
                    String printer_name = stringArrayList.get(i);
                    String first_printer = stringArrayList.get(0);
                    if(first_printer.equals(savedKot4)){
                        break;
                    }else if(printer_name.equals(savedKot4)){
                        Collections.swap(printerlist4,0, i);
                    }else{
                        continue;
                    }
                }
                ArrayAdapter aa4 = new ArrayAdapter(getActivity(),R.layout.custom_spinner_item1, printerlist4);
                aa4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                takeaway_spinner.setAdapter(aa4);

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Raises the print count of the given slot (1 to 4; any other number is treated as 4) by one,
     * updating both the TextView and the working object. With no working object, only a toast is
     * shown and the count stays the same.
     */
    private void plusClicked(int flag) {
        String qty;
        int quantity;
        if(flag == 1){
            if(tmpos_printer1!=null) {
                qty = kotqty.getText().toString();
                quantity = Integer.parseInt(qty);
                // There is no upper bound. Example: text "3" becomes 4, shown as "4" and stored in
                // no_of_prints.
                quantity += 1;
                kotqty.setText(String.valueOf(quantity));
                tmpos_printer1.setNo_of_prints(quantity);
            }else{
                Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
            }
        }else if(flag == 2){
            if(tmpos_printer2!=null) {
                qty = quickbillqty.getText().toString();
                quantity = Integer.parseInt(qty);
                quantity += 1;
                quickbillqty.setText(String.valueOf(quantity));
                tmpos_printer2.setNo_of_prints(quantity);
            }else{
                Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
            }
        }else if(flag == 3){
            if(tmpos_printer3!=null) {
                qty = dineqty.getText().toString();
                quantity = Integer.parseInt(qty);
                quantity += 1;
                dineqty.setText(String.valueOf(quantity));
                tmpos_printer3.setNo_of_prints(quantity);
            }else{
                Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
            }
        }else{
            if(tmpos_printer4!=null) {
                qty = takeawayqty.getText().toString();
                quantity = Integer.parseInt(qty);
                quantity += 1;
                takeawayqty.setText(String.valueOf(quantity));
                tmpos_printer4.setNo_of_prints(quantity);
            }else{
                Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Lowers the print count of the given slot by one, keeping it at 1 or more. As in plusClicked,
     * a flag other than 1 to 3 selects slot 4, and a null working object only shows a toast.
     */
    private void minusClicked(int flag) {
        String qty;
        int quantity;
        if(flag == 1){
            if(tmpos_printer1!=null) {
                qty = kotqty.getText().toString();
                quantity = Integer.parseInt(qty);
                quantity -= 1;
                // The new value is applied only if it stays positive. Example: "2" becomes 1 and
                // is applied, while "1" would become 0, so the text and the object keep 1.
                if(quantity>0) {
                    kotqty.setText(String.valueOf(quantity));
                    tmpos_printer1.setNo_of_prints(quantity);
                }
            }else{
                Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
            }
        }else if(flag == 2){
            if(tmpos_printer2!=null) {
                qty = quickbillqty.getText().toString();
                quantity = Integer.parseInt(qty);
                quantity -= 1;
                if(quantity>0) {
                    quickbillqty.setText(String.valueOf(quantity));
                    tmpos_printer2.setNo_of_prints(quantity);
                }
            }else{
                Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
            }
        }else if(flag == 3){
            if(tmpos_printer3!=null) {
                qty = dineqty.getText().toString();
                quantity = Integer.parseInt(qty);
                quantity -= 1;
                if(quantity>0) {
                    dineqty.setText(String.valueOf(quantity));
                    tmpos_printer3.setNo_of_prints(quantity);
                }
            }else{
                Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
            }
        }else{
            if(tmpos_printer4!=null) {
                qty = takeawayqty.getText().toString();
                quantity = Integer.parseInt(qty);
                quantity -= 1;
                if(quantity>0) {
                    takeawayqty.setText(String.valueOf(quantity));
                    tmpos_printer4.setNo_of_prints(quantity);
                }
            }else{
                Toast.makeText(getActivity(), getString(R.string.printer_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a dialog with the given title and message that can be closed only with OK. When
     * isSuccess is true, OK opens PrinterManagementActivity and passes trans_flag along.
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the builder.
        builder.setMessage("" + message).setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (isSuccess) {
                            // The activity is started on top of the current one. This fragment is
                            // not removed here.
                            Intent intent = new Intent(getActivity(), PrinterManagementActivity.class);
                            intent.putExtra("trans_flag",trans_flag);
                            startActivity(intent);
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }

    /**
     * Maps a spacing of 30, 25 or 20 to the first, second or third label. It stores that value
     * under "line_spacing" and gives the chosen label the purchaseseven444 background and the
     * other two purchaseseven2222.
     */
    private void selectCircle(int number) {
        // The value is written inside each case, so only these three values are ever stored
        // through this method.
        switch (number) {
            case 30:
                SharedPref.write("line_spacing",30);
                first_linespace.setBackgroundResource(R.drawable.purchaseseven444);
                second_linespace.setBackgroundResource(R.drawable.purchaseseven2222);
                third_linespace.setBackgroundResource(R.drawable.purchaseseven2222);
                break;
            case 25:
                SharedPref.write("line_spacing",25);
                first_linespace.setBackgroundResource(R.drawable.purchaseseven2222);
                second_linespace.setBackgroundResource(R.drawable.purchaseseven444);
                third_linespace.setBackgroundResource(R.drawable.purchaseseven2222);
                break;
            case 20:
                SharedPref.write("line_spacing",20);
                first_linespace.setBackgroundResource(R.drawable.purchaseseven2222);
                second_linespace.setBackgroundResource(R.drawable.purchaseseven2222);
                third_linespace.setBackgroundResource(R.drawable.purchaseseven444);
                break;
            // Unmatched values change neither the preference nor any background, so the previous
            // highlight stays.
            default:
                System.out.println("Not in 10, 20 or 30");
                break;
        }
    }

}
