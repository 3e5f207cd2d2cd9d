/*
 * Binds a list of tmpos_kot_items to read-only bill preview rows. Each row shows the numbered name
 * with any note, a discount line and item-level charge lines. It also shows the quantity, the sale
 * price as the rate, and quantity times item_price as the total. No click handling or events are
 * attached to the rows.
 */
package com.velvavia.tmbillmpos.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;

import java.util.ArrayList;

public class PreviewItemAdapter1 extends RecyclerView.Adapter<PreviewItemAdapter1.MyHolder1> {
    private ArrayList<tmpos_kot_items> itemlist = new ArrayList<>();
    /**
     * This literal is replaced in the constructor, which reads "round_off" with "%.2f" as its
     * default, so an unset preference gives two decimals here.
     */
    String round_off_value = "%.1f";
    Context context;

    public PreviewItemAdapter1(Context context, ArrayList<tmpos_kot_items> itemlist) {
        this.context = context;
        this.itemlist = itemlist;
        SharedPref.init(context);
        SharedPref2.init(context);
        round_off_value = SharedPref.read("round_off", "%.2f");
    }

    @NonNull
    @Override
    public MyHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_bill, parent, false);
        return new MyHolder1(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder1 holder, int position) {
        // Rebuilds the name text from scratch on every bind, since recycled rows keep the text of
        // the item they showed before.
        tmpos_kot_items itemVModel = itemlist.get(position);
        String disc_percentage_word = "", item_note = "";

        // Disc_available 0 means no discount line; the note is appended in parentheses only when
        // it is non-null and non-empty.
        if (itemVModel.getDisc_available() == 0) {
            item_note = "";
            if(itemVModel.getNote()!=null && !itemVModel.getNote().isEmpty()){
                item_note= item_note+ " (" + itemVModel.getNote() + ")";
            }

            holder.item_name.setText((position + 1) + "." + itemVModel.getItem_name()+" "+item_note);

            if (itemVModel.getItemlevelChargesList() != null && itemVModel.getItemlevelChargesList().size() > 0) {
                String title = itemVModel.getItem_name();
                for (ItemlevelCharge itemlevelCharge : itemVModel.getItemlevelChargesList()) {
                    // Fixed charges are the amount times the quantity. Percentage charges here
                    // take their percentage of item_price times the quantity: 150 at 10% with
                    // quantity 2 gives 30.0.
                    if (itemlevelCharge.getPerOrFixed() == 0) {
                        title = title + "\n" + itemlevelCharge.getTitle() + "-" + (itemlevelCharge.getAmount() * itemVModel.getQuantity());
                    } else {
                        double disc_price;
                        if (itemVModel.getDisc_available() == 1) {
                            if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                disc_price = itemVModel.getSale_price();
                            } else {
                                disc_price = itemVModel.getSale_price() - itemVModel.getDiscount_rate();
                            }
                        } else {
                            disc_price = itemVModel.getItem_price();
                        }
                        disc_price = ((disc_price / 100) * itemlevelCharge.getAmount()) * itemVModel.getQuantity();
                        title = title + ",\n" + itemlevelCharge.getTitle() + "(" + itemlevelCharge.getAmount() + "%) -" + disc_price;
                    }
                }
                holder.item_name.setText((position + 1) + "." + title + " " + item_note);
            }
        } else {
            item_note = "";
            if(itemVModel.getNote()!=null && !itemVModel.getNote().isEmpty()){
                item_note= item_note+ " (" + itemVModel.getNote() + ")";
            }

            // Discount type 1 prints the rate as a percentage through round_off_value, and other
            // types print the raw rate. disc_percentage_word keeps this line so it can be added
            // again after the charge lines.
            if (itemVModel.getDiscount_type() == 1) {
                double disc_price = itemVModel.getDiscount_rate();
                disc_percentage_word = "\n-Discount: (" + String.format(round_off_value, disc_price) + " %)";
                holder.item_name.setText((position + 1) + "." + itemVModel.getItem_name() + "\n-Discount: (" + String.format(round_off_value, disc_price) + " %) "+item_note);
            } else {
                double disc_price = itemVModel.getDiscount_rate();
                disc_percentage_word = "\n-Discount: (" + disc_price + ") "+item_note;
                holder.item_name.setText((position + 1) + "." + itemVModel.getItem_name() + "\n-Discount: (" + disc_price + ")");
            }

            if (itemVModel.getItemlevelChargesList() != null && itemVModel.getItemlevelChargesList().size() > 0) {
                String title = itemVModel.getItem_name();
                for (ItemlevelCharge itemlevelCharge : itemVModel.getItemlevelChargesList()) {
                    if (itemlevelCharge.getPerOrFixed() == 0) {
                        title = title + "\n" + itemlevelCharge.getTitle() + "-" + (itemlevelCharge.getAmount() * itemVModel.getQuantity());
                    } else {
                        double disc_price;
                        // For a percentage charge on a discounted item, applicable_on_amount 1
                        // uses the full sale price. Otherwise the discount is taken off first, as
                        // a percentage for type 1 or as a flat sum for other types. Sale price 200
                        // with a flat 30 gives 170, so a 10% charge at quantity 1 shows 17.0.
                        if (itemVModel.getDisc_available() == 1) {
                            if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                disc_price = itemVModel.getSale_price();
                            } else if (itemVModel.getDiscount_type() == 1) {
                                disc_price = itemVModel.getSale_price() - ((itemVModel.getSale_price() / 100) * itemVModel.getDiscount_rate());
                            } else {
                                disc_price = itemVModel.getSale_price() - itemVModel.getDiscount_rate();
                            }
                        } else {
                            disc_price = itemVModel.getItem_price();
                        }
                        disc_price = ((disc_price / 100) * itemlevelCharge.getAmount()) * itemVModel.getQuantity();
                        title = title + ",\n" + itemlevelCharge.getTitle() + "(" + itemlevelCharge.getAmount() + "%) -" + disc_price;
                    }
                }
                // With charges present, the screen order is the numbered name, then the charge
                // lines, the discount line and the note.
                holder.item_name.setText((position + 1) + "." + title + " " + disc_percentage_word+" "+item_note);
            }
        }


        // The total uses item_price and the rate uses sale_price, both through round_off_value:
        // quantity 3 at item price 12.5 with "%.2f" shows "37.50".
        holder.item_qty.setText(String.valueOf(itemVModel.getQuantity()));
        holder.item_rate.setText(String.format(round_off_value, itemVModel.getSale_price()));
        holder.item_total.setText(String.format(round_off_value, itemVModel.getQuantity() * itemVModel.getItem_price()));
    }

    @Override
    public int getItemCount() {
        return itemlist.size();
    }

    /**
     * Looks up the four text views once per inflated item_preview_bill row so that each bind
     * reuses them.
     */
    public class MyHolder1 extends RecyclerView.ViewHolder {
        TextView item_name, item_qty, item_rate, item_total;

        public MyHolder1(@NonNull View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name1);
            item_qty = itemView.findViewById(R.id.item_qty1);
            item_rate = itemView.findViewById(R.id.item_rate1);
            item_total = itemView.findViewById(R.id.item_total1);
        }
    }
}
