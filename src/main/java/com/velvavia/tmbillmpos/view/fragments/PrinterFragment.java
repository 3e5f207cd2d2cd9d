/*
 * Lists the saved printers from the repository and lets the user turn one on, turn it off or
 * delete it. Turning a printer on through changePrinterSetting marks it active in storage and in
 * the loaded list, marks every other listed printer inactive, and copies its settings into five
 * SharedPref keys; turning it off clears those keys. Binding an active row also writes its
 * settings to the same keys. The switches, the delete check and the delete dialog all read and
 * change the same printer objects that getPrinter loaded.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;

import java.util.ArrayList;
import java.util.List;

public class PrinterFragment extends Fragment {

    RecyclerView printer_recycler;
    MposRepository mposRepository;
    /**
     * This is set only when at least one printer was loaded, and AskOption reads its list to
     * remove a deleted row.
     */
    PrinterItemAdapter printerItemAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_printer, container, false);

        // Both preference stores are initialised before any row is bound, because binding and the
        // switch handlers write to SharedPref.
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());

        mposRepository = new MposRepository(getActivity());

        printer_recycler = view.findViewById(R.id.printer_recycler_id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        printer_recycler.setLayoutManager(linearLayoutManager);

        getPrinter();

        return view;
    }

    private void getPrinter() {

        try {
            // The empty list is replaced at once by the repository result; if that call throws,
            // the exception is printed and the recycler stays without an adapter.
            List<tmpos_printer> printerlist = new ArrayList<>();
            // This is read synchronously, and not read again until the fragment's view is
            // recreated. With no printers, no adapter is attached.
            printerlist = mposRepository.fetchAllPrinter();

            if (printerlist.size() > 0) {
                printerItemAdapter = new PrinterItemAdapter(getActivity(), printerlist);
                printer_recycler.setAdapter(printerItemAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class PrinterItemAdapter extends RecyclerView.Adapter<PrinterItemAdapter.MyHolder1> {
        /**
         * The constructor replaces this empty list with the caller's list, so a removal made in
         * AskOption changes what getItemCount reports.
         */
        private List<tmpos_printer> printerlist = new ArrayList<>();
        Context context;

        public PrinterItemAdapter(Context context, List<tmpos_printer> printerlist) {
            this.context = context;
            this.printerlist = printerlist;
        }

        @NonNull
        @Override
        public MyHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_printer, parent, false);
            return new MyHolder1(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder1 holder, int position) {

            final tmpos_printer printer = printerlist.get(position);
            // The id is captured so that the switch and delete listeners act on this row's printer
            // even after the holder is reused.
            final int id = printer.getId();

            holder.device_address.setText(printer.getDevice_address());
            holder.time_date.setText(printer.getCreated_date()+ " , " + printer.getCreated_time());

            // a recycled holder still carries the listener of its previous item
            holder.on_off_switch_printer.setOnCheckedChangeListener(null);

            // Binding an active row writes its five settings again each time, so the preferences
            // follow whichever active row was bound last.
            if (printer.getActivate() == 1) {
                //enable
                SharedPref.write("printertype", String.valueOf(printer.getPrinter_type()));
                SharedPref.write("printeripaddress", printer.getDevice_address());
                SharedPref.write("printersize", String.valueOf(printer.getPrinter_size()));
                SharedPref.write("printerportnumber", printer.getPrinter_port_number());
                SharedPref.write("printernochar", String.valueOf(printer.getNo_print_char()));

                // The checked state is set while no listener is attached, so binding a row does
                // not run the activate or deactivate logic.
                holder.on_off_switch_printer.setChecked(true);
            }
            else {
                holder.on_off_switch_printer.setChecked(false);
            }

            // Type 1 is labelled Bluetooth, and any other type is labelled Network.
            if (printer.getPrinter_type() == 1) {
                // bluetooth
                holder.device_name.setText(printer.getDevice_name() + " ( Bluetooth )");

            } else {
                holder.device_name.setText(printer.getDevice_name() + " ( Network )");

            }

            // Size 1 is labelled 58mm, and any other size is labelled 80mm.
            if (printer.getPrinter_size() == 1) {
                holder.printer_size.setText("58mm ( 2')");
            } else {
                holder.printer_size.setText("80mm ( 3')");
            }

            holder.on_off_switch_printer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {

                        // The list given here is the one from when the fragment loaded; its
                        // activation flags are updated there, and the rows are bound again so the
                        // other switches show off.
                        changePrinterSetting(printerlist, id);
                        notifyDataSetChanged();
                    } else {

                        // The five keys are set to empty strings rather than removed.
                        SharedPref.write("printertype", "");
                        SharedPref.write("printeripaddress", "");
                        SharedPref.write("printersize", "");
                        SharedPref.write("printerportnumber", "");
                        SharedPref.write("printernochar", "");

                        // The inactive state is written both to storage and to the object, so the
                        // delete check below accepts this printer afterwards.
                        mposRepository.deactivatePrinter(id);
                        printer.setActivate(0);

                    }
                }
            });

            holder.delete_printer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This check uses the object's activate value, which the switches keep in step.
                    if (printer.getActivate() == 1) {
                        Toast.makeText(context, "You cant delete active printer", Toast.LENGTH_SHORT).show();
                    } else {

                        // A new confirmation dialog is built for each click, with this row's id
                        // and printer object.
                        AlertDialog diaBox = AskOption(id, printer);
                        diaBox.show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return printerlist.size();
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView device_name, device_address, time_date, printer_size;
            Switch on_off_switch_printer;
            ImageView delete_printer;

            public MyHolder1(@NonNull View itemView) {
                super(itemView);

                device_name = itemView.findViewById(R.id.device_name_id);
                device_address = itemView.findViewById(R.id.device_address_id);
                time_date = itemView.findViewById(R.id.time_date_id);
                on_off_switch_printer = itemView.findViewById(R.id.on_off_switch_printer);
                delete_printer = itemView.findViewById(R.id.delete_printer_id);
                printer_size = itemView.findViewById(R.id.printer_size_id);

            }
        }
    }

    /**
     * Walks the whole list, activating every entry whose id matches and deactivating every other
     * one, with one repository write per printer. For example, with ids 3, 7 and 9 and id 7,
     * printer 7 is activated and its settings are written to the preferences, while printers 3 and
     * 9 are deactivated in storage and in their objects.
     */
    public void changePrinterSetting(List<tmpos_printer> printerlist, int id) {

        for (tmpos_printer printer : printerlist) {
            if (printer.getId() == id) {
                mposRepository.activatePrinter(id);
                printer.setActivate(1);

                SharedPref.write("printertype", String.valueOf(printer.getPrinter_type()));
                SharedPref.write("printeripaddress", printer.getDevice_address());
                SharedPref.write("printersize", String.valueOf(printer.getPrinter_size()));
                SharedPref.write("printerportnumber", printer.getPrinter_port_number());
                SharedPref.write("printernochar", String.valueOf(printer.getNo_print_char()));

            } else {
                mposRepository.deactivatePrinter(printer.getId());
                printer.setActivate(0);
            }
        }

    }

    /**
     * Returns the built dialog without showing it; the caller shows it.
     */
    private AlertDialog AskOption(final int id, final tmpos_printer printer) {
        AlertDialog myQuittingDialogBox = new AlertDialog.Builder(getActivity())
                // set message, title, and icon
                .setTitle(getString(R.string.delete_printer))
                .setMessage(getString(R.string.do_u_really_wanna_delete_prinrer))
                .setIcon(R.drawable.ic_warning)

                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // The row is deleted from storage and from the adapter's list, so no row is
                        // left on screen whose switch could make the deleted printer active.
                        mposRepository.deletePrinter(id);
                        // The printer is removed by object; it is the same object taken from this
                        // list in onBindViewHolder.
                        printerItemAdapter.printerlist.remove(printer);
                        printerItemAdapter.notifyDataSetChanged();
                    }

                })

                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog and leaves the printer and the list
                        // unchanged.
                        dialog.dismiss();

                    }
                })
                .create();
        return myQuittingDialogBox;
    }
}
