package com.velvavia.tmbillmpos.view.fragments;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class TakeAwayBillingFragment extends Fragment{
    RecyclerView ta_kot_recycler;
    itemlistAdapter1 itemlistAdapter1;
    ArrayList<tmpos_kot_items> kot_items_list;
    /**
     * This holds the table id as a string. It must parse as an int wherever it is passed to the
     * repository.
     */
    String table_id = "0";
    TextView total_text;
    boolean doInOnAttach = true;
    CalculationObject calculationObject;
    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;
    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;
    HashSet<ItemlevelCharge> itemlevelChargeHashSet;
    List<tmpos_charges> chargesFilterArrayList;
    MposRepository mposRepository;
    mydb roomDatabase;
    boolean isVisible = false;
    int is_dividable = 0;
    int tax_method = 0;
    String billNumber = "0";
    /**
     * This is the format pattern for every total shown, so totals always show one decimal place.
     */
    String round_off_value = "%.1f";
    /**
     * Only "1", compared case-insensitively, turns on rounding to a whole number.
     */
    String round_off_check = "0";
    String tax_name = "";
    int discout_flag = 0;
    private void fetchBillingItemsNew(int flag) {
        // Each returned string is a comma-separated list of item ids, flattened into itemList1 so
        // every id that carries an item-level charge is checked against each KOT item.
        List<String> chargesFilterArrayList = mposRepository.fetchItemLevelCharges(1, 3);
        List<String> itemList;
        List<String> itemList1 = new ArrayList<>();
        for (String s : chargesFilterArrayList) {
            itemList = Arrays.asList(s.split(","));
            itemList1.addAll(itemList);
        }
        table_id=SharedPref.read("table_id","");
        // table_id must be a numeric string here; the "" default from SharedPref makes
        // Integer.parseInt throw before the observer is registered.
        mposRepository.fetchBillingItems(1,Integer.parseInt(table_id)).observe(getActivity(), new Observer<List<tmpos_kot_items>>() {
            @Override
            public void onChanged(List<tmpos_kot_items> tmpos_kot_items) {
                // On an empty list nothing is rebuilt, so the adapter and total_text keep whatever
                // they showed before.
                if(tmpos_kot_items.size()>0){
                    kot_items_list=new ArrayList<>();
                    tmpos_orderchild_chargesArrayList=new ArrayList<>();
                    tmpos_orderchild_chargesArrayList.clear();
                    kot_items_list.clear();
                    String store_id=SharedPref.read("store_id",null);
                    for(tmpos_kot_items kotItem : tmpos_kot_items){
                        for(String items:itemList1){
                            // Every id in itemList1 goes through Integer.parseInt, so a blank or
                            // non-numeric entry throws NumberFormatException inside onChanged.
                            if(kotItem.getItem_id()==Integer.parseInt(items)){
                                // These collections are recreated for each matching id, so they
                                // only ever hold the charges of the current item and id.
                                itemlevelChargeArrayList=new ArrayList<>();
                                itemlevelChargeArrayList.clear();
                                // The set drops repeated charges as decided by ItemlevelCharge's
                                // equals and hashCode, and it becomes the item's charge list at
                                // line 208.
                                itemlevelChargeHashSet=new HashSet<>();
                                itemlevelChargeHashSet.clear();
                                discout_flag=1;
                                System.out.println("fetch charges-->"+items);
                                List<tmpos_charges> tmpos_charges=mposRepository.fetchItemLevelChargesInfo1(1,3,items);
                                if(tmpos_charges.size()>0){
                                    for(tmpos_charges chargesInfo:tmpos_charges){
                                        // per_or_fixed 0 means a fixed charge: the configured
                                        // amount is used as the calculated charge. With amount 20
                                        // and tax_amount 5, calculated_tax is 20 * 5 / 100 = 1.0.
                                        if(chargesInfo.getPer_or_fixed()==0){
                                            double disc_price=chargesInfo.getAmount();
                                            // A complimentary item has its amount and prices set
                                            // to zero, but a fixed charge still keeps its full
                                            // configured value.
                                            if(kotItem.getIs_complimentary()!=0){
                                                kotItem.setAmount(0.0f);
                                                kotItem.setSale_price(0.0);
                                                kotItem.setItem_price(0.0);
                                                kotItem.setIs_complimentary(1);
                                            }
                                            tmpos_orderchild_charges tmpos_orderchild_charges1=new tmpos_orderchild_charges();
                                            tmpos_orderchild_charges1.setOrder_id("0");
                                            tmpos_orderchild_charges1.setOrder_item_id(kotItem.getItem_id());
                                            tmpos_orderchild_charges1.setCharge_title(chargesInfo.getTitle());
                                            tmpos_orderchild_charges1.setCharge_amount(chargesInfo.getAmount());
                                            tmpos_orderchild_charges1.setPer_fixed(chargesInfo.getPer_or_fixed());
                                            tmpos_orderchild_charges1.setCalculated_charge(disc_price);
                                            tmpos_orderchild_charges1.setKot_id(kotItem.getId());
                                            if(chargesInfo.getIs_tax_applicable()==0){
                                                tmpos_orderchild_charges1.setCalculated_tax(0.0);
                                                tmpos_orderchild_charges1.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                // The tax is a percentage of the charge itself, not
                                                // of the item price.
                                                double disc_price_tax=(((chargesInfo.getTax_amount()*disc_price)/100));
                                                tmpos_orderchild_charges1.setCalculated_tax(disc_price_tax);
                                                tmpos_orderchild_charges1.setCalculate_tax_for_item_charges(1.0f);
                                            }

                                            ItemlevelCharge itemlevelCharge=new ItemlevelCharge();
                                            itemlevelCharge.setChargeId(chargesInfo.getCharge_id());
                                            itemlevelCharge.setTitle(chargesInfo.getTitle());
                                            itemlevelCharge.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                            itemlevelCharge.setIsDefault(chargesInfo.getIs_default());
                                            itemlevelCharge.setBillingFlag(chargesInfo.getBilling_flag());
                                            itemlevelCharge.setAmount(chargesInfo.getAmount());
                                            itemlevelCharge.setStoreId(store_id);
                                            itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());
                                            if(chargesInfo.getIs_tax_applicable()==0){
                                                itemlevelCharge.setCalculated_tax(0.0);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(0.0f);
                                            }else{
                                                double disc_price_tax=(((chargesInfo.getTax_amount()*disc_price)/100));
                                                itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(1.0f);
                                            }
                                            tmpos_orderchild_charges1.setTax_title(chargesInfo.getTax_title());
                                            tmpos_orderchild_charges1.setTax_divided(chargesInfo.getTax_devided());
                                            tmpos_orderchild_charges1.setTax_amount(chargesInfo.getTax_amount());
                                            tmpos_orderchild_charges1.setIs_tax_included(chargesInfo.getIs_tax_included());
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
                                            itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                            itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                            // setItemlevelCharges and setTmpos_orderchild_charges
                                            // are overwritten for every charge, so only the last
                                            // charge stays on these single fields. All charges are
                                            // kept in the list set at line 209.
                                            kotItem.setItemlevelCharges(itemlevelCharge);
                                            kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges1);
                                            tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges1);
                                            itemlevelChargeArrayList.add(itemlevelCharge);
                                            itemlevelChargeHashSet.add(itemlevelCharge);
                                        } else{
                                            double sale_price=kotItem.getItem_price();
                                            // The percentage charge applies to one unit's
                                            // item_price, read before any complimentary zeroing
                                            // below. With price 250 and amount 10, the charge is
                                            // 250 / 100 * 10 = 25. With tax_amount 5, the tax is
                                            // 1.25.
                                            double disc_price=((sale_price/100.00f)*chargesInfo.getAmount());
                                            double total_price=kotItem.getQuantity()* kotItem.getItem_price();
                                            // The zeroing comes after the charge calculation, so a
                                            // complimentary item still gets a charge based on its
                                            // original price.
                                            if(kotItem.getIs_complimentary()!=0){
                                                kotItem.setAmount(0.0f);
                                                kotItem.setSale_price(0.0);
                                                kotItem.setItem_price(0.0);
                                                kotItem.setIs_complimentary(1);
                                            }
                                            tmpos_orderchild_charges tmpos_orderchild_charges1=new tmpos_orderchild_charges();
                                            tmpos_orderchild_charges1.setOrder_id("0");
                                            tmpos_orderchild_charges1.setOrder_item_id(kotItem.getItem_id());
                                            tmpos_orderchild_charges1.setCharge_title(chargesInfo.getTitle());
                                            tmpos_orderchild_charges1.setCharge_amount(chargesInfo.getAmount());
                                            tmpos_orderchild_charges1.setPer_fixed(chargesInfo.getPer_or_fixed());
                                            tmpos_orderchild_charges1.setCalculated_charge(disc_price);
                                            tmpos_orderchild_charges1.setKot_id(kotItem.getId());
                                            if(chargesInfo.getIs_tax_applicable()==0){
                                                tmpos_orderchild_charges1.setCalculated_tax(0.0);
                                                tmpos_orderchild_charges1.setCalculate_tax_for_item_charges(0.0f);
                                            } else{
                                                double disc_price_tax=(((chargesInfo.getTax_amount()*disc_price)/100));
                                                tmpos_orderchild_charges1.setCalculated_tax(disc_price_tax);
                                                tmpos_orderchild_charges1.setCalculate_tax_for_item_charges(1.0f);
                                            }

                                            ItemlevelCharge itemlevelCharge=new ItemlevelCharge();
                                            itemlevelCharge.setChargeId(chargesInfo.getCharge_id());
                                            itemlevelCharge.setTitle(chargesInfo.getTitle());
                                            itemlevelCharge.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                            itemlevelCharge.setIsDefault(chargesInfo.getIs_default());
                                            itemlevelCharge.setBillingFlag(chargesInfo.getBilling_flag());
                                            itemlevelCharge.setAmount(chargesInfo.getAmount());
                                            itemlevelCharge.setStoreId(store_id);
                                            itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());
                                            if(chargesInfo.getIs_tax_applicable()==0){
                                                itemlevelCharge.setCalculated_tax(0.0);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                double disc_price_tax=(((chargesInfo.getTax_amount()*disc_price)/100));
                                                itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(1.0f);
                                            }
                                            itemlevelCharge.setCalculated_charge(disc_price);
                                            itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                            itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                            itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                            itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                            tmpos_orderchild_charges1.setTax_title(chargesInfo.getTax_title());
                                            tmpos_orderchild_charges1.setTax_divided(chargesInfo.getTax_devided());
                                            tmpos_orderchild_charges1.setTax_amount(chargesInfo.getTax_amount());
                                            tmpos_orderchild_charges1.setIs_tax_included(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                            itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                            itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            kotItem.setItemlevelCharges(itemlevelCharge);
                                            kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges1);
                                            tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges1);
                                            itemlevelChargeArrayList.add(itemlevelCharge);
                                            itemlevelChargeHashSet.add(itemlevelCharge);
                                        }
                                    }
                                }
                                // The set is copied into a new list so the item keeps its own
                                // snapshot, even though the set field is replaced on the next
                                // match.
                                ArrayList<ItemlevelCharge> flower_array = new ArrayList<>(itemlevelChargeHashSet);
                                kotItem.setItemlevelChargesList(flower_array);
                            }
                        }
                        // Every item is added, whether or not it has charges, so the adapter shows
                        // the full KOT.
                        kot_items_list.add(kotItem);
                    }
                    // Safe because of the size check above. The first item alone decides the
                    // dividable flag and tax name for the whole order.
                    is_dividable=kot_items_list.get(0).getItem_is_devidable();
                    tax_name=kot_items_list.get(0).getItem_tax_name();
                    billNumber =  mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    CalculationObject calculation=   CalculationFunction.calculateTotalOrder(mposRepository,kot_items_list , billNumber,table_id,3);
                    if(calculation!=null ){
                        calculationObject=calculation;
                        itemlistAdapter1 = new  itemlistAdapter1(kot_items_list);
                        ta_kot_recycler.setAdapter(itemlistAdapter1);
                        // With no bill number yet ("0" or empty), settotalonPage does the total.
                        // It reads the bill number again and adds the charges and taxes itself.
                        if( billNumber.equals("0") ||  billNumber.isEmpty()){
                            settotalonPage();
                        } else {
                            // The total is calculated a second time here, so any side effects of
                            // calculateTotalOrder happen twice when a bill number already exists.
                            calculationObject = CalculationFunction.calculateTotalOrder(mposRepository, kot_items_list, billNumber,table_id,3);
                            String merchantCurrency = SharedPref.read("currency", "");
                            double total;
                            // With round_off_check "1" the total is rounded to a whole number
                            // before formatting. With round_off_value "%.1f", 123.46 shows as
                            // "123.5" unrounded and as "123.0" rounded.
                            if (round_off_check.equalsIgnoreCase("1")) {
                                total = Math.round(calculationObject.getGrandTotal());
                            } else {
                                total = calculationObject.getGrandTotal();
                            }
                            total_text.setText(merchantCurrency + String.format(round_off_value, total));
                        }
                    }
                    // flag picks what follows the refresh: 1 opens the preview, 3 calls the common
                    // save with mode 1, and 4 calls it with mode 2. Any other value, including 0,
                    // only refreshes the list and total.
                    if(flag==1){
                        preViewInfoDialog(calculationObject);
                    }else if (flag==3){
                        saveAndSaveAndPrintbyCommon(1,0);
                    }else if(flag==4){
                        try{
                            // The optional virtual USB init is wrapped so that a failure is only
                            // logged and the save at line 250 still runs.
                            SharedPref.init(getActivity());
                            int virtualUsb=  SharedPref2.read("usb",0);
                            if(virtualUsb==1){
                                init1(getActivity());
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        saveAndSaveAndPrintbyCommon(2,0);
                    }
                }
            }
        });
    }
    /**
     * This method shows the grand total on total_text. When a bill number exists, it uses the
     * calculated grand total as it is. Otherwise it adds the virtual charges, item-level charges
     * and, depending on tax_method, the order-level taxes.
     */
    private void settotalonPage(){
        billNumber =  mposRepository.getBillNumber(1, Integer.parseInt(table_id));
        // An empty bill number is not equal to "0", so it takes this first branch.
        if( !billNumber.equals("0")) {
            CalculationObject calculationObject = CalculationFunction.calculateTotalOrder(mposRepository, kot_items_list, billNumber,table_id,3);
            String merchantCurrency = SharedPref.read("currency", "");
            double total;
            if (round_off_check.equalsIgnoreCase("1")) {
                total = Math.round(calculationObject.getGrandTotal());
            } else {
                total = calculationObject.getGrandTotal();
            }
            total_text.setText(merchantCurrency + String.format(round_off_value, total));
        }else {
            CalculationObject calculationObject = CalculationFunction.calculateTotalOrder(mposRepository, kot_items_list, billNumber,table_id,3);
            String merchantCurrency = SharedPref.read("currency", "");
            // The sum is narrowed to float before it is widened back to double, so it carries only
            // float precision.
            double temp_grand = (float) (calculationObject.getGrandTotal()+calculationObject.getVirtual_charges()) ;
            // With tax_method 1 the order-level taxes are not added. For example, a grand total of
            // 100, virtual charges of 10 and item charges of 5 give 115.
            if(tax_method == 1){
                temp_grand = temp_grand +calculationObject.getItemleveltotalCharges();
                double total;
                if (round_off_check.equalsIgnoreCase("1")) {
                    total = Math.round(temp_grand);
                } else {
                    total = temp_grand;
                }
                total_text.setText(merchantCurrency + String.format(round_off_value, total));
            } else{
                // With any other tax_method the order-level taxes are added as well. With 18 in
                // taxes, the example above gives 133.
                double temp_grand1 =   temp_grand+calculationObject.getOrder_level_total_taxes()  +calculationObject.getItemleveltotalCharges();
                double total;
                if(round_off_check.equalsIgnoreCase("1")){
                    total = Math.round(temp_grand1);
                }else {
                    total = temp_grand1;
                }
                total_text.setText(merchantCurrency + String.format(round_off_value, total));
            }

        }
    }
    /**
     * The repository, database and first load are set up on the first attach only. Later attaches
     * skip this block.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("FRAGAB", "onAttach");
        if (doInOnAttach) {
            try{
                mposRepository=new MposRepository(getActivity());
                roomDatabase= mydb.getDatabase(getActivity());
                table_id = SharedPref.read("table_id", "");
                try{
                    // If getArguments() is null, this throws and the inner catch shows a toast.
                    // doInOnAttach is still cleared afterwards.
                    String status_flag=getArguments().getString("status_flag");
                    if(status_flag!=null){
                        System.out.println("on attached argument call");
                        // A status_flag of "1" loads the settled bill view. Any other value, or no
                        // value, loads the current items.
                        if(status_flag.equalsIgnoreCase("1")){
                            settledBill(1);
                        }else {
                            fetchBillingItemsN(0);
                        }
                    } else {
                        fetchBillingItemsN(0);
                    }
                } catch (Exception e){
                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // Cleared only when the inner block finishes, caught exceptions included. A
                // failure in creating the repository or database skips this, so the whole setup
                // runs again on the next attach.
                doInOnAttach=false;
            } catch (Exception e){

            }
        }
    }
    /**
     * The items are reloaded only while isVisible is true, reading table_id again first. isVisible
     * starts as false and is not changed in this method.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible == true) {
            table_id = SharedPref.read("table_id", "");
            fetchBillingItemsN(0);
        }
        System.out.println("In Billing ********************************************************************");
    }
}
