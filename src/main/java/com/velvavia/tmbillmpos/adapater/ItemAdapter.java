/*
 * Shows menu items as RecyclerView rows and turns taps into cart changes posted as MessageEvent1
 * on EventBus. Plain priced items change quantity directly or through a quantity dialog,
 * zero-priced items open a price dialog, items with option-group ids get a dialog built from
 * repository data, and image long-presses add complimentary units. Before an add, an order-type
 * prompt may run, and with multi_price "1" a cached price row chosen by item_flag, department or
 * order_type_id replaces the item price. Dialogs share adapter fields: dialog1 holds the latest
 * small dialog, while option_groupsList, radioBtnCheckedTrack, val, radioBtnNew and newpos carry
 * option-dialog state between listeners.
 */
package com.velvavia.tmbillmpos.adapater;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvavia.R;
import com.velvavia.databinding.ItemBinding;
import com.velvavia.tmbillmpos.Event.MessageEvent1;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmbillmpos.handler.ItemClickHandler;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Variant;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifiers;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_type;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemView> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Created lazily from the first parent's context in onCreateViewHolder and reused for every
     * later row.
     */
    private LayoutInflater layoutInflater;
    /**
     * Must be an Activity: the constructor casts it, and the modifier and order-type dialogs read
     * display metrics through that Activity.
     */
    Context context;
    /**
     * The constructor points both names at the caller's list. setfilter later replaces only
     * itemlist with a new list, so itemlist1 keeps the caller's original list while rows read from
     * itemlist.
     */
    ArrayList<ItemVModel> itemlist, itemlist1;
    /**
     * Working list of option groups for the item whose dialog is open. Every tap handler and
     * plusCLick replace it, and openOptionGroupDialog copies its argument into a fresh list here;
     * onClick looks groups up in it by ref id and onCheckedChanged by RadioGroup id.
     */
    List<tmpos_option_groups> option_groupsList;
    /**
     * One slot shared by the quantity, option-group, open-price and line-editor dialogs. Each
     * opener overwrites it, so a listener that calls dialog1.dismiss() acts on whichever of these
     * dialogs was opened last.
     */
    Dialog dialog1;
    ArrayList<tmpos_options> selected_option_list;
    /**
     * Reset to 0 when the option dialog closes, fails, or its radio logic throws; onCheckedChanged
     * adds selected_optionn_sale_price to it when a single-choice group takes a selection below
     * its maximum.
     */
    float total_price = 0.0f;
    float selected_optionn_sale_price = 0.0f;
    float total_selected_optionn_sale_price = 0.0f;
    /**
     * Set true when the first option group of the item is an add-on group, and back to false at
     * the start of every tap handler and of plusCLick.
     */
    boolean check_only_add_on = false;
    /**
     * Name, price and tax of the item captured just before the option dialog opens; for discounted
     * items plusCLick captures them after item_price has already been replaced by the discounted
     * price.
     */
    String my_item_name = "";
    float my_item_price = 0.0f;
    float my_item_tax_value = 0.0f;
    /**
     * Re-entry guards. longpress stops the tap handlers after an image long-press until the
     * complimentary dialog is submitted or cancelled. The other three keep a second tap from stacking the same
     * dialog.
     */
    boolean longpress=false,option_group_is_open=false,qty_dialog_open=false,dialog_open=false;
    Activity activity;
    int theme =1;
    /**
     * printf-style pattern used with String.format for every price shown; "%.1f" when the
     * preference is missing, so 12.345 shows as 12.3.
     */
    String round_off_value;
    MposRepository mposRepository;
    String currency="";
    /**
     * Static, so the chosen order type is shared by every ItemAdapter instance. An empty string
     * means no type has been chosen and makes the add paths open the order-type dialog; "0" means
     * no prompt is needed.
     */
    public static String order_type="";
    /**
     * Value of the last order type picked in the order-type dialog; the multi-price lookup
     * compares the ref of type-2 price rows with it when item_flag is 0.
     */
    public static int order_type_id=0;
    /**
     * "1" turns on the order-type prompt, but only for adapters built with item_flag 0.
     */
    String ask_order_type="0";
    List<tmpos_order_type> tmpos_order_types=null;
    /**
     * "1" makes the plus and quantity-update paths look for a per-item price row in the
     * FastItemsMenuLoad cache before adding.
     */
    String multi_price = "0";
    DecimalFormat df2;
    CustomAdapter3 customAdapter3;
    String language="eng";
    String store_id ="";
    /**
     * Picks the multi-price rule: 0 matches type-2 rows against order_type_id, 1 matches type-1
     * rows against the dept_id preference, 2 matches type-2 rows whose ref is 2, and 3 matches
     * rows of any type whose ref is 3.
     */
    int item_flag=0;
    /**
     * One entry per add-on RadioButton, indexed by the button's id: "1" when onClick last checked
     * it, "0" otherwise. Rebuilt empty each time the option dialog opens.
     */
    ArrayList<String> radioBtnCheckedTrack;
    private long mLastClickTime = 0;
    /**
     * Built on first use only, with its content view set then; later openModifierDialog calls
     * reuse the same window and views and rebind them.
     */
    Dialog dialog_modifier;
    /**
     * Shared by the modifier dialog and the order-type dialog; each assigns its own RecyclerView
     * here, and the tab and order-type click listeners scroll whichever was assigned last.
     */
    RecyclerView dialogrcv_id;
    tableAdapter tableAdapter1;
    tableAdapter_ModGRoup tableAdapterModGRoup;
    /**
     * Summary views of the modifier dialog; group rows rewrite them after each bind with the
     * running qty and amount.
     */
    TextView txt_total, txt_item;
    /**
     * Running totals of the modifier dialog. openModifierDialog resets both to 0; default
     * selections, row binds and clicks in clickInLinearLayout add or subtract a modifier's
     * quantity and quantity times price.
     */
    int qty = 0;
    double amount = 0;
    /**
     * Carry state between two onCheckedChanged calls when a single-choice group is already full:
     * val 1 means the next call should re-check radioBtnNew, the button just picked, and store the
     * option at index newpos as the group's only selection.
     */
    int val=0;
    RadioButton radioBtnNew=null;
    int newpos=0;
    /**
     * Done button of the option dialog, kept as a field and reassigned each time that dialog
     * opens.
     */
    Button update_button1;
    /**
     * Leaves every field at its default; itemlist stays null, so getItemCount returns 0 through
     * its catch.
     */
    public ItemAdapter() {

    }
    /**
     * Reads settings once from SharedPref, so a change to currency, multi_price, store or language
     * needs a new adapter. item_flag selects the multi-price rule and whether the order-type
     * prompt can run.
     */
    public ItemAdapter(Context context, ArrayList<ItemVModel> itemlist,int item_flag) {
        this.context = context;
        activity = (Activity) context;
        this.itemlist = itemlist;
        // Same list object as itemlist, not a copy, until setfilter replaces itemlist.
        this.itemlist1 = itemlist;
        this.item_flag = item_flag;
        // SharedPref and SharedPref2 are initialised before any read below; the repository is
        // built with the same context.
        SharedPref.init(context);
        SharedPref2.init(context);
        mposRepository = new MposRepository(context);
        df2 = new DecimalFormat("#.##");
        round_off_value = SharedPref.read("round_off","%.1f");
        try {
            currency=SharedPref.read("currency","");
            ask_order_type=SharedPref.read("ask_order_type","0");
            // A stored "0" from an earlier adapter is turned back into an empty value, so with
            // ask_order_type "1" the next add prompts for an order type again.
            if (order_type.isEmpty() || order_type.equals("0")){
                order_type="";
            }
            multi_price = SharedPref.read("multi_price", "0");
            store_id=SharedPref.read("store_id","");
            language = SharedPref.read("language","eng");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        ItemBinding itemBinding = ItemBinding.inflate(layoutInflater, parent, false);
        return new ItemView(itemBinding);
    }
    /**
     * Copies the given items into a new list for itemlist; itemlist1 is left alone. Nothing here
     * tells RecyclerView that the data changed, so the caller has to trigger a refresh for the
     * filtered rows to appear.
     */
    public void setfilter(ArrayList<ItemVModel> itemlist1) {
        itemlist = new ArrayList<>();

        itemlist.addAll(itemlist1);
        System.out.println("test filtered list");
    }
    @Override
    public void onBindViewHolder(@NonNull final ItemView holder, int position) {
        // position indexes the current itemlist, which setfilter may have replaced with a filtered
        // list.
        final ItemVModel itemVModel = itemlist.get(position);
        final ItemBinding itemBinding = holder.getItemBinding();
        // Data binding receives the model first; the code below then adjusts visibility, price
        // text, food icon, image and listeners for this position.
        holder.bind(itemVModel);
        SharedPref.init(context);
        SharedPref2.init(context);
        if (itemVModel.getItem_price()==0.0){
            holder.itemBinding.textView7.setVisibility(View.GONE);
        }else {
            holder.itemBinding.textView7.setVisibility(View.GONE);
        }
        // A discounted_price of exactly 0 means no discount: is_discount is written back to the
        // model as 0 and the extra price is hidden. Otherwise is_discount becomes 1, the sale
        // price is struck through and the discounted price shows beside it, so binding changes the
        // model as well as the view.
        if (itemVModel.getDiscounted_price()==0.0f){
            holder.itemBinding.productPriceMore.setVisibility(View.INVISIBLE);
            itemVModel.setIs_discount(0);
        }else {
            itemVModel.setIs_discount(1);
            holder.itemBinding.productPriceMore.setVisibility(View.VISIBLE);
            holder.itemBinding.textView6.setText(String.format(round_off_value, itemVModel.getSale_price()));
            holder.itemBinding.productPriceMore.setText(currency+String.format(round_off_value,itemVModel.getDiscounted_price()));
            // STRIKE_THRU_TEXT_FLAG is OR-ed into the existing paint flags, so other flags on
            // textView6 stay set.
            holder.itemBinding.textView6.setPaintFlags(holder.itemBinding.textView6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.itemBinding.textView6.setText(currency+String.format(round_off_value, itemVModel.getSale_price()));
        }
        // Food type 1 skips setVegNonveg, so imageView3 keeps whatever image the view already
        // holds; other codes map to icons there.
        int vegnonveg = itemVModel.getFood_type();
        if (vegnonveg!=1){
            setVegNonveg(vegnonveg,itemBinding);
        }
        // Theme 1 and any other theme load the image the same way; only the non-1 branch also
        // forces imageView2 visible.
        if(SharedPref.read("theme",1) == 1){
            try {
                // A null image or the literal text "null" counts as no image, and Glide gets an
                // empty source so only the placeholder shows.
                if (itemVModel.getItem_image()!=null && !itemVModel.getItem_image().equalsIgnoreCase("null")){
                    Glide.with(context)
                            .load(Uri.parse(itemVModel.getItem_image()))
                            .placeholder(R.drawable.ic_foodplaceholder)
                            .into(holder.itemBinding.imageView2);
                }else {
                    Glide.with(context)
                            .load("")
                            .placeholder(R.drawable.ic_foodplaceholder)
                            .into(holder.itemBinding.imageView2);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else{
            holder.itemBinding.imageView2.setVisibility(View.VISIBLE);
            try {
                if (itemVModel.getItem_image()!=null && !itemVModel.getItem_image().equalsIgnoreCase("null")){
                    Glide.with(context)
                            .load(Uri.parse(itemVModel.getItem_image()))
                            .placeholder(R.drawable.ic_foodplaceholder)
                            .into(holder.itemBinding.imageView2);
                }else {
                    Glide.with(context)
                            .load("")
                            .placeholder(R.drawable.ic_foodplaceholder)
                            .into(holder.itemBinding.imageView2);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // This runs before the has_modifiers check below, which sets the same view again, so
        // has_modifiers decides whether imageop ends up visible.
        if (itemVModel.getOption_group_ref_id().isEmpty()){
            holder.itemBinding.imageop.setVisibility(View.GONE);
        }else {
            holder.itemBinding.imageop.setVisibility(View.VISIBLE);
        }

        if (itemVModel.getHas_modifiers() > 0) {
            holder.itemBinding.imageop.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.imageop.setVisibility(View.GONE);
        }
        // Setting longpress before opening the dialog blocks onImageClick and onLayoutClick until
        // the complimentary dialog is cancelled or its reason dialog is submitted. Returning false
        // leaves the long-press event unconsumed.
        holder.itemBinding.imageView2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longpress = true;
                openKOTItemNoteComplimentoryDialog(itemVModel);
                return false;
            }
        });

        // Opens the line editor only when the item has option-group ids, already holds a non-null
        // option line list, and no editor is open; the length of the id string is passed as the
        // flag.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    String option_group_list = itemVModel.getOption_group_ref_id();
                    int length = option_group_list.length();
                    if (length != 0){
                        List<tmpos_option_groups> option_groups_items = itemVModel.getOption_group_list();
                        if (option_groups_items!=null){
                            if (!qty_dialog_open){
                                openModifyItemQuantity(itemVModel,length);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        });
        // One handler per bind; each callback closes over this row's itemVModel and itemBinding,
        // so a recycled holder gets a new handler on its next bind.
        itemBinding.setHadler(new ItemClickHandler() {
            @Override
            public void onPlusClick() {
                // Order of work: the order-type gate, then the multi-price override, then
                // plusCLick. Any exception thrown along the way ends here and its message shows as
                // a toast.
                try {
                    if (ask_order_type.equalsIgnoreCase("1") && item_flag == 0) {
                        // Order types come from the FastItemsMenuLoad cache. When the cache is
                        // null or empty they are fetched into the field from the repository and
                        // this tap goes on without prompting; the prompt only runs on a tap where
                        // the cache already has types.
                        tmpos_order_types = FastItemsMenuLoad.getOrderTypes();
                        if (tmpos_order_types==null){

                            tmpos_order_types = mposRepository.fetchAllOrderTpe(store_id);
                        }else{
                            if(tmpos_order_types.size()==0){

                                tmpos_order_types = mposRepository.fetchAllOrderTpe(store_id);
                            }else {
                                String item_categories="";
                                try {
                                    SharedPref.init(context);
                                    SharedPref2.init(context);
                                    // A comma-separated list of order-type values to offer. Empty
                                    // or "0" means no list, which sets order_type to "0" and skips
                                    // the prompt.
                                    item_categories = SharedPref.read("custom_quickbill_ordertypes","");

                                }catch (Exception e){
                                    e.printStackTrace();
                                    SharedPref.init(context);
                                    SharedPref2.init(context);
                                }
                                List<String> items=new ArrayList<>();
                                if (!item_categories.isEmpty() && !item_categories.equalsIgnoreCase("0")){
                                    // The regex also trims spaces around commas: "1, 3 ,5" gives
                                    // "1", "3" and "5".
                                    items = Arrays.asList(item_categories.split("\\s*,\\s*"));
                                }
                                if (items.isEmpty()){

                                    order_type = "0";
                                }else {

                                    // Keeps cached order types whose value appears in the list, in
                                    // the list's order. A non-numeric entry makes parseInt throw,
                                    // which reaches the outer catch and shows a toast, so nothing
                                    // is added.
                                    ArrayList<tmpos_order_type> order_types = new ArrayList<tmpos_order_type>();
                                    for (String data : items) {
                                        for (tmpos_order_type item : tmpos_order_types) {
                                            if (item.getValue() == Integer.parseInt(data.toString())) {
                                                order_types.add(item);
                                            }
                                        }
                                    }


                                    // Only when no type has been chosen: the order-type dialog
                                    // opens and this tap adds nothing. Once a type is picked, the
                                    // next tap finds order_type set and goes on to add the item.
                                    if (order_type.isEmpty()) {
                                        getRiderList(order_types, itemVModel, itemBinding);
                                        return;
                                    }
                                }
                            }
                        }
                    }else {
                        // "0" marks the prompt as not needed, so later taps through this adapter
                        // don't stop at it.
                        order_type = "0";
                    }
                    if (multi_price.equalsIgnoreCase("1")){
                        List<Tmpos_Item_Prices> tmpos_item_prices = FastItemsMenuLoad.getTmpos_item_prices();
                        // This local store_id, read with a null default, shadows the field for the
                        // price fetch.
                        String store_id  = SharedPref.read("store_id",null);
                        // With no cached price rows the override below is skipped for this tap,
                        // and the item keeps its current price.
                        if (tmpos_item_prices == null) {

                            mposRepository.fetchAllItemPricesDine(store_id);
                        } else {
                            if (tmpos_item_prices.size() == 0) {
                                mposRepository.fetchAllItemPricesDine( store_id);
                            } else {

                                List<Tmpos_Item_Prices> itemPrices;
                                // Streams need API 24 (Android N); older devices build the same
                                // filtered list with a loop.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    itemPrices = tmpos_item_prices.stream().filter(item -> itemVModel.getItem_id()==item.getItem_id()).collect(Collectors.toList());
                                } else {
                                    itemPrices = new ArrayList<Tmpos_Item_Prices>();
                                    for (Tmpos_Item_Prices item : tmpos_item_prices) {
                                        if (item.getItem_id()==itemVModel.getItem_id()) {
                                            itemPrices.add(item);
                                        }
                                    }
                                }
                                // Rows are checked in cache order and the first row whose rule
                                // matches ends the search. A matched row with a negative price
                                // still ends the search but leaves the current price in place.
                                if (itemPrices!=null && itemPrices.size()!=0){
                                    for (Tmpos_Item_Prices item1 : itemPrices){
                                        try {
                                            // Department pricing: the row's ref must equal the
                                            // dept_id preference, which reads as 0 when missing.
                                            if (item1.getType()==1 && item_flag ==1){
                                                int dept_id = SharedPref.read("dept_id",0);
                                                if (item1.getRef() == dept_id){
                                                    double price = item1.getPrice();
                                                    if (price >= 0) {
                                                        // item_price, sale_price and originalprice all take
                                                        // the row price, so later discount or modifier
                                                        // calculations start from it.
                                                        itemVModel.setItem_price(price);
                                                        itemVModel.setSale_price((float) price);
                                                        itemVModel.setOriginalprice(itemVModel.getItem_price());
                                                    }
                                                    break;
                                                }
                                            }else if ((item1.getType()==2 && item_flag==2) || item_flag==3){
                                                if (item1.getRef()==item_flag){
                                                    double price = item1.getPrice();
                                                    if (price >= 0) {
                                                        itemVModel.setItem_price(price);
                                                        itemVModel.setSale_price((float) price);
                                                        itemVModel.setOriginalprice(itemVModel.getItem_price());
                                                    }
                                                    break;
                                                }
                                            }else if (item1.getType()==2 && item_flag==0 && item1.getRef() == order_type_id){
                                                double price = item1.getPrice();
                                                if (price >= 0) {
                                                    itemVModel.setItem_price(price);
                                                    itemVModel.setSale_price((float) price);
                                                    itemVModel.setOriginalprice(itemVModel.getItem_price());
                                                }
                                                break;
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                }

                            }
                        }
                        // mul is 1 here even when no row matched, so a zero-priced item can still
                        // gain a unit through plusCLick.
                        plusCLick(itemVModel,itemBinding,1);
                    }else {
                        plusCLick(itemVModel,itemBinding,0);
                    }
                } catch (Exception e) {
                    Toast.makeText(context,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onMinusClick() {
                try {
                    // Only items with no option groups and a non-zero price lose a unit here, and
                    // the quantity stops at 0. Example: quantity 3 at price 50 becomes 2 with
                    // subtotal 100.
                    float qty = itemVModel.getItem_qty();
                    String option_group_list = itemVModel.getOption_group_ref_id();
                    option_groupsList = new ArrayList<>();
                    check_only_add_on = false;

                    if (!option_group_list.isEmpty() && option_group_list!=null && !option_group_list.equals("")){
                        // Group ids are expanded through the repository; the list may hold groups
                        // from both repository queries.
                        option_groupsList.addAll(checkOptionGroupList(option_group_list));
                    }
                    // Zero-priced items and items with groups go to the else branch. With a zero
                    // price and no groups, get(0) throws, the inner catch prints it, and nothing
                    // changes.
                    if (option_groupsList.size()==0 && itemVModel.getItem_price()!=0.0){
                        if (qty != 0) {
                            qty = qty - 1;
                            itemVModel.setItem_qty(qty);
                            float subTotal = (float) (qty * itemVModel.getItem_price());
                            itemVModel.setItemsub_total(subTotal);
                            itemBinding.setItemView(itemVModel);
                            // postSticky keeps this event as EventBus's latest sticky
                            // MessageEvent1, so subscribers that register later still receive the
                            // newest quantity.
                            EventBus.getDefault().postSticky(new MessageEvent1(itemVModel));
                        }
                    }else {
                        try {
                            // For an item with option groups, minus opens the same option dialog
                            // that plus opens, unless one is already open.
                            if (option_groupsList.get(0).getIs_addon() == 1) {
                                check_only_add_on = true;
                            } else {
                                my_item_name = itemVModel.getItem_name();
                            }
                            my_item_name = itemVModel.getItem_name();
                            my_item_price = (float) itemVModel.getItem_price();
                            my_item_tax_value = itemVModel.getTax_value();

                            if (!option_group_is_open){
                                openOptionGroupDialog(option_groupsList,itemVModel,context, itemBinding);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onImageClick() {
                // While longpress is set the image tap does nothing. Otherwise a tap while the
                // quantity dialog is marked open only closes it; a tap with no dialog open runs
                // the order-type gate and then opens a price, quantity or option dialog.
                try {
                    if (!longpress){
                        // The close icon of the quantity dialog dismisses it without clearing
                        // dialog_open, so the following tap lands here, finds it not showing,
                        // clears the flag and opens nothing.
                        if (dialog_open){
                            if (dialog1.isShowing()){
                                dialog1.dismiss();
                                dialog_open = false;
                            }else {
                                dialog_open = false;
                            }
                        }else {
                            // Same order-type gate as onPlusClick: it may load types, prompt and
                            // return, or set order_type to "0".
                            if (ask_order_type.equalsIgnoreCase("1") && item_flag == 0) {
                                tmpos_order_types = FastItemsMenuLoad.getOrderTypes();
                                if (tmpos_order_types==null){

                                    tmpos_order_types = mposRepository.fetchAllOrderTpe(store_id);
                                }else{
                                    if(tmpos_order_types.size()==0){

                                        tmpos_order_types = mposRepository.fetchAllOrderTpe(store_id);
                                    }else{
                                        String item_categories="";
                                        try {
                                            SharedPref.init(context);
                                            SharedPref2.init(context);
                                            item_categories = SharedPref.read("custom_quickbill_ordertypes","");

                                        }catch (Exception e){
                                            e.printStackTrace();
                                            SharedPref.init(context);
                                            SharedPref2.init(context);
                                        }
                                        List<String> items=new ArrayList<>();
                                        if (!item_categories.isEmpty() && !item_categories.equalsIgnoreCase("0")){
                                            items = Arrays.asList(item_categories.split("\\s*,\\s*"));
                                        }
                                        if (items.isEmpty()){

                                            order_type = "0";
                                        }else {

                                            ArrayList<tmpos_order_type> order_types = new ArrayList<tmpos_order_type>();
                                            for (String data : items) {
                                                for (tmpos_order_type item : tmpos_order_types) {
                                                    if (item.getValue() == Integer.parseInt(data.toString())) {
                                                        order_types.add(item);
                                                    }
                                                }
                                            }


                                            if (order_type.isEmpty()) {
                                                getRiderList(order_types, itemVModel, itemBinding);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }else {
                                order_type = "0";
                            }
                            String option_group_list = itemVModel.getOption_group_ref_id();
                            option_groupsList = new ArrayList<>();
                            check_only_add_on = false;
                            // A zero price opens a price dialog. That dialog waits for the user,
                            // so the price is still 0 at the check below; the else branch then
                            // finds no groups, get(0) throws and the inner catch prints it,
                            // leaving only the price dialog on screen.
                            if (itemVModel.getItem_price()==0){
                                if (itemVModel.getIs_open_item()==1){
                                    openItemDialogNew(itemVModel, itemBinding);
                                }else {
                                    openItemDialog(itemVModel, itemBinding);
                                }
                            }else if (!option_group_list.isEmpty() && option_group_list!=null && !option_group_list.equals("")){
                                option_groupsList.addAll(checkOptionGroupList(option_group_list));
                            }
                            // Quantity dialog for priced items without option groups. It is not
                            // cancellable, so only its close icon or an accepted update closes it.
                            if (option_groupsList.size()==0 && itemVModel.getItem_price()!=0.0){
                                dialog1 = new Dialog(context);
                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog1.setContentView(R.layout.old_kotqtychange_layout);
                                dialog1.setCancelable(false);
                                dialog1.show();
                                dialog_open = true;
                                ImageView close_upqtydialog = dialog1.findViewById(R.id.close_upqtydialog_id);
                                EditText update_qty_edittext=dialog1.findViewById(R.id.update_qty_edittext_id);
                                ImageView update_minus = dialog1.findViewById(R.id.update_minus_id);
                                ImageView update_plus = dialog1.findViewById(R.id.update_plus_id);
                                Button update_button = dialog1.findViewById(R.id.update_qty_button_id);
                                // A zero quantity starts the field at "1"; otherwise it shows the
                                // float form, such as "2.0".
                                if (itemVModel.getItem_qty()==0.0f){
                                    update_qty_edittext.setText(String.valueOf("1"));
                                }else {
                                    update_qty_edittext.setText(String.valueOf(itemVModel.getItem_qty()));
                                }
                                update_plus.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Adds 1 to the typed quantity; "0" or an empty field
                                        // becomes "1" instead. A value with a dot keeps at most 3
                                        // digits before and after it: "12345.67891" becomes
                                        // "123.678", then 124.678.
                                        String qty = update_qty_edittext.getText().toString();
                                        if (qty.contains(".")){
                                            if (qty.equals("0")||qty.equals("")){
                                                qty="1";
                                                update_qty_edittext.setText(qty);
                                            }else {
                                                // For ".5" the integer part is empty, and the joined
                                                // text ".5" still parses, giving 1.5 after the plus.
                                                String string_form= qty.substring(0,qty.indexOf('.'));
                                                String string_form_after= qty.substring(qty.indexOf('.')+1,qty.length());
                                                if (string_form_after.length()>3){
                                                    string_form_after =  string_form_after.substring(0,3);
                                                    System.out.println("string_form_afte r"+string_form_after);
                                                }
                                                if (string_form.length()>3){
                                                    string_form =  string_form.substring(0,3);
                                                    System.out.println("string_form main "+string_form);
                                                }
                                                String finalqty = string_form+'.'+string_form_after;
                                                System.out.println("string_form final "+finalqty);
                                                float qty1 = Float.parseFloat(finalqty);
                                                qty1=qty1+1;
                                                update_qty_edittext.setText(String.valueOf(qty1));
                                            }

                                        }else {
                                            if (qty.equals("0")||qty.equals("")){
                                                qty="1";
                                                update_qty_edittext.setText(qty);

                                            }else {
                                                float qty1 = Float.parseFloat(qty);
                                                qty1=qty1+1;
                                                // String.valueOf on a float writes a decimal part,
                                                // so "2" becomes "3.0".
                                                update_qty_edittext.setText(String.valueOf(qty1));

                                            }
                                        }
                                    }
                                });
                                update_minus.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String qty = update_qty_edittext.getText().toString();
                                        // Minus does nothing at "1", "0", "0.0" or empty. Other
                                        // values above 1, such as "1.5", can still go down to
                                        // 0.5, but never to zero or below.
                                        if (!qty.equals("1") && !qty.equals("0") && !qty.isEmpty() && !qty.equals("0.0")){
                                            if (qty.contains(".")){
                                                String string_form= qty.substring(0,qty.indexOf('.'));
                                                String string_form_after= qty.substring(qty.indexOf('.')+1,qty.length());
                                                if (string_form_after.length()>3){
                                                    string_form_after =  string_form_after.substring(0,3);
                                                    System.out.println("string_form_afte r"+string_form_after);
                                                }
                                                if (string_form.length()>3){
                                                    string_form =  string_form.substring(0,3);
                                                    System.out.println("string_form main "+string_form);
                                                }
                                                String finalqty = string_form+'.'+string_form_after;
                                                System.out.println("string_form final "+finalqty);
                                                float qty1 = Float.parseFloat(finalqty);
                                                // Values of 1 or less, such as "0.5", are written
                                                // back unchanged in float form; "0.50" would show as
                                                // "0.5".
                                                if (qty1>1){
                                                    qty1=qty1-1;
                                                }
                                                update_qty_edittext.setText(String.valueOf(qty1));
                                            }else {
                                                float qty1 = Float.parseFloat(qty);
                                                if (qty1>1){
                                                    qty1=qty1-1;
                                                }
                                                update_qty_edittext.setText(String.valueOf(qty1));
                                            }
                                        }
                                    }
                                });
                                // Accepts the typed quantity, truncated like the plus button, then
                                // applies the multi-price override and recomputes the subtotal.
                                // "0" and "0.0" are ignored and the dialog stays open.
                                update_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            String newQty = update_qty_edittext.getText().toString();
                                            // Any other text passes this check. Empty text goes to
                                            // the non-dot branch, clears dialog_open, and then
                                            // parseFloat throws; the catch prints it and the
                                            // dialog stays on screen.
                                            if (!newQty.equals("0") && !newQty.equals("0.0")) {
                                                if (newQty.contains(".")){
                                                    String string_form= newQty.substring(0,newQty.indexOf('.'));
                                                    String string_form_after= newQty.substring(newQty.indexOf('.')+1,newQty.length());
                                                    if (string_form_after.length()>3){
                                                        string_form_after =  string_form_after.substring(0,3);
                                                        System.out.println("string_form_afte r"+string_form_after);
                                                    }
                                                    if (string_form.length()>3){
                                                        string_form =  string_form.substring(0,3);
                                                        System.out.println("string_form main "+string_form);
                                                    }
                                                    String finalqty = string_form+'.'+string_form_after;
                                                    System.out.println("string_form final "+finalqty);
                                                    float newQty1 = Float.parseFloat(finalqty);
                                                    // The typed quantity replaces the old one rather
                                                    // than adding to it: typing 4 on an item holding 2
                                                    // gives 4.
                                                    itemVModel.setItem_qty(newQty1);
                                                    dialog1.dismiss();
                                                    dialog_open = false;
                                                    // Same price-row rules as onPlusClick, so a quantity
                                                    // change also picks up a row matching the current
                                                    // order type, department or item_flag.
                                                    if (multi_price.equalsIgnoreCase("1")) {
                                                        List<Tmpos_Item_Prices> tmpos_item_prices = FastItemsMenuLoad.getTmpos_item_prices();
                                                        String store_id = SharedPref.read("store_id", null);
                                                        if (tmpos_item_prices == null) {

                                                            mposRepository.fetchAllItemPricesDine(store_id);
                                                        } else {
                                                            if (tmpos_item_prices.size() == 0) {
                                                                mposRepository.fetchAllItemPricesDine(store_id);
                                                            } else {

                                                                List<Tmpos_Item_Prices> itemPrices;
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                                    itemPrices = tmpos_item_prices.stream().filter(item -> itemVModel.getItem_id()==item.getItem_id()).collect(Collectors.toList());
                                                                } else {
                                                                    itemPrices = new ArrayList<Tmpos_Item_Prices>();
                                                                    for (Tmpos_Item_Prices item : tmpos_item_prices) {

                                                                        if (item.getItem_id()==itemVModel.getItem_id()) {
                                                                            itemPrices.add(item);
                                                                        }

                                                                    }
                                                                }
                                                                if (itemPrices != null && itemPrices.size() != 0) {
                                                                    for (Tmpos_Item_Prices item1 : itemPrices) {
                                                                        try {
                                                                            if (item1.getType() == 1 && item_flag == 1) {
                                                                                int dept_id = SharedPref.read("dept_id", 0);
                                                                                if (item1.getRef() == dept_id) {
                                                                                    double price = item1.getPrice();
                                                                                    if (price >= 0) {
                                                                                        itemVModel.setItem_price(price);
                                                                                        itemVModel.setSale_price((float) price);
                                                                                        itemVModel.setOriginalprice(itemVModel.getItem_price());
                                                                                    }
                                                                                    break;
                                                                                }
                                                                            } else if ((item1.getType() == 2 && item_flag == 2) || item_flag == 3) {
                                                                                if (item1.getRef() == item_flag) {
                                                                                    double price = item1.getPrice();
                                                                                    if (price >= 0) {
                                                                                        itemVModel.setItem_price(price);
                                                                                        itemVModel.setSale_price((float) price);
                                                                                        itemVModel.setOriginalprice(itemVModel.getItem_price());
                                                                                    }
                                                                                    break;
                                                                                }
                                                                            } else if (item1.getType() == 2 && item_flag == 0 && item1.getRef() == order_type_id) {
                                                                                double price = item1.getPrice();
                                                                                if (price >= 0) {
                                                                                    itemVModel.setItem_price(price);
                                                                                    itemVModel.setSale_price((float) price);
                                                                                    itemVModel.setOriginalprice(itemVModel.getItem_price());
                                                                                }
                                                                                break;
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    }
                                                                }

                                                            }
                                                        }
                                                    }
                                                    // The quantity is set first, then the multi-price
                                                    // override, and itemsub_total is then recalculated.
                                                    itemVModel.setItemsub_total((float) (itemVModel.getItem_qty() * itemVModel.getItem_price()));
                                                    itemBinding.setItemView(itemVModel);
                                                    // Sticky post, as in onMinusClick, so late
                                                    // subscribers see the new quantity.
                                                    EventBus.getDefault().postSticky(new MessageEvent1(itemVModel));
                                                }else {
                                                    // The non-dot branch clears dialog_open before
                                                    // parsing, while the dot branch clears it after
                                                    // dismissing.
                                                    dialog_open = false;
                                                    float newQty1 = Float.parseFloat(newQty);
                                                    itemVModel.setItem_qty(newQty1);
                                                    dialog1.dismiss();
                                                    if (multi_price.equalsIgnoreCase("1")) {
                                                        List<Tmpos_Item_Prices> tmpos_item_prices = FastItemsMenuLoad.getTmpos_item_prices();
                                                        String store_id = SharedPref.read("store_id", null);
                                                        if (tmpos_item_prices == null) {

                                                            mposRepository.fetchAllItemPricesDine(store_id);
                                                        } else {
                                                            if (tmpos_item_prices.size() == 0) {
                                                                mposRepository.fetchAllItemPricesDine(store_id);
                                                            } else {

                                                                List<Tmpos_Item_Prices> itemPrices;
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                                    itemPrices = tmpos_item_prices.stream().filter(item -> itemVModel.getItem_id()==item.getItem_id()).collect(Collectors.toList());
                                                                } else {
                                                                    itemPrices = new ArrayList<Tmpos_Item_Prices>();
                                                                    for (Tmpos_Item_Prices item : tmpos_item_prices) {

                                                                        if (item.getItem_id()==itemVModel.getItem_id()) {
                                                                            itemPrices.add(item);
                                                                        }

                                                                    }
                                                                }
                                                                if (itemPrices != null && itemPrices.size() != 0) {
                                                                    for (Tmpos_Item_Prices item1 : itemPrices) {
                                                                        try {
                                                                            if (item1.getType() == 1 && item_flag == 1) {
                                                                                int dept_id = SharedPref.read("dept_id", 0);
                                                                                if (item1.getRef() == dept_id) {
                                                                                    double price = item1.getPrice();
                                                                                    if (price >= 0) {
                                                                                        itemVModel.setItem_price(price);
                                                                                        itemVModel.setSale_price((float) price);
                                                                                        itemVModel.setOriginalprice(itemVModel.getItem_price());
                                                                                    }
                                                                                    break;
                                                                                }
                                                                            } else if ((item1.getType() == 2 && item_flag == 2) || item_flag == 3) {
                                                                                if (item1.getRef() == item_flag) {
                                                                                    double price = item1.getPrice();
                                                                                    if (price >= 0) {
                                                                                        itemVModel.setItem_price(price);
                                                                                        itemVModel.setSale_price((float) price);
                                                                                        itemVModel.setOriginalprice(itemVModel.getItem_price());
                                                                                    }
                                                                                    break;
                                                                                }
                                                                            } else if (item1.getType() == 2) {
                                                                                if (item_flag == 0 && item1.getRef() == order_type_id) {
                                                                                    double price = item1.getPrice();
                                                                                    if (price >= 0) {
                                                                                        itemVModel.setItem_price(price);
                                                                                        itemVModel.setSale_price((float) price);
                                                                                        itemVModel.setOriginalprice(itemVModel.getItem_price());
                                                                                    }
                                                                                    break;
                                                                                }
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    }
                                                                }

                                                            }
                                                        }
                                                    }
                                                    itemVModel.setItemsub_total((float) (itemVModel.getItem_qty() * itemVModel.getItem_price()));
                                                    itemBinding.setItemView(itemVModel);
                                                    EventBus.getDefault().postSticky(new MessageEvent1(itemVModel));
                                                }
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                close_upqtydialog.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();
                                    }
                                });
                            }else {
                                // Items with option groups skip the quantity dialog and open the
                                // option dialog, unless it is already open.
                                try {
                                    if (option_groupsList.get(0).getIs_addon() == 1) {
                                        check_only_add_on = true;
                                    } else {
                                        my_item_name = itemVModel.getItem_name();
                                    }
                                    my_item_name = itemVModel.getItem_name();
                                    my_item_price = (float) itemVModel.getItem_price();
                                    my_item_tax_value = itemVModel.getTax_value();

                                    if (!option_group_is_open){
                                        openOptionGroupDialog(option_groupsList,itemVModel,context, itemBinding);
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onLayoutClick() {
                // A plain layout tap: no order-type gate and no multi-price lookup, unlike the
                // plus and image taps. Zero-priced items open a price dialog, priced items without
                // groups gain one unit, and items with groups open the option dialog.
                try {
                    if (!longpress) {
                        String option_group_list = itemVModel.getOption_group_ref_id();
                        option_groupsList = new ArrayList<>();
                        check_only_add_on = false;
                        // As in onImageClick, once a price dialog opens the else branch below
                        // finds no groups, and its get(0) exception is caught and printed.
                        if (itemVModel.getItem_price()==0){
                            if (itemVModel.getIs_open_item()==1){
                                openItemDialogNew(itemVModel, itemBinding);
                            }else {
                                openItemDialog(itemVModel, itemBinding);
                            }
                        }else if (!option_group_list.isEmpty() && option_group_list!=null && !option_group_list.equals("")){
                            option_groupsList.addAll(checkOptionGroupList(option_group_list));
                        }
                        if (option_groupsList.size()==0 && itemVModel.getItem_price()!=0.0){
                            // When clickflag is set the quantity stays as it is; only the subtotal
                            // is recomputed and the event is still posted. Example: quantity 2 at
                            // 40 posts subtotal 80 again.
                            if (!itemVModel.isClickflag()) {
                                float qty = itemVModel.getItem_qty();
                                qty = qty + 1;
                                itemVModel.setItem_qty(qty);
                                float subTotal = (float) (qty * itemVModel.getItem_price());
                                itemVModel.setItemsub_total(subTotal);
                                itemBinding.setItemView(itemVModel);

                            } else {
                                float qty = itemVModel.getItem_qty();
                                itemVModel.setItem_qty(qty);
                                float subTotal = (float) (qty * itemVModel.getItem_price());
                                itemVModel.setItemsub_total(subTotal);
                                itemBinding.setItemView(itemVModel);

                            }
                            // A plain post, not sticky as in onMinusClick and the quantity dialog.
                            EventBus.getDefault().post(new MessageEvent1(itemVModel));

                        }else {
                            try {
                                if (option_groupsList.get(0).getIs_addon() == 1) {
                                    check_only_add_on = true;
                                } else {
                                    my_item_name = itemVModel.getItem_name();
                                }
                                my_item_name = itemVModel.getItem_name();
                                my_item_price = (float) itemVModel.getItem_price();
                                my_item_tax_value = itemVModel.getTax_value();

                                if (!option_group_is_open){
                                    openOptionGroupDialog(option_groupsList,itemVModel,context, itemBinding);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                } catch (Exception e) {
                    Toast.makeText(context,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOpenClick() {
                // Opens a price dialog without the order-type gate: is_open_item 1 gets the
                // name-and-price dialog, any other value the price-only one.
                if (itemVModel.getIs_open_item()==1){
                    openItemDialogNew(itemVModel, itemBinding);
                }else {
                    openItemDialog(itemVModel, itemBinding);
                }
            }
        });
    }
    /**
     * Adds one unit. mul is 1 when multi-price ran, which lets zero-priced items through. Open
     * items open a price dialog. The price-only dialog then falls through with an empty option
     * list, while the name-and-price dialog adds its own unit. For discounted
     * items, item_price is replaced by discounted_price before the subtotal, and tax is then
     * tax_per % of that price. Example: price 200 with tax_per 5 gives tax_value 10.
     */
    private void plusCLick(ItemVModel itemVModel, ItemBinding itemBinding, int mul) {
        String option_group_list = itemVModel.getOption_group_ref_id();
        option_groupsList = new ArrayList<>();
        check_only_add_on = false;
        // For open items the price dialog opens first. On the price-only path this method keeps
        // running with the model unchanged, so a zero price returns below when mul is 0, while a
        // non-zero price adds a unit at once, before the dialog is answered.
        if (itemVModel.getIs_open_item()==1){
            if (itemVModel.getItem_price()==0){
                itemVModel.getOpen_price();
            }
            // A price of exactly 1 picks the name-and-price dialog, which adds the unit itself.
            // Any other open-item price picks the price-only dialog.
            if (itemVModel.getItem_price()==1){
                openItemDialogNew(itemVModel, itemBinding);
                return;
            }else {
                openItemDialog(itemVModel, itemBinding);
            }
        }else if (!option_group_list.isEmpty() && option_group_list!=null && !option_group_list.equals("")){
            option_groupsList.addAll(checkOptionGroupList(option_group_list));
        }

        if (option_groupsList.size()==0){
            // Nothing is added for a zero price unless the multi-price path called this with mul
            // 1. Example: an item at 0 with multi_price off returns here.
            if (itemVModel.getItem_price()==0 && mul==0){
                return;
            }
            float qty = itemVModel.getItem_qty();
            qty = qty + 1;
            itemVModel.setItem_qty(qty);

            // item_price is overwritten with the discounted price on the model itself, so later
            // taps and subtotals use it. Discount amount is rate percent of sale_price for type 1,
            // else the rate as a flat sum. Example: rate 10 on sale price 200 gives 20 for type 1
            // and 10 otherwise.
            if (itemVModel.getDiscounted_price()!=0.0f){
                itemVModel.setItem_price(itemVModel.getDiscounted_price());

                double item_price = itemVModel.getItem_price();
                float tax_per = itemVModel.getTax_per();
                float tax_value = (float) ((tax_per/100)*item_price);
                itemVModel.setTax_value(tax_value);
                if (itemVModel.getDiscount_type()==1){
                    float discount_rate = itemVModel.getDiscount_rate();
                    double discounted_value = discount_rate * (itemVModel.getSale_price()/100);
                    itemVModel.setDiscount_amount(discounted_value);
                    itemVModel.setIs_discount(1);
                }else {
                    double discounted_value = itemVModel.getDiscount_rate();
                    itemVModel.setDiscount_amount(discounted_value);
                    itemVModel.setIs_discount(1);
                }
            }
            // Subtotal is quantity times the per-unit price after any discount: 3 units at 180
            // give 540.
            float subTotal = (float) (qty * itemVModel.getItem_price());
            itemVModel.setItemsub_total(subTotal);
            itemBinding.setItemView(itemVModel);

            // Plain post; the row binding was refreshed just before it.
            EventBus.getDefault().post(new MessageEvent1(itemVModel));

        }else {
            try {
                // The add-on check reads only the first group, which comes from the first
                // repository query in checkOptionGroupList.
                if (option_groupsList.get(0).getIs_addon() == 1) {
                    check_only_add_on = true;
                } else {
                    my_item_name = itemVModel.getItem_name();
                }

                // Same discount adjustment as the no-group path, done before price and tax are
                // captured for the option dialog.
                if (itemVModel.getDiscounted_price()!=0.0f){
                    itemVModel.setItem_price(itemVModel.getDiscounted_price());

                    double item_price = itemVModel.getItem_price();
                    float tax_per = itemVModel.getTax_per();
                    float tax_value = (float) ((tax_per/100)*item_price);
                    itemVModel.setTax_value(tax_value);
                    if (itemVModel.getDiscount_type()==1){
                        float discount_rate = itemVModel.getDiscount_rate();
                        double discounted_value = (itemVModel.getSale_price()/100) * discount_rate;
                        itemVModel.setDiscount_amount(discounted_value);
                        itemVModel.setIs_discount(1);
                    }else {
                        double discounted_value = itemVModel.getDiscount_rate();
                        itemVModel.setDiscount_amount(discounted_value);
                        itemVModel.setIs_discount(1);
                    }
                }
                my_item_name = itemVModel.getItem_name();
                my_item_price = (float) itemVModel.getItem_price();
                my_item_tax_value = itemVModel.getTax_value();

                if (!option_group_is_open){
                    openOptionGroupDialog(option_groupsList,itemVModel,context, itemBinding);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Loads each modifier group of the item with its modifiers and, for modifiers with variants,
     * their variants, all by direct repository calls, then opens the dialog with them.
     * default_selected_qty is reset from default_selected on every modifier, so defaults a user
     * had cleared become eligible again. The reset button calls this.
     */
    private void getModifierGroupList(Integer item_id,ItemVModel itemPojo) {

        List<TMpos_Modifier_Groups> mpos_modifier_groups = mposRepository.fetchModifiersGroup(item_id);

        for (TMpos_Modifier_Groups item : mpos_modifier_groups) {

            List<TMpos_Modifiers> mpos_modifiers = mposRepository.fetchModifiers(item.getId());
            for (TMpos_Modifiers items : mpos_modifiers) {
                items.setDefault_selected_qty(items.getDefault_selected());
                if (items.getHas_variants()==1){
                    List<TMpos_Modifier_Variant> mpos_modifier_variants = mposRepository.fetchModifiersVariants1(items.getId());
                    items.setMpos_modifier_variants(mpos_modifier_variants);
                }
            }
            item.setMpos_modifiers(mpos_modifiers);
        }
        openModifierDialog(mpos_modifier_groups,itemPojo);
    }
    /**
     * Fills the full-screen modifier dialog for the given groups. It first marks default modifiers
     * as selected where nothing else in the group is chosen, counting them into qty and amount,
     * then binds a tab strip and a group list. Add checks the single-choice minimum and builds the
     * line item; Reset reloads everything; close only dismisses.
     */
    public void openModifierDialog(List<TMpos_Modifier_Groups> mpos_modifier_groups, ItemVModel itemPojo) {
        qty=0;
        amount=0;
        double last_price = itemPojo.getSale_price();
        View dialogView = View.inflate(context, R.layout.detailes_screen_dialog, null);

        // After the first call the view inflated above is not attached; the existing dialog views
        // are looked up and rebound instead.
        if (dialog_modifier == null) {
            dialog_modifier = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog_modifier.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog_modifier.setContentView(dialogView);
            dialog_modifier.setCancelable(false);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = (int) (displayMetrics.widthPixels * 0.6F);
        int height = (int) (displayMetrics.heightPixels * 0.9F);
        // The window fills the screen in both directions.
        dialog_modifier.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ImageView view1 = dialog_modifier.findViewById(R.id.icon_image);
        ImageView close_preview_id = dialog_modifier.findViewById(R.id.close_preview_id);
        // dialogrcv_id now points at this dialog's group list, which the tab strip scrolls.
        dialogrcv_id = dialog_modifier.findViewById(R.id.dialogrcv_id);
        TextView tv_sr_id = dialog_modifier.findViewById(R.id.tv_sr_id);
        txt_total = dialog_modifier.findViewById(R.id.txt_total);
        txt_item = dialog_modifier.findViewById(R.id.txt_item);
        Button btn_reset = dialog_modifier.findViewById(R.id.btn_reset);
        Button btn_add = dialog_modifier.findViewById(R.id.btn_add);
        RecyclerView recycler_view_group = dialog_modifier.findViewById(R.id.recycler_view_group);
        LinearLayout layout = dialog_modifier.findViewById(R.id.LinearLayoutContainermodi);
        tv_sr_id.setText("" + itemPojo.getItem_name());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        dialogrcv_id.setLayoutManager(linearLayoutManager);
        List<TMpos_Modifiers> mpos_modifiers;

        // Pre-selection pass over every modifier of every group, run before any row is bound.
        for (TMpos_Modifier_Groups modifierGroup : mpos_modifier_groups) {
            mpos_modifiers = modifierGroup.getMpos_modifiers();
            // Per group: becomes true once a non-default modifier has a quantity, or a default
            // modifier whose default_selected_qty is 0 still has one, and then no default is
            // auto-selected in that group. Example: a non-default choice kept from an earlier
            // opening blocks the default from being added.
            boolean var_def_selc = false;
            for (int idx = 0; idx < mpos_modifiers.size(); idx = idx + 1) {

                TMpos_Modifiers item = mpos_modifiers.get(idx);
                try {

                    // Single-choice group, modifier without variants. Only unchecked modifiers are
                    // considered, so a modifier counted once is not counted again.
                    if ((modifierGroup.getType() == 0 && item.getHas_variants() == 0)) {
                        if (!item.getCheck()) {
                            for (TMpos_Modifiers items : mpos_modifiers) {
                                if (items.getDefault_selected()!=1 && items.getQty()>0){
                                    var_def_selc=true;
                                }else {
                                    if (items.getDefault_selected_qty()==0 && items.getQty()>0){
                                        var_def_selc=true;
                                    }
                                }
                            }
                            if (item.getDefault_selected()==1) {
                                if (var_def_selc!=true) {
                                    item.setQty(1);
                                    item.setCheck(true);
                                    qty = qty + item.getQty();
                                    amount = amount + (item.getQty() * item.getPrice());

                                }
                            }
                        }

                    } else if(modifierGroup.getType() == 0 && item.getHas_variants() == 1){
                        if (!item.getCheck()) {
                            for (TMpos_Modifiers items : mpos_modifiers) {
                                if (items.getDefault_selected()!=1 && items.getQty()>0){
                                    var_def_selc=true;
                                }
                            }
                            if (item.getDefault_selected()==1) {
                                if (var_def_selc!=true) {
                                    item.setQty(1);
                                    item.setCheck(true);
                                    qty = qty + item.getQty();
                                    amount = amount + (item.getQty() * item.getPrice());
                                }
                            }

                        }

                    }else {
                        if (item.getDefault_selected() == 1 ) {
                            if (!item.getCheck() && item.getDefault_selected_qty() == 1) {
                                item.setQty(1);
                                item.setCheck(true);
                                qty = qty + item.getQty();
                                amount = amount + ((item.getQty() * item.getPrice()));
                            }
                        }
                    }
                    // Any modifier already holding a quantity is counted once and marked checked.
                    // The row binds later test the same check flag, so they don't add these
                    // amounts a second time.
                    if (item.getQty() != 0 && !item.getCheck()) {
                        item.setCheck(true);
                        if (item.getCheck()) {
                            qty = qty + item.getQty();
                            amount = amount + ((item.getQty() * item.getPrice()));
                        }
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }


        }

        itemPojo.getSale_price();
        // Shows the counted quantity, such as "2 ITEM", and the amount formatted with
        // round_off_value.
        txt_item.setText(qty+" ITEM");
        txt_total.setText(currency+" "+String.format(round_off_value, amount));
        // Both adapters share one group list: tableAdapterModGRoup shows the groups with their
        // modifier rows in dialogrcv_id, and tableAdapter shows one tab per group in the
        // horizontal strip.
        tableAdapterModGRoup = new tableAdapter_ModGRoup(context, mpos_modifier_groups);
        dialogrcv_id.setAdapter(tableAdapterModGRoup);
        // An add duration of 0 turns off RecyclerView's add animation for these rows.
        dialogrcv_id.getItemAnimator().setAddDuration(0);
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_group.setLayoutManager(horizontalLayoutManagaer);
        tableAdapter1 = new tableAdapter(context, mpos_modifier_groups);

        recycler_view_group.setAdapter(tableAdapter1);

        close_preview_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog_modifier.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Checks only single-choice groups (type 0). The first such group with min 0 ends the
        // check and accepts; a group whose selected count differs from its min ends it and
        // rejects. Example: min 1 with one choice passes on to the next group, min 1 with two
        // choices rejects.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int modifer_min_qty=0;
                boolean min = false;
                TMpos_Modifier_Groups mposModifierGroups_selected = null;
                try {
                    for (int i = 0; i < mpos_modifier_groups.size(); i++) {
                        TMpos_Modifier_Groups mposModifiersModifier_groups = mpos_modifier_groups.get(i);
                        if (mposModifiersModifier_groups.getType() == 0){
                            mposModifierGroups_selected=mposModifiersModifier_groups;
                            modifer_min_qty= mposModifiersModifier_groups.getMin();
                            int qty=0;
                            List<TMpos_Modifiers> mpos_modifiers = mposModifiersModifier_groups.getMpos_modifiers();
                            for (int j=0;j<mpos_modifiers.size();j++){
                                TMpos_Modifiers mposModifiers =mpos_modifiers.get(j);
                                if(mposModifiers.getQty() !=0){
                                    qty = qty+mposModifiers.getQty();

                                }
                            }

                            if (modifer_min_qty ==0){
                                min =false;
                                break;
                            }else {
                                if (modifer_min_qty != qty){
                                    min =true;
                                    break;
                                }
                            }
                        }
                    }
                    if (min){
                        // The message text is built from the group's max and title.
                        ShowMDToast("Select at least "+mposModifierGroups_selected.getMax() +" option from "+ mposModifierGroups_selected.getTitle()+" group");
                    }else {
                        // Both branches dismiss the dialog and build the line item, so any
                        // selection not rejected above is handled the same way.
                        if (modifer_min_qty ==0){
                            dialog_modifier.dismiss();
                            addModifertoItemUpdate( itemPojo, mpos_modifier_groups);
                        } else {
                            dialog_modifier.dismiss();
                            addModifertoItemUpdate( itemPojo, mpos_modifier_groups);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the groups for item_refid and opens the dialog again, which resets qty
                // and amount.
                getModifierGroupList(itemPojo.getItem_refid(),itemPojo);
            }
        });

        // Shown only if not already showing, since the dialog object is reused between calls.
        if (dialog_modifier != null && !dialog_modifier.isShowing())
            dialog_modifier.show();


    }

    /**
     * Turns the modifier selection into a line item and posts it. Each modifier with a non-zero
     * quantity is tagged with its group title and a type, 0 for single-choice groups and 1
     * otherwise, and added to a label. The row's option lines are updated, then cleared, and a new
     * item built by constructItemModifer is posted. Any exception instead adds one plain unit at
     * sale price.
     */
    private void addModifertoItemUpdate( ItemVModel itemVModel, List<TMpos_Modifier_Groups> mpos_modifier_groups) {
        try {
            Set<TMpos_Modifiers> finalSelectMpos_modifiers = new HashSet<>();
            String titleNew = "";
            for (TMpos_Modifier_Groups mposModifierGroups : mpos_modifier_groups) {
                List<TMpos_Modifiers> mpos_modifiers = mposModifierGroups.getMpos_modifiers();
                for (int j = 0; j < mpos_modifiers.size(); j++) {
                    TMpos_Modifiers mposModifiers = mpos_modifiers.get(j);

                    // Only modifiers with a quantity take part; their group title and type are
                    // written onto the modifier object itself.
                    if ((mposModifiers.getQty() != 0)) {
                        mposModifiers.setModGrp(mposModifierGroups.getTitle());
                        if (mposModifierGroups.getType() == 0) {

                            mposModifiers.setType(0);
                            mposModifiers.setOption_type(0);

                        } else {
                            mposModifiers.setType(1);
                        }
                        // A HashSet drops duplicate modifier objects but keeps no order;
                        // sortModifier below gives the list only a type order.
                        finalSelectMpos_modifiers.add(mposModifiers);
                        // Builds the label in group and list order, each part starting with a
                        // comma: ",1 x Cheese,2 x Olive".
                        titleNew = titleNew + "," + mposModifiers.getQty() + " x " + mposModifiers.getTitle() + "";
                    }
                }
            }
            ArrayList<TMpos_Modifiers> optionsList = new ArrayList<>(finalSelectMpos_modifiers);
            sortModifier(optionsList);
            String total_string_name = titleNew;
            float total_option_tax_amount = 0;
            float total_price = 0;
            // substring(1) drops the leading comma, giving "1 x Cheese,2 x Olive". With nothing
            // selected the label is empty, substring(1) throws, and the catch adds a plain unit
            // instead.
            String total_string_name1 = total_string_name.substring(1);
            tmpos_option_groups finalConstructedItem = new tmpos_option_groups();
            // The line's sale price and subtotal start at 0 here; constructItemModifer works out
            // the real price from the modifiers.
            finalConstructedItem.setSale_price(total_price);
            finalConstructedItem.setTax_value(itemVModel.getTax_value());
            finalConstructedItem.setItemsub_total(total_price + total_option_tax_amount);
            finalConstructedItem.setSelected_optionn_name(total_string_name1);
            finalConstructedItem.setTax_method(itemVModel.getTax_method());
            finalConstructedItem.setTax_per(itemVModel.getTax_per());
            finalConstructedItem.setTax_name(itemVModel.getTax_name());
            finalConstructedItem.setIs_devidable(itemVModel.getIs_devidable());
            finalConstructedItem.setTax_discount_method(itemVModel.getTax_discount_method());
            List<tmpos_option_groups> pre_optionn_list = new ArrayList<>();
            tmpos_option_groups prev_item;
            if (itemVModel.getOption_group_list().size() != 0) {
                int checkFlag = 0;
                for (tmpos_option_groups item: itemVModel.getOption_group_list()){
                    prev_item=item;
                    // A line with the same label gains one unit, and the item quantity is set to
                    // that line's quantity.
                    if (prev_item.getSelected_optionn_name().equals(total_string_name1)) {
                        float qty = prev_item.getQty();
                        qty = qty + 1;
                        prev_item.setQty(qty);
                        itemVModel.setItem_qty(qty);
                        break;
                    }else {
                        checkFlag++;
                        continue;
                    }
                }
                // checkFlag equals the size only when no line matched, so the new line is appended
                // and the item quantity becomes the number of lines.
                if (checkFlag==itemVModel.getOption_group_list().size()){
                    itemVModel.getOption_group_list().add(finalConstructedItem);
                    itemVModel.setItem_qty(itemVModel.getOption_group_list().size());
                }


            } else {
                pre_optionn_list.add(finalConstructedItem);
                itemVModel.setOption_group_list(pre_optionn_list);
                itemVModel.setItem_qty(itemVModel.getOption_group_list().size());


            }
            boolean check = false;
            itemVModel.setModifer_group_list(optionsList);
            if (!check) {
                ItemVModel cunstructedItem = constructItemModifer(itemVModel, finalConstructedItem);
                // The option lines are cleared once the constructed item exists, so each modifier
                // add is posted as an item of its own and the row keeps no modifier lines.
                itemVModel.getOption_group_list().clear();
                cunstructedItem.setOption_group_list(itemVModel.getOption_group_list());
                cunstructedItem.setModifer_group_list(optionsList);
                // option_selected is raised on the row's model, not on the posted item, and
                // lowered again right after the post.
                itemVModel.setOption_selected(1);
                EventBus.getDefault().post(new MessageEvent1(cunstructedItem));
                itemVModel.setOption_selected(0);
            }


        } catch (Exception e) {
            // Fallback for any failure above, such as an empty selection: one more unit priced at
            // sale_price. Example: quantity 1 at 150 becomes 2 with subtotal 300.
            total_price = 0;
            total_selected_optionn_sale_price = 0;
            float qty = itemVModel.getItem_qty();
            qty = qty + 1;
            itemVModel.setItem_qty(qty);
            float subTotal = (float) (qty * itemVModel.getSale_price());
            itemVModel.setItemsub_total(subTotal);
            EventBus.getDefault().post(new MessageEvent1(itemVModel));
        }
    }

    /**
     * Makes the line item posted for a modifier selection. The base total is the sum of modifier
     * prices times their quantities. Example: one at 20 and two at 30 give 80. If that is 0,
     * the item sale price is used. For discounted items, percentage or flat discounts change
     * itemVModel1 in place. The lines after the if/else then set subtotal and sale price to total
     * again, and tax to the option-group value, so those later values win.
     */
    private ItemVModel constructItemModifer(ItemVModel itemVModel1, tmpos_option_groups finalConstructedItem) {
        ItemVModel itemVModel2 = null;
        float total = 0.0f;
        int modifier = 0;
        // A new ItemVModel is made on each pass and only the last is kept. With an empty modifier
        // list itemVModel2 stays null, the field writes below throw, and the caller's catch takes
        // over.
        for (TMpos_Modifiers selectedModifier : itemVModel1.getModifer_group_list()) {
            itemVModel2 = new ItemVModel();
            total = total + selectedModifier.getQty() * selectedModifier.getPrice();
            int check = selectedModifier.getType();
            // Any modifier of type 1, from a multi-choice group, makes the discount path add the
            // item's original price to the modifier total.
            if (check==1){
                modifier =1;
            }
        }
        if (itemVModel1.getDiscounted_price()==0.0f && !(itemVModel1.getDiscount_rate()>0.0f)){
            // With no modifier price, the item's own sale price becomes the line price. Example:
            // two free modifiers on a 120 item give 120.
            if (total == 0.0f && itemVModel1.getSale_price()!=0) {
                total = (float) itemVModel1.getSale_price();
            }
            itemVModel2.setItemsub_total(total);
            itemVModel2.setSale_price(total);
            itemVModel2.setItem_price(itemVModel2.getSale_price());
            itemVModel2.setTax_value(finalConstructedItem.getTax_value());
        }else {
            // Example: modifiers worth 80 plus an original price of 200 give 280 before the
            // discount.
            if (modifier ==1){
                total = (float) (total+itemVModel1.getOriginalprice());
            }
            // Percentage discount: the new price is the total minus rate percent of it, so 280 at
            // 10 percent gives 252, and both discounted and sale price on the source model become
            // 252.
            if (itemVModel1.getDiscount_type()==1){
                float discount_rate = itemVModel1.getDiscount_rate();
                double discounted_value = total / 100.0f * discount_rate;
                itemVModel1.setIs_discount(1);
                double new_pric = (itemVModel1.getDiscount_rate()/100) * total;
                new_pric = total - new_pric;
                itemVModel1.setDiscounted_price((float) new_pric);
                itemVModel1.setSale_price((float)new_pric);
                double item_price = itemVModel1.getItem_price();
                float tax_per = itemVModel1.getTax_per();
                // Tax method 1 takes tax out of an inclusive price: price / (100 + p) * p, so 105
                // at 5 percent gives 5. The divisible variant uses p/2 twice: 105 / 102.5 * 2.5 *
                // 2 is about 5.12. Tax is computed from item_price, not from the new price.
                if (itemVModel1.getTax_method()==1){
                    if (itemVModel1.getIs_devidable()==1) {
                        double temptax_per = tax_per / 2.0f;
                        double tempdouble_value = item_price / (temptax_per + 100.0) * temptax_per;
                        tempdouble_value = tempdouble_value * 2;
                        float tax_value = (float) tempdouble_value;

                        itemVModel1.setTax_value(tax_value);
                    }else {
                        double tmepval = (item_price / (tax_per + 100.0f) * tax_per);
                        float tax_value = (float) (tmepval);
                        itemVModel1.setTax_value(tax_value);
                    }
                }else {
                    // Exclusive tax: price * p / 100; halving the rate and doubling the result
                    // gives the same value, such as 5 on 100 at 5 percent.
                    if (itemVModel1.getIs_devidable()==1){
                        double temptax_per=tax_per / 2.0f;
                        double tempdouble_value = (item_price * temptax_per) /100;
                        tempdouble_value = tempdouble_value * 2;
                        float tax_value = (float) (tempdouble_value);
                        itemVModel1.setTax_value(tax_value);
                    }else {
                        double tempdouble_value = (tax_per * item_price) /100;
                        float tax_value = (float) (tempdouble_value);
                        itemVModel1.setTax_value(tax_value);
                    }

                }


            }else {
                // Flat discount: the rate is subtracted from the total, so 280 with a rate of 30
                // gives 250, and tax is tax_per percent of item_price.
                double discounted_value = itemVModel1.getDiscount_rate();
                itemVModel1.setIs_discount(1);
                double new_pric = total- itemVModel1.getDiscount_rate() ;
                itemVModel1.setSale_price((float)new_pric);
                itemVModel1.setDiscounted_price((float) new_pric);
                double item_price = itemVModel1.getItem_price();
                float tax_per = itemVModel1.getTax_per();
                float tax_value = (float) ((tax_per/100)*item_price);
                itemVModel1.setTax_value(tax_value);
            }
            // Of these four values only item_price survives; subtotal, sale price and tax are set
            // again below.
            itemVModel2.setItemsub_total(itemVModel1.getItemsub_total());
            itemVModel2.setSale_price(itemVModel1.getSale_price());
            itemVModel2.setItem_price(itemVModel1.getSale_price());
            itemVModel2.setTax_value(itemVModel1.getTax_value());

        }
        itemVModel2.setItemsub_total(total);
        itemVModel2.setSale_price(total);
        itemVModel2.setTax_value(finalConstructedItem.getTax_value());
        // Quantity comes from the built option line, which the caller may have raised when its
        // label matched an existing line.
        itemVModel2.setItem_qty(finalConstructedItem.getQty());

        itemVModel2.setTax_per(finalConstructedItem.getTax_per());
        itemVModel2.setTax_method(finalConstructedItem.getTax_method());
        itemVModel2.setItem_name(finalConstructedItem.getSelected_optionn_name());
        itemVModel2.setTax_name(finalConstructedItem.getTax_name());
        itemVModel2.setIs_devidable(finalConstructedItem.getIs_devidable());
        int tax_discount_method = itemVModel1.getTax_discount_method();
        itemVModel2.setTax_discount_method(tax_discount_method);
        itemVModel2.setKitchen_dept(itemVModel1.getKitchen_dept());
        // This second name wins: the item name, a line break, then the modifier label in brackets,
        // such as "Pizza" over "(1 x Cheese)".
        itemVModel2.setItem_name(itemVModel1.getItem_name()+'\n'+'('+finalConstructedItem.getSelected_optionn_name()+')');

        itemVModel2.setDiscount_rate(itemVModel1.getDiscount_rate());
        itemVModel2.setDiscount_type(itemVModel1.getDiscount_type());
        itemVModel2.setDiscounted_price(itemVModel1.getDiscounted_price());
        itemVModel2.setProduct_group_name(itemVModel1.getProduct_group_name());
        itemVModel2.setProduct_group(itemVModel1.getProduct_group());
        itemVModel2.setOption_group_ref_id(itemVModel1.getOption_group_ref_id());
        itemVModel2.setShort_code(itemVModel1.getShort_code());
        itemVModel2.setTmpos_menu_id(itemVModel1.getTmpos_menu_id());
        itemVModel2.setItem_refid(itemVModel1.getItem_refid());
        // item_id takes the item_refid value, the same id the modifier groups are fetched with on
        // reset.
        itemVModel2.setItem_id(itemVModel1.getItem_refid());
        itemVModel2.setCategory_name(itemVModel1.getCategory_name());
        itemVModel2.setCategory_ref_ids(itemVModel1.getCategory_ref_ids());
        itemVModel2.setBase_title(itemVModel1.getBase_title());
        return itemVModel2;
    }
    /**
     * Orders modifiers by type in place, type 0 before type 1, by swapping any later element with
     * a lower type into the current slot. It is quadratic and not stable, so modifiers of equal
     * type may change their relative order. The same list is returned.
     */
    private ArrayList<TMpos_Modifiers> sortModifier(ArrayList<TMpos_Modifiers> finallist) {
        for (int i = 0; i < finallist.size(); i++) {
            for (int j = i + 1; j < finallist.size(); j++) {

                if (finallist.get(i).getType() > (finallist.get(j).getType())) {
                    Collections.swap(finallist, i, j);
                }
            }
        }
        return finallist;
    }
    /**
     * List of modifier groups, one card per group, each holding a title, a rule line and a row per
     * modifier. Rows are rebuilt from scratch on each bind, and the bind also applies default
     * selections and updates the dialog's running totals.
     */
    public class tableAdapter_ModGRoup extends RecyclerView.Adapter<tableAdapter_ModGRoup.ItemViewHolder> {

        Context context;
        List<TMpos_Modifier_Groups> modifierGroups;

        public tableAdapter_ModGRoup(Context context, List<TMpos_Modifier_Groups> modifierGroups) {
            this.context = context;
            this.modifierGroups = modifierGroups;


        }

        @Override
        public tableAdapter_ModGRoup.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modifier_view, parent, false);
            return new tableAdapter_ModGRoup.ItemViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(final @NonNull tableAdapter_ModGRoup.ItemViewHolder holder, final int position) {
            TMpos_Modifier_Groups modifierGroup = modifierGroups.get(position);
            holder.bind(modifierGroup,position);

        }

        @Override
        public int getItemCount() {
            return modifierGroups.size();
        }

        /**
         * Each position is its own view type, so RecyclerView never reuses one group's holder for
         * another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            tableAdapter_ModGRoup tableAdapter;
            LinearLayout container;
            TextView txt_cate_name, txt_cate_option;
            CardView ta_card_view;
            LinearLayout row_linearlayout_id;

            public ItemViewHolder(@NonNull View itemView, tableAdapter_ModGRoup tableAdapter) {
                super(itemView);

                this.tableAdapter = tableAdapter;
                container = itemView.findViewById(R.id.container);
                this.txt_cate_name = (TextView) itemView.findViewById(R.id.txt_cate_name);
                this.txt_cate_option = (TextView) itemView.findViewById(R.id.txt_cate_option);

                this.ta_card_view = (CardView) itemView.findViewById(R.id.table_cardview_id1);
                this.row_linearlayout_id = (LinearLayout) itemView.findViewById(R.id.row_linearlayout_id);
            }

            /**
             * Removes and re-inflates every modifier row, wires the row tap with flag 0 and the
             * plus image with flag 1, applies default selection as openModifierDialog does, and
             * writes the running totals into txt_item and txt_total.
             */
            public void bind( TMpos_Modifier_Groups modifierGroup,int position) {
                try {
                    System.out.println("tmpos_table "+modifierGroup.getTitle()+" pos "+position);
                    txt_cate_name.setText(modifierGroup.getTitle());
                    // Type 0 groups are single-choice; other types show their max.
                    if (modifierGroup.getType() == 0) {
                        txt_cate_option.setText("Please select any one option");
                    } else if (modifierGroup.getType() ==1 && modifierGroup.getMax() == 1) {
                        txt_cate_option.setText("You can choose up to " + modifierGroup.getMax() + " options");
                    } else {
                        txt_cate_option.setText("You can choose up to " + modifierGroup.getMax() + " options");
                    }
                    List<TMpos_Modifiers> mpos_modifiers = modifierGroup.getMpos_modifiers();
                    container.removeAllViews();
                    // Set once per group bind and then shared by every row in the loop, as in
                    // openModifierDialog.
                    boolean var_def_selc = false;
                    for (int i = 0; i < mpos_modifiers.size(); i++) {
                        final TMpos_Modifiers mposModifiers = mpos_modifiers.get(i);
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View addView = inflater.inflate(R.layout.row_category, null);

                        TextView txt_qty = (TextView) addView.findViewById(R.id.txt_qty);
                        TextView txt_name = (TextView) addView.findViewById(R.id.txt_name);
                        TextView txt_default = (TextView) addView.findViewById(R.id.txt_default);
                        TextView txt_rate = (TextView) addView.findViewById(R.id.txt_rate);
                        ImageView image_plus = addView.findViewById(R.id.image_plus);
                        final LinearLayout layout_item = addView.findViewById(R.id.layout_item);
                        addView.setTag(i);
                        try {
                            layout_item.setOnClickListener(clickInLinearLayout(mposModifiers, position, modifierGroup,0));
                            image_plus.setOnClickListener(clickInLinearLayout(mposModifiers, position, modifierGroup,1));

                            if ((modifierGroup.getType() == 0 && mposModifiers.getHas_variants() == 0)) {
                                if (!mposModifiers.getCheck()) {
                                    // Single-choice rows without variants never show the plus
                                    // image.
                                    image_plus.setVisibility(View.INVISIBLE);
                                    for (TMpos_Modifiers items : mpos_modifiers) {
                                        if (items.getDefault_selected() != 1 && items.getQty() > 0) {
                                            var_def_selc = true;
                                        } else {
                                            if (items.getDefault_selected_qty() == 0 && items.getQty() > 0) {
                                                var_def_selc = true;
                                            }
                                        }
                                    }
                                    if (mposModifiers.getDefault_selected() == 1) {
                                        txt_default.setVisibility(View.VISIBLE);
                                        if (var_def_selc != true) {
                                            txt_default.setVisibility(View.VISIBLE);
                                            mposModifiers.setQty(1);
                                            mposModifiers.setCheck(true);
                                            qty = qty + mposModifiers.getQty();
                                            amount = amount + (mposModifiers.getQty() * mposModifiers.getPrice());
                                            txt_default.setText("Default");
                                        }
                                    } else {
                                        txt_default.setVisibility(View.GONE);
                                    }
                                }
                                image_plus.setVisibility(View.INVISIBLE);

                            } else if (modifierGroup.getType() == 0 && mposModifiers.getHas_variants() == 1) {
                                if (!mposModifiers.getCheck()) {
                                    image_plus.setVisibility(View.VISIBLE);
                                    for (TMpos_Modifiers items : mpos_modifiers) {
                                        if (items.getDefault_selected() != 1 && items.getQty() > 0) {
                                            var_def_selc = true;
                                        }
                                    }
                                    if (mposModifiers.getDefault_selected() == 1) {
                                        txt_default.setVisibility(View.VISIBLE);
                                        if (var_def_selc != true) {
                                            txt_default.setVisibility(View.VISIBLE);
                                            mposModifiers.setQty(1);
                                            mposModifiers.setCheck(true);
                                            qty = qty + mposModifiers.getQty();
                                            amount = amount + ((mposModifiers.getQty() * mposModifiers.getPrice()));
                                            txt_default.setText("Default");
                                        }
                                    } else {
                                        txt_default.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                // Multi-choice rows show the plus image, and the Default label
                                // while default_selected is 1.
                                image_plus.setVisibility(View.VISIBLE);
                                if (mposModifiers.getDefault_selected() == 1) {
                                    txt_default.setVisibility(View.VISIBLE);
                                    if (!mposModifiers.getCheck() && mposModifiers.getDefault_selected_qty() == 1) {
                                        txt_default.setVisibility(View.VISIBLE);
                                        mposModifiers.setQty(1);
                                        txt_default.setText("Default");
                                        mposModifiers.setCheck(true);
                                        qty = qty + mposModifiers.getQty();
                                        amount = amount + ((mposModifiers.getQty() * mposModifiers.getPrice()));
                                    } else if (mposModifiers.getDefault_selected_qty() == 1 && mposModifiers.getDefault_selected() == 1) {
                                        txt_default.setVisibility(View.VISIBLE);
                                        txt_default.setText("Default");
                                    }
                                } else if (mposModifiers.getDefault_selected_qty() == 0 && mposModifiers.getDefault_selected() == 1) {
                                    txt_default.setVisibility(View.VISIBLE);
                                } else {
                                    txt_default.setVisibility(View.GONE);
                                }

                            }
                            String item_title;
                            // Non-English languages use the alternative title, falling back to the
                            // main title when it is null, empty or the text "null".
                            if (language.equals("eng")){
                                item_title = mposModifiers.getTitle();
                            }else {
                                if (mposModifiers.getAlternative_title()==null ){
                                    item_title =  mposModifiers.getTitle();
                                } else if (mposModifiers.getAlternative_title().isEmpty()|| mposModifiers.getAlternative_title().equalsIgnoreCase("null")) {
                                    item_title =  mposModifiers.getTitle();
                                }else {
                                    item_title =  mposModifiers.getAlternative_title();
                                }
                            }
                            txt_name.setText(""+item_title);
                            txt_qty.setText("" + mposModifiers.getQty());
                            txt_rate.setText(currency + " " + mposModifiers.getPrice());
                            if (mposModifiers.getQty() != 0) {
                                // Modifiers with a quantity get the selected background; the rest
                                // get the neutral one.
                                layout_item.setBackgroundColor(context.getResources().getColor( R.color.material_orange_100 ));
                            } else {
                                layout_item.setBackgroundColor(context.getResources().getColor( R.color.gray5 ));
                            }
                            if (mposModifiers.getDefault_selected_qty() == 1 && mposModifiers.getDefault_selected() == 1) {
                                txt_default.setVisibility(View.VISIBLE);
                            } else if (!mposModifiers.getCheck() && mposModifiers.getDefault_selected_qty() == 1) {
                                txt_default.setVisibility(View.VISIBLE);
                            } else if (mposModifiers.getDefault_selected_qty() == 0 && mposModifiers.getDefault_selected() == 1) {
                                txt_default.setVisibility(View.VISIBLE);
                            }

                            // A selected modifier is counted into qty and amount only on the first
                            // bind that sees it unchecked, so repeated binds don't inflate the
                            // totals.
                            if (mposModifiers.getQty() != 0) {
                                if (!mposModifiers.getCheck()) {
                                    mposModifiers.setCheck(true);
                                    if (mposModifiers.getCheck()) {
                                        qty = qty + mposModifiers.getQty();
                                        amount = amount + ((mposModifiers.getQty() * mposModifiers.getPrice()));
                                        System.out.println("total calculated inner: " + amount + " qty :" + qty);
                                    }
                                }
                            }
                        } catch (Exception what) {
                            what.printStackTrace();
                        }
                        container.addView(addView);
                    }
                    txt_item.setText(qty + " ITEM");
                    System.out.println("total calculated outer: " + amount + " qty :" + qty);
                    txt_total.setText(currency + " " + String.format(round_off_value, amount));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }
    /**
     * Builds a click listener for one modifier row or its plus image. flag_platform 0 adds or
     * selects; 1 removes one unit in multi-choice groups. qty and amount are adjusted by
     * subtracting the old contribution and adding the new one, then only this group's card is
     * rebound.
     */
    private View.OnClickListener clickInLinearLayout( final TMpos_Modifiers mposModifiers,int pos,TMpos_Modifier_Groups modifierGroup,int flag_platform) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    List<TMpos_Modifiers> mpos_modifiers = modifierGroup.getMpos_modifiers();
                    // Sum of quantities in the group before this click, compared against the group
                    // max.
                    int qtystore = 0;
                    for (TMpos_Modifiers old_mod : mpos_modifiers){
                        qtystore=qtystore+old_mod.getQty();
                    }
                    // Single-choice group: both max branches do the same thing, and the tapped
                    // modifier replaces any current choice. Example: A at 20 chosen, tap B at 30:
                    // qty goes 1 to 0 to 1 and amount 20 to 0 to 30.
                    if (modifierGroup.getType() ==0){

                        if (modifierGroup.getMax()>1){

                            if (qtystore>=1){
                                for (TMpos_Modifiers old_mod : mpos_modifiers){
                                    if (old_mod.getQty()!=0){
                                        qty =qty-old_mod.getQty();
                                        amount=amount-(old_mod.getQty()*old_mod.getPrice());
                                        if (old_mod.getDefault_selected()==1){
                                            // A cleared default loses default_selected_qty, so
                                            // later binds don't select it again.
                                            old_mod.setDefault_selected_qty(0);
                                        }
                                    }

                                    old_mod.setQty(0);
                                    mposModifiers.setCheck(false);
                                }
                                // The loop has already set every quantity in the group to 0, so
                                // this subtracts nothing.
                                qty =qty-mposModifiers.getQty();
                                amount=amount-(mposModifiers.getQty()*mposModifiers.getPrice());

                                mposModifiers.setQty(1);
                                mposModifiers.setCheck(true);

                                qty =qty+mposModifiers.getQty();
                                amount=amount+(mposModifiers.getQty()*mposModifiers.getPrice());

                            }else {
                                // Empty group: the tapped modifier's old quantity, 0, is removed
                                // and 1 is added.
                                qty =qty-mposModifiers.getQty();
                                amount=amount-(mposModifiers.getQty()*mposModifiers.getPrice());

                                mposModifiers.setQty(1);
                                mposModifiers.setCheck(true);

                                qty =qty+mposModifiers.getQty();
                                amount=amount+(mposModifiers.getQty()*mposModifiers.getPrice());

                            }

                        }else {
                            if (qtystore>=1){
                                for (TMpos_Modifiers old_mod : mpos_modifiers){
                                    if (old_mod.getQty()!=0){
                                        qty =qty-old_mod.getQty();
                                        amount=amount-(old_mod.getQty()*old_mod.getPrice());
                                        if (old_mod.getDefault_selected()==1){
                                            old_mod.setDefault_selected_qty(0);
                                        }
                                    }

                                    old_mod.setQty(0);
                                    mposModifiers.setCheck(false);
                                }
                                qty =qty-mposModifiers.getQty();
                                amount=amount-(mposModifiers.getQty()*mposModifiers.getPrice());

                                mposModifiers.setQty(1);
                                mposModifiers.setCheck(true);

                                qty =qty+mposModifiers.getQty();
                                amount=amount+(mposModifiers.getQty()*mposModifiers.getPrice());

                            }else {
                                qty =qty-mposModifiers.getQty();
                                amount=amount-(mposModifiers.getQty()*mposModifiers.getPrice());

                                mposModifiers.setQty(1);
                                mposModifiers.setCheck(true);

                                qty =qty+mposModifiers.getQty();
                                amount=amount+(mposModifiers.getQty()*mposModifiers.getPrice());

                            }
                        }


                    }else {
                        // Multi-choice group whose max is above 1.
                        if (modifierGroup.getMax()>1){
                            if (flag_platform==0){
                                int oldqty = mposModifiers.getQty();
                                int newqty = oldqty+1;
                                // Adding is refused when the group already holds its max or the
                                // modifier would pass its own max. Example: group max 3 with 3
                                // chosen shows a toast and changes nothing.
                                if (qtystore>= modifierGroup.getMax()){
                                    ShowMDToast("You can select maximum "+modifierGroup.getMax() +" options");
                                } else if (newqty>mposModifiers.getMax()){
                                    ShowMDToast("You can select maximum "+mposModifiers.getMax() +" options");
                                }
                                else {
                                    // For a modifier with variants only its quantity goes up; qty,
                                    // amount and the check flag are not touched here, and the
                                    // rebind adds the amount only if the modifier was still
                                    // unchecked.
                                    if (mposModifiers.getHas_variants() == 1 && mposModifiers.getMpos_modifier_variants().size()>0){
                                        mposModifiers.setQty(oldqty+1);
                                    }else {
                                        qty =qty-mposModifiers.getQty();
                                        amount=amount-(mposModifiers.getQty()*mposModifiers.getPrice());
                                        mposModifiers.setQty(oldqty+1);
                                        qty =qty+mposModifiers.getQty();
                                        amount=amount+(mposModifiers.getQty()*mposModifiers.getPrice());
                                        mposModifiers.setCheck(true);
                                    }

                                }
                            }else {
                                // Removes one unit; at 0 the modifier is unchecked and, if it is a
                                // default, its default flag is cleared so it is not selected
                                // again.
                                int oldqty = mposModifiers.getQty();
                                qty =qty-mposModifiers.getQty();
                                amount=amount-(mposModifiers.getQty()*mposModifiers.getPrice());
                                int newqty = oldqty-1;

                                if (newqty<=0){
                                    mposModifiers.setQty(0);
                                    mposModifiers.setCheck(false);
                                    if (mposModifiers.getDefault_selected()==1){
                                        mposModifiers.setDefault_selected_qty(0);
                                    }
                                }else {
                                    mposModifiers.setQty(newqty);
                                }
                                qty =qty+mposModifiers.getQty();
                                amount=amount+(mposModifiers.getQty()*mposModifiers.getPrice());
                            }
                        }
                        else {
                            // Max 1 with something chosen: a row tap is refused with a toast,
                            // while the plus image removes one unit.
                            if (qtystore>=1 && modifierGroup.getMax() == 1){
                                if (flag_platform==0){
                                    ShowMDToast("You can select maximum "+modifierGroup.getMax() +" options");

                                }else {
                                    int oldqty = mposModifiers.getQty();
                                    qty =qty-mposModifiers.getQty();
                                    amount=amount-(mposModifiers.getQty()*mposModifiers.getPrice());
                                    int newqty = oldqty-1;
                                    if (newqty<=0){
                                        mposModifiers.setQty(0);
                                        mposModifiers.setCheck(false);
                                        if (mposModifiers.getDefault_selected()==1){
                                            mposModifiers.setDefault_selected_qty(0);
                                        }
                                    }else {
                                        mposModifiers.setQty(newqty);
                                    }
                                    qty =qty+mposModifiers.getQty();
                                    amount=amount+(mposModifiers.getQty()*mposModifiers.getPrice());


                                }
                            }else {
                                // Otherwise the group is cleared and the tapped modifier set to 1.
                                // Totals are not adjusted here; the rebind counts the tapped
                                // modifier if it is not yet checked.
                                if (qtystore>=1){
                                    for (TMpos_Modifiers old_mod : mpos_modifiers){
                                        old_mod.setQty(0);
                                    }
                                    mposModifiers.setQty(1);

                                }else {
                                    mposModifiers.setQty(1);
                                }

                            }


                        }

                    }
                    // Rebinds only this group's card, which rebuilds its rows and rewrites the
                    // totals.
                    tableAdapterModGRoup.notifyItemChanged(pos);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
    /**
     * Shows the message with MDToast's default settings.
     */
    private void ShowMDToast(String msg) {
        MDToast mdToast = MDToast.makeText(context, msg);
        mdToast.show();
    }

    /**
     * Same add path as plusCLick without the mul argument: priced items without groups gain one
     * unit, and zero-priced items go to the option branch instead of returning. Discounted items
     * get item_price replaced and tax recomputed before the subtotal or the option dialog.
     */
    private void plusCLick1(ItemVModel itemVModel, ItemBinding itemBinding) {
        String option_group_list = itemVModel.getOption_group_ref_id();
        option_groupsList = new ArrayList<>();
        check_only_add_on = false;
        if (itemVModel.getIs_open_item()==1){
            // A price of exactly 1 picks the name-and-price dialog, but unlike plusCLick the flow
            // continues after it.
            if (itemVModel.getItem_price()==1){
                openItemDialogNew(itemVModel, itemBinding);
            }else {
                openItemDialog(itemVModel, itemBinding);
            }
        }else if (!option_group_list.isEmpty() && option_group_list!=null && !option_group_list.equals("")){
            option_groupsList.addAll(checkOptionGroupList(option_group_list));
        }
        // A zero price skips the unit add; with no groups the else branch's get(0) throws and the
        // catch prints it.
        if (option_groupsList.size()==0 && itemVModel.getItem_price()!=0.0){
            float qty = itemVModel.getItem_qty();
            qty = qty + 1;
            itemVModel.setItem_qty(qty);
            if (itemVModel.getDiscounted_price()!=0.0f){
                itemVModel.setItem_price(itemVModel.getDiscounted_price());
                double item_price = itemVModel.getItem_price();
                float tax_per = itemVModel.getTax_per();
                float tax_value = (float) ((tax_per/100)*item_price);
                itemVModel.setTax_value(tax_value);
                if (itemVModel.getDiscount_type()==1){
                    float discount_rate = itemVModel.getDiscount_rate();
                    double discounted_value = discount_rate * (itemVModel.getSale_price()/100);
                    itemVModel.setDiscount_amount(discounted_value);
                    itemVModel.setIs_discount(1);
                }else {
                    double discounted_value = itemVModel.getDiscount_rate();
                    itemVModel.setDiscount_amount(discounted_value);
                    itemVModel.setIs_discount(1);
                }
            }
            float subTotal = (float) (qty * itemVModel.getItem_price());
            itemVModel.setItemsub_total(subTotal);
            itemBinding.setItemView(itemVModel);
            EventBus.getDefault().post(new MessageEvent1(itemVModel));
        }else {
            try {
                if (option_groupsList.get(0).getIs_addon() == 1) {
                    check_only_add_on = true;
                } else {
                    my_item_name = itemVModel.getItem_name();
                }
                if (itemVModel.getDiscounted_price()!=0.0f){
                    itemVModel.setItem_price(itemVModel.getDiscounted_price());
                    double item_price = itemVModel.getItem_price();
                    float tax_per = itemVModel.getTax_per();
                    float tax_value = (float) ((tax_per/100)*item_price);
                    itemVModel.setTax_value(tax_value);
                    if (itemVModel.getDiscount_type()==1){
                        float discount_rate = itemVModel.getDiscount_rate();
                        double discounted_value = (itemVModel.getSale_price()/100) * discount_rate;
                        itemVModel.setDiscount_amount(discounted_value);
                        itemVModel.setIs_discount(1);
                    }else {
                        double discounted_value = itemVModel.getDiscount_rate();
                        itemVModel.setDiscount_amount(discounted_value);
                        itemVModel.setIs_discount(1);
                    }
                }
                my_item_name = itemVModel.getItem_name();
                my_item_price = (float) itemVModel.getItem_price();
                my_item_tax_value = itemVModel.getTax_value();
                if (!option_group_is_open){
                    openOptionGroupDialog(option_groupsList,itemVModel,context, itemBinding);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the order types in a three-column grid inside a full-screen dialog. Picking a card
     * sets the static order_type and order_type_id. Update closes only after a pick; the close
     * button and the close icon reset order_type to empty, so the next add prompts again. No item
     * is added here; the user taps the item again after choosing.
     */
    public void getRiderList(List<tmpos_order_type> model, ItemVModel itemVModel, ItemBinding itemBinding) {
        View dialogView = View.inflate(context, R.layout.layout_order_types, null);
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        Activity activity = (Activity) context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = (int) (displayMetrics.widthPixels * 0.6F);
        int height = (int) (displayMetrics.heightPixels * 0.9F);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ImageView close_preview_id = dialog.findViewById(R.id.close_preview_id);
        // Overwrites the shared dialogrcv_id, so order-type card taps scroll this grid.
        dialogrcv_id = dialog.findViewById(R.id.dialogrcv_id);
        Button btn_close = dialog.findViewById(R.id.btn_close);
        Button btn_update = dialog.findViewById(R.id.btn_update);
        RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        dialogrcv_id.setLayoutManager(linearLayoutManager);
        customAdapter3 = new CustomAdapter3(model);
        dialogrcv_id.setAdapter(customAdapter3);
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Update is refused with a toast until a card has set order_type.
                if (order_type.isEmpty()) {
                    Toast.makeText(context, "Select Order Type", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                }
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order_type = "";
                dialog.dismiss();
            }
        });
        close_preview_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order_type = "";
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Horizontal tab strip with one card per modifier group. Tapping a tab scrolls the group list
     * in dialogrcv_id to the same position and moves the highlight; selectedPosition starts at -1,
     * so no tab is highlighted at first.
     */
    private class tableAdapter extends RecyclerView.Adapter<tableAdapter.ItemViewHolder> {
        Context context;
        List<TMpos_Modifier_Groups> modifierGroups;
        private int mSelectedItem = -1;
        int selectedPosition = -1;
        int lastSelectedPosition = -1;
        private AdapterView.OnItemClickListener onItemClickListener;


        public tableAdapter(Context context, List<TMpos_Modifier_Groups> modifierGroups) {
            this.context = context;
            this.modifierGroups = modifierGroups;
            notifyDataSetChanged();

        }

        @Override
        public tableAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_new, parent, false);
            return new ItemViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
            final TMpos_Modifier_Groups modifierGroup = modifierGroups.get(position);

            try {

                if (language.equals("eng")){
                    holder.ta_table_name.setText(modifierGroup.getTitle());
                }else {
                    if (modifierGroup.getAlternative_title()==null ){
                        holder.ta_table_name.setText(modifierGroup.getTitle());
                    } else if (modifierGroup.getAlternative_title().isEmpty()|| modifierGroup.getAlternative_title().equalsIgnoreCase("null")) {
                        holder.ta_table_name.setText(modifierGroup.getTitle());
                    }else {
                        holder.ta_table_name.setText(modifierGroup.getAlternative_title());
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            holder.ta_card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous and the new tab are both rebound, so only the new one keeps the
                    // highlight colours.
                    mSelectedItem = position;
                    TMpos_Modifier_Groups model = modifierGroups.get(position);
                    // Tabs and group list share indexes because both adapters were built from the
                    // same group list.
                    dialogrcv_id.getLayoutManager().scrollToPosition(position);
                    lastSelectedPosition = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(lastSelectedPosition);
                    notifyItemChanged(selectedPosition);


                }
            });

            // Highlighted tab: orange card and black text; the others get a white card with accent
            // text.
            if (selectedPosition == holder.getAdapterPosition()) {
                holder. ta_card_view.setCardBackgroundColor(context.getResources().getColor(R.color.material_orange_100));
                holder.ta_table_name.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                holder. ta_card_view.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                holder.ta_table_name.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
        }

        @Override
        public int getItemCount() {
            return modifierGroups.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            tableAdapter tableAdapter;

            TextView ta_table_name;
            CardView ta_card_view;
            LinearLayout row_linearlayout_id;

            public ItemViewHolder(@NonNull View itemView, tableAdapter tableAdapter1) {
                super(itemView);
                tableAdapter = tableAdapter1;
                this.ta_table_name = (TextView) itemView.findViewById(R.id.table_name_id1);
                this.ta_card_view = (CardView) itemView.findViewById(R.id.table_cardview_id1);
                this.row_linearlayout_id = (LinearLayout) itemView.findViewById(R.id.row_linearlayout_id);

            }


        }


    }

    /**
     * Rows of built option lines in the quantity editor. Plus and minus change the line quantity
     * in place, and minus stops at 1. The changes are posted only when Done is tapped.
     */
    private class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder> {

        private List<tmpos_option_groups> records;

        public itemlistAdapter1(List<tmpos_option_groups> records) {
            this.records = records;
        }

        @Override
        public itemlistAdapter1.itemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field, parent, false);
            return new itemlistAdapter1.itemHolder(v);
        }

        @Override
        public void onBindViewHolder(itemHolder holder, int position) {
            try {
                if (!records.isEmpty()) {
                    tmpos_option_groups item = records.get(position);
                    holder.textName.setText(item.getSelected_optionn_name());
                    // Shows the line's stored subtotal, which the quantity buttons here do not
                    // change.
                    holder.itemprice.setText(currency + item.getItemsub_total());
                    holder.qty.setText(String.valueOf(item.getQty()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            return records.size();
        }

        class itemHolder extends RecyclerView.ViewHolder {

            TextView textName;
            ImageButton btnPlus;
            ImageButton btnMinus;
            Button btnDelete;
            TextView qty;
            TextView itemprice;

            public itemHolder(@NonNull View itemView) {
                super(itemView);
                textName = itemView.findViewById(R.id.itemname_id);
                btnPlus = itemView.findViewById(R.id.plusButton);
                btnMinus = itemView.findViewById(R.id.minusButton);
                btnDelete = itemView.findViewById(R.id.deleteButton);
                qty = itemView.findViewById(R.id.quantityView);
                itemprice = itemView.findViewById(R.id.itemprice_id);
                btnPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plus adds one to the line in place and writes the text directly without
                        // a rebind; the item quantity and subtotal are not recomputed here.
                        int pos = getAdapterPosition();
                        tmpos_option_groups tmpos_option_groups1 = records.get(pos);
                        float qty1 = tmpos_option_groups1.getQty();
                        qty1 = qty1 + 1;
                        qty.setText(String.valueOf(qty1));
                        tmpos_option_groups1.setQty(qty1);
                    }
                });

                btnMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        tmpos_option_groups tmpos_option_groups1 = records.get(pos);
                        float qty1 = tmpos_option_groups1.getQty();
                        if (qty1 > 1) {
                            qty1 = qty1 - 1;
                        }
                        qty.setText(String.valueOf(qty1));
                        tmpos_option_groups1.setQty(qty1);

                    }
                });

                // Delete removes the line from the list given to the adapter and rebinds all rows;
                // the change reaches the cart only if Done is then tapped.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        tmpos_option_groups tmpos_option_groups1 = records.get(pos);
                        System.err.println("Product:" + String.valueOf(records.get(pos)));
                        records.remove(tmpos_option_groups1);
                        notifyDataSetChanged();

                    }
                });
            }

        }
    }

    /**
     * Holder that keeps the row's data binding, so onBindViewHolder can reach its views and set
     * the click handler.
     */
    public class ItemView extends RecyclerView.ViewHolder {

        private ItemBinding itemBinding;

        public ItemView(ItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        public void bind(ItemVModel itemVModel) {
            itemBinding.setItemView(itemVModel);
        }

        public ItemBinding getItemBinding() {
            return itemBinding;
        }
    }

    /**
     * Grid of order-type cards with a title filter. The filter works from orderDetailsListfull, a
     * copy taken at construction, and rewrites the list passed to the constructor in place with
     * the matches. Tapping a card sets the static order_type and order_type_id and moves the
     * highlight.
     */
    public class CustomAdapter3 extends RecyclerView.Adapter<CustomAdapter3.MyViewHolder> implements Filterable {
        private CheckBox lastChecked = null;
        private int lastCheckedPos = 0;
        private int mSelectedItem = -1;
        int selectedPosition = -1;
        int lastSelectedPosition = -1;
        /**
         * Android's Filter runs performFiltering on a worker thread and publishResults on the main
         * thread.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<tmpos_order_type> filterList = new ArrayList<>();
                // A null or empty constraint restores the full list; otherwise titles are matched
                // case-insensitively by substring, so "din" matches "Dine In".
                if (constraint != null && constraint.length() != 0) {
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for (tmpos_order_type orderHistory : orderDetailsListfull) {
                        if (String.valueOf(orderHistory.getTitle()).toLowerCase().contains(filterePattern)) {
                            filterList.add(orderHistory);
                        }
                    }
                } else {
                    filterList.addAll(orderDetailsListfull);
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The adapter's own list is cleared and refilled, so the caller's list object
                // changes too.
                orderDetailsList.clear();
                orderDetailsList.addAll((List<tmpos_order_type>) results.values);
                notifyDataSetChanged();
            }
        };
        List<tmpos_order_type> orderDetailsList;
        List<tmpos_order_type> orderDetailsListfull;

        CustomAdapter3(List<tmpos_order_type> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            // new ArrayList copies the elements, so filtering can shrink orderDetailsList while
            // this full list stays whole.
            orderDetailsListfull = new ArrayList<>(orderDetailsList);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_order_type, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
            final tmpos_order_type model = orderDetailsList.get(i);
            int i1 = i + 1;
            myViewHolder.txt_order_type.setText("" + model.getTitle());
            myViewHolder.txt_order_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the static choice that the add paths and getRiderList's Update button
                    // check.
                    order_type = model.getTitle();
                    order_type_id = model.getValue();
                    mSelectedItem = i;
                    dialogrcv_id.getLayoutManager().scrollToPosition(i);
                    lastSelectedPosition = selectedPosition;
                    selectedPosition = myViewHolder.getAdapterPosition();
                    notifyItemChanged(lastSelectedPosition);
                    notifyItemChanged(selectedPosition);
                }
            });
            // Selected card: accent background and white text; the others are reversed.
            if (selectedPosition == myViewHolder.getAdapterPosition()) {
                myViewHolder.ta_card_view.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                myViewHolder.txt_order_type.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                myViewHolder.ta_card_view.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                myViewHolder.txt_order_type.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
        }

        @Override
        public int getItemCount() {
            return orderDetailsList.size();
        }

        /**
         * One view type per position, as in the main adapter.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CardView ta_card_view;
            private TextView txt_order_type;

            MyViewHolder(View view) {
                super(view);
                ta_card_view = (CardView) view.findViewById(R.id.table_cardview_id1);
                txt_order_type = (TextView) view.findViewById(R.id.txt_order_type);
            }
        }
    }

    /**
     * The super value is not used; each position returns its own view type, so RecyclerView
     * creates a separate holder for each position and never reuses one row's holder for another.
     */
    @Override
    public int getItemViewType(int position) {

        try {
            super.getItemViewType(position);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return position;
    }

    @Override
    public int getItemCount() {
        // A null itemlist, as after the empty constructor, makes size() throw and the count 0.
        try {
            return itemlist.size();
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Payload binds go through RecyclerView's default path, which ends in the full
     * onBindViewHolder above.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemView holder, int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Click handler for add-on RadioButtons only; each button's id indexes radioBtnCheckedTrack
     * and its tag holds its tmpos_options. The tapped option is first removed from its group's
     * selected set; if the rest is below max_selectable the button toggles, else it is unchecked
     * with a toast. Example: max 2 with A and B chosen, tapping C is refused, tapping A unchecks
     * it and keeps B.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        RadioButton btn = (RadioButton) v;
        tmpos_options tmpos_option = (tmpos_options) btn.getTag();
        tmpos_option.getIdentification_num();
        int option_group_identification_number = tmpos_option.getOption_group_identification_number();
        // Every group whose ref_id equals the option's group number is updated.
        for (int i = 0; i < option_groupsList.size(); i++) {
            tmpos_option_groups tmpos_option_groups1 = option_groupsList.get(i);
            Set<tmpos_options> current_selected_set = new HashSet<>();
            if (tmpos_option_groups1.getRef_id() == option_group_identification_number) {
                if (!tmpos_option_groups1.getSelected_addon_set().isEmpty()) {
                    if (tmpos_option_groups1.getSelected_addon_set().contains(tmpos_option)) {
                        tmpos_option_groups1.getSelected_addon_set().remove(tmpos_option);
                    }
                    current_selected_set.addAll(tmpos_option_groups1.getSelected_addon_set());
                }
                int option_max = tmpos_option_groups1.getMax_selectable();
                if (option_max > current_selected_set.size()) {
                    // A RadioButton does not uncheck itself when clicked, so the track decides
                    // whether this tap checks or unchecks it.
                    if (radioBtnCheckedTrack.get(id).equals("1")) {
                        btn.setChecked(false);
                        radioBtnCheckedTrack.set(id, "0");
                    } else {
                        btn.setChecked(true);
                        radioBtnCheckedTrack.set(id, "1");
                        current_selected_set.add(tmpos_option);
                    }
                    // The remaining options, plus the tapped one when it was just checked, are
                    // merged back into the group's set.
                    tmpos_option_groups1.getSelected_addon_set().addAll(current_selected_set);
                } else {
                    btn.setChecked(false);
                    MDToast mdToast = MDToast.makeText(context, context.getString(R.string.you_can_select_max) + String.valueOf(option_max) + context.getString(R.string.options));
                    mdToast.show();
                }
            }
        }
    }

    /**
     * Single-choice listener. group.getId() - 1 indexes option_groupsList and checkedId, the
     * button id, indexes the group's options_list. Below the group's max the checked option
     * becomes the only selection; at the max, val, radioBtnNew and newpos carry a second step that
     * keeps just the newest button checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            int group_id = group.getId();
            tmpos_option_groups tmpos_selectd_option_groups = option_groupsList.get(group_id - 1);
            int position = checkedId;

            // The group is already full, which happens as soon as it holds one selection when
            // max_selectable is 1.
            if (tmpos_selectd_option_groups.getSelected_addon_set().size() >= tmpos_selectd_option_groups.getMax_selectable()) {
                try {
                    int checkedRadioButton = group.getCheckedRadioButtonId();
                    RadioButton radioBtn = (RadioButton) group.findViewById(checkedRadioButton);
                    if (radioBtn.isChecked()) {
                        System.out.println("checked");
                    } else {
                        System.out.println("checked not");
                    }
                } catch (Exception e) {
                    e.printStackTrace();


                }
                // First call: remember the newly checked button and its index. If another button
                // is still checked, it is unchecked, the selected set is cleared and val becomes
                // 1; that uncheck can fire this listener again, and the second call takes the else
                // branch.
                if (val == 0) {
                    int checkedRadioButtonid = group.getCheckedRadioButtonId();
                    radioBtnNew = (RadioButton) group.findViewById(checkedRadioButtonid);
                    newpos=position;
                }
                if (val==0){
                    int count_selected = 0;
                    try {
                        int count = group.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View old_button = group.getChildAt(i);
                            if (old_button instanceof RadioButton) {
                                if (((RadioButton) old_button).isChecked()) {
                                    count_selected++;
                                    if (radioBtnNew.getId()!=old_button.getId()){
                                        tmpos_selectd_option_groups.getSelected_addon_set().clear();
                                        val=1;
                                        ( (RadioButton) old_button).setChecked(false);
                                    }

                                }
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else {
                    // Second call: re-check the remembered button, make its option the only
                    // selection and reset the carried state.
                    try {
                        radioBtnNew.setChecked(true);
                        tmpos_selectd_option_groups.getSelected_addon_set().clear();
                        Set<tmpos_options> option_has_set = new HashSet<>();
                        option_has_set.add(tmpos_selectd_option_groups.getOptions_list().get(newpos));
                        tmpos_selectd_option_groups.setSelected_addon_set(option_has_set);
                        val=0;
                        radioBtnNew=null;
                        newpos=0;
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            } else {
                // Group not full: the checked option replaces the selection.
                if (val==0){
                    Set<tmpos_options> option_has_set = new HashSet<>();
                    option_has_set.add(tmpos_selectd_option_groups.getOptions_list().get(position));
                    tmpos_selectd_option_groups.setSelected_addon_set(option_has_set);
                    total_price = total_price + selected_optionn_sale_price;
                }else {
                    // A pending restore from a full-group step: the remembered option becomes the
                    // only selection and its button is checked again.
                    tmpos_selectd_option_groups.getSelected_addon_set().clear();
                    Set<tmpos_options> option_has_set = new HashSet<>();
                    option_has_set.add(tmpos_selectd_option_groups.getOptions_list().get(newpos));
                    tmpos_selectd_option_groups.setSelected_addon_set(option_has_set);
                    val=0;
                    newpos=0;

                    radioBtnNew.setChecked(true);
                    radioBtnNew=null;
                }
            }

        } catch (Exception e) {
            val=0;
            radioBtnNew=null;
            newpos=0;
            e.printStackTrace();
            dialog1.dismiss();
            option_group_is_open=false;
            total_price = 0;
            total_selected_optionn_sale_price = 0;
        }

    }

    /**
     * First step of the image long-press: only the complimentary button is usable, since the note
     * button is made invisible. Cancel clears longpress; the complimentary button marks the item
     * complimentary and opens the reason dialog, leaving longpress set until that dialog is
     * submitted.
     */
    private void openKOTItemNoteComplimentoryDialog( final ItemVModel item) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choose_kot_item_note);
        dialog.setCancelable(false);
        dialog.show();
        ImageView cancel = dialog.findViewById(R.id.cancel_id7);
        Button add_kot_note = dialog.findViewById(R.id.add_kot_note);
        Button add_as_complementary = dialog.findViewById(R.id.add_as_complementary);
        add_kot_note.setVisibility(View.INVISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                longpress = false;
            }
        });
        add_as_complementary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                item.setComplimentory(1);
                openKotOrComplimentoryDailog(0, item);
            }
        });
        add_kot_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
    /**
     * Reason or note dialog that ends the long-press flow. Submit stores the text, adds one unit,
     * zeroes price, subtotal and tax on the row's model, clears longpress and posts the model. The
     * dialog cannot be cancelled and has no close control, so Submit is the only way out.
     */
    private void openKotOrComplimentoryDailog(final int flag, final ItemVModel itemVModel) {
        // flag 0 for complementory and 1 for item note
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cancel_kot);
        dialog.setCancelable(false);
        dialog.show();
        EditText reason = dialog.findViewById(R.id.cancel_kot);
        Button submit = dialog.findViewById(R.id.submit_kot);
        if (flag == 0) {
            reason.setHint("Reason for complementary (Optional)");
            submit.setText("Submit");
        } else {
            reason.setHint("Enter KOT item note");
            submit.setText("Submit");
        }
        final ItemVModel itemVModel1 = itemVModel;
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                longpress = false;
                if (flag == 0) {
                    itemVModel1.setReason(reason.getText().toString());
                } else {
                    itemVModel1.setNote(reason.getText().toString());
                }
                // Example: quantity 2 becomes 3 and the event carries price 0 and subtotal 0.
                // item_price stays 0 on this model afterwards, so later taps on the row take the
                // zero-price paths.
                float qty = itemVModel1.getItem_qty();
                qty = qty + 1;
                itemVModel1.setItem_qty(qty);
                float subTotal = (float) (qty * itemVModel1.getItem_price());

                itemVModel1.setItem_price((double) 0);
                itemVModel1.setItemsub_total(0f);
                itemVModel1.setTax_value(0f);
                itemVModel1.setTax_per(0f);
                itemVModel1.setItem_tax_value_temp(0f);

                EventBus.getDefault().post(new MessageEvent1(itemVModel1));
            }
        });
    }
    /**
     * Builds the option dialog from scratch. Each group gets its tax settings and its options for
     * this item. Single-choice groups become RadioGroups with ids 1, 2 and so on. Add-on groups
     * become loose RadioButtons numbered across groups, with one radioBtnCheckedTrack entry each.
     * Done accepts the selection only when every group is within its min and max. It then sums
     * option prices and builds a label such as "Cheese,Olives", in screen order. A label that
     * matches an existing line adds 1 to that line's quantity. Otherwise a new line is added. The
     * item quantity becomes the total of all line quantities.
     */
    private void openOptionGroupDialog(final List<tmpos_option_groups> option_groupsList1, final ItemVModel itemVModel, final Context context1, final ItemBinding itemBinding) {

        // Copies the groups into a new list that onClick and onCheckedChanged read while the
        // dialog is open.
        option_groupsList = new ArrayList<>();
        option_groupsList.addAll(option_groupsList1);

        radioBtnCheckedTrack = new ArrayList<String>();
        // Each group takes the item's tax settings and, from the repository, its options for this
        // item, replacing any options it held.
        for (tmpos_option_groups tmpos_option_groups1 : option_groupsList) {
            tmpos_option_groups1.setTax_per(itemVModel.getTax_per());
            tmpos_option_groups1.setTax_method(itemVModel.getTax_method());
            tmpos_option_groups1.setTax_name(itemVModel.getTax_name());
            tmpos_option_groups1.setIs_devidable(itemVModel.getIs_devidable());
            tmpos_option_groups1.setOptions_list(mposRepository.fetchSpecificOptions(String.valueOf(tmpos_option_groups1.getRef_id()), itemVModel.getItem_id()));
        }

        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.option_group_layout);
        dialog1.setCancelable(false);
        dialog1.show();
        option_group_is_open=true;

        ImageView close_upqtydialog1 = (ImageView) dialog1.findViewById(R.id.close_upqtydialog_id1);
        LinearLayout MainContainer = dialog1.findViewById(R.id.LinearLayoutContainer);
        update_button1 = dialog1.findViewById(R.id.done_qty_button_id);

        try {
            // myid numbers add-on buttons across all add-on groups and matches their
            // radioBtnCheckedTrack index; group_id numbers single-choice RadioGroups from 1.
            int myid = 0;
            int group_id = 0;
            for (int i = 0; i < option_groupsList.size(); i = i + 1) {

                // is_addon 0 builds a RadioGroup, so only one option can be checked; other groups
                // build loose RadioButtons handled by onClick.
                if( option_groupsList.get(i).getIs_addon() == 0){
                    LinearLayout verticalLinearLayout = generateLinearLayoutVertical();
                    verticalLinearLayout.addView(generateTextViewTitle(option_groupsList.get(i).getTitle()));
                    LinearLayout VLinearLayout = generateLinearLayoutVertical1();
                    group_id++;
                    final RadioGroup group = generateRadioGroup();
                    group.setId(group_id);
                    group.setOnCheckedChangeListener(this);

                    for (int j = 0; j < option_groupsList.get(i).getOptions_list().size(); j = j + 1) {
                        Random random = new Random();
                        // A random value from 100 to 999 stored on the option; two options may
                        // receive the same value.
                        int random_num = random.nextInt((999 - 100) + 1) + 100;


                        RadioButton button1 = generateRadioButton();
                        final tmpos_options tmpos_options1 = option_groupsList.get(i).getOptions_list().get(j);

                        // Sort key made by joining group and option positions: group 2, option 3
                        // gives 23. With ten or more options the keys overlap across groups: group
                        // 1, option 12 gives 112, which sorts after group 2, option 1 at 21.
                        tmpos_options1.setSorting_option_flag(Integer.parseInt(TextUtils.concat(String.valueOf(i + 1), String.valueOf(j + 1)).toString()));
                        tmpos_options1.setOption_group_identification_number(option_groupsList.get(i).getRef_id());
                        tmpos_options1.setIdentification_num(random_num);
                        button1.setTag(tmpos_options1);

                        // The id is the option index j inside its group, which onCheckedChanged
                        // uses to look the option up; ids repeat across groups.
                        button1.setId(j);
                        button1.setTextColor(Color.BLACK);
                        // Label is the option title followed by the currency and price in
                        // brackets.
                        button1.setText(option_groupsList.get(i).getOptions_list().get(j).getTitle() + " ( " + currency + option_groupsList.get(i).getOptions_list().get(j).getPrice() + " )");
                        group.addView(button1);
                    }
                    MainContainer.addView(verticalLinearLayout);
                    VLinearLayout.addView(group);
                    MainContainer.addView(VLinearLayout);
                }else {
                    LinearLayout verticalLinearLayout2 = generateLinearLayoutVertical();
                    verticalLinearLayout2.addView(generateTextViewTitle(option_groupsList.get(i).getTitle()));
                    LinearLayout VLinearLayout2 = generateLinearLayoutVertical1();

                    for (int j = 0; j < option_groupsList.get(i).getOptions_list().size(); j = j + 1) {
                        Random random = new Random();
                        int random_num = random.nextInt((999 - 100) + 1) + 100;
                        radioBtnCheckedTrack.add("0");

                        RadioButton button1 = generateRadioButton();
                        button1.setId(myid);

                        // Add-on buttons report to onClick, not to a RadioGroup listener.
                        button1.setOnClickListener(this);


                        final tmpos_options tmpos_options1 = option_groupsList.get(i).getOptions_list().get(j);

                        tmpos_options1.setSorting_option_flag(Integer.parseInt(TextUtils.concat(String.valueOf(i + 1), String.valueOf(j + 1)).toString()));
                        tmpos_options1.setOption_group_identification_number(option_groupsList.get(i).getRef_id());
                        tmpos_options1.setIdentification_num(random_num);
                        button1.setTag(tmpos_options1);

                        button1.setTextColor(Color.BLACK);
                        button1.setText(option_groupsList.get(i).getOptions_list().get(j).getTitle() + " ( " + currency + option_groupsList.get(i).getOptions_list().get(j).getPrice() + " )");
                        VLinearLayout2.addView(button1);
                        myid = myid + 1;
                    }
                    verticalLinearLayout2.addView(VLinearLayout2);
                    MainContainer.addView(verticalLinearLayout2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        update_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String total_string_name = "";
                // The open flag is cleared at the start of Done, even when validation below keeps
                // the dialog on screen.
                option_group_is_open =false;
                boolean checkisNothingselected = false;
                try {
                    selected_option_list = new ArrayList<tmpos_options>();
                    Set<tmpos_options> finalSelectedOptionsSet = new HashSet<tmpos_options>();
                    for (int i = 0; i < option_groupsList.size(); i++) {
                        tmpos_option_groups optionGroupObj = option_groupsList.get(i);
                        Set<tmpos_options> selected_addon_set = optionGroupObj.getSelected_addon_set();

                        // A group over its max only shows a toast and leaves its options out; the
                        // flag below is not set, so Done still goes on without them. A group under
                        // its min sets the flag and keeps the dialog open.
                        if (optionGroupObj.getMax_selectable() >= selected_addon_set.size()) {
                            if (optionGroupObj.getMin_selectable() <= selected_addon_set.size()) {
                                finalSelectedOptionsSet.addAll(selected_addon_set);
                            } else {
                                checkisNothingselected = true;
                                Toast.makeText(context1, context1.getString(R.string.select_atleast)+optionGroupObj.getMin_selectable()+context1.getString(R.string.options_from)+optionGroupObj.getTitle()+context1.getString(R.string.group), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context1, context1.getString(R.string.maximum_selection_not_allowed), Toast.LENGTH_SHORT).show();
                        }


                    }
                    if (!checkisNothingselected) {
                        float total_option_tax_amount = 0;
                        // This local total_price shadows the field of the same name; the field is
                        // only reset by the catch and the close icon.
                        float total_price = 0;
                        // The set is turned into a list and sorted by the sort key, so the label
                        // follows screen order.
                        ArrayList<tmpos_options> optionsList = new ArrayList<>(finalSelectedOptionsSet);

                        sortfinalHashSet(optionsList);
                        for (tmpos_options options : optionsList) {
                            // Example: Cheese at 20 and Olives at 15 give total 35 and label
                            // ",Cheese,Olives".
                            total_price = total_price + options.getPrice();
                            total_string_name = total_string_name + "," + options.getTitle();
                            total_option_tax_amount = (float) (total_option_tax_amount + options.getOption_tax_amount());
                        }
                        final tmpos_option_groups finalConstructedItem = new tmpos_option_groups();
                        // Discounted item: tax is tax_per percent of the options total, the line's
                        // sale price is the total minus the discount, and the item's price and
                        // sale price become the total. Example: total 200, 10 percent on sale
                        // price 200: discount 20, line price 180, item price 200.
                        if (itemVModel.getDiscounted_price() != 0.0f) {
                            float tax_amount = (float) ((itemVModel.getTax_per() / 100) * (total_price));
                            itemVModel.setTax_value(tax_amount);
                            if (itemVModel.getDiscount_type() == 1) {
                                float discount_rate = itemVModel.getDiscount_rate();
                                double discounted_value = discount_rate * (itemVModel.getSale_price() / 100);
                                itemVModel.setDiscount_amount(discounted_value);
                                itemVModel.setIs_discount(1);
                                itemVModel.setItem_price(total_price - discounted_value);
                            } else {
                                double discounted_value = itemVModel.getDiscount_rate();
                                itemVModel.setDiscount_amount(discounted_value);
                                itemVModel.setIs_discount(1);
                                itemVModel.setItem_price(total_price - discounted_value);

                            }
                            finalConstructedItem.setSale_price((float) itemVModel.getItem_price());
                            itemVModel.setItem_price(total_price);
                            itemVModel.setSale_price(total_price);
                        } else {
                            finalConstructedItem.setSale_price(total_price);
                            // No discount: the line's sale price is the options total and
                            // item_price goes back to sale_price.
                            itemVModel.setItem_price(itemVModel.getSale_price());
                        }
                        // Drops the leading comma. With no options chosen the label is empty,
                        // substring(1) throws, and the catch adds a plain unit.
                        String total_string_name1 = total_string_name.substring(1);
                        finalConstructedItem.setTax_value(total_option_tax_amount);
                        // Line subtotal is the options total plus option tax: 35 with 3.5 tax
                        // gives 38.5.
                        finalConstructedItem.setItemsub_total(total_price + total_option_tax_amount);
                        finalConstructedItem.setSelected_optionn_name(total_string_name1);
                        finalConstructedItem.setTax_method(itemVModel.getTax_method());
                        finalConstructedItem.setTax_per(itemVModel.getTax_per());
                        finalConstructedItem.setTax_name(itemVModel.getTax_name());
                        finalConstructedItem.setIs_devidable(itemVModel.getIs_devidable());
                        finalConstructedItem.setTax_discount_method(itemVModel.getTax_discount_method());
                        finalConstructedItem.setFinal_filter_optiongroup_list(option_groupsList);
                        List<tmpos_option_groups> pre_optionn_list = new ArrayList<>();
                        if (itemVModel.getOption_group_list().size() != 0) {

                            int checkFlag = 0;
                            for (tmpos_option_groups pre_items : itemVModel.getOption_group_list()) {
                                if (!pre_items.getSelected_optionn_name().equals(total_string_name1)) {
                                    checkFlag++;
                                    continue;
                                }
                                float qty = pre_items.getQty();
                                qty = qty + 1;
                                pre_items.setQty(qty);
                                itemVModel.setItem_qty(totalLineQty(itemVModel.getOption_group_list()));
                                itemVModel.setOption_group_name(total_string_name1);
                                break;
                            }
                            if (checkFlag==itemVModel.getOption_group_list().size()){

                                itemVModel.getOption_group_list().add(finalConstructedItem);
                                itemVModel.setItem_qty(totalLineQty(itemVModel.getOption_group_list()));
                                itemVModel.setOption_group_name(total_string_name1);
                            }
                        } else {
                            // First line for this item, so its list size, 1, becomes the item
                            // quantity.
                            pre_optionn_list.add(finalConstructedItem);
                            itemVModel.setOption_group_list(pre_optionn_list);
                            itemVModel.setItem_qty(itemVModel.getOption_group_list().size());
                            itemVModel.setOption_group_name(total_string_name1);
                        }
                        itemVModel.setOption_selected(1);
                        itemBinding.setItemView(itemVModel);
                        EventBus.getDefault().post(new MessageEvent1(itemVModel));
                        itemVModel.setOption_selected(0);
                        dialog1.dismiss();

                    }
                } catch (Exception e) {
                    dialog1.dismiss();
                    total_price = 0;
                    total_selected_optionn_sale_price = 0;
                    e.printStackTrace();
                    val=0;
                    radioBtnNew=null;
                    newpos=0;
                    float qty = itemVModel.getItem_qty();
                    qty = qty + 1;
                    itemVModel.setItem_qty(qty);
                    float subTotal = (float) (qty * itemVModel.getItem_price());
                    itemVModel.setItemsub_total(subTotal);
                    itemVModel.setOption_selected(0);
                    EventBus.getDefault().post(new MessageEvent1(itemVModel));
                    itemVModel.setOption_selected(0);
                }


            }
        });
        // Close discards the selection without posting and resets the carried radio state and
        // totals.
        close_upqtydialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                option_group_is_open =false;
                total_price = 0;
                total_selected_optionn_sale_price = 0;
                val=0;
                radioBtnNew=null;
                newpos=0;
            }
        });
    }
    /** The item quantity of an item with option lines: the total of the lines' quantities. */
    static float totalLineQty(List<tmpos_option_groups> lines) {
        // An empty list gives 0; lines of 2 and 3 give 5.
        float total = 0;
        for (tmpos_option_groups line : lines) {
            total = total + line.getQty();
        }
        return total;
    }

    /**
     * Full-width vertical container, centred horizontally; holds a group title.
     */
    private LinearLayout generateLinearLayoutVertical() {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(lparams1);
        return linearLayout;
    }

    /**
     * Vertical container aligned to the start with a 10-pixel bottom margin; holds a group's
     * buttons.
     */
    private LinearLayout generateLinearLayoutVertical1() {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lparams1.setMargins(0, 0, 0, 10);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.START);
        linearLayout.setLayoutParams(lparams1);
        return linearLayout;
    }

    /**
     * Bold 18sp title in a fixed colour with 4-pixel margins.
     */
    private TextView generateTextViewTitle(String label) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams lparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams1.setMargins(4, 4, 4, 4);
        textView.setLayoutParams(lparams1);

        textView.setTextColor(Color.parseColor("#1db954"));
        textView.setText(label);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextSize(18f);
        textView.setGravity(Gravity.START);
        return textView;
    }

    private RadioButton generateRadioButton() {
        return new RadioButton(context);
    }

    /**
     * Vertical RadioGroup filling its parent; its id and listener are set by the caller.
     */
    private RadioGroup generateRadioGroup() {
        RadioGroup radioGroup = new RadioGroup(context);

        radioGroup.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        radioGroup.setLayoutParams(lparams1);

        return radioGroup;
    }
    /**
     * Orders options by sorting flag ascending, in place, with the same swap loop as sortModifier.
     */
    private ArrayList<tmpos_options> sortfinalHashSet(ArrayList<tmpos_options> finallist) {
        for (int i = 0; i < finallist.size(); i++) {
            for (int j = i + 1; j < finallist.size(); j++) {

                if (finallist.get(i).getSorting_option_flag() > (finallist.get(j).getSorting_option_flag())) {
                    Collections.swap(finallist, i, j);
                }
            }
        }
        return finallist;
    }
    /**
     * Turns a comma-separated id string into option groups. Parts are not trimmed, so "1, 2"
     * passes " 2" to the repository. All first-query groups come before all second-query groups:
     * "1,2" gives first-query groups for 1 and 2, then second-query groups for 1 and 2.
     */
    private List<tmpos_option_groups> checkOptionGroupList(String option_group_list_string) {
        List<String> list = Arrays.asList(option_group_list_string.split(","));
        List<tmpos_option_groups> option_groupsList1 = new ArrayList<>();

        for (String ref_id : list) {
            List<tmpos_option_groups> option_groups = mposRepository.fetchSpecificOptionGroup(ref_id);
            option_groupsList1.addAll(option_groups);
        }
        List<tmpos_option_groups> option_groupsList_temp = new ArrayList<>();
        for (String ref_id : list) {
            List<tmpos_option_groups> option_groupsList2 = mposRepository.fetchSpecificOptionGroup2(ref_id);
            option_groupsList_temp.addAll(option_groupsList2);
        }
        option_groupsList1.addAll(option_groupsList_temp);

        return option_groupsList1;
    }
    /**
     * Line editor for an item's built option lines. It is not cancellable; close and Done both
     * clear qty_dialog_open and longpress, and only Done posts the row's model so the changed
     * lines reach the cart.
     */
    private void openModifyItemQuantity(final ItemVModel itemVModel, final int flag) {
        final List<tmpos_option_groups> option_groups_items = itemVModel.getOption_group_list();
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.modify_item_layout);
        dialog1.setCancelable(false);
        dialog1.show();
        qty_dialog_open =true;

        ImageView close_modifyitem = (ImageView) dialog1.findViewById(R.id.close_modifyitem_id1);
        RecyclerView item_recycler = dialog1.findViewById(R.id.modify_item_recycler_id);
        Button done_modify_qty_button = dialog1.findViewById(R.id.done_modify_qty_button_id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        item_recycler.setLayoutManager(linearLayoutManager);
        itemlistAdapter1 itemlistAdapter11 = new itemlistAdapter1(option_groups_items);
        item_recycler.setAdapter(itemlistAdapter11);
        close_modifyitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                qty_dialog_open=false;
                longpress=false;
            }
        });
        done_modify_qty_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                longpress=false;
                qty_dialog_open=false;
                EventBus.getDefault().post(new MessageEvent1(itemVModel));
            }
        });
    }

    /**
     * Codes 2, 3 and 4 get the non-veg, egg and cold-drink icons; any other code gets the veg
     * icon.
     */
    private void setVegNonveg(int vegnonveg, ItemBinding itemBinding) {
        switch (vegnonveg) {

            case 2:
                itemBinding.imageView3.setImageResource(R.drawable.ic_nonveg);
                break;
            case 3:
                itemBinding.imageView3.setImageResource(R.drawable.ic_eggs);
                break;
            case 4:
                itemBinding.imageView3.setImageResource(R.drawable.ic_colddrinks);
                break;
            default:
                itemBinding.imageView3.setImageResource(R.drawable.ic_veg);
                break;
        }
    }
    /**
     * Price entry for a zero-priced item. "0" and empty input are rejected, and any other text
     * that is not a number is rejected too. The entered price gets the discount only when
     * sale price is 0 and a discount exists. It is posted only if the item already had a non-zero
     * price, so on the first entry it only updates the row.
     */
    private void openItemDialog(final ItemVModel itemVModel, ItemBinding itemBinding)  {


        List<tmpos_option_groups> option_groups_items = itemVModel.getOption_group_list();
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_open_item);
        dialog1.setCancelable(false);
        dialog1.show();

        ImageView cancel_open = (ImageView) dialog1.findViewById(R.id.cancel_open_id1);
        EditText open_item_price = dialog1.findViewById(R.id.edit_open_id);
        Button submit_open = dialog1.findViewById(R.id.submit_open_id);

        cancel_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        submit_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String open_item_price1 = open_item_price.getText().toString();
                // "0" and empty text are refused; text such as "0.0" or "-5" parses and is
                // accepted.
                if (!open_item_price1.equals("0") && !open_item_price1.isEmpty()){
                    double price;
                    try {
                        price = Double.parseDouble(open_item_price1);
                    } catch (NumberFormatException e) {
                        Toast.makeText(context,"Invalid price",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog1.dismiss();
                    boolean itemqty = false;
                    // Whether to post is decided from the price before this entry.
                    if (itemVModel.getItem_price()!=0.0){
                        itemqty= true;
                    }
                    // Example: percentage type at rate 10 with price 200 gives discount 20 and
                    // discounted price 180; a flat rate of 15 gives 185.
                    if (itemVModel.getSale_price()==0.0 && itemVModel.getDiscounted_price()!=0.0f) {
                        if (itemVModel.getDiscount_type()==1) {
                            float discount_rate = itemVModel.getDiscount_rate();
                            double discounted_value = price / 100.0 * discount_rate;
                            itemVModel.setDiscount_amount(discounted_value);
                            double new_pric = (price- discounted_value);
                            itemVModel.setDiscounted_price((float) new_pric);
                            itemVModel.setIs_discount(1);
                        }else {
                            double discounted_value = (itemVModel.getDiscount_rate());
                            itemVModel.setDiscount_amount(discounted_value);
                            double new_pric = (price- discounted_value);
                            itemVModel.setDiscounted_price((float) new_pric);
                            itemVModel.setIs_discount(1);
                        }
                    }

                    // The entered price becomes both item and sale price, so the next entry for
                    // this item is posted.
                    itemVModel.setItem_price(price);
                    itemVModel.setSale_price(price);
                    itemBinding.setItemView(itemVModel);


                    if (itemqty) {
                        // Subtotal uses the current quantity, which this dialog does not change: 2
                        // units at 200 give 400.
                        float subTotal = (float) (itemVModel.getItem_qty() * itemVModel.getItem_price());
                        itemVModel.setItemsub_total(subTotal);
                        EventBus.getDefault().post(new MessageEvent1(itemVModel));
                    }
                }else {
                    Toast.makeText(context,"Invalid price",Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
    /**
     * Name-and-price entry for open items. The name must be non-blank and the price a float other
     * than "0"; submit then adds one unit, renames the item, sets its price, tax and discount, and
     * posts when the price is non-zero.
     */
    private void openItemDialogNew(final ItemVModel itemVModel, ItemBinding itemBinding)  {

        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_open_item);
        dialog1.setCancelable(false);
        dialog1.show();

        ImageView cancel_open = (ImageView) dialog1.findViewById(R.id.cancel_open_id1);
        EditText open_item_price = dialog1.findViewById(R.id.edit_open_id);
        EditText edit_open_name = dialog1.findViewById(R.id.edit_open_name);
        Button submit_open = dialog1.findViewById(R.id.submit_open_id);
        edit_open_name.setVisibility(View.VISIBLE);

        cancel_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        submit_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String open_item_price1 = open_item_price.getText().toString();
                String new_item_nme = edit_open_name.getText().toString();
                if (!open_item_price1.equals("0") && !open_item_price1.isEmpty()) {
                    // Empty and whitespace-only names get different errors and keep the dialog
                    // open.
                    if (new_item_nme.isEmpty()) {
                        edit_open_name.setError("Enter Item Name ");
                        edit_open_name.requestFocus();
                    } else if (new_item_nme.trim().isEmpty()) {
                        edit_open_name.setError("Space Not allowed");
                        edit_open_name.requestFocus();
                    } else {
                        float price;
                        try {
                            price = Float.parseFloat(open_item_price.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, "Invalid price", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dialog1.dismiss();

                        // The unit is added before the price is checked, so an entry of "0.0" adds
                        // a unit that is not posted.
                        float qty = itemVModel.getItem_qty();

                        qty = qty + 1;
                        itemVModel.setItem_qty(qty);
                        itemVModel.setSale_price(price);
                        itemVModel.setItem_price((double) price);
                        itemVModel.setItem_name(new_item_nme);
                        double item_price = itemVModel.getItem_price();
                        float tax_per = itemVModel.getTax_per();
                        // Tax is tax_per percent of the entered price: 150 at 5 percent gives 7.5.
                        float tax_value = (float) ((tax_per / 100) * item_price);
                        itemVModel.setTax_value(tax_value);

                        boolean itemflag = false;

                        if (itemVModel.getItem_price() != 0.0) {
                            itemflag = true;
                        }
                        // Percentage example: price 150 at rate 10 gives discount 15 and
                        // discounted price 135; a flat rate of 20 gives 130.
                        if (itemVModel.getDiscounted_price() != 0.0f) {
                            if (itemVModel.getDiscount_type() == 1) {
                                float discount_rate = itemVModel.getDiscount_rate();
                                double discounted_value = price / 100.0f * discount_rate;
                                itemVModel.setDiscount_amount(discounted_value);
                                double new_pric = (price - discounted_value);
                                itemVModel.setDiscounted_price((float) new_pric);
                                itemVModel.setIs_discount(1);
                            } else {
                                double discounted_value = itemVModel.getDiscount_rate();
                                itemVModel.setDiscount_amount(discounted_value);
                                double new_pric = (price - discounted_value);
                                itemVModel.setDiscounted_price((float) new_pric);
                                itemVModel.setIs_discount(1);
                            }
                        }


                        itemVModel.setItem_price((double) price);
                        itemVModel.setSale_price(price);

                        itemBinding.setItemView(itemVModel);


                        if (itemflag) {
                            // Subtotal is quantity times the entered price, not the discounted
                            // price: 2 units at 150 give 300.
                            float subTotal = (float) (itemVModel.getItem_qty() * itemVModel.getItem_price());
                            itemVModel.setItemsub_total(subTotal);
                            EventBus.getDefault().post(new MessageEvent1(itemVModel));
                        }
                    }
                } else {
                    Toast.makeText(context, "Invalid price", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


}
