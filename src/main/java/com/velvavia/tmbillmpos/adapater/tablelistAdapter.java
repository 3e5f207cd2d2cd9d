/*
 * Shows tables as cards whose colour and bill amount come from each table's stored colour, and
 * opens an order screen when a card is tapped. A table with action flag 2 or 3 opens
 * DineInNextActivity; any other table opens NewDineInActivity when the saved "theme" preference is
 * 1 (also its default) and DineInActivity otherwise. Every path first writes the table's id, name
 * and department id to SharedPref. The two theme paths also pass the table object as the
 * "tableobj" extra.
 */
package com.velvavia.tmbillmpos.adapater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.activities.DineInActivity;
import com.velvavia.tmbillmpos.view.activities.DineInNextActivity;
import com.velvavia.tmbillmpos.view.activities.NewDineInActivity;

import java.text.DecimalFormat;
import java.util.List;

public class tablelistAdapter extends RecyclerView.Adapter<tablelistAdapter.tableviewHolder> {
    Context ctx;
    String ipaddress;
    /**
     * Final and held by reference; the adapter never copies or changes it.
     */
    private final List<tmpos_table> table_detailsList;

    public tablelistAdapter(Context context, List<tmpos_table> table_detailsList) {
        this.table_detailsList = table_detailsList;
        this.ctx=context;
    }

    @Override
    public tableviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.table_element_layout, parent, false);
        tableviewHolder viewHolder=new tableviewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(tableviewHolder holder, int position) {

        // All binding steps share one catch-all. If a step throws, for example Color.parseColor on
        // a malformed colour string, the stack trace is printed and the remaining steps for that
        // row are skipped, so a recycled card can keep values from its previous binding.
        try {
            final tmpos_table tmpos_table1 = table_detailsList.get(position);
            holder.table_name.setText(tmpos_table1.getTable_name());

            holder.table_cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // This intent carries only activity_flag 2 and no tableobj extra, so the table
                    // reaches SharedPref only through the id, name and department id written
                    // below.
                    if (tmpos_table1.getTable_action_flag() ==2 || tmpos_table1.getTable_action_flag() ==3) {
                        intent = new Intent(ctx, DineInNextActivity.class);
                        intent.putExtra("activity_flag", 2);
                        SharedPref.write("table_id", String.valueOf(tmpos_table1.getId()));
                        SharedPref.write("table_name", tmpos_table1.getTable_name());
                        SharedPref.write("dept_id", tmpos_table1.getDepartment_id());
                        ctx.startActivity(intent);
                    } else {
                        // SharedPref and SharedPref2 are initialised with this context before the
                        // theme is read.
                        SharedPref.init(ctx);
                        SharedPref2.init(ctx);
                        // A missing "theme" value reads as 1, so NewDineInActivity is the default
                        // screen.
                        if (SharedPref.read("theme", 1).intValue() == 1) {
                         intent = new Intent(ctx, NewDineInActivity.class);
                        // Passing the table as an extra compiles only because tmpos_table is
                        // Serializable or Parcelable, as these putExtra overloads require.
                        intent.putExtra("tableobj", tmpos_table1);
                        SharedPref.write("table_id", String.valueOf(tmpos_table1.getId()));
                        SharedPref.write("table_name", tmpos_table1.getTable_name());
                        SharedPref.write("dept_id", tmpos_table1.getDepartment_id());
                        ctx.startActivity(intent);
                        }
                        else {
                        intent = new Intent(ctx, DineInActivity.class);
                        intent.putExtra("tableobj", tmpos_table1);
                        SharedPref.write("table_id", String.valueOf(tmpos_table1.getId()));
                        SharedPref.write("table_name", tmpos_table1.getTable_name());
                        SharedPref.write("dept_id", tmpos_table1.getDepartment_id());
                        ctx.startActivity(intent);
                        }
                    }


                }
            });
            // An empty table_color gives the card #26374c and no bill amount. Any other value is
            // parsed as the card colour and the amount is shown.
            if (!tmpos_table1.getTable_color().equals("")) {
                holder.table_name.setTextColor(Color.parseColor("#ffffff"));

                // Only a GradientDrawable background is recoloured; any other background type is
                // left as the layout set it.
                Drawable background = holder.linearLayout.getBackground();
                if (background instanceof GradientDrawable) {

                    ((GradientDrawable) background).setColor(Color.parseColor(tmpos_table1.getTable_color()));
                }
                try {
                    // The bill number is filled in but stays invisible in every branch.
                    holder.table_bill_number.setVisibility(View.INVISIBLE);
                    holder.table_bill_number.setText(tmpos_table1.getBillno());
                    // "#.##" uses the default locale's separator and drops trailing zeros, so
                    // 250.5 shows as "250.5" and 250.0 as "250".
                    DecimalFormat df2 = new DecimalFormat("#.##");
                    holder.table_bill_amount.setText(SharedPref.read("currency", "") + " " + df2.format(tmpos_table1.getBillamount()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The amount ends up visible both for #1e88e5 and for every other non-empty
                // colour, and the bill number stays hidden in both cases.
                if (tmpos_table1.getTable_color().equals("#1e88e5")) {
                    holder.table_bill_number.setVisibility(View.INVISIBLE);
                    holder.table_bill_amount.setVisibility(View.VISIBLE);
                } else {
                    holder.table_bill_amount.setVisibility(View.VISIBLE);
                }
            } else {
                holder.table_bill_number.setVisibility(View.INVISIBLE);
                // GONE removes the amount's space from the card, while the bill number is
                // INVISIBLE and so keeps its space.
                holder.table_bill_amount.setVisibility(View.GONE);
                Drawable background = holder.linearLayout.getBackground();
                holder.table_name.setTextColor(Color.parseColor("#ffffff"));
                if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(Color.parseColor("#26374c"));
                }

            }
            // The table name is white in every branch that completes.
            holder.table_name.setTextColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return table_detailsList.size();
    }

    class tableviewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView table_name,table_bill_number,table_bill_amount;
        CardView table_cardview;
        public tableviewHolder(View itemView) {
            super(itemView);
            table_cardview=(CardView) itemView.findViewById(R.id.table_cardview_id);
            linearLayout=(LinearLayout) itemView.findViewById(R.id.constent);
            table_name=(TextView) itemView.findViewById(R.id.table_name_id);
            table_bill_number=(TextView) itemView.findViewById(R.id.table_bill_number);
            table_bill_amount=(TextView)itemView.findViewById(R.id.table_bill_amount);


        }
    }
}
