/*
 * Binds each ItemVModel in a shared list to an editable preview row. Each row shows the numbered
 * name, any note, discount and charge lines, the quantity, the rate and the line total. The close,
 * plus and minus controls write the new quantity and subtotal straight into the model. They then
 * post a MessageEvent2 or MessageEvent3 on the default EventBus so other listeners can react to
 * the change. A long press opens a dialog that stores a note, or in complimentary mode zeroes the
 * prices, and then posts a MessageEvent1. The option-group helpers read groups from MposRepository
 * by comma-separated ref ids and fill the adapter's cached item name, price and tax fields.
 */
package com.velvavia.tmbillmpos.adapater;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.communication.MessageEvent2;
import com.velvavia.communication.MessageEvent3;
import com.velvavia.tmbillmpos.Event.MessageEvent1;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreviewItemAdapter extends RecyclerView.Adapter<PreviewItemAdapter.MyHolder1>
{
    /**
     * Holds the caller's list itself, as assigned in the constructor, so removals made by the
     * close button also change the caller's list.
     */
    private ArrayList<ItemVModel> itemlist=new ArrayList<>();
    /**
     * Format pattern passed to String.format for the rate and total cells; read from the
     * "round_off" preference, with "%.1f" when it is unset.
     */
    String round_off_value="";
    DecimalFormat df2 = new DecimalFormat("#.##");
    Context context;
    /**
     * Set by optionItems when the first option group found is an add-on, and reset to false at the
     * start of every optionItems call.
     */
    boolean check_only_add_on=false;
    /**
     * Filled by optionItems after any discounted price has been applied, so my_item_price and
     * my_item_tax_value carry the discounted price and its tax when one exists.
     */
    String my_item_name="";
    float my_item_price=0,my_item_tax_value=0;
    MposRepository mposRepository;
    boolean longpress=false;
    boolean option_group_is_open=false;
    boolean qty_dialog_open=false;

    public PreviewItemAdapter(Context context,ArrayList<ItemVModel> itemlist)
    {
        // Both preference stores are initialised with this context before the first read below.
        SharedPref.init(context);
        SharedPref2.init(context);
        round_off_value=SharedPref.read("round_off","%.1f");
        this.context=context;
        this.itemlist=itemlist;
        mposRepository=new MposRepository(context);
    }

    @NonNull
    @Override
    public MyHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview, parent, false);
        return new MyHolder1(view);
    }

    /**
     * Rebuilds every view of the row for this position and attaches fresh listeners that capture
     * this item and position; the listeners change the model directly.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder1 holder, int position)
    {
        ItemVModel itemVModel=itemlist.get(position);
        // The note view is shown for a non-empty note and hidden otherwise, so a recycled row does
        // not keep a previous item's note.
        if(!itemVModel.getNote().isEmpty())
        {
            holder.txt_note.setVisibility(View.VISIBLE);
            holder.txt_note.setText("(Note: "+itemVModel.getNote()+")");
        }else
        {
            holder.txt_note.setVisibility(View.GONE);
        }

        if(itemVModel.getIs_discount()==0)
        {
            holder.item_name.setText((position+1)+"."+itemVModel.getItem_name());

            // A charge with PerOrFixed 0 is a fixed amount multiplied by the quantity; any other
            // value is a percentage of a base price, also multiplied by the quantity.
            if(itemVModel.getItemlevelChargesList()!=null && itemVModel.getItemlevelChargesList().size()>0)
            {
                String title=itemVModel.getItem_name();
                for(ItemlevelCharge itemlevelCharge:itemVModel.getItemlevelChargesList())
                {
                    if(itemlevelCharge.getPerOrFixed()==0)
                    {
                        title=title+"\n"+itemlevelCharge.getTitle()+"-"+(itemlevelCharge.getAmount()*itemVModel.getItem_qty());
                    }else
                    {
                        double disc_price;
                        if(itemVModel.getIs_discount()==1)
                        {
                            if(itemlevelCharge.getApplicable_on_amount()==1)
                            {
                                disc_price=itemVModel.getSale_price();
                            }else
                            {
                                disc_price=itemVModel.getSale_price()-itemVModel.getDiscount_rate();
                            }
                        }else
                        {
                            disc_price=itemVModel.getItem_price();
                        }
                        // Example: base 200, charge amount 5 and quantity 2 give (200/100)*5*2 =
                        // 20.0, appended after the charge title and its percentage.
                        disc_price=((disc_price/100)*itemlevelCharge.getAmount())*itemVModel.getItem_qty();
                        title=title+",\n"+itemlevelCharge.getTitle()+"("+itemlevelCharge.getAmount()+"%) -"+disc_price;
                    }
                }
                // Replaces the plain numbered name set above with the name followed by one line
                // per charge.
                holder.item_name.setText((position+1)+"."+title);
            }
        }else
        {
            // Discount type 1 shows the rate as a percentage; any other type shows it as a flat
            // amount.
            if(itemVModel.getDiscount_type()==1)
            {
                double disc_price=itemVModel.getDiscount_rate();
                holder.item_name.setText((position+1)+"."+itemVModel.getItem_name()+"\n-Discount: ("+disc_price+" %)");
                if(itemVModel.getItemlevelChargesList()!=null && itemVModel.getItemlevelChargesList().size()>0)
                {
                    String title=itemVModel.getItem_name();
                    for(ItemlevelCharge itemlevelCharge:itemVModel.getItemlevelChargesList())
                    {
                        if(itemlevelCharge.getPerOrFixed()==0)
                        {
                            title=title+"\n"+itemlevelCharge.getTitle()+"-"+(itemlevelCharge.getAmount()*itemVModel.getItem_qty());
                        }else
                        {
                            double disc_price1;
                            if(itemVModel.getIs_discount()==1)
                            {
                                if(itemlevelCharge.getApplicable_on_amount()==1)
                                {
                                    disc_price1=itemVModel.getSale_price();
                                }else
                                {
                                    // For a percentage discount the base is the sale price less
                                    // that percentage of itself: sale price 200 at rate 10 gives
                                    // 180, so a 5% charge at quantity 1 shows 9.0.
                                    disc_price1=itemVModel.getSale_price()-((itemVModel.getSale_price()/100)*itemVModel.getDiscount_rate());
                                }
                            }else
                            {
                                disc_price1=itemVModel.getItem_price();
                            }
                            disc_price1=(disc_price1/100)*itemlevelCharge.getAmount();
                            disc_price1=disc_price1 * itemVModel.getItem_qty();
                            title=title+",\n"+itemlevelCharge.getTitle()+"("+itemlevelCharge.getAmount()+"%) -"+disc_price1;
                        }
                    }
                    // As in the non-discounted case, this text takes the place of the name and
                    // discount line set above.
                    holder.item_name.setText((position+1)+"."+title);
                }

            }else
            {
                double disc_price=itemVModel.getDiscount_rate();
                holder.item_name.setText((position+1)+"."+itemVModel.getItem_name()+"\n-Discount: ("+disc_price+")");
                if(itemVModel.getItemlevelChargesList()!=null && itemVModel.getItemlevelChargesList().size()>0)
                {
                    String title=itemVModel.getItem_name();
                    for(ItemlevelCharge itemlevelCharge:itemVModel.getItemlevelChargesList())
                    {
                        if(itemlevelCharge.getPerOrFixed()==0)
                        {
                            title=title+"\n"+itemlevelCharge.getTitle()+"-"+(itemlevelCharge.getAmount()*itemVModel.getItem_qty());
                        }else
                        {
                            double disc_price1;
                            // With a flat discount, every percentage charge is taken on the full
                            // sale price, whatever its applicable_on_amount value.
                            disc_price1 = itemVModel.getSale_price();
                            disc_price1=(disc_price1/100)*itemlevelCharge.getAmount();
                            disc_price1=disc_price1* itemVModel.getItem_qty();
                            title=title+",\n"+itemlevelCharge.getTitle()+"("+itemlevelCharge.getAmount()+"%) -"+disc_price1;
                        }
                    }
                    holder.item_name.setText((position+1)+"."+title);
                }
            }
        }

      // The rate cell shows the sale price, while the total cell multiplies the quantity by
      // item_price, both through round_off_value; quantity 2 at item price 45.5 with "%.1f" gives
      // "91.0".
      holder.item_qty.setText(String.valueOf(itemVModel.getItem_qty()));
      holder.item_rate.setText(String.format(round_off_value,itemVModel.getSale_price()));
      holder.item_total.setText(String.format(round_off_value,itemVModel.getItem_qty()*itemVModel.getItem_price()));

       // The quantity is set to 0 before MessageEvent2 is posted, so listeners see a zero
       // quantity; only then is the item dropped from the backing list.
       holder.image_close.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v)
           {
               itemVModel.setItem_qty(0);
               EventBus.getDefault().post(new MessageEvent2(itemVModel));
               itemlist.remove(itemVModel);
           }
       });

       holder.plus_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v)
           {
               // The "Add" text path starts the quantity at 1 and shows the minus button; it does
               // not touch the subtotal, rebind the row or post an event.
               if(holder.item_qty.getText().toString().equals("Add"))
               {
                   holder.item_qty.setText("1");
                   holder.minus_btn.setVisibility(View.VISIBLE);
                   itemVModel.setItem_qty(1);
                   itemVModel.setComplimentory(0);
               }else
               {
                   holder.minus_btn.setVisibility(View.VISIBLE);
                   // The current quantity is parsed from the shown text rather than read from the
                   // model, and non-numeric text here makes Float.parseFloat throw.
                   float num = Float.parseFloat(holder.item_qty.getText().toString());
                   num = num + 1;
                   String num1=String.valueOf(num);
                   // keep at most three decimal places in the shown quantity
                   if(num1.contains("."))
                   {
                       // The cut is done on the string, not by rounding: a value printed as
                       // 1.12345 shows as 1.123, while the model keeps the full float.
                       String string_form_befor=num1.substring(0,num1.indexOf('.'));
                       String string_form_after=num1.substring(num1.indexOf('.')+1,num1.length());
                       if(string_form_after.length()>3)
                       {
                           num1=string_form_befor+"."+string_form_after.substring(0,3);
                           System.out.println("string_form_afte r"+string_form_after);
                       }
                   }

                   // The model gets the untruncated float and a subtotal of quantity times
                   // item_price, and its complimentary flag is cleared on every increment. The row
                   // is then rebound and MessageEvent3 is posted.
                   itemVModel.setItem_qty(num);
                   float num_total=(float) (num*itemVModel.getItem_price());
                   itemVModel.setItemsub_total(num_total);
                   holder.item_qty.setText(num1);
                   itemVModel.setComplimentory(0);
                   notifyItemChanged(position);
                   EventBus.getDefault().post(new MessageEvent3(itemVModel));
               }
           }
       });

       holder.minus_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v)
           {
               // At a shown quantity of 1 the minus button goes no lower: it resets the model to
               // quantity 1 with a subtotal of one item_price, and it neither rebinds the row nor
               // posts an event.
               if(holder.item_qty.getText().toString().equals("1") || holder.item_qty.getText().toString().equalsIgnoreCase("1.0"))
               {
                   itemVModel.setItem_qty(1);
                   double sub=(1*itemVModel.getItem_price());
                   float num_sub=(float) sub;
                   itemVModel.setItemsub_total(num_sub);
                   itemVModel.setComplimentory(0);
               }else
               {  holder.minus_btn.setVisibility(View.VISIBLE);
                   float num = Float.parseFloat(holder.item_qty.getText().toString());
                   num = num - 1;
                   // A result below zero, such as 0.5 minus 1, leaves the model and the text
                   // unchanged, yet the row is still rebound and MessageEvent3 is still posted
                   // below.
                   if(num<0)
                   {

                   }else
                   {
                       String num1=String.valueOf(num);
                       // keep at most three decimal places in the shown quantity
                       if(num1.contains("."))
                       {
                           String string_form_befor=num1.substring(0,num1.indexOf('.'));
                           String string_form_after=num1.substring(num1.indexOf('.')+1,num1.length());
                           if(string_form_after.length()>3)
                           {
                               num1=string_form_befor+"."+string_form_after.substring(0,3);
                               System.out.println("string_form_afte r"+string_form_after);
                           }
                       }
                       // As in the plus path, the model keeps the full float, the text shows the
                       // truncated one, and the subtotal is quantity times item_price.
                       itemVModel.setItem_qty(num);
                       itemVModel.setComplimentory(0);
                       holder.item_qty.setText(num1);
                       float num_sub=(float)(num*itemVModel.getItem_price());
                       itemVModel.setItemsub_total(num_sub);
                   }

                   notifyItemChanged(position);
                   EventBus.getDefault().post(new MessageEvent3(itemVModel));
               }
           }
       });

       // A long press opens the dialog in note mode (flag 1). Any exception from building it is
       // printed and swallowed, and returning false reports the long press as not consumed.
       holder.layout_item.setOnLongClickListener(new View.OnLongClickListener() {
           @Override
           public boolean onLongClick(View v)
           {   try {
               openKotOrComplimentoryDailog(1,itemVModel,position);
           }catch (Exception e)
           {e.printStackTrace();}

               return false;
           }
       });
    }

    @Override
    public int getItemCount()
    {
        return itemlist.size();
    }

    /**
     * Looks up the row's views once per inflated item_preview layout so that each bind reuses
     * them.
     */
    public class MyHolder1 extends RecyclerView.ViewHolder
    {
        TextView item_name,item_qty,item_rate,item_total,txt_note;
        LinearLayout layout_item;
        ImageView image_close,plus_btn,minus_btn;
        public MyHolder1(@NonNull View itemView) {
            super(itemView);
            item_name=itemView.findViewById(R.id.item_name1);
            item_qty=itemView.findViewById(R.id.item_qty1);
            item_rate=itemView.findViewById(R.id.item_rate1);
            item_total=itemView.findViewById(R.id.item_total1);
            layout_item=itemView.findViewById(R.id.layout_item);
            txt_note=itemView.findViewById(R.id.txt_note);
            image_close=itemView.findViewById(R.id.image_close);
            plus_btn=itemView.findViewById(R.id.plus_btn);
            minus_btn=itemView.findViewById(R.id.minus_btn);
        }
    }

    /**
     * Replaced with a new list on each optionItems call and filled from checkOptionGroupList.
     */
    List<tmpos_option_groups> option_groupsList;
    // 0 for complemntoru and 1 for kot
    private void openKotOrComplimentoryDailog(int flag, ItemVModel item, int pos)
    {
        // The dialog is not cancelable, so it closes only through the close icon or the submit
        // button.
        Dialog dialog9=new Dialog(context);
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_cancel_kot);
        dialog9.setCancelable(false);
        dialog9.show();
        EditText reason=dialog9.findViewById(R.id.cancel_kot);
        Button submit=dialog9.findViewById(R.id.submit_kot);
        ImageView close=dialog9.findViewById(R.id.cancel_id1);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });

        // Both modes label the button "Submit"; only the hint differs.
        if(flag==0)
        {
            reason.setHint("Reason for complementary (Optional)");
            submit.setText("Submit");
        }else
        {
            reason.setHint("Enter KOT item note");
            submit.setText("Submit");
        }


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // In complimentary mode the reason is stored and the price, sale price and
                // subtotal are zeroed before the flag is set; in note mode only the note changes.
                // Either way, MessageEvent1 carries the changed item and the row at pos is rebound
                // to show it.
                dialog9.dismiss();
                if(flag==0)
                {
                    item.setReason(reason.getText().toString());
                    item.setItem_price(0);
                    item.setSale_price(0);
                    item.setItemsub_total(0);
                    item.setComplimentory(1);
                }else
                {
                    item.setNote(reason.getText().toString());
                }
                EventBus.getDefault().post(new MessageEvent1(item));
                notifyItemChanged(pos);
            }
        });
    }

    /**
     * If the item's ref ids yield no option groups and its price is nonzero, this adds one to the
     * quantity, applies any discounted price and posts MessageEvent1. Otherwise it only fills the
     * cached add-on flag, name, price and tax fields.
     */
    private void optionItems(ItemVModel itemVModel)
    {
        String option_group_list=itemVModel.getOption_group_ref_id();
        option_groupsList=new ArrayList<>();
        check_only_add_on=false;
        if(!option_group_list.isEmpty() && option_group_list!=null && !option_group_list.equals(""))
        {
            option_groupsList.addAll(checkOptionGroupList(option_group_list));
        }
        if(option_groupsList.size()==0 && itemVModel.getItem_price()!=0)
        {
            float qty=itemVModel.getItem_qty()+1;
            itemVModel.setItem_qty(qty);
            // A nonzero discounted price replaces item_price, and tax_value becomes tax_per
            // percent of it: price 200 at 5 gives 10. Discount type 1 then sets discount_amount to
            // discount_rate percent of sale_price (200 at 10 gives 20); any other type uses the
            // rate as the amount.
            if(itemVModel.getDiscounted_price()!=0)
            {
                itemVModel.setItem_price(itemVModel.getDiscounted_price());
                double price=itemVModel.getItem_price();
                float tax_per=itemVModel.getTax_per();
                float disc=(float)((tax_per/100)*price);
                itemVModel.setTax_value(disc);
                if(itemVModel.getDiscount_type()==1)
                {
                    float disc_item=itemVModel.getDiscount_rate();
                    double disc_total=(itemVModel.getSale_price()/100)*disc_item;
                    itemVModel.setDiscount_amount(disc_total);
                    itemVModel.setIs_discount(1);
                }else
                {
                    double disc_total=itemVModel.getDiscount_rate();
                    itemVModel.setDiscount_amount(disc_total);
                    itemVModel.setIs_discount(1);
                }
            }

            // The subtotal uses the new quantity and the possibly discounted price: quantity 3 at
            // 120 gives 360.
            float subTotal=(float) (qty*itemVModel.getItem_price());
            itemVModel.setItemsub_total(subTotal);
            EventBus.getDefault().post(new MessageEvent1(itemVModel));

        }else
        {   try{
            // Only the first group decides the add-on flag, so the order returned by
            // checkOptionGroupList matters. An exception here is printed, and the cached fields
            // then keep whatever values they held before.
            if(option_groupsList.get(0).getIs_addon()==1)
            {
                check_only_add_on=true;
            }else
            {
                my_item_name=itemVModel.getItem_name();
            }

            if(itemVModel.getDiscounted_price()!=0)
            {
                itemVModel.setItem_price(itemVModel.getDiscounted_price());
                double price=itemVModel.getItem_price();
                float tax_per=itemVModel.getTax_per();
                float disc=(float)((tax_per/100)*price);
                itemVModel.setTax_value(disc);
                if(itemVModel.getDiscount_type()==1)
                {
                    float disc_item=itemVModel.getDiscount_rate();
                    double disc_total=(itemVModel.getSale_price()/100)*disc_item;
                    itemVModel.setDiscount_amount(disc_total);
                    itemVModel.setIs_discount(1);
                }else
                {
                    double disc_total=itemVModel.getDiscount_rate();
                    itemVModel.setDiscount_amount(disc_total);
                    itemVModel.setIs_discount(1);
                }
            }

            // These are read after the discount step, so they carry the discounted price and its
            // tax value.
            my_item_name=itemVModel.getItem_name();
            my_item_price=(float)itemVModel.getItem_price();
            my_item_tax_value=itemVModel.getTax_value();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        }
    }

    /**
     * Splits the ref ids on commas. It first collects the results of fetchSpecificOptionGroup for
     * each id in order, then those of fetchSpecificOptionGroup2, and concatenates them. All groups
     * from the first query come before any from the second, and duplicates are kept.
     */
    private List<tmpos_option_groups> checkOptionGroupList(String option_group_list_string)
    {   List<String> option_group_list = Arrays.asList(option_group_list_string.split(","));
        List<tmpos_option_groups> option_groupsList3=new ArrayList<>();
        for (String ref_id : option_group_list)
        {
            List<tmpos_option_groups> option_groupsList=new ArrayList<>();
            option_groupsList=mposRepository.fetchSpecificOptionGroup(ref_id);
            option_groupsList3.addAll(option_groupsList);
        }

        List<tmpos_option_groups> option_groupsList2=new ArrayList<>();
        for (String ref_id : option_group_list)
        {
            List<tmpos_option_groups> option_groupsList=new ArrayList<>();
            option_groupsList=mposRepository.fetchSpecificOptionGroup2(ref_id);
            option_groupsList2.addAll(option_groupsList);
        }
        option_groupsList3.addAll(option_groupsList2);
        return option_groupsList3;
    }
}
