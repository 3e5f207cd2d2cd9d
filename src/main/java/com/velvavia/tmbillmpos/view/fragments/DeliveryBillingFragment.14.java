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
import com.velvavia.tmbillmpos.common.CheckCustomiseDiscount;
import com.velvavia.tmbillmpos.common.CustomiseDiscountResult;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DeliveryBillingFragment extends Fragment {
    MposRepository mposRepository;
    ArrayList<tmpos_kot_items> kot_items_list;
    List<tmpos_discount> dislist1;
    List<tmpos_customized_discount> cust_dis_list;
    List<tmpos_charges> chargesArrayList;
    Set<tmpos_charges> selectedChargesSet;
    CalculationObject calculationObject;
    Dialog dialog7;
    /**
     * round_off_value is a String.format pattern that sets the decimals shown and stored.
     * round_off_check "1" turns on whole-number rounding of grand totals. billNumber identifies
     * the bill whose discount is applied.
     */
    String discount_type = "", billNumber = "0", round_off_value = "%.1f", round_off_check = "0", discount_title = "";
    TextView total_text;
    float discount_rate = 0;


    // customised discount adapter
    private class Adapter2 extends RecyclerView.Adapter<Adapter2.ViewHolder> {
        private Context context;
        int flag;


        public Adapter2(Context context, int flag) {
            this.context = context;
            this.flag = flag;
        }

        private List<String> modelsAll = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                String model1 = modelsAll.get(position);
                holder.textView.setText(model1);
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog7.dismiss();
                        // The subtotal is narrowed to float before the customised discount check,
                        // and its result is capped below by the discount's own maximum.
                        float total_value = (float) calculationObject.getOrder_subtotal();
                        // The tapped row's position indexes cust_dis_list directly, so modelsAll
                        // must hold one title per entry in the same order.
                        tmpos_customized_discount t_cust_dis = cust_dis_list.get(position);
                        CustomiseDiscountResult result = new CheckCustomiseDiscount().checkDiscount(t_cust_dis,
                                3, total_value);
                        double discounted_value = result.getDiscounted_value();
                        // A zero result means this discount does not apply to the current
                        // subtotal, so nothing is changed and the page total is not refreshed.
                        if (discounted_value == 0) {
                            Toast.makeText(context, "Not available", Toast.LENGTH_SHORT).show();
                        } else {
                            // A maximum of 0 means there is no cap. Otherwise the discount is
                            // clamped, e.g. a computed 150 with a maximum of 100 applies 100.
                            if (t_cust_dis.getMax_applicable_discount() != 0) {
                                if (discounted_value >= t_cust_dis.getMax_applicable_discount()) {
                                    discounted_value = t_cust_dis.getMax_applicable_discount();
                                }
                            }
                            if (discounted_value != 0) {
                                discount_title=""; discount_title = t_cust_dis.getTitle();
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 4, calculationObject, round_off_value, discounted_value, kot_items_list,discount_title);
                                String currency = SharedPref.read("currency", "");
                                // When round-off is enabled ("1"), the grand total is rounded to
                                // the nearest whole unit before display, e.g. 123.6 becomes 124
                                // and then shows as "124.0" with "%.1f".
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    grand_total = Math.round(grand_total);
                                }
                                // round_off_value is a format pattern, not a number. The same
                                // pattern sets the decimals for every displayed total.
                                total_text.setText(currency + " " + String.format(round_off_value,
                                        grand_total));
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }
                            // This runs whenever the discount was accepted, even if the capped
                            // value ended up as zero.
                            settotalonPage();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return modelsAll.size();
        }

        /**
         * The titles list is kept by reference. It must stay aligned with cust_dis_list, which the
         * click handler indexes by the same position.
         */
        public void setData(List<String> list) {
            modelsAll = list;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            TextView tvDesignation;
            View viewDashed;
            RelativeLayout rlContent;
            ImageView edit_discount;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvName);
                edit_discount = (ImageView) itemView.findViewById(R.id.edit_discount_img_id);
            }
        }
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private Context context;
        int flag;


        public Adapter(Context context, int flag) {
            this.context = context;
            this.flag = flag;
        }

        private List<String> modelsAll = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            String model1 = modelsAll.get(position);
            holder.textView.setText(model1);
            // dislist1 must be index-aligned with modelsAll. The edit icon appears only for
            // discounts marked modifiable (1).
            tmpos_discount t_discount = dislist1.get(position);
            if (t_discount.getIs_modifiable() == 1) {
                holder.edit_discount.setVisibility(View.VISIBLE);
            } else {
                holder.edit_discount.setVisibility(View.GONE);
            }

            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker dialog closes before any validation, so a rejected discount still
                    // leaves the dialog closed.
                    dialog7.dismiss();
                    tmpos_discount temp = dislist1.get(position);
                    discount_type = temp.getDiscount_type();
                    discount_rate = temp.getRate();
                    // Type "1" is a percentage and any other type is a fixed amount. Percentages
                    // above 100 are refused, and no total is recalculated.
                    if (discount_type.equals("1") && discount_rate > 100)//percentage
                    {
                        Toast.makeText(getContext(), "Discount rate can not be greater then " + 100, Toast.LENGTH_SHORT).show();
                    } else {
                        float totalamount = (float) calculationObject.getOrder_subtotal();
                        if (discount_type.equals("1"))//percentage type
                        {
                            discount_title="";discount_title = temp.getDiscount_name();
                            double totalamount_afterdiscount = calculationObject.getOrder_subtotal();
                            // This gives the percentage of the current subtotal, e.g. a subtotal
                            // of 250 at rate 10 gives 25.0.
                            double discounted_value = totalamount_afterdiscount * (discount_rate / 100);
                            // The discount is rounded through the display pattern before it is
                            // applied, so the stored discount matches what the bill shows, e.g.
                            // 12.345 becomes 12.3 with "%.1f".
                            discounted_value = Double.parseDouble(String.format(round_off_value, discounted_value));
                            double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 4, calculationObject, round_off_value, discounted_value, kot_items_list,discount_title);
                            String currency = SharedPref.read("currency", "");
                            if (round_off_check.equalsIgnoreCase("1")) {
                                grand_total = Math.round(grand_total);
                            }
                            total_text.setText(currency + " " + String.format(round_off_value,
                                    grand_total));
                            MDToast mdToast = MDToast.makeText(getActivity(), (getString(R.string.msg43)));
                            mdToast.show();
                        } else {
                            discount_title="";discount_title = temp.getDiscount_name();
                            //amount type
                            double discounted_value = discount_rate;
                            // A fixed amount larger than the subtotal is refused. An amount equal
                            // to the subtotal is allowed and brings it to zero.
                            if (discounted_value > calculationObject.getOrder_subtotal()) {
                                Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                            } else {
                                // A zero fixed amount skips applying, but the page total below is
                                // still refreshed.
                                if (discounted_value != 0) {
                                    double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 4, calculationObject, round_off_value, discounted_value, kot_items_list,discount_title);
                                    String currency = SharedPref.read("currency", "");
                                    if (round_off_check.equalsIgnoreCase("1")) {
                                        grand_total = Math.round(grand_total);
                                    }
                                    total_text.setText(currency + " " + String.format(round_off_value,
                                            grand_total));
                                    MDToast mdToast = MDToast.makeText(getActivity(), (getString(R.string.msg43)));
                                    mdToast.show();
                                }
                            }
                        }
                        // This runs for both percentage and amount types once the rate check
                        // passes, including when an amount was refused.
                        settotalonPage();
                    }
                }
            });


            holder.edit_discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog7.dismiss();
                    tmpos_discount temp = dislist1.get(position);
                    discount_type = temp.getDiscount_type();
                    discount_rate = temp.getRate();
                    float totalamount = (float) calculationObject.getOrder_subtotal();
                    discount_title="";discount_title = temp.getDiscount_name();
                    // Editable discounts skip validation here. The type, rate and title fields are
                    // set first because modifyDiscount works from these fields.
                    modifyDiscount(discount_type, totalamount);

                }
            });
        }

        @Override
        public int getItemCount() {
            return modelsAll.size();
        }

        /**
         * The titles list is kept by reference. It must stay aligned with dislist1, which both
         * bind and click handlers index by position.
         */
        public void setData(List<String> list) {
            modelsAll = list;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            TextView tvDesignation;
            View viewDashed;
            RelativeLayout rlContent;
            ImageView edit_discount;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvName);
                edit_discount = (ImageView) itemView.findViewById(R.id.edit_discount_img_id);
            }
        }
    }

    // charges adapter
    private class Adapter1 extends RecyclerView.Adapter<Adapter1.ViewHolder> {
        private Context context;
        List<tmpos_charges> chargesArrayList2;

        int flag;

        public Adapter1(Context context, List<tmpos_charges> chargesArrayList) {
            this.context = context;
            this.chargesArrayList2 = chargesArrayList;

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item1, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            tmpos_charges t_charges = chargesArrayList2.get(position);
            holder.textView.setText(t_charges.getTitle());
            // This only sets the box to checked. An unchecked item relies on the view's current
            // state.
            if (t_charges.isChecked()) {
                holder.charge_checkbox.setChecked(true);
            }

            // Default charges are always forced on, locked and coloured red, and they are added to
            // the shared set on every bind. The set keeps only one copy of equal entries.
            if (chargesArrayList2.get(position).getIs_default() == 1) {
                holder.charge_checkbox.setChecked(true);
                holder.charge_checkbox.setEnabled(false);
                holder.textView.setTextColor(Color.RED);
                selectedChargesSet.add(chargesArrayList2.get(position));
            }
            // The listener is attached after the bind-time setChecked calls, so those calls do not
            // add or remove entries through it on a freshly created holder.
            holder.charge_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedChargesSet.add(chargesArrayList2.get(position));
                    } else {
                        // When a charge is unticked, it is removed and then re-added with checked
                        // set to false. The entry stays in the selected set, and its flag tells
                        // whether it applies.
                        tmpos_charges t_charges = chargesArrayList2.get(position);
                        t_charges.setChecked(false);
                        selectedChargesSet.remove(chargesArrayList2.get(position));
                        selectedChargesSet.add(t_charges);
                    }
                    // This captures the item bound at this position, so the model's checked flag
                    // follows the box and is restored on the next bind.
                    t_charges.setChecked(isChecked);


                }
            });


        }

        @Override
        public int getItemCount() {
            return chargesArrayList2.size();
        }

        /**
         * The new list replaces the old one by reference. Later edits to the caller's list show up
         * here after the next refresh.
         */
        public void setData(List<tmpos_charges> list) {
            this.chargesArrayList2 = list;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            ImageView edit_discount;
            CheckBox charge_checkbox;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.chargeName);
                charge_checkbox = itemView.findViewById(R.id.charge_checkbox_id);
            }
        }
    }
}
