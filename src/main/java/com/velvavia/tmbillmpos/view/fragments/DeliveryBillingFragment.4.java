package com.velvavia.tmbillmpos.view.fragments;

import android.widget.TextView;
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
import java.util.Iterator;
import java.util.List;

public class DeliveryBillingFragment extends Fragment   {
        MposRepository mposRepository;
        String table_id="0";
        RecyclerView ta_kot_recycler;
        ArrayList<tmpos_kot_items> kot_items_list;
        static DecimalFormat decimal_check;

        itemlistAdapter1 itemlistAdapter1;
        int is_dividable=0;
        float tax_per=0;
        int tax_method=0;
        String billNumber="0";
        TextView total_text;
        ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;
        List<tmpos_charges> chargesFilterArrayList;

        String round_off_value="%.1f",round_off_check="0";
        HashSet<ItemlevelCharge> itemlevelChargeHashSet;
        ArrayList<ItemlevelCharge> itemlevelChargeArrayList;

        String tax_name="";

        CalculationObject calculationObject;
        int discout_flag=0;

    /**
     * Rebuilds the billing list for the current table from the live KOT items and attaches
     * item-level charges to each matching item. The flag picks the follow-up once totals are
     * known: 1 opens the preview dialog, 3 saves with mode 1, 4 saves with mode 2 after setting up
     * a USB printer, and any other value only refreshes the list and total.
     */
    private void fetchBillingItemsN(int flag) {

      try{
            // Each returned string is a comma separated list of item ids, for example "12,15",
            // which is split and merged below. An id can show up in more than one string, so an
            // item can match several times in the loop further down.
            List<String> chargesFilterArrayList = mposRepository.fetchItemLevelCharges(1, 4);

            List<String> items_list = new ArrayList<>();
            // item ids that carry item-level charges, collected from comma separated lists
            List<String> itemList1 = new ArrayList<>();
            // A blank or non-numeric entry is not filtered out here, so the Integer.parseInt in
            // the item loop throws on it and the outer catch drops the whole refresh.
            for (String str : chargesFilterArrayList) {
                List<String> itemList = Arrays.asList(str.split(","));
                itemList1.addAll(itemList);
            }

            // An empty table_id makes Integer.parseInt throw before the observer is registered.
            // The outer catch handles that, so nothing is shown.
            table_id = SharedPref.read("table_id", "");
            // The observer is tied to the activity, not to the fragment's view. It fires again on
            // every change to the KOT rows, and each run rebuilds every list below from scratch.
            mposRepository.fetchBillingItems(1, Integer.parseInt(table_id)).observe(getActivity(), new Observer<List<tmpos_kot_items>>() {
                @Override
                public void onChanged(List<tmpos_kot_items> tmpos_kot_items) {

                    // When the table has no KOT items the previous list, adapter and total stay on
                    // screen unchanged.
                    if (tmpos_kot_items.size() > 0) {

                        kot_items_list = new ArrayList<>();
                        tmpos_orderchild_chargesArrayList = new ArrayList<>();
                        tmpos_orderchild_chargesArrayList.clear();

                        kot_items_list.clear();

                        String store_id = SharedPref.read("store_id", null);
                        for (tmpos_kot_items kotItem : tmpos_kot_items) {

                                // The nested loop costs items times ids. Each id that equals the
                                // item's id starts a new charge lookup for that item.
                                for(String items :itemList1) {

                                    if (kotItem.getItem_id() == Integer.parseInt(items)) {

                                        // The charge list and set are rebuilt on each match, so an
                                        // item keeps only the charges from its last matching id.
                                        // The set still deduplicates within one lookup.
                                        itemlevelChargeArrayList = new ArrayList<>();
                                        itemlevelChargeArrayList.clear();
                                        itemlevelChargeHashSet = new HashSet<ItemlevelCharge>();
                                        itemlevelChargeHashSet.clear();

                                        // Once set to 1, discout_flag is never reset in this
                                        // method. It stays 1 for later runs even if no item
                                        // matches.
                                        discout_flag = 1;

                                        System.out.println("fetch charges-->" + items);


                                        // The charge rows are looked up by the id string itself,
                                        // not by the parsed int.
                                        List<tmpos_charges> tmpos_chargesArrayList = mposRepository.fetchItemLevelChargesInfo1(1, 3, items);
                                        if (tmpos_chargesArrayList.size() > 0) {
                                            for (tmpos_charges chargesInfo : tmpos_chargesArrayList) {
                                                // per_or_fixed 0: fixed amount charge, otherwise a percentage of the item price
                                                if (chargesInfo.getPer_or_fixed() == 0) {

                                                    double amount = 0.0;
                                                    amount =chargesInfo.getAmount();


                                                    // For a complimentary item the amount and prices are
                                                    // zeroed, so later totals skip its price. The fixed
                                                    // charge computed above is still recorded.
                                                    if (kotItem.getIs_complimentary() == 0) {
                                                    } else {
                                                        kotItem.setAmount(0);
                                                        kotItem.setSale_price(0);
                                                        kotItem.setItem_price(0);
                                                        kotItem.setIs_complimentary(1);

                                                    }

                                                    tmpos_orderchild_charges obj = new tmpos_orderchild_charges();
                                                    obj.setOrder_id("0");
                                                    obj.setOrder_item_id(kotItem.getItem_id());
                                                    obj.setCharge_title(chargesInfo.getTitle());
                                                    obj.setCharge_amount(chargesInfo.getAmount());
                                                    obj.setPer_fixed(chargesInfo.getPer_or_fixed());
                                                    obj.setCalculated_charge(amount);
                                                    obj.setKot_id(kotItem.getId());
                                                    int tax_flag = chargesInfo.getIs_tax_applicable();
                                                    if (tax_flag == 0) {
                                                        obj.setCalculated_tax(0);
                                                        obj.setCalculate_tax_for_item_charges(0);
                                                    } else {
                                                        // Tax on the charge is a percentage of the charge
                                                        // itself. For example, a charge of 20 with a tax
                                                        // amount of 5 gives (5 * 20) / 100 = 1.0.
                                                        double res = ((chargesInfo.getTax_amount() * amount) / 100);
                                                        obj.setCalculated_tax(res);

                                                        obj.setCalculate_tax_for_item_charges(1);

                                                    }


                                                    ItemlevelCharge avail_obj = new ItemlevelCharge();
                                                    avail_obj.setChargeId(chargesInfo.getCharge_id());
                                                    avail_obj.setTitle(chargesInfo.getTitle());
                                                    avail_obj.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                                    avail_obj.setIsDefault(chargesInfo.getIs_default());
                                                    avail_obj.setBillingFlag(chargesInfo.getBilling_flag());
                                                    avail_obj.setAmount(chargesInfo.getAmount());
                                                    avail_obj.setStoreId(store_id);
                                                    avail_obj.setApplicableOnItems(chargesInfo.getApplicable_on_items());
                                                    avail_obj.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                                        if (tax_flag == 0) {

                                                            avail_obj.setCalculated_tax(0);
                                                            avail_obj.setCalculate_tax_for_item_charges(0);
                                                        } else {
                                                            double res = ((chargesInfo.getTax_amount() * amount) / 100);
                                                            avail_obj.setCalculated_tax(res);
                                                            avail_obj.setCalculate_tax_for_item_charges(1);

                                                        }


                                                    obj.setTax_title(chargesInfo.getTax_title());
                                                    obj.setTax_divided(chargesInfo.getTax_devided());
                                                    obj.setTax_amount(chargesInfo.getTax_amount());
                                                    obj.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                    avail_obj.setTax_divided(chargesInfo.getTax_devided());
                                                    avail_obj.setTax_title(chargesInfo.getTax_title());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());

                                                    // This overwrites the 0 or 1 set in the tax branch
                                                    // above with the value stored on the charge row. The
                                                    // per-order object keeps the flag derived from
                                                    // is_tax_applicable.
                                                    avail_obj.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                                    avail_obj.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());
                                                    avail_obj.setCalculated_charge(amount);
                                                    avail_obj.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                                    avail_obj.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                                    avail_obj.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());

                                                    avail_obj.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                    avail_obj.setTaxAmount(chargesInfo.getTax_amount());

                                                    obj.setTax_title(chargesInfo.getTax_title());
                                                    obj.setTax_divided(chargesInfo.getTax_devided());
                                                    obj.setTax_amount(chargesInfo.getTax_amount());
                                                    obj.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                    avail_obj.setTax_divided(chargesInfo.getTax_devided());
                                                    avail_obj.setTax_title(chargesInfo.getTax_title());
                                                    avail_obj.setTaxAmount(chargesInfo.getTax_amount());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());

                                                    // Each charge replaces the single charge held on the
                                                    // item, so after the loop the item holds the last
                                                    // charge processed. The full set goes on the item at
                                                    // the end of the match.
                                                    kotItem.setItemlevelCharges(avail_obj);

                                                    kotItem.setTmpos_orderchild_charges(obj);

                                                    tmpos_orderchild_chargesArrayList.add(obj);
                                                    itemlevelChargeArrayList.add(avail_obj);
                                                    itemlevelChargeHashSet.add(avail_obj);
                                                } else {

                                                    double amount;
                                                    // Percentage charge base: a discounted item uses its
                                                    // sale price, or its sale price minus the discount
                                                    // rate when applicable_on_amount is not 1. Any other
                                                    // item uses its item price. For example, a sale
                                                    // price of 200, a discount rate of 20 and a charge
                                                    // of 10 give (180 / 100) * 10 = 18.0.
                                                    if (kotItem.getDisc_available() == 1) {
                                                        if (chargesInfo.getApplicable_on_amount() == 1) {
                                                            amount = ((kotItem.getSale_price() / 100) * chargesInfo.getAmount());
                                                        } else {
                                                            double amount_temp=   (kotItem.getSale_price() - kotItem.getDiscount_rate());
                                                            amount = ((amount_temp / 100) * chargesInfo.getAmount());
                                                        }
                                                    } else {
                                                        amount = ((kotItem.getItem_price() / 100) * chargesInfo.getAmount());
                                                    }

                                                    // The percentage is worked out before the prices are
                                                    // zeroed, so a complimentary item still carries a
                                                    // charge based on its original price.
                                                    if (kotItem.getIs_complimentary() == 0) {
                                                    } else {
                                                        kotItem.setAmount(0);
                                                        kotItem.setSale_price(0);
                                                        kotItem.setItem_price(0);
                                                        kotItem.setIs_complimentary(1);
                                                    }

                                                    tmpos_orderchild_charges obj = new tmpos_orderchild_charges();
                                                    obj.setOrder_id("0");
                                                    obj.setOrder_item_id(kotItem.getItem_id());
                                                    obj.setCharge_title(chargesInfo.getTitle());
                                                    obj.setCharge_amount(chargesInfo.getAmount());
                                                    obj.setPer_fixed(chargesInfo.getPer_or_fixed());
                                                    obj.setCalculated_charge(amount);
                                                    obj.setKot_id(kotItem.getId());
                                                    int tax_flag = chargesInfo.getIs_tax_applicable();
                                                    if (tax_flag == 0) {
                                                        obj.setCalculated_tax(0);
                                                        obj.setCalculate_tax_for_item_charges(0);
                                                    } else {

                                                        double res = ((chargesInfo.getTax_amount() * amount) / 100);
                                                        obj.setCalculated_tax(res);
                                                        obj.setCalculate_tax_for_item_charges(1);

                                                    }


                                                    ItemlevelCharge avail_obj = new ItemlevelCharge();
                                                    avail_obj.setChargeId(chargesInfo.getCharge_id());
                                                    avail_obj.setTitle(chargesInfo.getTitle());
                                                    avail_obj.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                                    avail_obj.setIsDefault(chargesInfo.getIs_default());
                                                    avail_obj.setBillingFlag(chargesInfo.getBilling_flag());
                                                    avail_obj.setAmount(chargesInfo.getAmount());
                                                    avail_obj.setStoreId(store_id);
                                                    avail_obj.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                                    if (tax_flag == 0) {

                                                        avail_obj.setCalculated_tax(0);
                                                        avail_obj.setCalculate_tax_for_item_charges(0);
                                                    } else {
                                                        double res = ((chargesInfo.getTax_amount() * amount) / 100);
                                                        avail_obj.setCalculated_tax(res);

                                                        avail_obj.setCalculate_tax_for_item_charges(1);

                                                    }

                                                    obj.setTax_title(chargesInfo.getTax_title());
                                                    obj.setTax_divided(chargesInfo.getTax_devided());
                                                    obj.setTax_amount(chargesInfo.getTax_amount());
                                                    obj.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                    avail_obj.setTax_divided(chargesInfo.getTax_devided());
                                                    avail_obj.setTax_title(chargesInfo.getTax_title());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                    avail_obj.setCalculated_charge(amount);
                                                    avail_obj.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                                    avail_obj.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                                    avail_obj.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());

                                                    avail_obj.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                    avail_obj.setTaxAmount(chargesInfo.getTax_amount());
                                                    // Like the fixed branch, this replaces the tax flag
                                                    // chosen above with the stored value on the charge
                                                    // object.
                                                    avail_obj.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                                    avail_obj.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                                    avail_obj.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());

                                                    obj.setTax_title(chargesInfo.getTax_title());
                                                    obj.setTax_divided(chargesInfo.getTax_devided());
                                                    obj.setTax_amount(chargesInfo.getTax_amount());
                                                    obj.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                    avail_obj.setTax_divided(chargesInfo.getTax_devided());
                                                    avail_obj.setTax_title(chargesInfo.getTax_title());
                                                    avail_obj.setTaxAmount(chargesInfo.getTax_amount());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());

                                                    kotItem.setItemlevelCharges(avail_obj);

                                                    kotItem.setTmpos_orderchild_charges(obj);

                                                    tmpos_orderchild_chargesArrayList.add(obj);
                                                    itemlevelChargeArrayList.add(avail_obj);
                                                    itemlevelChargeHashSet.add(avail_obj);

                                                }
                                            }

                                        }
                                        // The list is built from the HashSet, so its order is not
                                        // the order the charges came in. Equal ItemlevelCharge
                                        // objects appear only once, as far as ItemlevelCharge
                                        // defines equality.
                                        ArrayList<ItemlevelCharge> flower_array = new ArrayList<ItemlevelCharge>(itemlevelChargeHashSet);

                                        kotItem.setItemlevelChargesList(flower_array);
                                    }


                                }

                                // The item's tax is rounded with decimal_check and parsed back to
                                // a float. This relies on decimal_check having been set up
                                // elsewhere, and on its output using '.' as the decimal separator
                                // so that Float.parseFloat accepts it.
                                float total_tax_amt =   kotItem.getItem_total_tax_value();
                                total_tax_amt = Float.parseFloat(decimal_check.format(total_tax_amt));
                                kotItem.setItem_total_tax_value(total_tax_amt);

                                kot_items_list.add(kotItem);

                        }

                        // Tax settings are read from the first item only and then applied to the
                        // whole bill in settotalonPage. The list cannot be empty here because the
                        // size check above guarantees at least one item.
                        is_dividable = kot_items_list.get(0).getItem_is_devidable();
                        tax_name = kot_items_list.get(0).getItem_tax_name();
                        tax_method = kot_items_list.get(0).getItem_tax_method();
                        tax_per = kot_items_list.get(0).getItem_tax_per();
                        // A bill number of "0" means no bill has been created yet. It decides
                        // which total path runs below.
                        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                        itemlistAdapter1 = new DeliveryBillingFragment.itemlistAdapter1(kot_items_list);
                        ta_kot_recycler.setAdapter(itemlistAdapter1);
                        // The totals are computed after the adapter is set. The same object is
                        // passed on to the preview dialog when flag is 1.
                        calculationObject = CalculationFunction.calculateTotalOrder(
                                mposRepository, kot_items_list, billNumber, table_id, 4);

                        if (!billNumber.equals("0")) {

                            String merchantCurrency_temp = SharedPref.read("currency", "");

                            double amount;

                            // When round_off_check is "1", the total is rounded to a whole number
                            // before formatting. round_off_value still controls how many decimals
                            // are shown, for example 12.0 with "%.1f".
                            if (round_off_check.equalsIgnoreCase("1")) {
                                amount = Math.round(calculationObject.getGrandTotal());
                            }else{
                                amount = calculationObject.getGrandTotal();
                            }

                            // String.format uses the default locale, so the decimal separator
                            // follows the device settings.
                            total_text.setText(merchantCurrency_temp + String.format(round_off_value, amount));
                        } else {
                            // Without a bill, the total shown is assembled from the separate parts
                            // in settotalonPage rather than taken from the grand total.
                            settotalonPage();

                        }

                        if (flag==1) {
                            preViewInfoDialog(calculationObject);
                        }
                        else if (flag==3) {
                            saveAndSaveAndPrintbyCommon(1, 0);

                        }
                        else if (flag==4) {


                            try {
                                // Preferences are initialised again with the activity before the
                                // USB flag is read, because this callback may run before anything
                                // else has set them up. A failure here is only logged and printing
                                // still goes ahead.
                                SharedPref.init(getActivity());
                                SharedPref2.init(getActivity());
                                int is_usb_printer=SharedPref2.read("usb",0);
                                if(is_usb_printer==1) {
                                    init1(getActivity());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            saveAndSaveAndPrintbyCommon(2, 0);


                        }


                    }
                }
            });
         }catch(Exception e){
        // Any exception while the observer is being registered, including a parse failure of
        // table_id, is only logged. Exceptions thrown later inside onChanged are not caught by
        // this block.
        e.printStackTrace();
        }

    }







    /**
     * Shows the bill total on the page. With a bill, it is the grand total. Without a bill, it is
     * the grand total plus virtual charges and item-level charges, plus order-level taxes when
     * tax_method is not 1.
     */
    private void settotalonPage() {

        // kot_items_list must already be filled, or the calculation receives a stale or null list.
        // Integer.parseInt on an empty table_id throws here, and nothing in this method catches
        // it.
        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

        if (!billNumber.equals("0")) {
            CalculationObject calculationObject = CalculationFunction.calculateTotalOrder(
                    mposRepository, kot_items_list, billNumber, table_id, 4);

            String merchantCurrency_temp = SharedPref.read("currency", "");

            double amount;
            if (round_off_check.equalsIgnoreCase("1")) {
                amount = Math.round(calculationObject.getGrandTotal());
            }else{
                amount = calculationObject.getGrandTotal();
            }

            total_text.setText(merchantCurrency_temp + String.format(round_off_value, amount));
        } else {

            CalculationObject calculationObject = CalculationFunction.calculateTotalOrder(
                    mposRepository, kot_items_list, billNumber, table_id, 4);

            String merchantCurrency_temp = SharedPref.read("currency", "");
            // The cast to float cuts the sum down to float precision before any more amounts are
            // added.
            double temp_grand = (float) (calculationObject.getGrandTotal() + calculationObject.getVirtual_charges());

            // Tax method 1 leaves the order-level taxes out of the total, which suggests they are
            // already included in the prices. For any other method they are added on top.
            if (tax_method == 1) {
                temp_grand = temp_grand + calculationObject.getItemleveltotalCharges();


                double amount;
                if (round_off_check.equalsIgnoreCase("1")) {
                    amount = Math.round(temp_grand);
                }else{
                    amount = temp_grand;
                }

                total_text.setText(
                        merchantCurrency_temp + String.format(round_off_value, amount));
            } else {
                // For example, a grand total of 100, virtual charges of 5, order-level taxes of 9
                // and item-level charges of 3 give 117.0 with "%.1f" when no rounding is set.
                temp_grand = temp_grand + calculationObject.getOrder_level_total_taxes()
                        + calculationObject.getItemleveltotalCharges();

                double amount;
                if (round_off_check.equalsIgnoreCase("1")) {
                    amount = Math.round(temp_grand);
                }else{
                    amount = temp_grand;
                }
                total_text.setText(
                        merchantCurrency_temp + String.format(round_off_value, amount));
            }

        }
    }
}
