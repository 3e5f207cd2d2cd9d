package com.velvavia.tmdigital.storesetting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.R;
import com.velvavia.tmdigital.model.StoreMenuDirect;
import java.util.List;

public class StoreDirectFragment extends Fragment
{

    View view;

    /**
     * Adapter for the store list; it also implements Filterable so that a search can narrow the
     * rows it shows.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> implements Filterable {
        List<StoreMenuDirect> orderDetailsList;

        @Override
        public int getItemCount() {
            // The row count is the size of orderDetailsList, so the list must be assigned before
            // the RecyclerView first asks for a count.
            return orderDetailsList.size();
        }

        @Override
        public Filter getFilter() {
            // The same filter object is returned on every call rather than a new one being built
            // each time.
            return exampleFilter;
        }

        /**
         * Holds one row's views, so each row looks them up by id once instead of on every bind.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tvsrNo,tv_store_title,tv_store_status;
            TextView txt_noon, txt_careem,
                    txt_swiggy, txt_zom, txt_deliveroo,txt_rafeeq,txt_smile,txt_keeta,txt_hunger,txt_talabat;
            RelativeLayout zomato_layout,noon_layout,careem_layout,swiggy_layout,deliveroo_layout, rafiq_layout,smile_layout,keeta_layout
                    ,hunger_layout,talabat_layout;
            CheckBox store_check;
            ImageView image_platform,image_platform1,image_platform2,image_platform3,image_platform4,
                    image_platform5,image_platform6,image_platform7,image_platform8,image_platform9;
            Switch title_view,title_view1,title_view2,title_view3,title_view4,
                    title_view5,title_view6,title_view7,title_view8,title_view9;
            LinearLayout container;
            Button button_enable,button_disable;

            /**
             * Every id looked up here must exist in the row layout passed in. findViewById returns
             * null for a missing id, and the failure then appears only when that field is first
             * used.
             */
            MyViewHolder(View itemView) {
                super(itemView);
                tvsrNo= (TextView) itemView.findViewById(R.id.tvsrNo);
                // These are the per-platform row containers. Each one pairs with the txt_ field of
                // the same name further down.
                zomato_layout=itemView.findViewById(R.id.zomato_layout);
                rafiq_layout=itemView.findViewById(R.id.rafiq_layout);
                noon_layout=itemView.findViewById(R.id.noon_layout);
                careem_layout=itemView.findViewById(R.id.careem_layout);
                deliveroo_layout=itemView.findViewById(R.id.deliveroo_layout);
                smile_layout=itemView.findViewById(R.id.smile_layout);
                keeta_layout=itemView.findViewById(R.id.keeta_layout);
                talabat_layout=itemView.findViewById(R.id.talabat_layout);
                hunger_layout=itemView.findViewById(R.id.hunger_layout);
                swiggy_layout=itemView.findViewById(R.id.swiggy_layout);

                tv_store_title= (TextView) itemView.findViewById(R.id.tv_store_title);
                tv_store_status= (TextView) itemView.findViewById(R.id.tv_store_status);
                store_check= (CheckBox) itemView.findViewById(R.id.store_check);
                // The numbered image_platform and title_view fields are matched by their suffix
                // only. Nothing in this class ties a number to a particular platform, so a new
                // platform needs a new id in the layout and a new field here.
                image_platform= itemView.findViewById(R.id.image_platform);
                image_platform1= itemView.findViewById(R.id.image_platform1);
                image_platform2= itemView.findViewById(R.id.image_platform2);
                image_platform3= itemView.findViewById(R.id.image_platform3);
                image_platform4= itemView.findViewById(R.id.image_platform4);
                image_platform5= itemView.findViewById(R.id.image_platform5);
                image_platform6= itemView.findViewById(R.id.image_platform6);
                image_platform7= itemView.findViewById(R.id.image_platform7);
                image_platform8= itemView.findViewById(R.id.image_platform8);
                image_platform9= itemView.findViewById(R.id.image_platform9);
                button_enable= (Button) itemView.findViewById(R.id.button_enable);
                button_disable=itemView.findViewById(R.id.button_disable);
                // The explicit casts are optional, because findViewById infers the field's type. A
                // mismatch between the layout's view type and the field's type fails with a
                // ClassCastException when the row is created.
                title_view=(Switch) itemView.findViewById(R.id.title_view);
                title_view1=itemView.findViewById(R.id.title_view1);
                title_view2=itemView.findViewById(R.id.title_view2);
                title_view3=itemView.findViewById(R.id.title_view3);
                title_view4=itemView.findViewById(R.id.title_view4);
                title_view5=itemView.findViewById(R.id.title_view5);
                title_view6=itemView.findViewById(R.id.title_view6);
                title_view7=itemView.findViewById(R.id.title_view7);
                title_view8=itemView.findViewById(R.id.title_view8);
                title_view9=itemView.findViewById(R.id.title_view9);
                txt_zom = (TextView) itemView.findViewById(R.id.txt_zom);
                txt_rafeeq = (TextView) itemView.findViewById(R.id.txt_rafeeq);
                txt_noon = (TextView) itemView.findViewById(R.id.txt_noon);
                txt_careem= (TextView) itemView.findViewById(R.id.txt_careem);
                txt_deliveroo = (TextView) itemView.findViewById(R.id.txt_deliveroo);
                txt_smile = (TextView) itemView.findViewById(R.id.txt_smile);
                txt_keeta= (TextView) itemView.findViewById(R.id.txt_keeta);
                txt_talabat = (TextView) itemView.findViewById(R.id.txt_talabat);
                txt_hunger = (TextView) itemView.findViewById(R.id.txt_hunger);
                txt_swiggy= (TextView) itemView.findViewById(R.id.txt_swiggy);

                // This is the row's inner container, kept so its children can be reached without
                // another lookup.
                container=(LinearLayout) itemView.findViewById(R.id.container);
            }
        }
    }

}
