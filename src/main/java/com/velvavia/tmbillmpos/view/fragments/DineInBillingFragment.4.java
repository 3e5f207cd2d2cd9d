package com.velvavia.tmbillmpos.view.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.R;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class DineInBillingFragment extends Fragment  {



    List<tmpos_charges> chargesFilterArrayList;
    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;
    HashSet<ItemlevelCharge> itemlevelChargeHashSet;

    ArrayList<tmpos_kot_items> kot_items_list;
    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;

    CalculationObject calculationObject;

    mydb roomDatabase;
    MposRepository mposRepository;

    RecyclerView kot_recycler;
    TextView total_text;

    static DecimalFormat df;
    static DecimalFormat decimal_check;
    float tax_per=0;
    boolean doInOnAttach = true;
    boolean isVisible=false;
    String table_id = "0";
    int discout_flag =0,is_dividable=0;
    String tax_name = "",billNumber = "0";
    int tax_method= 0;
    String round_off_value = "%.1f";
    String round_off_check = "0";


    itemlistAdapter1 itemlistAdapter1;
    /**
     * Loads the billing lines for the table whose id is stored under "table_id", attaches
     * item-level charges to each line and shows the total. The flag picks the follow-up step: 1
     * opens the preview dialog, 3 saves through the common path with mode 1, 4 first sets up USB
     * printing when enabled and then saves with mode 2, and any other value only refreshes the
     * screen.
     */
    private void fetchBillingItemsNew(final int flag) {

        List<String> chargesFilterArrayList =  mposRepository.fetchItemLevelCharges(1,2);
        ArrayList<HashSet<String>> listarray = new ArrayList<>();
        List<String> itemList1 = new ArrayList<>();
        for(String chargesFilter : chargesFilterArrayList){
            List<String> itemList = Arrays.asList(chargesFilter.split(","));
            itemList1.addAll(itemList);
        }
        table_id = SharedPref.read("table_id", "");

        // The observer is tied to the activity's lifecycle and not the fragment's. Every call to
        // this method adds another observer, so onChanged can run several times for a single data
        // change.
        mposRepository.fetchBillingItems(1,Integer.parseInt(table_id)).observe( getActivity(), new Observer<List<tmpos_kot_items>>() {
            @Override
            public void onChanged( final List<tmpos_kot_items> tmpos_kot_items) {

                // When the query returns no rows, nothing is reset. The adapter, the total text
                // and the previous kot_items_list all keep their old values.
                if(tmpos_kot_items.size() > 0){
                    kot_items_list = new ArrayList<>();
                    tmpos_orderchild_chargesArrayList = new ArrayList<>();
                    tmpos_orderchild_chargesArrayList.clear();
                    kot_items_list.clear();
                    String store_id = SharedPref.read("store_id",null);
                    for(tmpos_kot_items kotItem:tmpos_kot_items){
                        for(String items:itemList1) {
                            // Each entry in itemList1 must hold a plain integer, because
                            // Integer.parseInt throws on anything else. A charge string of "3, 5"
                            // would fail on " 5", and an empty entry would fail the same way.
                            if (kotItem.getItem_id() == Integer.parseInt(items)) {
                                // These collections are replaced every time an item id matches an
                                // entry in itemList1. A line therefore carries only the charges
                                // built on its last match. If the same id appears twice in
                                // itemList1, the charges are built twice for that item.
                                itemlevelChargeArrayList = new ArrayList<>();
                                itemlevelChargeArrayList.clear();
                                itemlevelChargeHashSet = new HashSet<>();
                                itemlevelChargeHashSet.clear();
                                discout_flag = 1;


                                System.out.println("fetch charges-->" + items);
                                // Charges are looked up by the string entry from the comma list,
                                // not by the numeric item id.
                                List<tmpos_charges> tmpos_charges =  mposRepository.fetchItemLevelChargesInfo1(1, 2, items);


                                if(tmpos_charges.size() > 0){
                                    for(tmpos_charges chargesInfo:tmpos_charges){
                                        //for fixed
                                        if (chargesInfo.getPer_or_fixed() == 0) {

                                            // A fixed charge is stored as its flat amount,
                                            // whatever the item's price or quantity. For example,
                                            // an amount of 10 gives a calculated charge of 10.
                                            double disc_price = chargesInfo.getAmount();
                                            // A complimentary line has its amount, sale price and
                                            // item price cleared to zero before the charge is
                                            // recorded. Any later charges on this line see zero
                                            // prices.
                                            if (kotItem.getIs_complimentary() != 0) {
                                                kotItem.setAmount(0.0f);
                                                kotItem.setSale_price(0.0);
                                                kotItem.setItem_price(0);
                                                kotItem.setIs_complimentary(1);
                                            }

                                            /*Item level charges start here*/
                                            tmpos_orderchild_charges tmpos_orderchild_charges = new tmpos_orderchild_charges();
                                            tmpos_orderchild_charges.setOrder_id("0");
                                            tmpos_orderchild_charges.setOrder_item_id(kotItem.getItem_id());
                                            tmpos_orderchild_charges.setCharge_title(chargesInfo.getTitle());
                                            tmpos_orderchild_charges.setCharge_amount(chargesInfo.getAmount());
                                            tmpos_orderchild_charges.setPer_fixed(chargesInfo.getPer_or_fixed());
                                            tmpos_orderchild_charges.setCalculated_charge(disc_price);
                                            tmpos_orderchild_charges.setKot_id(kotItem.getId());



                                            int is_tax = chargesInfo.getIs_tax_applicable();
                                            if(is_tax== 0){
                                                tmpos_orderchild_charges.setCalculated_tax(0.0);
                                                tmpos_orderchild_charges.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                // The tax is a percentage of the charge. For
                                                // example, a tax_amount of 5 on a charge of 20 gives
                                                // 5 × 20 / 100 = 1.0.
                                                double disc_price_tax = (chargesInfo.getTax_amount() * disc_price) / 100;
                                                tmpos_orderchild_charges.setCalculated_tax(disc_price_tax);
                                                tmpos_orderchild_charges.setCalculate_tax_for_item_charges(1.0f);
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
                                            if(is_tax== 0){
                                                itemlevelCharge.setCalculated_tax(0.0);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                double disc_price_tax = (chargesInfo.getTax_amount() * disc_price) / 100;
                                                itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(1.0f);
                                            }

                                            tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                            tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                            tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                            tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());


                                                tmpos_orderchild_charges.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());

                                            itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                            itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            // The charge is rounded through df only on the
                                            // ItemlevelCharge object. The orderchild record above
                                            // keeps the value before rounding.
                                            disc_price = Double.parseDouble(df.format(disc_price));
                                            itemlevelCharge.setCalculated_charge(disc_price);
                                            itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                            itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                            itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                            itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                            itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                            itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                            itemlevelCharge.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());
                                            kotItem.setItemlevelCharges(itemlevelCharge);
                                            kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges);

                                            tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                                            itemlevelChargeArrayList.add(itemlevelCharge);
                                            itemlevelChargeHashSet.add(itemlevelCharge);

                                        } else {

                                            //for percent
                                            double disc_price;
                                            // For a percent charge, the base price depends on the
                                            // line. If a menu discount exists and
                                            // applicable_on_amount is 1.0, the base is the full
                                            // sale price. If a menu discount exists otherwise, the
                                            // base is the sale price minus the discount rate. With
                                            // no menu discount, the base is the item price. For
                                            // example, a sale price of 200, a discount of 20 and a
                                            // 5% charge give (180 / 100) × 5 = 9.
                                            if (kotItem.getDisc_available() == 1) {
                                                //if on menu discount exists and charge applies on sale price
                                                if (chargesInfo.getApplicable_on_amount() == 1.0) {
                                                    disc_price = (kotItem.getSale_price() / 100) * chargesInfo.getAmount();
                                                } else {
                                                    //if on menu discount exists and charge applies on discounted price
                                                    double sale_price = kotItem.getSale_price() - kotItem.getDiscount_rate();
                                                    disc_price = (sale_price / 100) * chargesInfo.getAmount();
                                                }
                                            } else {
                                                //if on menu discount not exist
                                                double sale_price = kotItem.getItem_price();
                                                disc_price = (sale_price / 100) * chargesInfo.getAmount();
                                            }
                                            // This is the product of quantity and item price,
                                            // taken before any complimentary zeroing below.
                                            // Nothing later in this method reads it.
                                            double item_level_charges_amount = Double.valueOf(kotItem.getQuantity() * kotItem.getItem_price());
                                            // This zeroing runs after disc_price has been
                                            // computed, so a complimentary line still carries a
                                            // percent charge based on its original price.
                                            if (kotItem.getIs_complimentary() != 0) {
                                                kotItem.setAmount(0.0f);
                                                kotItem.setSale_price(0.0);
                                                kotItem.setItem_price(0);
                                                kotItem.setIs_complimentary(1);
                                            }

                                            /*Item level charges start here*/
                                            tmpos_orderchild_charges tmpos_orderchild_charges = new tmpos_orderchild_charges();
                                            tmpos_orderchild_charges.setOrder_id("0");
                                            tmpos_orderchild_charges.setOrder_item_id(kotItem.getItem_id());
                                            tmpos_orderchild_charges.setCharge_title(chargesInfo.getTitle());
                                            tmpos_orderchild_charges.setCharge_amount(chargesInfo.getAmount());
                                            tmpos_orderchild_charges.setPer_fixed(chargesInfo.getPer_or_fixed());
                                            tmpos_orderchild_charges.setCalculated_charge(disc_price);
                                            tmpos_orderchild_charges.setKot_id(kotItem.getId());

                                            int is_tax = chargesInfo.getIs_tax_applicable();
                                            if(is_tax== 0){
                                                tmpos_orderchild_charges.setCalculated_tax(0.0);
                                                tmpos_orderchild_charges.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                double disc_price_tax = (chargesInfo.getTax_amount() * disc_price) / 100;
                                                tmpos_orderchild_charges.setCalculated_tax(disc_price_tax);
                                                tmpos_orderchild_charges.setCalculate_tax_for_item_charges(1.0f);
                                            }

                                            tmpos_orderchild_charges.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());


                                            ItemlevelCharge itemlevelCharge = new ItemlevelCharge();
                                            itemlevelCharge.setChargeId(chargesInfo.getCharge_id());
                                            itemlevelCharge.setTitle(chargesInfo.getTitle());
                                            itemlevelCharge.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                            itemlevelCharge.setIsDefault(chargesInfo.getIs_default());
                                            itemlevelCharge.setBillingFlag(chargesInfo.getBilling_flag());
                                            itemlevelCharge.setAmount(chargesInfo.getAmount());
                                            itemlevelCharge.setStoreId(store_id);
                                            itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                            if(is_tax== 0){
                                                itemlevelCharge.setCalculated_tax(0.0);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                double disc_price_tax = (chargesInfo.getTax_amount() * disc_price) / 100;
                                                itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(1.0f);
                                            }

                                            // Rounding happens after the tax is computed, so the
                                            // tax is based on the charge before rounding.
                                            disc_price = Double.parseDouble(df.format(disc_price));
                                            itemlevelCharge.setCalculated_charge(disc_price);
                                            itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                            itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                            itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                            itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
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




                                // The charge list is rebuilt from the HashSet, so its order
                                // follows hashing and not the order in which charges were added.
                                // Whether duplicates collapse depends on how ItemlevelCharge
                                // defines equals and hashCode.
                                ArrayList<ItemlevelCharge> flower_array = new ArrayList<ItemlevelCharge>(itemlevelChargeHashSet);
                                kotItem.setItemlevelChargesList(flower_array);

                            }
                        }





                        // The stored per-line tax is passed through the decimal_check format
                        // before the line is listed. Float.parseFloat requires that format to
                        // print with a '.' decimal separator.
                        float total_tax_Vale = (float) kotItem.getItem_total_tax_value();
                        total_tax_Vale = Float.parseFloat(decimal_check.format(total_tax_Vale));
                        kotItem.setItem_total_tax_value(total_tax_Vale);
                        kot_items_list.add(kotItem);

                    }



                    // Tax settings for the whole screen come from the first line only. The list
                    // always has at least one entry here, because the size check above and the
                    // loop add every fetched item.
                    is_dividable  =  kot_items_list.get(0).getItem_is_devidable();
                    tax_name =  kot_items_list.get(0).getItem_tax_name();
                    tax_method =  kot_items_list.get(0).getItem_tax_method();
                    tax_per =  kot_items_list.get(0).getItem_tax_per();

                    itemlistAdapter1 = new itemlistAdapter1(kot_items_list);
                    kot_recycler.setAdapter(itemlistAdapter1);


                     // A billNumber of "0" means the table has no generated bill. In that case,
                     // the total comes from settotalonPage's branch that adds taxes and charges.
                     billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));
                     calculationObject =CalculationFunction.calculateTotalOrder(mposRepository,kot_items_list,billNumber,table_id,2);



                    if(!billNumber.equals("0")){
                        String merchantCurrency = SharedPref.read("currency", "");
                        double total;
                        // When round_off_check is "1", the grand total is rounded to a whole
                        // number before round_off_value formats it. For example, 123.46 becomes
                        // 123 and is shown as "123.0" with the "%.1f" format.
                        if(round_off_check.equalsIgnoreCase("1")){
                            total =   Math.round(calculationObject.getGrandTotal());
                        }else {
                            total =   calculationObject.getGrandTotal();
                        }


                        total_text.setText(merchantCurrency+String.format(round_off_value,total));

                    }else {
                        settotalonPage();
                    }



                    // The action runs on every data change the observer receives, not only on the
                    // first one. A later database update can repeat the preview, save or print.
                    if(flag==1){
                        preViewInfoDialog(calculationObject);
                    }else if(flag==3){
                        saveAndSaveAndPrintbyCommon(1,0);
                    }else if(flag==4){


                        try{
                            // Both preference stores are re-initialised before the USB setting is
                            // read. If this fails, the error is swallowed and saving in mode 2
                            // still proceeds.
                            SharedPref.init(getActivity());
                            SharedPref2.init(getActivity());

                            int usb_print = SharedPref2.read("usb", 0);
                            if (usb_print == 1) {
                                init1(getActivity());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        saveAndSaveAndPrintbyCommon(2,0);
                    }





                }

            }

        });


    }



    /**
     * Sets total_text from a fresh calculation of kot_items_list. When a bill exists, the grand
     * total is used as it is. When there is no bill, virtual charges and item-level charges are
     * added, and order-level taxes are also added when tax_method is not 1.
     */
    private void settotalonPage() {



        billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));
        if(!billNumber.equals("0")){
            CalculationObject calculationObject=CalculationFunction.calculateTotalOrder(mposRepository,kot_items_list,billNumber,table_id,2);
            String merchantCurrency = SharedPref.read("currency", "");
            double total;
            if(round_off_check.equalsIgnoreCase("1")){
                total =   Math.round(calculationObject.getGrandTotal());
            }else {
                total =   calculationObject.getGrandTotal();
            }
            total_text.setText(merchantCurrency+String.format(round_off_value,total));
        }else {
            CalculationObject calculationObject=CalculationFunction.calculateTotalOrder(mposRepository,kot_items_list,billNumber,table_id,2);
            String merchantCurrency = SharedPref.read("currency", "");
            // The cast to float cuts precision to about 7 significant digits before the sum is
            // widened back to double.
            double temp_grand =  (float)(calculationObject.getGrandTotal()+calculationObject.getVirtual_charges());
            // A tax_method of 1 leaves order-level taxes out of the displayed total. Any other
            // value adds them. For example, a grand total of 100, virtual charges of 5, item
            // charges of 3 and taxes of 9 give 108 in the first case and 117 in the second.
            if(tax_method  == 1){
                temp_grand = temp_grand + calculationObject.getItemleveltotalCharges();
                double total;
                if(round_off_check.equalsIgnoreCase("1")){
                    total =   Math.round(temp_grand);
                }else {
                    total =   temp_grand;
                }
                total_text.setText(merchantCurrency+  String.format(round_off_value,total));
            }else {
                double temp_grand1 = temp_grand +calculationObject.getOrder_level_total_taxes()+ calculationObject.getItemleveltotalCharges();
                double total;
                if(round_off_check.equalsIgnoreCase("1")){
                    total =   Math.round(temp_grand1);
                }else {
                    total =   temp_grand1;
                }
                total_text.setText(merchantCurrency+String.format(round_off_value,total));
            }
        }
    }





    /**
     * Shows a modal message with a single OK button that only closes the dialog. Prepending ""
     * turns a null title or message into the text "null".
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(""+message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {

                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle(""+title);
        alert.show();
    }




    /**
     * Reloads the table's billing whenever the visibility hint changes, but only once isVisible is
     * true. The value of isVisibleToUser itself is not checked.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible) {
            table_id = SharedPref.read("table_id", "");
            fetchBillingItemsNew(0);
        }
        System.out.println("In Billing ********************************************************************");
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("FRAGAB", "onAttach");
        // Setup runs only on the first attach. Later attaches skip both the repository creation
        // and the data load.
        if (doInOnAttach) {
            try{

                System.out.println("on attached calll");

                // The repository must exist before fetchBillingItemsNew or settledBill run,
                // because both rely on it.
                mposRepository = new MposRepository(getActivity());
                roomDatabase = mydb.getDatabase(getActivity());
                table_id= SharedPref.read("table_id", "");

                try {
                    // If there are no arguments, getArguments() returns null and the resulting
                    // exception is shown as a toast. Nothing loads in that case, but doInOnAttach
                    // is still cleared.
                    String status_flag = getArguments().getString("status_flag");

                    if(status_flag!=null) {
                        System.out.println("on attached argument call");
                        // A status_flag of "1" loads a settled bill. Any other value, or a missing
                        // one, loads the open billing items.
                        if(status_flag.equalsIgnoreCase("1")){
                            settledBill(1);
                        }else{
                            fetchBillingItemsNew(0);
                        }
                    }else{
                        fetchBillingItemsNew(0);
                    }

                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                // Cleared even when the load above failed, so a later attach will not retry it.
                doInOnAttach = false;
            }catch(Exception e){

            }
        }
    }



    /**
     * Opens FullScreenDialogFragment with the argument 1 through a new transaction from
     * getFragmentManager().
     */
    private void openOldKotDialogFragment() {
        FullScreenDialogFragment dialog = new FullScreenDialogFragment(1);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        dialog.show(ft, FullScreenDialogFragment.TAG);
    }

}
