package com.velvavia.tmbillmpos.view.fragments;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Shows the take-away bill for the table saved in SharedPref, attaches item-level charges to each
 * KOT item and shows the grand total. The fields below are reused by the preview and save paths
 * chosen by the flag in fetchBillingItemsN.
 */
public class TakeAwayBillingFragment extends Fragment {

    String table_id = "0";
    int is_dividable=0;
    float tax_per = 0;
    int tax_method = 0;
    static DecimalFormat decimal_check;
    String billNumber = "0";
    String round_off_value = "%.1f";
    String round_off_check = "0";
    MposRepository mposRepository;
    List<tmpos_charges> chargesFilterArrayList;
    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;
    HashSet<ItemlevelCharge> itemlevelChargeHashSet;
    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;
    ArrayList<tmpos_kot_items> kot_items_list;
    String tax_name = "";
    CalculationObject calculationObject;
    TextView total_text;
    RecyclerView ta_kot_recycler;
    itemlistAdapter1 itemlistAdapter1;
    @Override
    public void onResume() {
        super.onResume();
        Log.d("FRAGAB","onResume");
        try {

            fetchBillingItemsN(0);


        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * This is set to 1 when any KOT item matches an item-level charge, and it is not reset to 0
     * anywhere in this method.
     */
    int discout_flag = 0;
    //For item level charges
    private void fetchBillingItemsN(int flag) {

        try {
            // Each row is a comma-separated list of item ids that carry a charge. The rows are
            // flattened into one list of id strings, which is what the inner loop below matches
            // against.
            List<String> chargesFilterArrayList123 = mposRepository.fetchItemLevelCharges(1, 3);
            List<String> itemList;
            List<String> itemList1 = new ArrayList<>();
            for(String m_charges: chargesFilterArrayList123){
                itemList = Arrays.asList(m_charges.split(","));
                itemList1.addAll(itemList);
            }

            // The default "" makes Integer.parseInt at line 79 throw. That exception is caught by
            // the outer catch at line 393, so nothing is loaded.
            table_id = SharedPref.read("table_id", "");




            // The observer is tied to the activity's lifecycle and runs again every time the
            // billing items change. Each run rebuilds the lists and recalculates the totals.
            // Anything thrown inside onChanged is not caught by the surrounding try, because the
            // callback runs after this method has returned.
            mposRepository.fetchBillingItems(1, Integer.parseInt(table_id)).observe(this.getActivity(), new Observer<List<tmpos_kot_items>>() {
                @Override
                public void onChanged(List<tmpos_kot_items> tmpos_kot_items) {

                    // An empty list leaves the adapter, the totals and calculationObject as they
                    // were from the previous load.
                    if (tmpos_kot_items.size() > 0) {
                        kot_items_list = new ArrayList();
                        tmpos_orderchild_chargesArrayList = new ArrayList<>();
                        tmpos_orderchild_chargesArrayList.clear();
                        kot_items_list.clear();

                        String store_id = SharedPref.read("store_id", null);
                        // match every kot item against the item ids that carry item level charges
                        for (tmpos_kot_items kotItem : tmpos_kot_items) {
                            for(String items: itemList1) {
                                // set item level charges in the tmpos_kot_items model
                                if (kotItem.getItem_id()==Integer.parseInt(items)) {
                                    // The lists are recreated for every matching id, so they only
                                    // hold the charges of this one item. An item that has no rows
                                    // in itemCharges still receives an empty list at line 323.
                                    itemlevelChargeArrayList = new ArrayList<>();
                                    itemlevelChargeArrayList.clear();
                                    itemlevelChargeHashSet = new HashSet<>();
                                    itemlevelChargeHashSet.clear();
                                    discout_flag = 1;
                                    // fetch item level charges
                                    System.out.println("fetch charges-->"+items);
                                    List<tmpos_charges> itemCharges = mposRepository.fetchItemLevelChargesInfo1(1, 3, items);
                                    double disc_price = 0;
                                    if (itemCharges.size() > 0) {

                                        for (tmpos_charges chargesInfo : itemCharges) {

                                            // A per_or_fixed value of 0 means a fixed charge, so
                                            // the charge equals the configured amount whatever the
                                            // item price is. For example, an amount of 20 gives a
                                            // calculated charge of 20.
                                            if (chargesInfo.getPer_or_fixed() == 0) {

                                                disc_price = chargesInfo.getAmount();
                                                // A complimentary item is zeroed and its flag is
                                                // normalised to 1, but the fixed charge itself is
                                                // still recorded at the full amount.
                                                if (kotItem.getIs_complimentary()!=0) {

                                                    kotItem.setAmount(0);
                                                    kotItem.setSale_price(0);
                                                    kotItem.setItem_price(0);
                                                    kotItem.setIs_complimentary(1);
                                                }

                                                tmpos_orderchild_charges tmpos_orderchild_charges = new tmpos_orderchild_charges();
                                                tmpos_orderchild_charges.setOrder_id("0");
                                                tmpos_orderchild_charges.setOrder_item_id(kotItem.getItem_id());
                                                tmpos_orderchild_charges.setCharge_title(chargesInfo.getTitle());
                                                tmpos_orderchild_charges.setCharge_amount(chargesInfo.getAmount());
                                                tmpos_orderchild_charges.setPer_fixed(chargesInfo.getPer_or_fixed());
                                                tmpos_orderchild_charges.setCalculated_charge(disc_price);
                                                tmpos_orderchild_charges.setKot_id(kotItem.getId());

                                                int is_tax = chargesInfo.getIs_tax_applicable();

                                                if(is_tax==0){
                                                    tmpos_orderchild_charges.setCalculated_tax(0);
                                                    tmpos_orderchild_charges.setCalculate_tax_for_item_charges(0);
                                                }else{
                                                    // The tax on a charge is tax_amount percent of the
                                                    // charge. For example, a charge of 20 with a tax of
                                                    // 5 gives 1.0. When is_tax is 0, the tax is recorded
                                                    // as zero and the flag is cleared.
                                                    double disc_price_tax = chargesInfo.getTax_amount() * disc_price / 100;
                                                    tmpos_orderchild_charges.setCalculated_tax(disc_price_tax);
                                                    tmpos_orderchild_charges.setCalculate_tax_for_item_charges(1);
                                                }



                                                ItemlevelCharge itemlevelCharge = new ItemlevelCharge();
                                                itemlevelCharge.setChargeId(chargesInfo.getCharge_id());
                                                itemlevelCharge.setTitle(chargesInfo.getTitle());
                                                itemlevelCharge.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                                itemlevelCharge.setIsDefault(chargesInfo.getIs_default());
                                                itemlevelCharge.setBillingFlag(chargesInfo.getBilling_flag());
                                                itemlevelCharge.setAmount(chargesInfo.getAmount());
                                                itemlevelCharge.setStoreId(store_id);
                                                itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                                itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                                if(is_tax==0){
                                                    itemlevelCharge.setCalculated_tax(0);
                                                    itemlevelCharge.setCalculate_tax_for_item_charges(0);
                                                }else{
                                                    double disc_price_tax = chargesInfo.getTax_amount() * disc_price / 100;
                                                    itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                    itemlevelCharge.setCalculate_tax_for_item_charges(1);
                                                }

                                                tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                                tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                                tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                                tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());


                                                itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                                itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                // This overwrites the flag that was set from is_tax
                                                // a few lines above with the value stored on the
                                                // charge row.
                                                itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());

                                                itemlevelCharge.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());
                                                itemlevelCharge.setCalculated_charge(disc_price);
                                                itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                                itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                                itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                                itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());


                                                tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                                tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                                tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                                tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                                itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                                itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());


                                                // Only the last charge processed stays in these
                                                // single-value fields. The full set of charges for
                                                // the item is attached at line 323.
                                                kotItem.setItemlevelCharges(itemlevelCharge);
                                                kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges);

                                                tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                                                itemlevelChargeArrayList.add(itemlevelCharge);
                                                itemlevelChargeHashSet.add(itemlevelCharge);

                                            } else {


                                                // percentage charge
                                                if (kotItem.getDisc_available() == 1) {

                                                    // An applicable_on_amount of 1 applies the
                                                    // percentage to the sale price before discount. For
                                                    // example, a sale price of 200 at 10 percent gives
                                                    // 20.
                                                    if(chargesInfo.getApplicable_on_amount()==1){
                                                        // on the sale price
                                                        double saleprice = (kotItem.getSale_price() / 100);
                                                        disc_price = (double) saleprice * chargesInfo.getAmount();

                                                    }else{
                                                        // on the sale price after discount
                                                        double saleprice = kotItem.getSale_price() - kotItem.getDiscount_rate();
                                                        disc_price = (double) (saleprice / 100) * chargesInfo.getAmount();

                                                    }


                                                } else {

                                                    // For example, an item price of 150 at 10 percent
                                                    // gives a charge of 15.
                                                    double totalprice = (double) kotItem.getItem_price();
                                                    disc_price = (double) (totalprice / 100) * chargesInfo.getAmount();
                                                }

                                                // This zeroing runs after disc_price has been
                                                // computed. A percentage charge on a complimentary
                                                // item is therefore still based on its original
                                                // price, not on zero.
                                                if (kotItem.getIs_complimentary()!=0) {

                                                    kotItem.setAmount(0);
                                                    kotItem.setSale_price(0);
                                                    kotItem.setItem_price(0);
                                                    kotItem.setIs_complimentary(1);
                                                }
                                                tmpos_orderchild_charges tmpos_orderchild_charges = new tmpos_orderchild_charges();
                                                tmpos_orderchild_charges.setOrder_id("0");
                                                tmpos_orderchild_charges.setOrder_item_id(kotItem.getItem_id());
                                                tmpos_orderchild_charges.setCharge_title(chargesInfo.getTitle());
                                                tmpos_orderchild_charges.setCharge_amount(chargesInfo.getAmount());
                                                tmpos_orderchild_charges.setPer_fixed(chargesInfo.getPer_or_fixed());
                                                tmpos_orderchild_charges.setCalculated_charge(disc_price);
                                                tmpos_orderchild_charges.setKot_id(kotItem.getId());

                                                int is_tax = chargesInfo.getIs_tax_applicable();

                                                if(is_tax==0){
                                                    tmpos_orderchild_charges.setCalculated_tax(0);
                                                    tmpos_orderchild_charges.setCalculate_tax_for_item_charges(0);
                                                }else{
                                                    double disc_price_tax = chargesInfo.getTax_amount() * disc_price / 100;
                                                    tmpos_orderchild_charges.setCalculated_tax(disc_price_tax);
                                                    tmpos_orderchild_charges.setCalculate_tax_for_item_charges(1);
                                                }


                                                ItemlevelCharge itemlevelCharge = new ItemlevelCharge();
                                                itemlevelCharge.setChargeId(chargesInfo.getCharge_id());
                                                itemlevelCharge.setTitle(chargesInfo.getTitle());
                                                itemlevelCharge.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                                itemlevelCharge.setIsDefault(chargesInfo.getIs_default());
                                                itemlevelCharge.setBillingFlag(chargesInfo.getBilling_flag());
                                                itemlevelCharge.setAmount(chargesInfo.getAmount());
                                                itemlevelCharge.setStoreId(store_id);
                                                itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());


                                                if(is_tax==0){
                                                    itemlevelCharge.setCalculated_tax(0);
                                                    itemlevelCharge.setCalculate_tax_for_item_charges(0);
                                                }else{
                                                    double disc_price_tax = chargesInfo.getTax_amount() * disc_price / 100;
                                                    itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                    itemlevelCharge.setCalculate_tax_for_item_charges(1);
                                                }



                                                tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                                tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                                tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                                tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                                itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                itemlevelCharge.setCalculated_charge(disc_price);
                                                itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                                itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                                itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                                itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                                // As in the fixed branch, the stored flag replaces
                                                // the one derived from is_tax.
                                                itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                                itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());
                                                itemlevelCharge.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());


                                                tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                                tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                                tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                                tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());


                                                itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                                itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                                itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());


                                                kotItem.setItemlevelCharges(itemlevelCharge);
                                                kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges);

                                                tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);

                                                itemlevelChargeArrayList.add(itemlevelCharge);
                                                itemlevelChargeHashSet.add(itemlevelCharge);

                                            }

                                        }
                                    }

                                    // set the distinct item level charges in the tmpos_kot_items model
                                    ArrayList<ItemlevelCharge> flower_array = new ArrayList<ItemlevelCharge>(itemlevelChargeHashSet);
                                    kotItem.setItemlevelChargesList(flower_array);
                                }

                            }

                            // The tax is rounded to the pattern of the static decimal_check and
                            // then parsed back. decimal_check has to be assigned before the first
                            // item arrives.
                            float total_tax_Vale = kotItem.getItem_total_tax_value();

                            total_tax_Vale = Float.parseFloat(decimal_check.format(total_tax_Vale));
                            kotItem.setItem_total_tax_value(total_tax_Vale);


                            kot_items_list.add(kotItem);

                        }

                        // take the tax settings from the first kot item
                        is_dividable = kot_items_list.get(0).getItem_is_devidable();
                        tax_name = kot_items_list.get(0).getItem_tax_name();
                        tax_method = kot_items_list.get(0).getItem_tax_method();
                        tax_per = kot_items_list.get(0).getItem_tax_per();


                        // set recycler view data
                        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                        itemlistAdapter1 = new itemlistAdapter1(kot_items_list);
                        ta_kot_recycler.setAdapter(itemlistAdapter1);

                        // The final argument, 3, selects the order type used for the calculation.
                        // The same value is passed to the charge queries at lines 66 and 102.
                        calculationObject = CalculationFunction.calculateTotalOrder(mposRepository, kot_items_list, billNumber, table_id,3);

                        if (!billNumber.equals("0")) {
                            String merchantCurrency = SharedPref.read("currency", "");
                            double total = 0;
                            // With round-off on, the grand total is rounded to a whole number
                            // before it is formatted with round_off_value. For example, 123.45
                            // becomes 123 and is shown as "123.0".
                            if(round_off_check.equalsIgnoreCase("1")){
                                total = (double) Math.round(calculationObject.getGrandTotal());
                            }else {
                                total = (double) calculationObject.getGrandTotal();
                            }
                            total_text.setText(merchantCurrency + String.format(round_off_value, total));


                        } else {
                            settotalonPage();
                        }

                        if(flag==1){

                            // The preview receives the calculationObject that was just recomputed,
                            // so it matches the total on screen.
                            preViewInfoDialog(calculationObject);
                        }else if(flag==3){
                            saveAndSaveAndPrintbyCommon(1,0);
                        }else if (flag == 4){
                            // Printing over USB needs the printer set up first. A failure in that
                            // setup is only logged, and the save-and-print step still runs.
                            try {
                                SharedPref.init(getActivity());
                                SharedPref2.init(getActivity());
                                int usb = SharedPref2.read("usb", 0);
                                if(usb == 1){
                                    init1(getActivity());
                                }
                            }catch (Exception e){e.printStackTrace();}
                            saveAndSaveAndPrintbyCommon(2,0);
                        }
                    }


                }

            });


        }catch (Exception e){

            e.printStackTrace();
        }


    }

}
