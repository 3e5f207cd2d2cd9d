/*
 * Shows one simple_grid_item row per PaymentModel in list order, binding only the payment name.
 */
package com.velvavia.tmbillmpos.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.model.PaymentModel;

import java.util.List;

public class paymentAdapter extends RecyclerView.Adapter<paymentAdapter.ItemViewHolder>{
    List<PaymentModel> paymentModelList;
    Context context;

    public paymentAdapter(Context context, List<PaymentModel> paymentModelList)
    {
        this.context=context;
        // Held by reference and never copied, so a caller that changes this list must notify the
        // adapter itself or the row count and contents will go stale.
        this.paymentModelList=paymentModelList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Inflates from the parent's context, so rows take the parent's theme.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item, parent, false);
            return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            PaymentModel paymentModel= paymentModelList.get(position);

            // Rebound on every recycle, so each row always shows the name of the entry at its
            // current position.
            holder.payment_name.setText(paymentModel.getPayment_name());
    }


    @Override
    public int getItemCount() {
        return paymentModelList.size();
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        paymentAdapter paymentAdapter;
        TextView payment_name;
        public ItemViewHolder(View itemView) {
            super(itemView);
            payment_name= (TextView) itemView.findViewById(R.id.payment_name);

        }
    }
}
