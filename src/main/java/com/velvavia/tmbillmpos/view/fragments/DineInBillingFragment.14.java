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

public class DineInBillingFragment extends Fragment {

    List<tmpos_discount> dislist1;
    List<tmpos_charges> chargesArrayList;
    Set<tmpos_charges> selectedChargesSet ;
    Set<tmpos_charges> selectedChargesSetRemove ;

    MposRepository mposRepository;

    ArrayList<tmpos_kot_items> kot_items_list;

    TextView total_text;

    CalculationObject calculationObject;

    Dialog dialog7;

    float discount_rate=0;
    /**
     * billNumber starts as "0" and is passed as-is to applyNormalDiscount.
     */
    String discount_type="",discount_title="",billNumber="0";

    /**
     * This is a format pattern giving one decimal place. It is used both for rounding the discount
     * and for showing totals.
     */
    String round_off_value = "%.1f";
    /**
     * "1" turns on rounding of the displayed grand total to a whole number. Any other value leaves
     * it unrounded.
     */
    String round_off_check = "0";


    // Lists the available discounts; tapping one applies it, the edit icon opens modifyDiscount
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private List<String> modelsAll = new ArrayList<>();
        private Context context;
        int flag;

        public Adapter(Context context, int flag) {
            this.context = context;
            this.flag = flag;
        }

        @Override
        public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item, parent, false);
            Adapter.ViewHolder viewHolder = new Adapter.ViewHolder(view);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(final Adapter.ViewHolder holder, final int position) {
            try {
                final String model = modelsAll.get(position);
                holder.textView.setText(model);

                // Discounts are looked up by the row position, so dislist1 must hold the same
                // entries in the same order as the names given to setData.
                final tmpos_discount tmpos_discount = dislist1.get(position);

                // Only discounts flagged 1 as modifiable show the edit icon.
                if (tmpos_discount.getIs_modifiable() == 1) {
                    holder.edit_discount.setVisibility(View.VISIBLE);
                } else {
                    holder.edit_discount.setVisibility(View.GONE);
                }

                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog7.dismiss();
                        final tmpos_discount tmpos_discount = dislist1.get(position);
                        discount_type = tmpos_discount.getDiscount_type();
                        discount_rate = tmpos_discount.getRate();
                        // Type "1" means the rate is a percentage, so anything over 100 is
                        // rejected. The dialog has already been dismissed, so nothing is applied.
                        if (discount_type.equals("1") && discount_rate > 100) {
                            Toast.makeText(getContext(), "Discount rate can not be greater then 100", Toast.LENGTH_SHORT).show();
                        } else {
                            if (discount_type.equals("1")) {
                                discount_title = "";
                                discount_title = tmpos_discount.getDiscount_name();
                                double order_subtotal = calculationObject.getOrder_subtotal();
                                // percentage discount: convert the rate into an amount of the subtotal
                                double discount_rate_value = Double.parseDouble(String.format(round_off_value, (discount_rate /100) * order_subtotal));
                                // applyNormalDiscount always receives a money amount, never a
                                // percentage, whichever discount type was chosen.
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 2, calculationObject,
                                        round_off_value, discount_rate_value, kot_items_list, discount_title);
                                String currency = SharedPref.read("currency", "");
                                double grand_total1 = 0;
                                // A round_off_check of "1" rounds the grand total to the nearest
                                // whole number before display. For example, 224.5 becomes 225 and
                                // is shown as "225.0".
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    grand_total1 = Math.round(grand_total);
                                } else {
                                    grand_total1 = grand_total;
                                }
                                total_text.setText(currency + " " + String.format(round_off_value, grand_total1));

                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            } else {
                                discount_title = "";
                                discount_title = tmpos_discount.getDiscount_name();
                                // Any type other than "1" treats the rate as a fixed amount taken
                                // straight off the bill.
                                double discount_rate_value = discount_rate;
                                // A fixed amount larger than the subtotal is refused, so the bill
                                // cannot go negative.
                                if (discount_rate_value > calculationObject.getOrder_subtotal()) {
                                    Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                                } else {
                                    // A zero amount applies nothing and shows no success toast.
                                    if (discount_rate_value != 0) {
                                        double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 2, calculationObject,
                                                round_off_value, discount_rate_value, kot_items_list, discount_title);
                                        String currency = SharedPref.read("currency", "");
                                        double grand_total1 = 0;
                                        if (round_off_check.equalsIgnoreCase("1")) {
                                            grand_total1 = Math.round(grand_total);
                                        } else {
                                            grand_total1 = grand_total;
                                        }
                                        total_text.setText(currency + " " + String.format(round_off_value, grand_total1));

                                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                        mdToast.show();
                                    }
                                }
                            }
                            // This runs after every accepted percentage and after every
                            // fixed-amount attempt, including refused and zero ones. It is skipped
                            // only when a percentage is over 100.
                            settotalonPage();
                        }
                    }
                });

                holder.edit_discount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes first, then modifyDiscount is handed the tapped
                        // discount's type and the current subtotal.
                        dialog7.dismiss();
                        final tmpos_discount tmpos_discount = dislist1.get(position);
                        discount_type = tmpos_discount.getDiscount_type();
                        discount_rate = tmpos_discount.getRate();
                        // The subtotal is narrowed to float for modifyDiscount, so very large
                        // totals lose precision here.
                        float total_value = (float) calculationObject.getOrder_subtotal();
                        discount_title = "";
                        discount_title = tmpos_discount.getDiscount_name();
                        modifyDiscount(discount_type, total_value);
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        @Override
        public int getItemCount() {
            return modelsAll.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rlContent;
            TextView textView;
            View viewDashed;
            ImageView edit_discount;
            TextView tvDesignation;
            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvName);
                edit_discount = itemView.findViewById(R.id.edit_discount_img_id);
            }
        }
        public void setData(List<String> models) {
            this.modelsAll = models;
            notifyDataSetChanged();
        }
    }

    // Lists the available charges; default charges are always selected and cannot be unchecked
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
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item1, parent, false);
            Adapter1.ViewHolder viewHolder = new Adapter1.ViewHolder(view);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(final Adapter1.ViewHolder holder, final int position) {
            // The row's charge comes from chargesArrayList2. setData replaces that list and
            // redraws every row.
            final tmpos_charges tmpos_charges = chargesArrayList2.get(position);
            holder.textView.setText(tmpos_charges.getTitle());
            // The saved checked flag is restored here, so selections survive the row being rebound
            // while scrolling.
            if (tmpos_charges.isChecked()){
                holder.charge_checkbox.setChecked(true);
            }
            // Default charges are forced on, locked and shown in red. The user can see them but
            // cannot deselect them.
            if (chargesArrayList2.get(position).getIs_default()==1){
                holder.charge_checkbox.setChecked(true);
                holder.charge_checkbox.setEnabled(false);
                holder.textView.setTextColor(Color.RED);
                // Each bind of a default row adds it to the set again. The set keeps one entry per
                // element under its own equality rule.
                selectedChargesSet.add(chargesArrayList2.get(position));
            }
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog7.dismiss();
                    // Tapping a charge name closes the dialog and empties the whole selection,
                    // including default charges, until rows are bound again.
                    selectedChargesSet.clear();
                }
            });
            holder.charge_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        selectedChargesSet.add(chargesArrayList2.get(position));
                    }
                    else {
                        // Unchecking marks the charge as not checked. It is then removed and
                        // re-added, so it stays in the set, and readers of the set must check
                        // isChecked to tell selected from deselected.
                        tmpos_charges tmpos_charges = chargesArrayList2.get(position);
                        tmpos_charges.setChecked(false);
                        selectedChargesSet.remove(chargesArrayList2.get(position));
                        selectedChargesSet.add(tmpos_charges);
                        if (selectedChargesSet.size() == 0) {
                            selectedChargesSetRemove.add(chargesArrayList2.get(position));
                        }
                    }
                    // The flag is written back to the model so a later bind shows the same state.
                    tmpos_charges.setChecked(isChecked);
                }
            });
        }
        @Override
        public int getItemCount() {
            return chargesArrayList2.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            CheckBox charge_checkbox;
            ImageView edit_discount;
            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.chargeName);
                charge_checkbox = itemView.findViewById(R.id.charge_checkbox_id);
            }
        }
        public void setData(List<tmpos_charges> charges) {
            this.chargesArrayList2 = charges;
            notifyDataSetChanged();
        }
    }
}
