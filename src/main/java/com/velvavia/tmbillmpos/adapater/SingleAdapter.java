/*
 * Lists menu categories as selectable rows and, when one is tapped, loads that category's menu
 * items from the repository into the RecyclerView given to the constructor. All rows share one
 * selected position: binding paints the row at that position #0e6d2f and the others #1db954, and a
 * tap moves the selection, repaints the old row and then rebuilds the item list. Tapping the
 * category named exactly "All" loads every item, and any other category loads by its reference id.
 * Each load turns the rows into ItemVModel objects that carry this adapter's currency, then hands
 * them to a new ItemAdapter created with item_flag.
 */
package com.velvavia.tmbillmpos.adapater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.SingleViewHolder>{
    Context context;
    /**
     * Passed unchanged to each ItemAdapter this class creates; nothing else in this adapter reads
     * it.
     */
    int item_flag=0;

    /**
     * Adapter position of the highlighted category. Starting at 0 highlights the first row before
     * any tap, and -1 means no selection, which paints every row unselected and makes getSelected
     * return null.
     */
    private int checkedPosition = 0;
    private List<tmpos_category> tmpos_category_list;
    MposRepository mposRepository;
    /**
     * The constructor always sets this, and it is passed into every ItemVModel built for the item
     * list.
     */
    String currency="₹";

    /**
     * Rebuilt on every category load, so the list and adapter from the previous load are dropped
     * rather than updated.
     */
    private ArrayList<ItemVModel> itemlist1;
    ItemAdapter itemAdapter;
    RecyclerView recyclerView;

    public SingleAdapter(Context context, List<tmpos_category> tmpos_category_list, RecyclerView recyclerView, String currency, int item_flag) {
        this.context = context;
        this.currency = currency;
        this.item_flag=item_flag;
        this.tmpos_category_list = tmpos_category_list;
        this.recyclerView = recyclerView;
        mposRepository = new MposRepository(context);

    }

    /**
     * Replaces the shown categories and rebinds every row. checkedPosition is kept, so the same
     * index stays highlighted even if it now holds a different category.
     */
    public void setCategory(List<tmpos_category>employees) {
        tmpos_category_list =new ArrayList<>();
        this.tmpos_category_list = employees;
        notifyDataSetChanged();
    }

    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflating against the parent without attaching lets the row take the parent's layout
        // params while RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.quick_new_item_category, viewGroup, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleViewHolder singleViewHolder, int position) {
        singleViewHolder.bind(tmpos_category_list.get(position));
    }

    @Override
    public int getItemCount() {
        return tmpos_category_list.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;
        LinearLayout quick_linear;
        SingleViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView);
            imageView=(ImageView)itemView.findViewById(R.id.imageView);
            quick_linear=(LinearLayout) itemView.findViewById(R.id.quick_linear_id);

        }

         /**
          * Sets the row colour from checkedPosition and installs a fresh click listener on every
          * bind, replacing any listener left on this recycled holder.
          */
         void bind(final tmpos_category employee) {

             if (checkedPosition == -1) {
                 quick_linear.setBackgroundColor(Color.parseColor("#1db954"));
             } else {
                 // The current adapter position is compared rather than a stored index, so the
                 // highlight follows whichever row now sits at checkedPosition.
                 if (checkedPosition == getAdapterPosition()) {
                     quick_linear.setBackgroundColor(Color.parseColor("#0e6d2f"));
                 } else {
                     quick_linear.setBackgroundColor(Color.parseColor("#1db954"));
                 }
             }
             textView.setText(employee.getCategory_name());
             itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // The tapped row is recoloured directly, while the old row is rebound through
                     // notifyItemChanged and falls back to the unselected colour because
                     // checkedPosition has moved by then.
                     quick_linear.setBackgroundColor(Color.parseColor("#0e6d2f"));
                     // Tapping the row that is already selected skips the repaint but still
                     // reloads its items. The old position must be notified before checkedPosition
                     // is overwritten; for example, with the selection at 0, tapping row 3 rebinds
                     // row 0 and sets checkedPosition to 3.
                     if (checkedPosition != getAdapterPosition()) {
                         notifyItemChanged(checkedPosition);
                         checkedPosition = getAdapterPosition();
                     }
                     tmpos_category selected_category=tmpos_category_list.get(checkedPosition);
                     // Only a name equal to "All" in exactly that case loads every item; every
                     // other name, including "all", filters by category_refid.
                     if (selected_category.getCategory_name().equals("All")){
                         getAllItem();
                     } else {
                         getItemCategorywise(String.valueOf(selected_category.getCategory_refid()));
                     }

                 }
             });

         }
         }
    /**
     * With an empty category list and the initial position 0, this throws
     * IndexOutOfBoundsException instead of returning null.
     */
    public tmpos_category getSelected() {
        if (checkedPosition != -1) {
            return tmpos_category_list.get(checkedPosition);
        }
        return null;
    }
    /**
     * Called from the click handler, so the repository query runs on the UI thread. An empty
     * result hides the item list, so the previous category's items do not stay visible.
     */
    private void getAllItem(){
        List<tmpos_menu_child> menuItems= mposRepository.getAllItems1();
        if (menuItems.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            setItemAdapterMethod(menuItems);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Copies each row's fields into an ItemVModel in list order. The differences are that the sale
     * price is rounded to two decimals, both the first and the sixth constructor arguments come
     * from getItem_refid, and the fifth argument is always 0.
     */
    private void setItemAdapterMethod(List<tmpos_menu_child> menuItems) {
                itemlist1 = new ArrayList<ItemVModel>();
                int id,item_refid, active, recommended, tax_method, is_dividable, tax_discount_method, food_type,product_group,discounted_list,kitchen_dept;
                int discount_type, has_modifiers,is_open_item;
                float sale_price, discounted_price, current_stock, tax_per, tax_value, itemsub_total,discount_rate,modified_discount,open_price;
                double sale_price1;
                String code, tmpos_menu_id, description, option_group_ref_id, image, tax_name, category_refids, short_code, category_name,product_group_name,hsnCode;

                // The pattern allows up to two fraction digits and no required integer digit:
                // 10.456 formats as "10.46", 7.0 as "7" and 0.5 as ".5", and parseDouble accepts
                // each of these.
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                for (tmpos_menu_child menuItem : menuItems) {
                    id = menuItem.getItem_refid();
                    code =menuItem.getTitle();
                    sale_price = menuItem.getSale_price();
                    // DecimalFormat uses US symbols, so the decimal separator is always a dot
                    // and parseDouble can read it whatever the default locale.
                    sale_price1 = Double.parseDouble(df.format(sale_price));
                    item_refid = menuItem.getItem_refid();
                    tmpos_menu_id = String.valueOf(menuItem.getTmpos_menu_id());

                    active = menuItem.getActive();
                    description = menuItem.getDescription();
                    current_stock = menuItem.getCurrent_stock();

                    recommended = menuItem.getRecommended();
                    option_group_ref_id = menuItem.getOption_group_ref_id();
                    tax_per = menuItem.getTax_per();

                    tax_value = menuItem.getTax_value();
                    tax_method = menuItem.getTax_method();
                    itemsub_total = menuItem.getItemsub_total();

                    category_refids = menuItem.getCategory_ref_ids();
                    image = menuItem.getImg_url();
                    is_dividable = menuItem.getIs_devidable();

                    tax_name = menuItem.getItem_tax_name();


                    tax_discount_method = menuItem.getTax_discount_method();

                    short_code=menuItem.getShort_code();

                    food_type=menuItem.getFood_type();

                    product_group_name=menuItem.getProduct_group_name();

                    product_group=menuItem.getProduct_group();

                    discounted_price=menuItem.getDiscounted_price();

                    discount_type=menuItem.getDiscount_type();

                    discount_rate=menuItem.getDiscount_rate();

                    is_open_item=menuItem.getIs_open_item();

                    hsnCode=menuItem.getHsn_code();

                    modified_discount=menuItem.getModified_discount();

                    discounted_list=menuItem.getDiscounted_list();

                    kitchen_dept=menuItem.getKitchen_dept();

                    category_name=menuItem.getCategory_name();

                    has_modifiers=menuItem.getHas_modifiers();

                    open_price=menuItem.getOpen_price();

                    itemlist1.add(new ItemVModel(context,id,code, sale_price1, 0,item_refid,
                            tmpos_menu_id,active,description, current_stock,  recommended,
                            option_group_ref_id,  tax_per,  tax_value,  tax_method,  itemsub_total,
                            category_refids, image,  is_dividable,
                             tax_name,  tax_discount_method,short_code,
                             food_type, currency,  product_group, product_group_name, discounted_price,discount_type, discount_rate, is_open_item,
                            hsnCode, modified_discount,discounted_list,kitchen_dept,category_name, has_modifiers,open_price));
                }
                // A new ItemAdapter over the new list is set on every load, replacing the previous
                // adapter rather than updating it.
                itemAdapter = new ItemAdapter(context, itemlist1,item_flag);
                recyclerView.setAdapter(itemAdapter);
    }
    /**
     * Unlike getAllItem, this path never changes the list's visibility, and an empty result leaves
     * the previous adapter and its items in place.
     */
    private void getItemCategorywise(String cat_id){
        List<tmpos_menu_child> menuItems= mposRepository.getItemCategorywise1(cat_id);
                  if (menuItems.size()>0){
                      setItemAdapterMethod(menuItems);
                  }

    }


}
