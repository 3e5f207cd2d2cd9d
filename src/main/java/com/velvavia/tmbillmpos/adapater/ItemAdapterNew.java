/*
 * Shows menu items in a RecyclerView and turns taps on each row into changes to that row's
 * ItemVModel (quantity, price, tax, discount, note or selected options), then posts the changed
 * model as a MessageEvent1 on EventBus. Plain items change quantity directly, through plus, minus,
 * a row tap or a quantity dialog. Items with option group ids open a dialog built at runtime from
 * MposRepository data, and its selections become a combination entry that is merged into or
 * appended to the item's option group list. Long presses start the complimentary flow or the
 * combination editor, and open items take a typed price. The dialogs share dialog1,
 * option_groupsList, radioBtnCheckedTrack and the longpress, option_group_is_open and
 * qty_dialog_open flags, which stop a second dialog of the same kind from opening until the first
 * is closed or submitted.
 */
package com.velvavia.tmbillmpos.adapater;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvavia.R;
import com.velvavia.databinding.ItemBinding;
import com.velvavia.tmbillmpos.Event.MessageEvent1;
import com.velvavia.tmbillmpos.handler.ItemClickHandler;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.singleton.SharedPref;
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

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter is also the click listener for add-on RadioButtons and the checked-change listener
 * for single-choice RadioGroups in the option dialog. Those callbacks therefore read the same
 * option_groupsList and radioBtnCheckedTrack fields that openOptionGroupDialog filled.
 */
public class ItemAdapterNew extends RecyclerView.Adapter<ItemAdapterNew.ItemView> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    Context context;
    /**
     * itemlist is the list that getItemCount and onBindViewHolder read. itemlist1 keeps the list
     * passed to the constructor, and setfilter replaces only itemlist.
     */
    ArrayList<ItemVModel> itemlist, itemlist1;
    /**
     * Both running totals are set back to 0 when the option dialog is closed or its done step
     * fails. onCheckedChanged adds selected_optionn_sale_price into total_price.
     */
    float total_price = 0, selected_optionn_sale_price = 0, total_selected_optionn_sale_price = 0;
    /**
     * One field is shared by the quantity, option group, modify-quantity and open-item dialogs, so
     * it holds whichever of them was opened last. Each listener dismisses through this field, not
     * through a local reference.
     */
    Dialog dialog1;
    /**
     * Replaced on every plus, minus, image or row click with the groups fetched for the tapped
     * item, and replaced again with a copy when the option dialog opens. onClick, onCheckedChanged
     * and the done button all index into it.
     */
    List<tmpos_option_groups> option_groupsList;
    private LayoutInflater layoutInflater;
    boolean check_only_add_on = false;
    /**
     * my_item_name, my_item_price and my_item_tax_value take a snapshot of the tapped item just
     * before the option dialog opens.
     */
    String my_item_name = "";
    float my_item_price = 0, my_item_tax_value = 0;
    ArrayList<tmpos_options> selected_option_list;
    /**
     * longpress blocks onImageClick and onLayoutClick while a long-press dialog is showing.
     * option_group_is_open blocks a second option dialog, and qty_dialog_open blocks a second
     * combination editor. Each flag is cleared only by its own dialog's close or submit handler.
     */
    boolean longpress = false, option_group_is_open = false, qty_dialog_open = false;
    Button update_button1;
    /**
     * Holds "1" or "0" for each add-on RadioButton, indexed by the button's id. The ids run 0, 1,
     * 2 and so on across all add-on groups in one dialog, and the list is rebuilt every time the
     * dialog opens.
     */
    ArrayList<String> radioBtnCheckedTrack;
    MposRepository mposRepository;
    String round_off_value;
    /**
     * Formats prices with at most two decimals and drops a trailing zero fraction, so 12.5 shows
     * as "12.5" and 12.0 as "12".
     */
    DecimalFormat df2;


    /**
     * Both list fields start as the same list object. SharedPref is initialised before round_off
     * is read, and "%.1f" is used when that key is absent.
     */
    public ItemAdapterNew(Context context, ArrayList<ItemVModel> itemlist) {
        this.context = context;
        this.itemlist = itemlist;
        this.itemlist1 = itemlist;
        SharedPref.init(context);
        mposRepository = new MposRepository(context);
        df2 = new DecimalFormat("#.##");
        round_off_value = SharedPref.read("round_off", "%.1f");

    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and then reused for every later
        // row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        ItemBinding itemBinding = ItemBinding.inflate(layoutInflater, parent, false);
        // The holder is built from itemBinding's root view and keeps itemBinding. bind() and
        // getItemBinding() depend on that field.
        ItemView holder = new ItemView(itemBinding.getRoot());
        holder.itemBinding = itemBinding;
        return holder;
    }

    /**
     * The parameter shadows the itemlist1 field, so the field keeps the constructor's list while
     * itemlist becomes a new copy of the filtered entries. This method does not notify the adapter
     * of the change itself.
     */
    public void setfilter(ArrayList<ItemVModel> itemlist1) {
        this.itemlist = new ArrayList<>();
        itemlist.addAll(itemlist1);
        System.out.println("test filtered list");
    }

    /**
     * Shows one row's prices, food-type icon, image and option marker. It then wires the image and
     * row long presses and an ItemClickHandler, whose callbacks capture this row's itemVModel and
     * itemBinding and change them in place.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemView holder, int position) {
        ItemVModel itemVModel = itemlist.get(position);
        ItemBinding itemBinding = holder.getItemBinding();
        holder.bind(itemVModel);
        // Initialised again here because the currency and theme reads below go through SharedPref.
        SharedPref.init(context);
        // textView7 is shown only for items whose price is exactly 0.
        if (itemVModel.getItem_price() == 0) {
            holder.itemBinding.textView7.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.textView7.setVisibility(View.GONE);
        }

        // A zero discounted price clears the discount flag and hides the second price. Otherwise
        // the flag is set, productPriceMore shows the currency plus the df2-formatted discounted
        // price (180.5 as "180.5"), and textView6 shows the currency plus the sale price struck
        // through.
        if (itemVModel.getDiscounted_price() == 0) {
            holder.itemBinding.productPriceMore.setVisibility(View.INVISIBLE);
            itemVModel.setIs_discount(0);
        } else {
            itemVModel.setIs_discount(1);
            holder.itemBinding.productPriceMore.setVisibility(View.VISIBLE);
            holder.itemBinding.textView6.setText(String.valueOf(itemVModel.getSale_price()));
            holder.itemBinding.productPriceMore.setText(SharedPref.read("currency", "") + df2.format(itemVModel.getDiscounted_price()));
            holder.itemBinding.textView6.setPaintFlags(holder.itemBinding.textView6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.itemBinding.textView6.setText(SharedPref.read("currency", "") + String.valueOf(itemVModel.getSale_price()));
        }
        int food_type = itemVModel.getFood_type();

        // For food type 1 no icon is set here. Types 2 to 4 get their own icon, and any other
        // value gets the veg icon, through setVegNonveg.
        if (food_type != 1) {
            setVegNonveg(food_type, itemBinding);
        }

        // With theme 1 the item image is loaded through Glide with a placeholder. Any other theme
        // hides the image view.
        int theme = SharedPref.read("theme", 1);

        // image
        if (theme == 1) {
            try {
                // The image is skipped when its string is the literal text "null". A null image
                // string throws inside the try block, and the exception is only printed.
                if (!itemVModel.getItem_image().equals("null")) {
                    Glide.with(context).load(Uri.parse(itemVModel.getItem_image())).placeholder(R.drawable.ic_foodplaceholder).into(holder.itemBinding.imageView2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.itemBinding.imageView2.setVisibility(View.GONE);
        }
        // imageop marks items that have option group ids and is hidden for items whose id string
        // is empty.
        if (itemVModel.getOption_group_ref_id().isEmpty()) {
            holder.itemBinding.imageop.setVisibility(View.GONE);
        } else {
            holder.itemBinding.imageop.setVisibility(View.VISIBLE);
        }

        // A long press on the image starts the complimentary flow. longpress stays true until that
        // flow submits or its menu is closed, which blocks onImageClick and onLayoutClick in the
        // meantime.
        holder.itemBinding.imageView2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                longpress = true;
                openKOTItemNoteComplimentoryDialog(itemVModel);
                return false;
            }
        });

        // Opens the combination editor only when the item has option group ids, its combination
        // list is not null and no editor is already open. Returning false leaves the long press
        // unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {
                    String option_group_list = itemVModel.getOption_group_ref_id();
                    int length = option_group_list.length();
                    if (length != 0) {
                        List<tmpos_option_groups> option_groups_items = itemVModel.getOption_group_list();
                        if (option_groups_items != null && !qty_dialog_open) {
                            openModifyItemQuantity(itemVModel, length);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                return false;
            }
        });

        // These callbacks are rebuilt on every bind, so each one reads the itemVModel and
        // itemBinding of the row last bound to this holder.
        itemBinding.setHadler(new ItemClickHandler() {
            @Override
            public void onPlusClick() {
                // Each tap fetches the item's option groups again from the repository through
                // checkOptionGroupList, so the groups' selection state is not carried from one tap
                // to the next here.
                String option_group_list = itemVModel.getOption_group_ref_id();
                option_groupsList = new ArrayList<>();
                check_only_add_on = false;
                if (!option_group_list.isEmpty() && option_group_list != null && !option_group_list.equals("")) {
                    option_groupsList.addAll(checkOptionGroupList(option_group_list));
                }
                // This is the plain path, used for an item with no option groups and a non-zero
                // price. The quantity goes up by 1. If a discounted price exists, it becomes the
                // item price, and the tax and discount are worked out again before the subtotal.
                if (option_groupsList.size() == 0 && itemVModel.getItem_price() != 0) {
                    float qty = itemVModel.getItem_qty() + 1f;
                    itemVModel.setItem_qty(qty);
                    // For example, with a discounted price of 180 and tax_per 5, the tax is 0.05 ×
                    // 180 = 9. For discount type 1 with rate 10 and sale price 200,
                    // discount_amount is 200/100 × 10 = 20. Any other type uses the rate itself as
                    // the amount.
                    if (itemVModel.getDiscounted_price() != 0) {
                        itemVModel.setItem_price(itemVModel.getDiscounted_price());

                        double item_price = itemVModel.getItem_price();
                        float tax_per = itemVModel.getTax_per();
                        float tax_value = (float) ((tax_per / 100f) * item_price);
                        itemVModel.setTax_value(tax_value);
                        if (itemVModel.getDiscount_type() == 1) {
                            float discount_rate = itemVModel.getDiscount_rate();
                            double discount_amount = ((itemVModel.getSale_price() / 100.0) * discount_rate);
                            itemVModel.setDiscount_amount(discount_amount);
                            itemVModel.setIs_discount(1);

                        } else {
                            double discount_amount = itemVModel.getDiscount_rate();
                            itemVModel.setDiscount_amount(discount_amount);
                            itemVModel.setIs_discount(1);
                        }
                    }
                    // The subtotal is the quantity times the price, so a quantity of 3 at 180
                    // gives 540. setItemView refreshes the row before the event is posted.
                    float itemsub_total = (float) (qty * itemVModel.getItem_price());
                    itemVModel.setItemsub_total(itemsub_total);
                    itemBinding.setItemView(itemVModel);

                    // Plus uses a plain post, while minus and the quantity dialog use postSticky,
                    // which EventBus keeps as the last MessageEvent1 for subscribers that register
                    // later.
                    EventBus.getDefault().post(new MessageEvent1(itemVModel));
                } else {
                    // This path covers items with option groups, and also zero-price items without
                    // groups. In the second case get(0) fails on the empty list, the exception is
                    // caught and printed, and the tap changes nothing.
                    try {
                        // check_only_add_on records whether the first fetched group is an add-on
                        // group.
                        if (option_groupsList.get(0).getIs_addon() == 1) {
                            check_only_add_on = true;
                        } else {
                            my_item_name = itemVModel.getItem_name();
                        }
                        if (itemVModel.getDiscounted_price() != 0) {
                            itemVModel.setItem_price(itemVModel.getDiscounted_price());

                            double item_price = itemVModel.getItem_price();
                            float tax_per = itemVModel.getTax_per();
                            float tax_value = (float) ((tax_per / 100) * item_price);
                            itemVModel.setTax_value(tax_value);
                            if (itemVModel.getDiscount_type() == 1) {
                                float discount_rate = itemVModel.getDiscount_rate();
                                double discount_amount = ((itemVModel.getSale_price() / 100.0) * discount_rate);
                                itemVModel.setDiscount_amount(discount_amount);
                                itemVModel.setIs_discount(1);

                            } else {
                                double discount_amount = itemVModel.getDiscount_rate();
                                itemVModel.setDiscount_amount(discount_amount);
                                itemVModel.setIs_discount(1);
                            }
                        }
                        my_item_name = itemVModel.getItem_name();
                        my_item_price = (float) itemVModel.getItem_price();
                        my_item_tax_value = itemVModel.getTax_value();

                        // The guard stops a second option dialog while one is showing. The done
                        // and close buttons clear option_group_is_open.
                        if (!option_group_is_open) {
                            openOptionGroupDialog(option_groupsList, itemVModel, context, itemBinding);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMinusClick() {
                // The quantity is read before the group check, so the plain path below works from
                // the quantity shown at the time of the tap.
                float qty = itemVModel.getItem_qty();
                String option_group_list = itemVModel.getOption_group_ref_id();
                option_groupsList = new ArrayList<>();
                check_only_add_on = false;
                if (!option_group_list.isEmpty() && option_group_list != null && !option_group_list.equals("")) {
                    option_groupsList.addAll(checkOptionGroupList(option_group_list));
                }
                if (option_groupsList.size() == 0 && itemVModel.getItem_price() != 0) {
                    // At a quantity of 0 the tap does nothing and posts no event. Otherwise the
                    // quantity drops by 1, for example from 2 to 1 with the subtotal becoming 1 ×
                    // price.
                    if (qty == 0) {
                    } else {
                        qty = qty - 1f;
                        itemVModel.setItem_qty(qty);
                        float itemsub_total = (float) (qty * itemVModel.getItem_price());
                        itemVModel.setItemsub_total(itemsub_total);
                        itemBinding.setItemView(itemVModel);

                        EventBus.getDefault().postSticky(new MessageEvent1(itemVModel));
                    }
                } else {
                    // For items with options, minus goes through the same option dialog as plus,
                    // and that dialog's done button merges or appends a combination.
                    try {
                        if (option_groupsList.get(0).getIs_addon() == 1) {
                            check_only_add_on = true;
                        } else {
                            my_item_name = itemVModel.getItem_name();
                        }
                        my_item_name = itemVModel.getItem_name();
                        my_item_price = (float) itemVModel.getItem_price();
                        my_item_tax_value = itemVModel.getTax_value();

                        if (!option_group_is_open) {
                            openOptionGroupDialog(option_groupsList, itemVModel, context, itemBinding);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // On the plain path this opens a dialog for typing a quantity. Items with options go
            // to the option dialog instead. Nothing happens while a long-press flow has set
            // longpress.
            @Override
            public void onImageClick() {
                if (!longpress) {
                    String option_group_list = itemVModel.getOption_group_ref_id();
                    option_groupsList = new ArrayList<>();
                    check_only_add_on = false;
                    if (!option_group_list.isEmpty() && option_group_list != null && !option_group_list.equals("")) {
                        option_groupsList.addAll(checkOptionGroupList(option_group_list));
                    }
                    if (option_groupsList.size() == 0 && itemVModel.getItem_price() != 0) {

                        dialog1 = new Dialog(context);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.old_kotqtychange_layout);
                        dialog1.setCancelable(false);
                        dialog1.show();

                        ImageView close_upqtydialog = (ImageView) dialog1.findViewById(R.id.close_upqtydialog_id);
                        EditText update_qty_edittext = (EditText) dialog1.findViewById(R.id.update_qty_edittext_id);
                        ImageView update_minus = (ImageView) dialog1.findViewById(R.id.update_minus_id);
                        ImageView update_plus = (ImageView) dialog1.findViewById(R.id.update_plus_id);
                        Button update_button = (Button) dialog1.findViewById(R.id.update_qty_button_id);

                        // An item still at quantity 0 opens the dialog with "1" filled in.
                        // Otherwise the current float quantity is shown, for example "2.0".
                        if (itemVModel.getItem_qty() == 0) {
                            update_qty_edittext.setText(String.valueOf("1"));
                        } else {
                            update_qty_edittext.setText(String.valueOf(itemVModel.getItem_qty()));
                        }

                        // A decimal entry is cut to at most 3 digits on each side of the point
                        // before 1 is added, so "1234.56789" becomes "123.567" and then about
                        // 124.567. A whole entry such as "5" becomes "6.0", and "0" or empty
                        // becomes "1".
                        update_plus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String qty = update_qty_edittext.getText().toString();
                                if (qty.contains(".")) {
                                    if (qty.equals("0") || qty.equals("")) {
                                        qty = "1";
                                        update_qty_edittext.setText(qty);
                                    } else {
                                        String string_form = qty.substring(0, qty.indexOf('.'));
                                        String string_form_after = qty.substring(qty.indexOf('.') + 1, qty.length());
                                        if (string_form_after.length() > 3) {
                                            string_form_after = string_form_after.substring(0, 3);
                                            System.out.println("string_form_afte r" + string_form_after);
                                        }
                                        if (string_form.length() > 3) {
                                            string_form = string_form.substring(0, 3);
                                            System.out.println("string_form main " + string_form);
                                        }
                                        String finalqty = string_form + "." + string_form_after;
                                        System.out.println("string_form final " + finalqty);

                                        float fqty = Float.parseFloat(finalqty);
                                        fqty = fqty + 1;
                                        update_qty_edittext.setText(String.valueOf(fqty));
                                    }
                                } else {
                                    if (qty.equals("0") || qty.equals("")) {
                                        qty = "1";
                                        update_qty_edittext.setText(qty);
                                    } else {
                                        float fqty = Float.parseFloat(qty);
                                        fqty = fqty + 1;
                                        update_qty_edittext.setText(String.valueOf(fqty));
                                    }
                                }
                            }
                        });

                        update_minus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String qty = update_qty_edittext.getText().toString();
                                // At "1", "0", "0.0" or an empty field the click is ignored, and a
                                // value of 1 or less, such as "0.5", is kept. "1.5" can still go
                                // down to 0.5, but never to zero or below.
                                if (qty.equals("1") || qty.equals("0") || qty.isEmpty() || qty.equals("0.0")) {

                                } else {
                                    if (qty.contains(".")) {
                                        String string_form = qty.substring(0, qty.indexOf('.'));
                                        String string_form_after = qty.substring(qty.indexOf('.') + 1, qty.length());
                                        if (string_form_after.length() > 3) {
                                            string_form_after = string_form_after.substring(0, 3);
                                            System.out.println("string_form_afte r" + string_form_after);
                                        }
                                        if (string_form.length() > 3) {
                                            string_form = string_form.substring(0, 3);
                                            System.out.println("string_form main " + string_form);
                                        }
                                        String finalqty = string_form + "." + string_form_after;
                                        System.out.println("string_form final " + finalqty);

                                        float fqty = Float.parseFloat(finalqty);
                                        if (fqty > 1) {
                                            fqty = fqty - 1;
                                        }
                                        update_qty_edittext.setText(String.valueOf(fqty));
                                    } else {
                                        float fqty = Float.parseFloat(qty);
                                        if (fqty > 1) {
                                            fqty = fqty - 1;
                                        }
                                        update_qty_edittext.setText(String.valueOf(fqty));
                                    }
                                }
                            }
                        });

                        // "0" and "0.0" are ignored and the dialog stays open. Other decimal
                        // entries are cut to at most 3 digits on each side of the point, as in the
                        // plus button. Text that does not parse, such as ".", throws, the
                        // exception is printed, and the dialog stays open.
                        update_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    String newQty = update_qty_edittext.getText().toString();
                                    if (newQty.equals("0") || newQty.equals("0.0")) {

                                    } else {

                                        if (newQty.contains(".")) {
                                            String string_form = newQty.substring(0, newQty.indexOf('.'));
                                            String string_form_after = newQty.substring(newQty.indexOf('.') + 1, newQty.length());
                                            if (string_form_after.length() > 3) {
                                                string_form_after = string_form_after.substring(0, 3);
                                                System.out.println("string_form_afte r" + string_form_after);
                                            }
                                            if (string_form.length() > 3) {
                                                string_form = string_form.substring(0, 3);
                                                System.out.println("string_form main " + string_form);
                                            }
                                            String finalqty = string_form + "." + string_form_after;
                                            System.out.println("string_form final " + finalqty);

                                            float newQty1 = Float.parseFloat(finalqty);
                                            // The quantity and itemsub_total are updated here.
                                            itemVModel.setItem_qty(newQty1);
                                            itemVModel.setItemsub_total((float) (newQty1 * itemVModel.getItem_price()));
                                            dialog1.dismiss();
                                            itemBinding.setItemView(itemVModel);
                                            EventBus.getDefault().postSticky(new MessageEvent1(itemVModel));
                                        } else {
                                            // A whole entry such as "4" sets quantity 4.0 and a
                                            // subtotal of 4 × item price. The dialog is then
                                            // dismissed, the row is refreshed and a sticky event
                                            // is posted.
                                            float newQty1 = Float.parseFloat(newQty);
                                            itemVModel.setItem_qty(newQty1);
                                            itemVModel.setItemsub_total((float) (newQty1 * itemVModel.getItem_price()));
                                            dialog1.dismiss();
                                            itemBinding.setItemView(itemVModel);
                                            EventBus.getDefault().postSticky(new MessageEvent1(itemVModel));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // Closing changes nothing on the item and posts no event.
                        close_upqtydialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                            }
                        });
                    } else {
                        try {
                            if (option_groupsList.get(0).getIs_addon() == 1) {
                                check_only_add_on = true;
                            } else {
                                my_item_name = itemVModel.getItem_name();
                            }
                            my_item_name = itemVModel.getItem_name();
                            my_item_price = (float) itemVModel.getItem_price();
                            my_item_tax_value = itemVModel.getTax_value();

                            if (option_group_is_open != true) {
                                openOptionGroupDialog(option_groupsList, itemVModel, context, itemBinding);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Row tap on the plain path. When clickflag is false, the quantity goes up by 1. When
            // it is true, the quantity is kept and only the subtotal is worked out again. An event
            // is posted in both cases. Unlike onPlusClick, this path does not apply the discounted
            // price.
            @Override
            public void onLayoutClick() {
                if (!longpress) {
                    String option_group_list = itemVModel.getOption_group_ref_id();
                    option_groupsList = new ArrayList<>();
                    check_only_add_on = false;
                    if (!option_group_list.isEmpty() && option_group_list != null && !option_group_list.equals("")) {
                        option_groupsList.addAll(checkOptionGroupList(option_group_list));
                    }
                    if (option_groupsList.size() == 0 && itemVModel.getItem_price() != 0) {

                        if (!itemVModel.isClickflag()) {
                            float qty = itemVModel.getItem_qty() + 1f;
                            itemVModel.setItem_qty(qty);
                            float itemsub_total = (float) (qty * itemVModel.getItem_price());
                            itemVModel.setItemsub_total(itemsub_total);
                            itemBinding.setItemView(itemVModel);
                        } else {
                            float qty = itemVModel.getItem_qty() + 0f;
                            itemVModel.setItem_qty(qty);
                            float itemsub_total = (float) (qty * itemVModel.getItem_price());
                            itemVModel.setItemsub_total(itemsub_total);
                            itemBinding.setItemView(itemVModel);
                        }

                        EventBus.getDefault().post(new MessageEvent1(itemVModel));
                    } else {
                        try {
                            if (option_groupsList.get(0).getIs_addon() == 1) {
                                check_only_add_on = true;
                            } else {
                                my_item_name = itemVModel.getItem_name();
                            }
                            my_item_name = itemVModel.getItem_name();
                            my_item_price = (float) itemVModel.getItem_price();
                            my_item_tax_value = itemVModel.getTax_value();

                            if (option_group_is_open != true) {
                                openOptionGroupDialog(option_groupsList, itemVModel, context, itemBinding);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Open items with is_open_item 1 use the dialog that takes both a name and a price.
            // All others use the dialog that takes a price only.
            @Override
            public void onOpenClick() {
                if (itemVModel.getIs_open_item() == 1) {
                    openItemDialogNew(itemVModel, itemBinding);
                } else {
                    openItemDialog(itemVModel, itemBinding);
                }
            }

        });
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position. The super call's result is not used.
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

    /**
     * Returns 0 when reading the list throws, for example when itemlist is null.
     */
    @Override
    public int getItemCount() {
        try {
            return itemlist.size();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ItemView holder, int position, @NonNull List payloads) {

        // The default implementation ignores the payloads and performs a full bind through the
        // two-argument onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Click handler for add-on RadioButtons. The button's tag carries its option, and the button's
     * id indexes radioBtnCheckedTrack. Each click toggles the option in its group's selected set,
     * within the group's max_selectable.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        RadioButton btn = (RadioButton) v;
        Set<tmpos_options> current_selected_set;
        tmpos_options tmpos_option = (tmpos_options) btn.getTag();
        int option_group_identification_number = tmpos_option.getOption_group_identification_number();

        for (int i = 0; i < option_groupsList.size(); i++) {
            tmpos_option_groups tmpos_option_groups = option_groupsList.get(i);
            current_selected_set = new HashSet<>();

            // Only the group whose ref id matches the option's group number is changed. The option
            // is first taken out of the set, so the max check below counts the other selected
            // options only.
            if (tmpos_option_groups.getRef_id() == option_group_identification_number) {
                if (!tmpos_option_groups.getSelected_addon_set().isEmpty()) {
                    if (tmpos_option_groups.getSelected_addon_set().contains(tmpos_option)) {
                        tmpos_option_groups.getSelected_addon_set().remove(tmpos_option);
                    }
                    current_selected_set.addAll(tmpos_option_groups.getSelected_addon_set());
                }
                // For example, with max 2 and {A, B} selected, clicking A leaves {B}. Since 2 > 1
                // and A's track is "1", A is unchecked, its track becomes "0", and the set stays
                // {B}. Clicking C instead finds 2 not greater than 2, so C is unchecked and the
                // toast is shown.
                int option_max = tmpos_option_groups.getMax_selectable();
                if (option_max > current_selected_set.size()) {
                    if (radioBtnCheckedTrack.get(id).equals("1")) {
                        btn.setChecked(false);
                        radioBtnCheckedTrack.set(id, "0");
                    } else {
                        btn.setChecked(true);
                        radioBtnCheckedTrack.set(id, "1");
                        current_selected_set.add(tmpos_option);
                    }
                    // The set was already emptied of the clicked option, so adding
                    // current_selected_set back leaves it holding the other options plus the
                    // clicked one only when it was just checked.
                    tmpos_option_groups.getSelected_addon_set().addAll(current_selected_set);
                } else {

                    btn.setChecked(false);
                    MDToast mdToast = MDToast.makeText(context, context.getString(R.string.you_can_select_max) + String.valueOf(option_max) + context.getString(R.string.options));
                    mdToast.show();
                }
            }
        }

    }//onclick close.


    /**
     * First step of the complimentary flow, started by a long press on the image. Only the
     * complimentary button is active, because the note button is made invisible.
     */
    private void openKOTItemNoteComplimentoryDialog(ItemVModel itemVModel) {
        Dialog dialog8 = new Dialog(context);
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_choose_kot_item_note);
        dialog8.setCancelable(false);
        dialog8.show();


        ImageView close = dialog8.findViewById(R.id.cancel_id7);

        Button add_kot_note = dialog8.findViewById(R.id.add_kot_note);
        Button add_as_complementary = dialog8.findViewById(R.id.add_as_complementary);
        add_kot_note.setVisibility(View.INVISIBLE);

        // Closing here is one of the places that clear longpress, which lets image and row taps
        // work again.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
                longpress = false;
            }
        });
        // The item-note choice is not offered from this menu, so the next dialog always opens with
        // flag 0, which asks for a complimentary reason.
        add_as_complementary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
                // The item is flagged complimentary before the reason dialog.
                itemVModel.setComplimentory(1);
                openKotOrComplimentoryDailog(0, itemVModel);
            }
        });
        add_kot_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });

    }

    /**
     * flag 0 stores the text as the item's reason, and any other value stores it as a note. Both
     * cases then add one complimentary unit: the quantity goes up by 1 and the price, subtotal and
     * tax are set to 0.
     */
    private void openKotOrComplimentoryDailog(int flag, ItemVModel itemVModel) {
        Dialog dialog9 = new Dialog(context);
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_cancel_kot);
        dialog9.setCancelable(false);
        dialog9.show();

        EditText reason = dialog9.findViewById(R.id.cancel_kot);
        Button submit = dialog9.findViewById(R.id.submit_kot);
        if (flag == 0) {
            reason.setHint("Reason for complementary (Optional)");
            submit.setText("Submit");
        } else {
            reason.setHint("Enter KOT item note");
            submit.setText("Submit");
        }

        ItemVModel itemVModel1 = itemVModel;
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, an item at quantity 2 and price 50 ends at quantity 3 with price 0,
                // subtotal 0 and tax 0 before the event is posted. An empty reason is accepted and
                // stored as "".
                dialog9.dismiss();
                longpress = false;
                if (flag == 0) {
                    itemVModel1.setReason(reason.getText().toString());
                } else {
                    itemVModel1.setNote(reason.getText().toString());
                }
                float qty = itemVModel1.getItem_qty() + 1f;
                itemVModel1.setItem_qty(qty);
                float itemsub_total = (float) (qty * itemVModel1.getItem_price());
                itemVModel1.setItem_price(0.0);
                itemVModel1.setItemsub_total(0f);
                itemVModel1.setTax_value(0f);
                EventBus.getDefault().post(new MessageEvent1(itemVModel1));
            }
        });

    }

    /**
     * Builds and shows the option dialog for one item. Single-choice groups (is_addon 0) become a
     * RadioGroup handled by onCheckedChanged. Add-on groups become loose RadioButtons handled by
     * onClick. The done button turns the selected options into one combination entry on the item
     * and posts it.
     */
    private void openOptionGroupDialog(final List<tmpos_option_groups> option_groupsList1, ItemVModel itemVModel, Context context, ItemBinding itemBinding) {


        // The field is refilled from the argument, so onClick, onCheckedChanged and the done
        // button all work on this dialog's groups.
        option_groupsList = new ArrayList<>();
        option_groupsList.addAll(option_groupsList1);

        radioBtnCheckedTrack = new ArrayList<>();

        // Each group is given the item's tax settings and divisibility. Its options are then
        // loaded from the repository for this group's ref id and this item's id.
        for (tmpos_option_groups tmpos_option_groups : option_groupsList) {
            tmpos_option_groups.setTax_per(itemVModel.getTax_per());
            tmpos_option_groups.setTax_method(itemVModel.getTax_method());
            tmpos_option_groups.setTax_name(itemVModel.getTax_name());
            tmpos_option_groups.setIs_devidable(itemVModel.getIs_devidable());
            tmpos_option_groups.setOptions_list(mposRepository.fetchSpecificOptions(String.valueOf(tmpos_option_groups.getRef_id()), itemVModel.getItem_id()));
        }

        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.option_group_layout);
        dialog1.setCancelable(false);
        dialog1.show();
        // Set after show, so plus, minus, image and row taps skip the option dialog until done or
        // close clears the flag.
        option_group_is_open = true;

        ImageView close_upqtydialog = (ImageView) dialog1.findViewById(R.id.close_upqtydialog_id1);
        LinearLayout MainContainer = dialog1.findViewById(R.id.LinearLayoutContainer);

        // Held in a field rather than a local, so it points to the most recently opened option
        // dialog.
        update_button1 = (Button) dialog1.findViewById(R.id.done_qty_button_id);

        try {
            LinearLayout verticalLinearLayout;
            LinearLayout VLinearLayout;
            RadioGroup group;
            int myid = 0;

            // Any exception while building the layout is caught and printed, and the dialog stays
            // on screen with whatever was added before the failure.
            for (int i = 0; i < option_groupsList.size(); i++) {
                if (option_groupsList.get(i).getIs_addon() == 0) { // general option selection

                    verticalLinearLayout = generateLinearLayoutVertical();
                    verticalLinearLayout.addView(generateTextViewTitle(option_groupsList.get(i).getTitle()));

                    VLinearLayout = generateLinearLayoutVertical1();
                    group = generateRadioGroup();
                    group.setOnCheckedChangeListener(this);
                    // The tag is the group's index in option_groupsList, and onCheckedChanged
                    // reads it back to find the group.
                    group.setTag(i);

                    // This branch reads options from group i. onCheckedChanged finds group i
                    // through the RadioGroup's tag.
                    for (int j = 0; j < option_groupsList.get(i).getOptions_list().size(); j++) {
                        Random r = new Random();
                        // Each option gets a number from 100 to 999 as its identification number.
                        // The number is drawn again every time the dialog is built.
                        int random_num = r.nextInt(900) + 100;
                        RadioButton button1 = generateRadioButton();
                        tmpos_options tmpos_options = option_groupsList.get(i).getOptions_list().get(j);
                        // The sorting flag joins the 1-based group and option positions as digits,
                        // so the second option of the first group gets "12", or 12, and the first
                        // option of the second group gets 21.
                        tmpos_options.setSorting_option_flag(Integer.parseInt(TextUtils.concat(String.valueOf(i + 1), String.valueOf(j + 1)).toString()));
                        tmpos_options.setOption_group_identification_number(option_groupsList.get(i).getRef_id());
                        tmpos_options.setIdentification_num(random_num);
                        button1.setTag(tmpos_options);
                        // The id is the option's index within its own group, and onCheckedChanged
                        // uses the checked id as that index.
                        button1.setId(j);
                        button1.setTextColor(Color.BLACK);
                        button1.setText(option_groupsList.get(i).getOptions_list().get(j).getTitle() + " ( " + SharedPref.read("currency", "") + option_groupsList.get(i).getOptions_list().get(j).getPrice() + " )");
                        group.addView(button1);
                    }
                    MainContainer.addView(verticalLinearLayout);
                    VLinearLayout.addView(group);
                    MainContainer.addView(VLinearLayout);

                } else {   // addon option selection

                    verticalLinearLayout = generateLinearLayoutVertical();
                    verticalLinearLayout.addView(generateTextViewTitle(option_groupsList.get(i).getTitle()));

                    VLinearLayout = generateLinearLayoutVertical1();
                    for (int j = 0; j < option_groupsList.get(i).getOptions_list().size(); j++) {
                        Random r = new Random();
                        int random_num = r.nextInt(900) + 100;
                        // One "0" entry is added per add-on button, in the same order as myid.
                        // This keeps radioBtnCheckedTrack.get(id) in step with each button.
                        radioBtnCheckedTrack.add("0");
                        RadioButton button1 = generateRadioButton();
                        // The ids count across all add-on groups, so the buttons of a second
                        // add-on group carry on from the first group's last id.
                        button1.setId(myid);
                        button1.setOnClickListener(this);
                        tmpos_options tmpos_options = option_groupsList.get(i).getOptions_list().get(j);
                        tmpos_options.setSorting_option_flag(Integer.parseInt(TextUtils.concat(String.valueOf(i + 1), String.valueOf(j + 1)).toString()));
                        tmpos_options.setOption_group_identification_number(option_groupsList.get(i).getRef_id());
                        tmpos_options.setIdentification_num(random_num);
                        button1.setTag(tmpos_options);
                        button1.setTextColor(Color.BLACK);
                        button1.setText(option_groupsList.get(i).getOptions_list().get(j).getTitle() + " ( " + SharedPref.read("currency", "") + option_groupsList.get(i).getOptions_list().get(j).getPrice() + " )");
                        VLinearLayout.addView(button1);
                        myid++;
                    }
                    verticalLinearLayout.addView(VLinearLayout);
                    MainContainer.addView(verticalLinearLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String err = e.getMessage();
        }

        // Checks each group's selection against its limits, then combines the selected options
        // into one combination entry. Any exception is handled by the catch block below.
        update_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String total_string_name1 = "";
                    float total_option_tax_amount1 = 0f;
                    float total_price1 = 0f;
                    boolean checkisNothingselected = false;
                    // The flag is cleared before validation, so it is already false when a failed
                    // check leaves the dialog open.
                    option_group_is_open = false;
                    selected_option_list = new ArrayList<>();
                    Set<tmpos_options> finalSelectedOptionsSet = new HashSet<>();

                    for (int i = 0; i < option_groupsList.size(); i++) {
                        tmpos_option_groups optionGroupObj = option_groupsList.get(i);
                        Set<tmpos_options> selected_addon_set = optionGroupObj.getSelected_addon_set();
                        // A group under its min_selectable sets checkisNothingselected, which
                        // stops the build, and shows a toast naming the group. A group over its
                        // max only shows a toast, and its options are left out of the final set.
                        if (optionGroupObj.getMax_selectable() >= selected_addon_set.size()) {
                            if (optionGroupObj.getMin_selectable() <= selected_addon_set.size()) {
                                finalSelectedOptionsSet.addAll(selected_addon_set);
                            } else {
                                checkisNothingselected = true;
                                Toast.makeText(context, context.getString(R.string.select_atleast) + optionGroupObj.getMin_selectable() + context.getString(R.string.options_from) + optionGroupObj.getTitle() + context.getString(R.string.group), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.maximum_selection_not_allowed), Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (!checkisNothingselected) {
                        // The options come out of a HashSet in no fixed order, so they are sorted
                        // in place by sorting flag. This puts names and prices in group and option
                        // order.
                        ArrayList<tmpos_options> optionsList = new ArrayList<>(finalSelectedOptionsSet);
                        sortfinalHashSet(optionsList);

                        // For example, options Large at 100 and Cheese at 20 give total_price1 =
                        // 120 and the joined name ",Large,Cheese". The options' own tax amounts
                        // are added up separately.
                        for (tmpos_options tmpos_options : optionsList) {
                            total_price1 += tmpos_options.getPrice();
                            total_string_name1 = total_string_name1 + "," + tmpos_options.getTitle();
                            total_option_tax_amount1 += tmpos_options.getOption_tax_amount();
                        }

                        tmpos_option_groups finalConstructedItem = new tmpos_option_groups();

                        // With a discount and a 5% tax, 120 gives a tax_value of 6. A type 1
                        // discount at rate 10 on a sale price of 200 gives 20, so the
                        // combination's sale price is 100. Afterwards the item's price and sale
                        // price are both set to 120.
                        if (itemVModel.getDiscounted_price() != 0) {
                            float tax_value = (itemVModel.getTax_per() / 100f) * total_price1;
                            itemVModel.setTax_value(tax_value);
                            if (itemVModel.getDiscount_type() == 1) {
                                float discount_rate = itemVModel.getDiscount_rate();
                                double discount_amount = ((itemVModel.getSale_price() / 100.0) * discount_rate);
                                itemVModel.setDiscount_amount(discount_amount);
                                itemVModel.setIs_discount(1);
                                itemVModel.setItem_price(total_price1 - discount_amount);
                            } else {
                                double discount_amount = itemVModel.getDiscount_rate();
                                itemVModel.setDiscount_amount(discount_amount);
                                itemVModel.setIs_discount(1);
                                itemVModel.setItem_price(total_price1 - discount_amount);
                            }
                            finalConstructedItem.setSale_price((float) (itemVModel.getItem_price()));
                            itemVModel.setItem_price(total_price1);
                            itemVModel.setSale_price(total_price1);
                        } else {
                            // Without a discount, the combination's sale price is the option
                            // total, and the item price is set back to the item's own sale price.
                            finalConstructedItem.setSale_price(total_price1);
                            itemVModel.setItem_price(itemVModel.getSale_price());
                        }


                        // Removes the leading comma, so ",Large,Cheese" becomes "Large,Cheese".
                        // With no options selected the string is empty, substring(1) throws, and
                        // the catch block below runs.
                        total_string_name1 = total_string_name1.substring(1);

                        finalConstructedItem.setTax_value(total_option_tax_amount1);
                        // The subtotal is the option total plus the options' tax, for example 120
                        // + 6 = 126.
                        finalConstructedItem.setItemsub_total(total_price1 + total_option_tax_amount1);
                        finalConstructedItem.setSelected_optionn_name(total_string_name1);
                        finalConstructedItem.setTax_method(itemVModel.getTax_method());
                        finalConstructedItem.setTax_per(itemVModel.getTax_per());
                        finalConstructedItem.setTax_name(itemVModel.getTax_name());
                        finalConstructedItem.setIs_devidable(itemVModel.getIs_devidable());
                        finalConstructedItem.setTax_discount_method(itemVModel.getTax_discount_method());

                        // The combination keeps a reference to this dialog's group list, including
                        // each group's selected set.
                        finalConstructedItem.setFinal_filter_optiongroup_list(option_groupsList);
                        List<tmpos_option_groups> pre_optionn_list = new ArrayList<>();
                        // An item that already has combinations either merges by name or appends.
                        // An item with none gets a new list holding just this combination, and its
                        // quantity becomes that list's size, which is 1.
                        if (itemVModel.getOption_group_list().size() != 0) {
                            int checkFlag = 0;
                            for (tmpos_option_groups prev_item : itemVModel.getOption_group_list()) {
                                // Combinations are matched only by the joined option-name string.
                                // A match adds 1 to that entry's qty and sets the item quantity to
                                // the total qty of all combinations.
                                if (!prev_item.getSelected_optionn_name().equals(total_string_name1)) {
                                    checkFlag++;
                                } else {
                                    float qty = prev_item.getQty();
                                    qty = qty + 1;
                                    prev_item.setQty(qty);
                                    itemVModel.setItem_qty(ItemAdapter.totalLineQty(itemVModel.getOption_group_list()));
                                    break;
                                }
                            }
                            // checkFlag counts the entries whose names differ. It equals the list
                            // size only when no entry matched, and in that case the new
                            // combination is appended.
                            if (checkFlag == itemVModel.getOption_group_list().size()) {
                                itemVModel.getOption_group_list().add(finalConstructedItem);
                                itemVModel.setItem_qty(ItemAdapter.totalLineQty(itemVModel.getOption_group_list()));
                            }
                        } else {
                            pre_optionn_list.add(finalConstructedItem);
                            itemVModel.setOption_group_list(pre_optionn_list);
                            itemVModel.setItem_qty(itemVModel.getOption_group_list().size());
                        }
                        // option_selected is 1 only while the event is posted, so subscribers that
                        // run during the post see it, and it is 0 afterwards.
                        itemVModel.setOption_selected(1); //option group
                        itemBinding.setItemView(itemVModel);
                        EventBus.getDefault().post(new MessageEvent1(itemVModel));
                        itemVModel.setOption_selected(0);
                        dialog1.dismiss();
                    }
                } catch (Exception e) {
                    MDToast mdToast = MDToast.makeText(context, "Nothing selected");
                    mdToast.show();
                    dialog1.dismiss();
                    total_price = 0f;
                    total_selected_optionn_sale_price = 0f;
                    e.printStackTrace();
                    float qty = itemVModel.getItem_qty() + 1f;
                    itemVModel.setItem_qty(qty);

                    float itemsub_total = (float) (qty * itemVModel.getItem_price());

                    itemVModel.setItemsub_total(itemsub_total);
                    itemVModel.setOption_selected(0);
                    EventBus.getDefault().post(new MessageEvent1(itemVModel));
                    itemVModel.setOption_selected(0);
                }
            }
        });

        // Closing drops the dialog without changing the item and clears the open flag and running
        // totals. Selections already stored in the groups' sets stay on those group objects.
        close_upqtydialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                option_group_is_open = false;
                total_price = 0f;
                total_selected_optionn_sale_price = 0f;
            }
        });

    }

    /**
     * Container for a group's title: full width and centred horizontally.
     */
    private LinearLayout generateLinearLayoutVertical() {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams1);
        return linearLayout;
    }

    /**
     * Container for a group's options: start-aligned, with a bottom margin of 10 pixels between
     * groups.
     */
    private LinearLayout generateLinearLayoutVertical1() {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams1.setMargins(0, 0, 0, 10);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.START);
        linearLayout.setLayoutParams(layoutParams1);

        return linearLayout;
    }

    /**
     * Group title in bold green at 18sp, with 4-pixel margins and start alignment.
     */
    private TextView generateTextViewTitle(String s) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(4, 4, 4, 4);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(Color.parseColor("#1db954"));
        textView.setText(s);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextSize(18f);
        textView.setGravity(Gravity.START);
        return textView;
    }

    private RadioButton generateRadioButton() {
        return new RadioButton(context);
    }

    /**
     * Vertical RadioGroup, so a single-choice group lists its options one under another.
     */
    private RadioGroup generateRadioGroup() {
        RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        radioGroup.setLayoutParams(layoutParams);
        return radioGroup;
    }

    /**
     * Single-choice groups: the checked id is an index into the options of the group whose index
     * is the RadioGroup's tag. The group's selected set is replaced with just that option.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // The tag is the group index set in openOptionGroupDialog, and checkedId is the option
        // index given to the button as its id.
        tmpos_option_groups tmpos_selectd_option_groups = option_groupsList.get((Integer) group.getTag());
        int position = checkedId;

        Set<tmpos_options> option_has_set = new HashSet<>();
        option_has_set.add(tmpos_selectd_option_groups.getOptions_list().get(position));
        tmpos_selectd_option_groups.setSelected_addon_set(option_has_set);
        // Adds selected_optionn_sale_price to the running total each time the checked option
        // changes.
        total_price = total_price + selected_optionn_sale_price;
    }

    /**
     * Splits the comma-separated group ids, for example "3,7" into "3" and "7", without trimming
     * spaces. It then fetches groups for every id with fetchSpecificOptionGroup, followed by every
     * id with fetchSpecificOptionGroup2. Duplicates across the two queries are kept.
     */
    private List<tmpos_option_groups> checkOptionGroupList(String option_group_list_string) {
        List<String> list = Arrays.asList(option_group_list_string.split(","));
        List<tmpos_option_groups> option_groupsList3 = new ArrayList<>();
        for (String ref_id : list) {
            List<tmpos_option_groups> option_groupsList1 = new ArrayList<>();
            option_groupsList1 = mposRepository.fetchSpecificOptionGroup(ref_id);
            option_groupsList3.addAll(option_groupsList1);

        }


        List<tmpos_option_groups> option_groupsList2 = new ArrayList<>();
        for (String ref_id : list) {
            List<tmpos_option_groups> option_groupsList1 = new ArrayList<>();
            option_groupsList1 = mposRepository.fetchSpecificOptionGroup2(ref_id);
            option_groupsList2.addAll(option_groupsList1);

        }

        // All groups from the second query come after all groups from the first, and
        // option_groupsList.get(0) in the click handlers is read from this order.
        option_groupsList3.addAll(option_groupsList2);
        return option_groupsList3;
    }

    /**
     * Lists the item's existing combinations so their quantities can be changed or removed. The
     * inner adapter works on the item's own list object, so each edit takes effect as soon as it
     * is made.
     */
    private void openModifyItemQuantity(final ItemVModel itemVModel, int i) {
        List<tmpos_option_groups> option_groups_items = itemVModel.getOption_group_list();
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.modify_item_layout);
        dialog1.setCancelable(false);
        dialog1.show();
        qty_dialog_open = true;


        ImageView close_modifyitem = dialog1.findViewById(R.id.close_modifyitem_id1);
        RecyclerView item_recycler = dialog1.findViewById(R.id.modify_item_recycler_id);
        Button done_modify_qty_button = dialog1.findViewById(R.id.done_modify_qty_button_id);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        item_recycler.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list that itemVModel.getOption_group_list returns, not a copy.
        itemlistAdapter1 itemlistAdapter11 = new itemlistAdapter1(option_groups_items);
        item_recycler.setAdapter(itemlistAdapter11);

        close_modifyitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing posts no event, but plus, minus and delete changes already made remain
                // in the item's list.
                dialog1.dismiss();
                qty_dialog_open = false;
                longpress = false;
            }
        });

        // Done posts the item so that subscribers receive the edited combination list.
        done_modify_qty_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                longpress = false;
                qty_dialog_open = false;
                EventBus.getDefault().post(new MessageEvent1(itemVModel));
            }
        });
    }

    /**
     * Row adapter for the combination editor. It shows each combination's joined option names, the
     * currency with its subtotal, and its quantity.
     */
    private class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder> {
        private List<tmpos_option_groups> records;

        public itemlistAdapter1(List<tmpos_option_groups> records) {
            this.records = records;
        }

        @Override
        public itemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field, parent, false);
            return new itemHolder(v);
        }

        @Override
        public void onBindViewHolder(itemHolder holder, int position) {
            try {
                // An empty list shows nothing, and any exception while filling a row is caught and
                // printed.
                if (!records.isEmpty()) {
                    tmpos_option_groups item = records.get(position);
                    holder.textName.setText(item.getSelected_optionn_name());
                    holder.itemprice.setText(SharedPref.read("currency", "") + item.getItemsub_total());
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


            public itemHolder(View itemView) {
                super(itemView);
                textName = itemView.findViewById(R.id.itemname_id);
                btnPlus = itemView.findViewById(R.id.plusButton);
                btnMinus = itemView.findViewById(R.id.minusButton);
                btnDelete = itemView.findViewById(R.id.deleteButton);
                qty = itemView.findViewById(R.id.quantityView);
                itemprice = itemView.findViewById(R.id.itemprice_id);


                btnPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, so a row that moved after a delete
                        // still changes the correct combination.
                        int pos = getAdapterPosition();
                        tmpos_option_groups tmpos_option_groups = records.get(pos);
                        // Edits the combination object itself, so the change is visible through
                        // itemVModel without any copy. Minus stops at 1.
                        float qty1 = tmpos_option_groups.getQty() + 1f;
                        qty.setText(String.valueOf(qty1));
                        tmpos_option_groups.setQty(qty1);
                    }
                });
                btnMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = getAdapterPosition();
                        tmpos_option_groups tmpos_option_groups = records.get(pos);
                        if (tmpos_option_groups.getQty() <= 1f) {
                            return;
                        }
                        float qty1 = tmpos_option_groups.getQty() - 1f;
                        qty.setText(String.valueOf(qty1));
                        tmpos_option_groups.setQty(qty1);
                    }
                });
                // Removes the combination from the item's own list and redraws every row. No event
                // is posted until done is pressed.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = getAdapterPosition();
                        tmpos_option_groups tmpos_option_groups = records.get(pos);
                        System.err.println("Product:" + records.get(pos));
                        records.remove(tmpos_option_groups);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Sorts in place by sorting flag, swapping whenever an earlier entry's flag is larger than a
     * later one's. For example, flags [21, 12, 11] become [11, 21, 12] after the first pass and
     * [11, 12, 21] after the second. The same list object is returned.
     */
    private ArrayList<tmpos_options> sortfinalHashSet(ArrayList<tmpos_options> finallist) {
        for (int i = 0; i < finallist.size(); i++) {
            for (int j = (i + 1); j < finallist.size(); j++) {
                if (finallist.get(i).getSorting_option_flag() > finallist.get(j).getSorting_option_flag()) {
                    Collections.swap(finallist, i, j);
                }
            }
        }
        return finallist;
    }

    /**
     * Sets the food-type icon: 2 is non-veg, 3 is eggs, 4 is cold drinks, and 1 or any other value
     * is veg.
     */
    private void setVegNonveg(int food_type, ItemBinding itemBinding) {

        switch (food_type) {
            case 1:
                itemBinding.imageView3.setImageResource(R.drawable.ic_veg);
                break;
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
     * Price-only open item. The entered price becomes both the item price and the sale price. A
     * new subtotal and an event follow only when the item's price was non-zero before this entry.
     */
    private void openItemDialog(final ItemVModel itemVModel, ItemBinding itemBinding) {
        List<tmpos_option_groups> option_groups_items = itemVModel.getOption_group_list();
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_open_item);
        dialog1.setCancelable(false);
        dialog1.show();


        ImageView cancel_open = dialog1.findViewById(R.id.cancel_open_id1);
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
                String check_price = open_item_price.getText().toString();
                // Only "0" and empty are rejected here. "0.0" passes, and non-numeric text is
                // rejected when parsed, leaving the dialog open.
                if (!check_price.equals("0") && !check_price.isEmpty()) {
                    double open_item_sale_price;
                    try {
                        open_item_sale_price = Double.parseDouble(open_item_price.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "Invalid price", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog1.dismiss();
                    // The flag is taken from the price before the entry, so an item priced 0 is
                    // updated on screen but not posted.
                    boolean flag = false;
                    if (itemVModel.getItem_price() != 0) {
                        flag = true;
                    }
                    // The discount is worked out from the entered price only when the sale price
                    // is 0 and a discount exists. Entering 200 with type 1 at rate 10 gives a
                    // discount of 20 and a discounted price of 180. A fixed rate of 15 gives 185.
                    if (itemVModel.getSale_price() == 0 && itemVModel.getDiscounted_price() != 0) {
                        if (itemVModel.getDiscount_type() == 1) {
                            float discount_rate = itemVModel.getDiscount_rate();
                            double discount_amount = ((open_item_sale_price / 100) * discount_rate);
                            itemVModel.setDiscount_amount(discount_amount);
                            itemVModel.setDiscounted_price((float) ((open_item_sale_price) - discount_amount));
                            itemVModel.setIs_discount(1);
                        } else {
                            double discount_rate = itemVModel.getDiscount_rate();
                            double discount_amount = ((discount_rate));
                            itemVModel.setDiscount_amount(discount_amount);
                            itemVModel.setDiscounted_price((float) ((open_item_sale_price) - discount_amount));
                            itemVModel.setIs_discount(1);
                        }
                    }
                    itemVModel.setItem_price(open_item_sale_price);
                    itemVModel.setSale_price(open_item_sale_price);
                    itemBinding.setItemView(itemVModel);
                    if (flag) {
                        // For example, quantity 2 at a newly entered price of 150 gives a subtotal
                        // of 300.
                        float itemsub_total = (float) (itemVModel.getItem_qty() * itemVModel.getItem_price());
                        itemVModel.setItemsub_total(itemsub_total);
                        EventBus.getDefault().post(new MessageEvent1(itemVModel));
                    }
                } else {
                    Toast.makeText(context, "Invalid price", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Name-and-price open item. The price is set before the flag check, so any non-zero entry
     * posts an update. The discount is recomputed from the entered price whenever the item has a
     * discount.
     */
    private void openItemDialogNew(final ItemVModel itemVModel, ItemBinding itemBinding) {
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_open_item);
        dialog1.setCancelable(false);
        dialog1.show();

        ImageView cancel_open = dialog1.findViewById(R.id.cancel_open_id1);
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
                String check_price = open_item_price.getText().toString();
                String new_item_nme = edit_open_name.getText().toString();
                if (!check_price.equals("0") && !check_price.isEmpty()) {
                    // An empty name marks the name field with an error and leaves the dialog open.
                    // Nothing on the item changes until both fields pass.
                    if (new_item_nme.isEmpty()) {
                        edit_open_name.setError("Enter Item Name ");
                        edit_open_name.requestFocus();
                    } else {
                        float open_item_sale_price;
                        try {
                            open_item_sale_price = Float.parseFloat(open_item_price.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(context, "Invalid price", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dialog1.dismiss();
                        itemVModel.setSale_price(open_item_sale_price);
                        itemVModel.setItem_price(open_item_sale_price);
                        itemVModel.setItem_name(new_item_nme);
                        // Tax is worked out on the entered price, so 200 at tax_per 5 gives a
                        // tax_value of 10.
                        double item_price = itemVModel.getItem_price();
                        float tax_value = (float) ((itemVModel.getTax_per() / 100f) * item_price);
                        itemVModel.setTax_value(tax_value);
                        boolean flag = false;
                        if (itemVModel.getItem_price() != 0) {
                            flag = true;
                        }
                        if (itemVModel.getDiscounted_price() != 0) {
                            // Type 1 takes the rate as a percentage of the entered price, so 200
                            // at rate 10 gives 20 and a discounted price of 180. Other types
                            // subtract the rate itself.
                            if (itemVModel.getDiscount_type() == 1) {
                                float discount_rate = itemVModel.getDiscount_rate();
                                double discount_amount = ((open_item_sale_price / 100f) * discount_rate);
                                itemVModel.setDiscount_amount(discount_amount);
                                itemVModel.setDiscounted_price((float) ((open_item_sale_price) - discount_amount));
                                itemVModel.setIs_discount(1);
                            } else {
                                double discount_rate = itemVModel.getDiscount_rate();
                                double discount_amount = ((discount_rate));
                                itemVModel.setDiscount_amount(discount_amount);
                                itemVModel.setDiscounted_price((float) ((open_item_sale_price) - discount_amount));
                                itemVModel.setIs_discount(1);
                            }
                        }
                        itemVModel.setItem_price(open_item_sale_price);
                        itemVModel.setSale_price(open_item_sale_price);
                        itemBinding.setItemView(itemVModel);
                        if (flag) {
                            float itemsub_total = (float) (itemVModel.getItem_qty() * itemVModel.getItem_price());
                            itemVModel.setItemsub_total(itemsub_total);
                            EventBus.getDefault().post(new MessageEvent1(itemVModel));
                        }
                    }
                } else {
                    Toast.makeText(context, "Invalid price", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Row holder. onCreateViewHolder sets itemBinding after construction, and bind and
     * getItemBinding depend on it.
     */
    public class ItemView extends RecyclerView.ViewHolder {
        private ItemBinding itemBinding;

        public ItemView(View itemView) {
            super(itemView);
        }

        public void bind(ItemVModel itemVModel) {
            itemBinding.setItemView(itemVModel);
        }

        public ItemBinding getItemBinding() {
            return itemBinding;
        }
    }
}//class close.
