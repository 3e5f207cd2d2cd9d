package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TakeAwayBillingFragment extends Fragment {

    MposRepository mposRepository;
    ArrayList<tmpos_kot_items> kot_items_list;
    String discount_type = "";
    float discount_rate = 0;
    CalculationObject calculationObject;
    String billNumber = "0";
    List<tmpos_discount> dislist1;
    String round_off_value = "%.1f";
    String round_off_check = "0";
    String discount_title = "";
    Dialog dialog7;
    TextView total_text;

    List<tmpos_charges> chargesArrayList;
    Set<tmpos_charges> selectedChargesSet;



//------------------------------------- charges Start--------------------------------------
    private class Adapter1 extends RecyclerView.Adapter<Adapter1.ViewHolder> {

        private Context context;
        List<tmpos_charges> chargesArrayList2;
        int flag;

        public Adapter1(Context context, List<tmpos_charges> chargesArrayList) {
            this.context = context;
            this.chargesArrayList2 = chargesArrayList;


        }

        @Override
        public Adapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item1, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final tmpos_charges tmp = chargesArrayList2.get(position);
            holder.textView.setText(tmp.getTitle()); // Get Model at current position and set title


            // Recycled holders keep their old checkbox state, and nothing here ever unchecks or
            // re-enables the box, so a reused view can show a stale tick or stay disabled.
            if (tmp.isChecked()){
                holder.charge_checkbox.setChecked(true);
            }

            // Default charges are forced on, locked against unchecking and added to the shared
            // selection on every bind, so the set always holds them while they are shown.
            if (chargesArrayList2.get(position).getIs_default()==1){
                holder.charge_checkbox.setChecked(true);
                holder.charge_checkbox.setEnabled(false);
                holder.textView.setTextColor(Color.RED);
                selectedChargesSet.add(chargesArrayList2.get(position));
            }

            // The listener is set after the checked state, so setChecked above does not fire it
            // for this bind. It can still fire with the previous row's listener if the view was
            // recycled before this one replaces it.
            holder.charge_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked){
                        selectedChargesSet.add(chargesArrayList2.get(position));
                    } else {
                        // On uncheck the object's flag is cleared, then it is removed and
                        // re-added, so the set still holds the charge but with isChecked false.
                        // Consumers of selectedChargesSet must read the flag rather than rely on
                        // membership alone.
                        tmpos_charges tmpos_charges1 = chargesArrayList2.get(position);
                        tmpos_charges1.setChecked(false);
                        selectedChargesSet.remove(chargesArrayList2.get(position));
                        selectedChargesSet.add(tmpos_charges1);
                    }

                    // Keeps the model in step with the box so the check at the top of the next
                    // bind restores it.
                    tmp.setChecked(isChecked);

                }
            });


        }

        @Override
        public int getItemCount() {
            return chargesArrayList2.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView textView;
            ImageView edit_discount;
            CheckBox charge_checkbox;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.chargeName);
                charge_checkbox = itemView.findViewById(R.id.charge_checkbox_id);

            }

        }

        /**
         * Replaces the list by reference, without copying it, and redraws every row; each redraw
         * re-adds the default charges to the selection.
         */
        public void setData(List<tmpos_charges> modelsAll1) {
            this.chargesArrayList2 = modelsAll1;
            notifyDataSetChanged();
        }
    }


//------------------------------------- charges End--------------------------------------


    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private Context context;
        private List<String> modelsAll = new ArrayList<String>();
        int flag;

        public Adapter(Context context,int flag) {
            this.context = context;
            this.flag = flag;
        }

        @Override
        public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final String model1 = modelsAll.get(position);
            holder.textView.setText(model1); // Get Model at current position and set title
            // Discount rows are read from dislist1 by the same position as the names in modelsAll,
            // so both lists must hold the same items in the same order.
            final tmpos_discount tmp_disc = dislist1.get(position);


            if(tmp_disc.getIs_modifiable() == 1){
                holder.edit_discount.setVisibility(View.VISIBLE);
            } else {
                holder.edit_discount.setVisibility(View.GONE);
            }

            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog7.dismiss();

                    tmpos_discount tmp_disc = dislist1.get(position);
                    discount_type = tmp_disc.getDiscount_type();
                    discount_rate = tmp_disc.getRate();
                    // Discount type "1" is a percentage, so a rate above 100 is refused before
                    // anything is applied; the dialog is already dismissed, so the user must
                    // reopen it to pick again.
                    if(discount_type.equals("1") && discount_rate>100 ){
                        Toast.makeText(getContext(),"Discount rate can not be greater then 100",Toast.LENGTH_SHORT).show();
                    } else{
                        float total_value = (float) calculationObject.getOrder_subtotal();
                        if(discount_type.equals("1")){
                            //percentage // apply discount operation

                            discount_title = "";
                            discount_title = tmp_disc.getDiscount_name();

                            double amount =  calculationObject.getOrder_subtotal();
                            // The percentage is turned into an amount and rounded with the same
                            // format used for display, then parsed back. With "%.1f", 12.5% of
                            // 83.0 gives 10.375, stored as 10.4. String.format uses the default
                            // locale, so a locale with a comma decimal separator would make
                            // parseDouble throw.
                            double discounted_value =  Double.parseDouble(String.format(round_off_value, discount_rate / 100 * amount));
                            // Mode 3 marks a percentage discount and mode 2 a flat amount; both
                            // pass the already computed amount, not the rate.
                            double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 3, calculationObject, round_off_value, discounted_value, kot_items_list, discount_title);


                            String merchantCurrency = SharedPref.read("currency", "");
                            // Whole-number rounding is applied only to the displayed grand total,
                            // after applyNormalDiscount has returned.
                            if (round_off_check.equalsIgnoreCase("1")) {
                                grand_total = (double) Math.round(grand_total);
                            }

                            total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                            mdToast.show();



                        } else{
                            discount_title = "";
                            discount_title = tmp_disc.getDiscount_name();

                            // Any type other than "1" is treated as a flat amount, taken as is
                            // from the rate.
                            double discounted_value = discount_rate;
                            // A flat discount may equal the subtotal but not exceed it, so the
                            // total cannot go below zero before charges.
                            if(discounted_value > calculationObject.getOrder_subtotal()){
                                Toast.makeText(getContext(),"Discount Amount Can not be greater than bill amount",Toast.LENGTH_SHORT).show();
                            } else {
                                // A zero flat discount is skipped silently; no toast is shown and
                                // the total text is left unchanged.
                                if(discounted_value!=0){
                                    double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 2, calculationObject, round_off_value, discounted_value,kot_items_list,discount_title);



                                    String merchantCurrency = SharedPref.read("currency", "");
                                    if (round_off_check.equalsIgnoreCase("1")) {
                                        grand_total = (double) Math.round(grand_total);
                                    }

                                    total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                                    MDToast mdToast = MDToast.makeText(getActivity(),getString(R.string.msg43));
                                    mdToast.show();


                                }
                            }
                        }
                        // Runs after every branch that gets past the percentage check, including a
                        // rejected or zero flat amount, so the page total is refreshed even when
                        // no discount was applied.
                        settotalonPage();
                    }
                }
            });

            // Editing a discount only copies its type, rate and name into the fragment fields and
            // hands the subtotal to modifyDiscount; nothing is applied here.
            holder.edit_discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog7.dismiss();
                    tmpos_discount tmp_disc = dislist1.get(position);
                    discount_type = tmp_disc.getDiscount_type();
                    discount_rate = tmp_disc.getRate();
                    float total_value = (float) calculationObject.getOrder_subtotal();
                    discount_title = "";
                    discount_title = tmp_disc.getDiscount_name();
                    modifyDiscount(discount_type,total_value);
                }
            });

        }



        @Override
        public int getItemCount() {
            return modelsAll.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rlContent;
            View viewDashed;
            TextView tvDesignation;
            TextView textView;
            ImageView edit_discount;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tvName);
                edit_discount = itemView.findViewById(R.id.edit_discount_img_id);

            }

        }

        /**
         * modelsAll is replaced without touching dislist1, so callers must update both together to
         * keep positions aligned.
         */
        public void setData(List<String> modelsAll1) {
            this.modelsAll = modelsAll1;
            notifyDataSetChanged();
        }
    }

}
