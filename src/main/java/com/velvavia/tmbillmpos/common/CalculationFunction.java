package com.velvavia.tmbillmpos.common;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.GetAdditionalChargeModel;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_item_option_addon;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds no state besides round_off_value; every method is static, so results pass between methods
 * through CalculationObject, GetAdditionalChargeModel, CalculatedPreviousOrder and the repository.
 */
public class CalculationFunction {
    /**
     * String.format pattern for amounts in the summaries and roundings of the methods without
     * their own pattern parameter. With %.1f, 12.345 prints as 12.3. Methods that take a
     * round_off_value parameter shadow this field and ignore it.
     */
    static String round_off_value = "%.1f";
    /**
     * Loads the rounding pattern into the shared static field. Call it with a context before the
     * charge-summary or order-total methods so they use the stored setting instead of the
     * one-decimal default.
     */
    public static void calculationFunction(Context context){
        // Both preference helpers are initialised with the context before the read below.
        SharedPref.init(context);
        SharedPref2.init(context);
        // With no stored round_off value the pattern becomes %.2f, so 9.456 would later print as
        // 9.46.
        round_off_value =SharedPref.read("round_off","%.2f");
        if(round_off_value.contains("1"))
        {

        }
        else if(round_off_value.contains("2"))
        {

        }
        else if(round_off_value.contains("3"))
        {

        }
        else
        {

        }
    }
    /**
     * Builds printable text for charges already attached to an order, one comma-terminated entry
     * per row in list order. Amounts are taken from the rows as stored; the only arithmetic is
     * halving the rate and the calculated tax for split-tax rows. An empty list gives an empty
     * string.
     */
    public static String giveAdditionalOrderchargeInfo(List<tmpos_order_charges> order_charge_list, String currency)
    {
        String BILL1="";
        for(tmpos_order_charges tmpos_order_charges1:order_charge_list)
        {

            // A positive tax rate selects the taxed layouts; a rate of zero or below falls to the
            // plain title(amount): value layout further down.
            if(tmpos_order_charges1.getTax_amount()>0)
            {
                // Tax-inclusive rows print only their stored value, since the tax is already
                // inside it.
                if(tmpos_order_charges1.getIs_tax_included()==1)
                {
                    BILL1 =BILL1 + tmpos_order_charges1.getTitle() + ":" + currency+" "+
                            String.format(round_off_value, tmpos_order_charges1.getValue())+",";
                }
                else
                {
                    // Split tax is shown as equal CGST and SGST halves. With a rate of 18 and a
                    // calculated tax of 9, each half reads 9.0% and 4.5.
                    if(tmpos_order_charges1.getTax_devided()==1)
                    {
                        float calculated_tax=tmpos_order_charges1.getCalculated_tax()/2;
                        float temptax_per= tmpos_order_charges1.getTax_amount()/2;
                        // The amount appears twice, raw in brackets and formatted after the
                        // currency, and no space separates currency and number here. The halves
                        // are printed with float toString rather than the rounding pattern. A
                        // newline separates the two tax lines inside one comma-terminated entry.
                        BILL1 =BILL1 + tmpos_order_charges1.getTitle() + "(" +
                                String.valueOf(tmpos_order_charges1.getAmount()) +
                                "):" + currency + String.format(round_off_value, tmpos_order_charges1.getAmount())+
                                ","+"CGST(" + temptax_per + "%)" +
                                calculated_tax+ "\n" +
                                "SGST(" + temptax_per + "%) "
                                + calculated_tax+",";

                    }
                    else
                    {
                        float calculated_tax=tmpos_order_charges1.getCalculated_tax();
                        // Unsplit exclusive tax prints the row's amount inside the Tax(...%)
                        // bracket and the stored value after it. For rows built by
                        // giveAdditionalchargeInfo that value already includes the tax.
                        BILL1 =BILL1 + tmpos_order_charges1.getTitle() + ":" + currency + "Tax(" +
                                tmpos_order_charges1.getAmount() +
                                "%) -  " + String.format(round_off_value, tmpos_order_charges1.getValue())+",";
                    }

                }
            }
            else {
                // Without a positive tax rate both branches print the same title(amount): value
                // entry, whatever the inclusion flag says.
                if(tmpos_order_charges1.getIs_tax_included()==1)
                {
                    BILL1 =BILL1+tmpos_order_charges1.getTitle()+"("+String.valueOf(tmpos_order_charges1.getAmount())+") "+
                            ":"+currency + " " + String.format(round_off_value, tmpos_order_charges1.getValue())+",";
                }
                else {
                    BILL1 =BILL1+tmpos_order_charges1.getTitle()+"("+String.valueOf(tmpos_order_charges1.getAmount())+") "+
                            ":"+currency + " " + String.format(round_off_value, tmpos_order_charges1.getValue())+",";
                }

            }
        }
        // Each entry ends with a comma, so any non-empty result has a trailing comma that callers
        // receive as is.
        return BILL1;
    }
    /**
     * Prices a table's pending charges against total1 and returns the sum, a summary string and
     * one unsaved tmpos_order_charges row per charge for orderId. Exclusive tax is added on top of
     * the charge and counted in the sum, while inclusive tax is only extracted for display and the
     * row. If anything throws, the trace is printed and the model is returned without its four
     * results, because they are all set after the loop.
     */
    public static GetAdditionalChargeModel giveVirtualchargeInfo(List<tmpos_virtual_delivery_charges> charge_list,double total1,
                                                                 String currency, String orderId, int billing_flag)
    {
        GetAdditionalChargeModel additionalChargeModel = new GetAdditionalChargeModel();
        try {
            // Sum of each charge plus its exclusive tax; this becomes the model's total additional
            // charge.
            double additional_amount = 0;
            double cal_amount;
            float total_additional_amount = 0.0f;
            String BILL1 = "";
            List<tmpos_order_charges> order_chargesList = new ArrayList<>();
            for (tmpos_virtual_delivery_charges tmpos_charges : charge_list) {
                //Create Charges obj
                tmpos_order_charges orderChargesObj = new tmpos_order_charges();
                // Rows start as default rows with status 0, tied to orderId as text and to the
                // caller's billing flag.
                orderChargesObj.setIs_default_flag(1);
                orderChargesObj.setOrder_billing_flag(billing_flag);
                orderChargesObj.setOrder_id( String.valueOf(orderId));
                orderChargesObj.setStatus_flag(0);
                orderChargesObj.setTitle(tmpos_charges.getTitle());
                orderChargesObj.setAmount(tmpos_charges.getAmount());
                orderChargesObj.setTax_amount(tmpos_charges.getTax_amount());
                orderChargesObj.setApplicable_on_amount(tmpos_charges.getApplicable_on_amount());
                orderChargesObj.setTax_devided(tmpos_charges.getTax_devided());

                // is_per_fixed 1 means a percentage of total1. For total1 = 500 and an amount of
                // 10, cal_amount is 500 × 0.10 = 50.
                if (tmpos_charges.getIs_per_fixed() == 1) {
                    cal_amount = total1 * (tmpos_charges.getAmount() / 100f);

                    orderChargesObj.setRemark("1");
                    orderChargesObj.setPer_or_fixed(1);
                    orderChargesObj.setValue(cal_amount);
                }
                else {
                    // A fixed charge uses the configured amount unchanged, whatever total1 is.
                    cal_amount = tmpos_charges.getAmount();

                    orderChargesObj.setValue(cal_amount);
                    orderChargesObj.setPer_or_fixed(0);
                }
                // These zero defaults stay in place for untaxed charges, so the sum and the
                // summary below add no tax for them.
                int is_tax_included=0;
                float tax_amount=0.00f;
                float calculated_tax_amount=0.00f;
                float calculated_tax_amount_inc=0f;
                // The row's tax starts at zero so charges without tax, or with a zero rate, carry
                // 0.
                orderChargesObj.setCalculated_tax(0.00f);

                // Only charges flagged tax-applicable get any tax work; the others keep value
                // equal to cal_amount.
                if(tmpos_charges.getIs_tax_applicable()==1)
                {
                    is_tax_included=tmpos_charges.getIs_tax_included();
                    tax_amount=tmpos_charges.getTax_amount();
                    if(is_tax_included==1){
                        // Extracts the tax held inside a tax-inclusive amount: amount / (100 +
                        // rate) × rate. For example, 118 at 18% gives 118 / 118 × 18 = 18.
                        calculated_tax_amount_inc=(float) (cal_amount/(tax_amount+(float)100))*tax_amount;
                        orderChargesObj.setIs_tax_included(is_tax_included);
                        float additional_charge_amount=(float) cal_amount;
                        if(tax_amount!=0){
                            // The row gets the extracted tax only for a non-zero rate. Its value
                            // stays the full inclusive amount, so 118 at 18% keeps value 118 and
                            // stores 18 as tax.
                            calculated_tax_amount=(float)(additional_charge_amount/(float)(tax_amount+(float)100))*tax_amount;
                            orderChargesObj.setCalculated_tax(calculated_tax_amount);
                            orderChargesObj.setIs_tax_included(is_tax_included);
                        }
                        // Cleared because an inclusive cal_amount already holds the tax; adding it
                        // again to the sum would count it twice.
                        calculated_tax_amount=0f;
                    }
                    else{
                        float additional_charge_amount=Float.parseFloat(String.valueOf(tmpos_charges.getAmount()));
                        // A zero rate leaves the row at value cal_amount and tax 0.
                        if(tax_amount!=0){

                            if(tmpos_charges.getIs_tax_applicable()==1){
                                // Split tax taxes each half rate and doubles the result, which
                                // equals the full rate up to float rounding. At 18% on 50: 50 × 9
                                // / 100 = 4.5, doubled to 9, and the row's value becomes 59.
                                if(tmpos_charges.getTax_devided()==1){
                                    float temptax_per= tax_amount/2;
                                    calculated_tax_amount=(float) ((cal_amount*temptax_per)/100);
                                    calculated_tax_amount= calculated_tax_amount*2;
                                    orderChargesObj.setCalculated_tax(calculated_tax_amount);
                                    orderChargesObj.setIs_tax_included(is_tax_included);
                                    orderChargesObj.setValue(cal_amount+calculated_tax_amount);
                                }
                                else{
                                    // Unsplit exclusive tax at the full rate: 50 × 18 / 100 = 9,
                                    // so the row's value becomes 59.
                                    calculated_tax_amount=(float)(cal_amount*(tax_amount/100));
                                    orderChargesObj.setCalculated_tax(calculated_tax_amount);
                                    orderChargesObj.setIs_tax_included(is_tax_included);
                                    orderChargesObj.setValue(cal_amount+calculated_tax_amount);
                                }
                            }
                            else{
                                orderChargesObj.setValue(cal_amount+calculated_tax_amount);
                                orderChargesObj.setCalculated_tax(calculated_tax_amount);
                                orderChargesObj.setIs_tax_included(is_tax_included);
                            }
                        }
                    }
                }
                // Inclusive charges add only cal_amount here, because their tax was cleared above.
                // Using the examples, an exclusive 50 at 18% adds 59 and an inclusive 118 adds
                // 118.
                additional_amount = additional_amount + cal_amount+calculated_tax_amount;
                total_additional_amount=total_additional_amount + (float)cal_amount+calculated_tax_amount;
                // Picks the summary layout from the same flags used for the tax; the text does not
                // change the returned sum.
                if(tmpos_charges.getIs_tax_applicable()==1)
                {
                    if(is_tax_included==1)
                    {
                        // Inclusive entry: the charge, then the extracted tax from
                        // calculated_tax_amount_inc, since calculated_tax_amount was cleared. For
                        // 118 at 18% it reads the charge 118 and Tax(18.0%) - 18, formatted with
                        // the pattern.
                        BILL1 =BILL1+ tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount)+","+
                                "Tax(" + String.valueOf(tmpos_charges.getTax_amount()) + "%)" + " - " + currency + String.format(round_off_value, calculated_tax_amount_inc)+",";

                    }
                    else
                    {
                        // Split entry: the charge, then CGST and SGST at half the rate with half
                        // the tax each, joined by a newline. For 50 at 18% each half reads 9.0%
                        // and 4.5, printed with float toString rather than the pattern.
                        if(tmpos_charges.getTax_devided()==1)
                        {
                            float calculated_tax=calculated_tax_amount/2;
                            float temptax_per= tax_amount/2;
                            BILL1 =BILL1 + (tmpos_charges.getTitle() + "(" +
                                    String.valueOf(cal_amount) +
                                    "):" + currency + " " + String.format(round_off_value, cal_amount)+
                                    "," +"CGST(" + temptax_per + "%)" +
                                    String.valueOf(calculated_tax) + "\n" +
                                    "SGST(" + temptax_per + "%)"
                                    + String.valueOf(calculated_tax)+
                                    ",");

                        }
                        else
                            BILL1 =BILL1 + tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount)+","+
                                    "Tax(" + String.valueOf(tmpos_charges.getTax_amount()) + "%)" + " - " + currency + String.format(round_off_value, calculated_tax_amount)+",";

                    }
                }
                else {

                    // Untaxed entry: calculated_tax_amount is still zero here, so the shown amount
                    // is the charge alone.
                    BILL1 =BILL1 + tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount+calculated_tax_amount)+",";
                }

                // Every charge in the list yields one row, taxed or not, in list order.
                order_chargesList.add(orderChargesObj);
            }
            additionalChargeModel.setTotal_additional_charge(additional_amount);
            // The input list is handed back in the model next to the rows priced from it.
            additionalChargeModel.setNewVirtualChargeLIst(charge_list);
            additionalChargeModel.setAll_charges_string(BILL1);
            additionalChargeModel.setOrderChargesList(order_chargesList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return additionalChargeModel;

    }
    /**
     * Prices configured charges like giveAdditionalchargeInfo, but always with billing flag 2 and
     * a simpler tax step. Exclusive tax always uses the full rate, split or not, and is counted in
     * the sum while the row's value stays the bare charge. Every taxed charge uses one summary
     * layout. On any exception the trace is printed and the model is returned without its results.
     */
    public static GetAdditionalChargeModel giveAdditionalchargeInfoBackup(List<tmpos_charges> charge_list,double total1,
                                                                          String currency, String orderId)
    {
        GetAdditionalChargeModel additionalChargeModel = new GetAdditionalChargeModel();
        try {
            double additional_amount = 0;
            double cal_amount;
            float total_additional_amount = 0.0f;
            String BILL1 = "";
            List<tmpos_order_charges> order_chargesList = new ArrayList<>();
            for (tmpos_charges tmpos_charges : charge_list) {
                //Create Charges obj
                tmpos_order_charges orderChargesObj = new tmpos_order_charges();
                // Rows start as default rows with status 0 and fixed billing flag 2, tied to
                // orderId as text.
                orderChargesObj.setIs_default_flag(1);
                orderChargesObj.setOrder_billing_flag(2);
                orderChargesObj.setOrder_id( String.valueOf(orderId));
                orderChargesObj.setStatus_flag(0);
                orderChargesObj.setTitle(tmpos_charges.getTitle());
                orderChargesObj.setAmount(tmpos_charges.getAmount());
                orderChargesObj.setTax_title(tmpos_charges.getTax_title());
                orderChargesObj.setTax_devided(tmpos_charges.getTax_devided());
                orderChargesObj.setTax_amount(tmpos_charges.getTax_amount());
                orderChargesObj.setApplicable_on_amount(tmpos_charges.getApplicable_on_amount());

                // per_or_fixed 1 means a percentage of total1. For total1 = 800 and an amount of
                // 5, cal_amount is 40.
                if (tmpos_charges.getPer_or_fixed() == 1) {
                    cal_amount = total1 * (tmpos_charges.getAmount() / 100f);

                    orderChargesObj.setRemark("1");
                    orderChargesObj.setValue(cal_amount);
                    orderChargesObj.setPer_or_fixed(1);
                }
                else {
                    orderChargesObj.setPer_or_fixed(0);
                    cal_amount = tmpos_charges.getAmount();
                    orderChargesObj.setValue(cal_amount);
                }
                float calculated_tax_amount=0.00f;
                // Untaxed charges skip this block, keeping tax at zero and the row's value at
                // cal_amount.
                if(tmpos_charges.getIs_tax_applicable()==1)
                {
                    int is_tax_included = tmpos_charges.getIs_tax_included();
                    float tax_amount = tmpos_charges.getTax_amount();
                    if(is_tax_included==1){
                        calculated_tax_amount=(float) (tmpos_charges.getAmount()/(tax_amount+(float)100))*tax_amount;
                        orderChargesObj.setIs_tax_included(is_tax_included);
                        float additional_charge_amount=Float.parseFloat(String.valueOf(tmpos_charges.getAmount()));
                        if(tax_amount!=0){
                            // For an inclusive charge the row stores the tax held in the
                            // configured amount when the rate is non-zero. For 105 at 5% that is
                            // 105 / 105 × 5 = 5.
                            calculated_tax_amount=(float)(additional_charge_amount/(float)(tax_amount+(float)100))*tax_amount;
                            orderChargesObj.setCalculated_tax(calculated_tax_amount);
                            orderChargesObj.setIs_tax_included(is_tax_included);
                        }
                        // Cleared so the inclusive charge is counted once in the sum and shows a
                        // zero tax part in the summary.
                        calculated_tax_amount=0f;
                    }
                    else{
                        float additional_charge_amount=Float.parseFloat(String.valueOf(tmpos_charges.getAmount()));
                        if(tax_amount!=0){
                            // Exclusive tax at the full rate: 18% of 40 is 7.2. It is stored on
                            // the row and added to the sum, but the row's value stays 40.
                            calculated_tax_amount=(float)((tax_amount/(float)100)*cal_amount);
                            orderChargesObj.setCalculated_tax(calculated_tax_amount);
                            orderChargesObj.setIs_tax_included(is_tax_included);
                        }
                    }
                }
                // The sum grows by charge plus exclusive tax, so 40 at 18% adds 47.2.
                additional_amount = additional_amount + cal_amount + calculated_tax_amount;
                total_additional_amount = total_additional_amount + (float) cal_amount + calculated_tax_amount;
                if (tmpos_charges.getIs_tax_applicable() == 1) {
                    // All taxed charges print charge and tax as two comma-separated parts. An
                    // inclusive charge's tax part reads 0, because its tax was cleared above.
                    BILL1 = BILL1 + tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount) + "," +
                            "Tax(" + String.valueOf(tmpos_charges.getTax_amount()) + "%)" + " - " + currency + String.format(round_off_value, calculated_tax_amount) + ",";
                } else {
                    // Untaxed entry: the tax is zero, so the shown amount is the charge alone.
                    BILL1 = BILL1 + tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, calculated_tax_amount + cal_amount) + ",";
                }
                order_chargesList.add(orderChargesObj);
            }
            additionalChargeModel.setTotal_additional_charge(additional_amount);
            // The input list is returned in the model's charge list next to the priced rows.
            additionalChargeModel.setNewchargelist(charge_list);
            additionalChargeModel.setAll_charges_string(BILL1);
            additionalChargeModel.setOrderChargesList(order_chargesList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return additionalChargeModel;

    }
    /**
     * Prices configured default charges against total1 and returns the summed amount, a summary
     * string and one unsaved tmpos_order_charges row per charge for orderId. The pricing matches
     * giveVirtualchargeInfo: percentage is read from per_or_fixed, exclusive tax is folded into
     * both the sum and the row's value, and inclusive tax is only extracted. On any exception the
     * trace is printed and the model comes back without its results.
     */
    public static GetAdditionalChargeModel giveAdditionalchargeInfo(List<tmpos_charges> charge_list,double total1,
                                                                    String currency, String orderId, int billing_flag)
    {
    GetAdditionalChargeModel additionalChargeModel = new GetAdditionalChargeModel();
try {
        double additional_amount = 0;
        double cal_amount;
        float total_additional_amount = 0.0f;
        String BILL1 = "";
        List<tmpos_order_charges> order_chargesList = new ArrayList<>();
        for (tmpos_charges tmpos_charges : charge_list) {
            //Create Charges obj
            tmpos_order_charges orderChargesObj = new tmpos_order_charges();
            // Rows start as default rows with status 0, tied to orderId as text and to the
            // caller's billing flag.
            orderChargesObj.setIs_default_flag(1);
            orderChargesObj.setOrder_billing_flag(billing_flag);
            orderChargesObj.setOrder_id( String.valueOf(orderId));
            orderChargesObj.setStatus_flag(0);
            orderChargesObj.setTitle(tmpos_charges.getTitle());
            orderChargesObj.setAmount(tmpos_charges.getAmount());
            orderChargesObj.setTax_title(tmpos_charges.getTax_title());
            orderChargesObj.setTax_devided(tmpos_charges.getTax_devided());
            orderChargesObj.setTax_amount(tmpos_charges.getTax_amount());
            orderChargesObj.setApplicable_on_amount(tmpos_charges.getApplicable_on_amount());

            // Percentage of total1. For total1 = 1000 and an amount of 5, cal_amount is 1000 ×
            // 0.05 = 50.
            if (tmpos_charges.getPer_or_fixed() == 1) {
                cal_amount = total1 * (tmpos_charges.getAmount() / 100f);

                orderChargesObj.setRemark("1");
                orderChargesObj.setValue(cal_amount);
                orderChargesObj.setPer_or_fixed(1);
            }
            else {
                orderChargesObj.setPer_or_fixed(0);
                cal_amount = tmpos_charges.getAmount();
                orderChargesObj.setValue(cal_amount);
            }
            // Zero defaults for untaxed charges, so the sum and the summary below add no tax for
            // them.
            int is_tax_included=0;
            float tax_amount=0.00f;
            float calculated_tax_amount=0.00f;
            float calculated_tax_amount_inc=0f;
            if(tmpos_charges.getIs_tax_applicable()==1)
            {
                 is_tax_included = tmpos_charges.getIs_tax_included();
                 tax_amount = tmpos_charges.getTax_amount();
                if(is_tax_included==1){
                    // Extracted tax kept only for the summary. For 105 at 5% it is 105 / 105 × 5 =
                    // 5.
                    calculated_tax_amount_inc=(float) (cal_amount/(tax_amount+(float)100))*tax_amount;
                    calculated_tax_amount=(float) (cal_amount/(tax_amount+(float)100))*tax_amount;
                    orderChargesObj.setIs_tax_included(is_tax_included);
                    float additional_charge_amount=(float) cal_amount;
                    if(tax_amount!=0){
                        // The row stores the extracted tax for a non-zero rate. Its value stays
                        // the inclusive cal_amount.
                        calculated_tax_amount=(float)(additional_charge_amount/(float)(tax_amount+(float)100))*tax_amount;
                        orderChargesObj.setCalculated_tax(calculated_tax_amount);
                        orderChargesObj.setIs_tax_included(is_tax_included);
                    }
                    // Cleared so the inclusive charge, which already contains its tax, is counted
                    // once in the sum.
                    calculated_tax_amount=0f;
                }
                else{
                    float additional_charge_amount=Float.parseFloat(String.valueOf(tmpos_charges.getAmount()));
                    if(tax_amount!=0){

                        if(tmpos_charges.getIs_tax_applicable()==1){
                            // Split exclusive tax taxes each half rate and doubles it. At 12% on
                            // 50: 50 × 6 / 100 = 3, doubled to 6, so the row's value becomes 56.
                            if(tmpos_charges.getTax_devided()==1){
                                float temptax_per= tax_amount/2;
                                calculated_tax_amount=(float) ((cal_amount*temptax_per)/100);
                                calculated_tax_amount= calculated_tax_amount*2;
                                orderChargesObj.setCalculated_tax(calculated_tax_amount);
                                orderChargesObj.setIs_tax_included(is_tax_included);
                                orderChargesObj.setValue(cal_amount+calculated_tax_amount);
                            }
                            else{
                                // Unsplit exclusive tax at the full rate: 50 × 0.12 = 6, also
                                // folded into the row's value (56).
                                calculated_tax_amount=(float)(cal_amount*(tax_amount/100));
                                orderChargesObj.setCalculated_tax(calculated_tax_amount);
                                orderChargesObj.setIs_tax_included(is_tax_included);
                                orderChargesObj.setValue(cal_amount+calculated_tax_amount);
                            }
                        }
                        else{
                            orderChargesObj.setValue(cal_amount+calculated_tax_amount);
                            orderChargesObj.setCalculated_tax(calculated_tax_amount);
                            orderChargesObj.setIs_tax_included(is_tax_included);
                        }
                    }
                }
            }
            // Exclusive charges add charge plus tax, and inclusive ones add cal_amount alone. With
            // the examples, 50 at 12% adds 56 and an inclusive 105 adds 105.
            additional_amount = additional_amount + cal_amount+calculated_tax_amount;
            total_additional_amount=total_additional_amount + (float)cal_amount+calculated_tax_amount;
            if(tmpos_charges.getIs_tax_applicable()==1)
            {
                if(is_tax_included==1)
                {
                    // The inclusive entry prints the tax from calculated_tax_amount_inc, because
                    // calculated_tax_amount was cleared. For 105 at 5% the tax part reads 5 in the
                    // pattern.
                    BILL1 =BILL1+ tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount)+","+
                            "Tax(" + String.valueOf(tmpos_charges.getTax_amount()) + "%)" + " - " + currency + String.format(round_off_value, calculated_tax_amount_inc)+",";

                }
                else
                {
                    // Split entry: the charge, then CGST and SGST at half the rate with half the
                    // tax each, joined by a newline. The halves use float toString, so 3.0 prints
                    // as 3.0 rather than in the pattern.
                    if(tmpos_charges.getTax_devided()==1)
                    {
                        float calculated_tax=calculated_tax_amount/2;
                        float temptax_per= tax_amount/2;
                        BILL1 =BILL1 + (tmpos_charges.getTitle() + "(" +
                                String.valueOf(cal_amount) +
                                "):" + currency + " " + String.format(round_off_value, cal_amount)+
                                "," +"CGST(" + temptax_per + "%)" +
                                        String.valueOf(calculated_tax) + "\n" +
                                        "SGST(" + temptax_per + "%)"
                                + String.valueOf(calculated_tax)+
                                ",");

                    }
                    else
                        BILL1 =BILL1 + tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount)+","+
                                "Tax(" + String.valueOf(tmpos_charges.getTax_amount()) + "%)" + " - " + currency + String.format(round_off_value, calculated_tax_amount)+",";

                }
            }
            else {

                // Untaxed entry: the tax is zero here, so the shown amount is the bare charge.
                BILL1 =BILL1 + tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount+calculated_tax_amount)+",";
            }

            // Every charge yields exactly one row, in list order, whether or not it is taxed.
            order_chargesList.add(orderChargesObj);
        }
        additionalChargeModel.setTotal_additional_charge(additional_amount);
        // The input charges are returned next to the rows priced from them.
        additionalChargeModel.setNewchargelist(charge_list);
        additionalChargeModel.setAll_charges_string(BILL1);
        additionalChargeModel.setOrderChargesList(order_chargesList);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    return additionalChargeModel;

    }
    /**
     * Builds a CalculationObject for a bill. A real bill number (not null, empty or "0") copies
     * the stored totals of the saved order, with tax settings taken from the first kot item, so
     * the list must not be empty then. Otherwise it sums price × quantity, item-level charges and
     * per-item tax, then prices a table's pending charges or the default charges and stores their
     * sum as virtual charges.
     */
    public static CalculationObject calculateTotalOrder(MposRepository mposRepository, ArrayList<tmpos_kot_items> kot_items_list, String billNumber, String table_id, int bill_type) {
        // A null bill number is treated as empty, which selects the new-order path.
        if(billNumber==null)
            billNumber="";

        // Taxable amount from item-level charges that are themselves taxed. It is reset to zero at
        // the end of each item.
        double calculate_tax_for_item_charges=0f;
        if(!billNumber.equalsIgnoreCase("0") && !billNumber.isEmpty()){

            // Saved bill: the totals come from the order row as stored, and nothing is recomputed.
            tmpos_order currentOrderObj = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            CalculationObject calculationObject = new CalculationObject();
            calculationObject.setGrandTotal(currentOrderObj.getOrder_total());
            calculationObject.setOrder_subtotal(currentOrderObj.getOrder_subtotal());
            calculationObject.setOrder_level_total_taxes(currentOrderObj.getOrder_level_total_taxes());
            calculationObject.setItemleveltotalCharges(currentOrderObj.getItem_level_total_charges());
            // Actual total is the stored subtotal minus the charges column parsed as a number.
            // Subtotal 1100 with charges "100" gives 1000; text that does not parse as a number
            // throws.
            calculationObject.setGrandTotal_actual(Double.parseDouble(String.valueOf(currentOrderObj.getOrder_subtotal()-Double.parseDouble(currentOrderObj.getCharges()))));
            // Divisibility, tax method and rate are those of the first item only.
            calculationObject.setItem_is_devidable(kot_items_list.get(0).getItem_is_devidable());
            calculationObject.setTaxMethod(kot_items_list.get(0).getItem_tax_method());
            calculationObject.setTaxPercent(kot_items_list.get(0).getItem_tax_per());
            return calculationObject;
        }
        else
            {
            // Float accumulators for the new-order path. The final amounts are rounded to
            // round_off_value before they are returned.
            float totalamount = 0;
            float totalamount_actual = 0;
            float item_level_total_charges = 0;
            float totalamountNew = 0;
            float total_tax_amount = 0;
            float total_tax_amount_inc = 0;
            float total_tax_amount_exe = 0;
            float temp_item_charge=0f;
            int divided = 0;
            int tax_method_first = 0;
            float tax_per_first = 0;
            float item_total = 0;
            double additional_amount = 0;
            for (tmpos_kot_items tmposKotItems : kot_items_list)
                {

                    // Subtotal grows by unit price × quantity, so 2 × 150 adds 300.
                    totalamount += tmposKotItems.getItem_price() * tmposKotItems.getQuantity();
                    item_total = (float) (tmposKotItems.getItem_price() * tmposKotItems.getQuantity());
                    totalamount_actual += tmposKotItems.getItem_price() * tmposKotItems.getQuantity();
                    totalamountNew += tmposKotItems.getAmount();
                    // Stored item tax is split by method, 0 as exclusive and anything else as
                    // inclusive. These two sums only feed the log line below.
                    if (tmposKotItems.getItem_tax_method() == 0)
                        total_tax_amount_exe = total_tax_amount_exe + tmposKotItems.getItem_total_tax_value();
                    else
                        total_tax_amount_inc = total_tax_amount_inc + tmposKotItems.getItem_total_tax_value();


                // Only items with a non-empty charge list contribute item-level charges or taxable
                // charge amounts.
                if (tmposKotItems.getItemlevelChargesList() != null) {
                    if (tmposKotItems.getItemlevelChargesList().size() > 0) {
                        for (ItemlevelCharge itemlevelCharge : tmposKotItems.getItemlevelChargesList()) {
                            double calculated_charge = itemlevelCharge.getCalculated_charge();
                            // calculated_charge is multiplied by quantity, so it is treated as a
                            // per-unit amount. 12.5 on 2 units adds 25.
                            temp_item_charge=(float) (calculated_charge*tmposKotItems.getQuantity());
                            item_level_total_charges += temp_item_charge;
                            // A charge flagged 0 sets the taxable charge amount back to zero for
                            // this item. Only taxed charges listed after it still count.
                            if(itemlevelCharge.getCalculate_tax_for_item_charges()==0)
                            {
                                calculate_tax_for_item_charges=0;
                            }
                            else if(itemlevelCharge.getCalculate_tax_for_item_charges()!=0)
                            {
                                // Taxed fixed charge: amount × quantity joins the taxable base, so
                                // 5 on 2 units adds 10.
                                if (itemlevelCharge.getPerOrFixed() == 0) {
                                    calculate_tax_for_item_charges += (itemlevelCharge.getAmount())*tmposKotItems.getQuantity();
                                }
                                else
                                {
                                        double disc_price=0f;
                                        // A taxed percentage charge on a discounted item uses the
                                        // sale price as its base. The item discount is taken off
                                        // first unless the charge applies on the full amount. For
                                        // sale price 200, a 10% item discount and a 5% charge on
                                        // one unit: (200 − 20) / 100 × 5 = 9.
                                        if (tmposKotItems.getDisc_available() == 1)
                                        {
                                            if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                                disc_price = tmposKotItems.getSale_price() / 100.0  *itemlevelCharge.getAmount()* tmposKotItems.getQuantity();
                                            } else if (tmposKotItems.getDiscount_type() == 1) {
                                                // discount_type 1 treats discount_rate as a
                                                // percentage of the sale price.
                                                disc_price = (tmposKotItems.getSale_price() - tmposKotItems.getSale_price() / 100.0 * tmposKotItems.getDiscount_rate()) / 100.0 * itemlevelCharge.getAmount() * tmposKotItems.getQuantity();
                                            } else {
                                                // Other discount types subtract discount_rate as a
                                                // flat amount per unit. A flat 20 on 200 with a 5%
                                                // charge also gives 9.
                                                disc_price = (tmposKotItems.getSale_price() - tmposKotItems.getDiscount_rate()) / 100.0 * itemlevelCharge.getAmount() * tmposKotItems.getQuantity();
                                            }
                                        }
                                        else
                                        {
                                            // Items without a discount use the item price as the
                                            // base for the percentage charge.
                                            disc_price = tmposKotItems.getItem_price() / 100.0 *itemlevelCharge.getAmount()* tmposKotItems.getQuantity();
                                        }
                                        System.out.println("double : "+String.format(round_off_value, disc_price));
                                        // Rounded through the pattern with Locale.US so the
                                        // decimal point parses back. With %.2f, 9.456 becomes
                                        // 9.46.
                                        double disc_price1=  Double.parseDouble(String.format(Locale.US, round_off_value, disc_price));
                                        calculate_tax_for_item_charges+=disc_price1;
                                }
                            }
                        }
                    }
                }
                int taxMethodFlag1 = tmposKotItems.getItem_tax_method();
                float tax_per = tmposKotItems.getItem_tax_per();
                // Tax method 1 is inclusive: tax is extracted from the price total plus taxed
                // charges. For 300 at 5%: 300 / 105 × 5 ≈ 14.29. Both divisibility branches use
                // the same formula.
                if (taxMethodFlag1 == 1) {
                    float tempcalcu=0f;
                    item_total= (float) (item_total+calculate_tax_for_item_charges);
                    tempcalcu= item_total;
                    float total_tax123;
                    if (tmposKotItems.getItem_is_devidable() == 1) {
                        total_tax123 = (tempcalcu/ (tax_per + (float) 100)) * tax_per;
                    }
                    else {
                        total_tax123 = (tempcalcu / (tax_per + (float) 100)) * tax_per;
                    }
                    // Each item's tax is rounded before summing, so the order tax is a sum of
                    // rounded parts rather than a rounded sum.
                    float total_tax1231 = Float.parseFloat(String.format(Locale.US, round_off_value, total_tax123));
                    total_tax_amount = total_tax_amount + total_tax1231;
                }
                else {
                    // Exclusive tax is added on top of the price total plus taxed charges. Split
                    // tax halves the rate and doubles the result: 300 at 5% gives 300 × 2.5 / 100
                    // × 2 = 15.
                    float tempcalcu=0f;
                    item_total= (float) (item_total+calculate_tax_for_item_charges);
                    tempcalcu= item_total;
                    float total_tax123;
                    if (tmposKotItems.getItem_is_devidable() == 1) {
                        float temptax_per = tax_per / 2;
                        total_tax123 =(tempcalcu*temptax_per)/100;
                        total_tax123=total_tax123*2;}
                    else{
                        total_tax123=(tempcalcu*tax_per)/100;
                    }
                    float total_tax1231 = Float.parseFloat(String.format(Locale.US, round_off_value, total_tax123));
                    total_tax_amount = total_tax_amount + total_tax1231;
                }
                // Reported divisibility, tax method and rate are those of the first item, whatever
                // later items use.
                divided = kot_items_list.get(0).getItem_is_devidable();
                tax_method_first = kot_items_list.get(0).getItem_tax_method();
                tax_per_first = kot_items_list.get(0).getItem_tax_per();
                    // Reset so taxable charge amounts never carry over to the next item.
                    calculate_tax_for_item_charges=0.00f;
            }

            System.out.println("total amount " + totalamount + "  total tax " + total_tax_amount + "total_tax_amount_exe " + total_tax_amount_exe + " total_tax_amount_inc " + total_tax_amount_inc);
            CalculationObject calculationObject = new CalculationObject();
            // Grand total and subtotal both start as the plain item sum. Taxes, item charges and
            // order charges stay in separate fields.
            calculationObject.setGrandTotal(totalamount);
            calculationObject.setOrder_subtotal(totalamount);
            // Both totals are rounded with Locale.US so the formatted text parses back as a
            // double.
            calculationObject.setOrder_level_total_taxes(Double.parseDouble(String.format(Locale.US, round_off_value, total_tax_amount)));
            calculationObject.setItemleveltotalCharges(Double.parseDouble(String.format(Locale.US, round_off_value, item_level_total_charges)));
            calculationObject.setGrandTotal_actual(totalamount_actual);
            calculationObject.setItem_is_devidable(divided);
            calculationObject.setTaxMethod(tax_method_first);
            calculationObject.setTaxPercent(tax_per_first);
            // A table's pending charges take precedence over the bill type's defaults. table_id
            // must parse as an int, or parseInt throws.
            List<tmpos_virtual_delivery_charges> virtualCharges = mposRepository.getVirtualChargesForTable(Integer.parseInt(table_id));
            if (virtualCharges.size() > 0) {
                // Pending table charges are priced on the item total alone, without item-level
                // charges.
                GetAdditionalChargeModel getAdditionalChargeModel = giveVirtualchargeInfo(virtualCharges, calculationObject.getGrandTotal_actual(),
                        SharedPref.read("currency", null), billNumber, bill_type);
                additional_amount = getAdditionalChargeModel.getTotal_additional_charge();
            }
            else {
                // Default charges for the bill type are priced on the item total plus item-level
                // charges, for example 1000 + 25 = 1025.
                List<tmpos_charges> chargesFilterArrayList = mposRepository.fetchDefaultChargesByBillingType(bill_type);
                if (chargesFilterArrayList.size() > 0) {
                    GetAdditionalChargeModel getAdditionalChargeModel = giveAdditionalchargeInfo(chargesFilterArrayList, calculationObject.getGrandTotal_actual()+calculationObject.getItemleveltotalCharges(),
                            SharedPref.read("currency", null), billNumber, bill_type);
                    additional_amount = getAdditionalChargeModel.getTotal_additional_charge();
            }

        }
                // Only the charge sum reaches the result. The rows and summary built by the
                // pricing call are not kept here, and with no charges of either kind the value is
                // 0.
                calculationObject.setVirtual_charges(additional_amount);
            return calculationObject;
        }

    }
    /**
     * Spreads an order discount over the items in proportion to their value and recomputes tax on
     * what remains. discount_rate is divided by the subtotal, so it acts as an amount; the
     * subtotal must be non-zero, or the share becomes infinite or NaN. Each item's per-unit tax is
     * stored with setItem_tax_value_temp for later writes, and only the unrounded tax sum is
     * returned.
     */
    public static CalculatedPreviousOrder calculateOrderDiscount(ArrayList<tmpos_kot_items> kot_items_list,
                                                                 double discount_rate, CalculationObject calculationObject) {
        double calculated_tax_value_final=0.00;
        double calculated_discounted_value=0.00;
        double disc_price=0.00;
        double item_value=0.00;
        // Discount share of the subtotal, unrounded. For example, 50 / 1000 = 0.05.
        double discounted_value1 = discount_rate / calculationObject.getOrder_subtotal();
        for (tmpos_kot_items tmposKotItems : kot_items_list) {
            // Taxable amount for this item. It is rebuilt by every charge in the item's list.
            double calculated_tax_value=0.00;
            // A null charge list uses the plain path at the end. An empty but non-null list runs
            // neither path, so the item's taxable value and tax stay 0.
            if (tmposKotItems.getItemlevelChargesList() != null) {
                if (tmposKotItems.getItemlevelChargesList().size() > 0) {
                    // Each charge recomputes the taxable value from scratch instead of adding to
                    // it, so the last charge in the list decides the item's result.
                    for (ItemlevelCharge itemlevelCharge : tmposKotItems.getItemlevelChargesList()) {
                        if(itemlevelCharge.getCalculate_tax_for_item_charges()==0)
                        {
                            // Untaxed fixed charge: the taxable value is the item value less its
                            // share. At share 0.05, 2 × 150 = 300 gives 300 − 15 = 285.
                            if (itemlevelCharge.getPerOrFixed() == 0) {
                                item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getQuantity();
                                calculated_discounted_value=discounted_value1*item_value;
                                calculated_tax_value=item_value-calculated_discounted_value;
                            }
                            else if (tmposKotItems.getDisc_available() == 1)
                            {
                                // A charge applied on the full amount ignores the item's own
                                // discount, leaving 285 in the example.
                                if(itemlevelCharge.getApplicable_on_amount()==1) {
                                    item_value =(tmposKotItems.getItem_price()) * tmposKotItems.getQuantity();
                                    calculated_discounted_value=discounted_value1*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value;
                                }
                                else {
                                    item_value = (tmposKotItems.getItem_price())
                                            * tmposKotItems.getQuantity();
                                    // The item discount is taken off per unit before the share:
                                    // 300 − 2 × 10 = 280, less a share of 14, gives 266.
                                    item_value = (item_value) - (tmposKotItems.getDiscount_rate() * tmposKotItems.getQuantity());
                                    calculated_discounted_value=discounted_value1*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value;

                                }
                            } else {
                                // Items without a discount use the same value-less-share rule, 300
                                // − 15 = 285.
                                item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getQuantity();
                                calculated_discounted_value =discounted_value1*item_value;
                                double item_value1=(item_value)-calculated_discounted_value;
                                calculated_tax_value =item_value1;
                            }
                        }
                        else if (itemlevelCharge.getCalculate_tax_for_item_charges()!=0)
                        {
                            // Taxed fixed charge: amount × quantity is added after the discount,
                            // so 285 + 2 × 5 = 295.
                            if (itemlevelCharge.getPerOrFixed() == 0) {
                                item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getQuantity();

                                calculated_discounted_value=discounted_value1*item_value;
                                calculated_tax_value=item_value-calculated_discounted_value;
                                disc_price=(itemlevelCharge.getAmount())*tmposKotItems.getQuantity();
                                calculated_tax_value+=disc_price;
                            }
                            else if (tmposKotItems.getDisc_available() == 1)
                            {
                                if(itemlevelCharge.getApplicable_on_amount()==1) {
                                    item_value = tmposKotItems.getItem_price() * tmposKotItems.getQuantity();
                                    calculated_discounted_value=discounted_value1*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value;
                                    // Taxed percentage charge is taken on the discounted value:
                                    // 285 / 100 × 10 = 28.5, giving 313.5.
                                    disc_price=(calculated_tax_value/100) *itemlevelCharge.getAmount();
                                    calculated_tax_value+=disc_price;
                                }
                                else {
                                    item_value = (tmposKotItems.getItem_price())
                                            * tmposKotItems.getQuantity();
                                    // The item discount comes off per unit first, then the share,
                                    // then the percentage charge on the remainder.
                                    item_value = item_value - (tmposKotItems.getDiscount_rate() * tmposKotItems.getQuantity());

                                    calculated_discounted_value=discounted_value1*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value;
                                    disc_price=(calculated_tax_value/100)*itemlevelCharge.getAmount();
                                    calculated_tax_value+=disc_price;
                                }
                            } else {
                                // Undiscounted item with a taxed percentage charge: 285 plus 10%
                                // of 285 gives 313.5.
                                item_value = (tmposKotItems .getItem_price()) * tmposKotItems.getQuantity();
                                calculated_discounted_value=discounted_value1*item_value;
                                calculated_tax_value=item_value-calculated_discounted_value;
                                disc_price=(calculated_tax_value/100)*itemlevelCharge.getAmount();
                                calculated_tax_value+=disc_price;
                            }
                        }
                    }
                }
            }
            else {
                // Items with no charge list are taxed on value less share alone, 285 in the
                // example.
                item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getQuantity();
                calculated_discounted_value=discounted_value1*item_value;
                calculated_tax_value=item_value-calculated_discounted_value;
            }
            int taxMethodFlag1 = tmposKotItems.getItem_tax_method();
            double tax_per = tmposKotItems.getItem_tax_per();
            double temptax_per=0.00;
            // Method 1 is inclusive: tax is extracted from the taxable value, so 285 at 5% gives
            // 285 / 105 × 5 ≈ 13.57.
            if (taxMethodFlag1 == 1) {
                double total_tax123;
                if (tmposKotItems.getItem_is_devidable() == 1) {
                    temptax_per = tax_per / 2;
                    // The split path casts the value to float before dividing, so its last digits
                    // can differ from the unsplit double path.
                    total_tax123 = ((float) calculated_tax_value / ((double) 100 + tax_per)) * tax_per;
                }
                else
                {
                total_tax123 = (calculated_tax_value / (100 + tax_per)) * tax_per;
                }
                // Per-unit tax for later order-child updates: 13.57 on 2 units gives about 6.79.
                double temp_tax123 = total_tax123 / tmposKotItems.getQuantity();
                tmposKotItems.setItem_tax_value_temp((float) temp_tax123);
                calculated_tax_value_final = calculated_tax_value_final + total_tax123;
            }
            else {
                double total_tax123;
                // Exclusive split tax halves and doubles the rate, so 285 at 5% gives 285 × 2.5 /
                // 100 × 2 = 14.25.
                if (tmposKotItems.getItem_is_devidable() == 1) {
                    temptax_per = tax_per / 2;
                    total_tax123 = (calculated_tax_value * temptax_per) / 100;
                    total_tax123 = total_tax123 * 2;
                } else {
                    total_tax123 = (calculated_tax_value * tax_per) / 100;
                }
                // Stored per unit, so 14.25 on 2 units stores 7.125.
                double temp_tax123 = total_tax123 / tmposKotItems.getQuantity();
                tmposKotItems.setItem_tax_value_temp((float) temp_tax123);
                calculated_tax_value_final = calculated_tax_value_final + total_tax123;
            }
        }

        CalculatedPreviousOrder calculationPreviousOrder = new CalculatedPreviousOrder();
        // Only the recalculated tax is set. The caller derives grand totals itself.
        calculationPreviousOrder.setOrder_level_recalculated_tax(calculated_tax_value_final);
        return calculationPreviousOrder;
    }
    /**
     * Coupon variant that also removes an earlier discount. order_subtotal is expected to be net
     * of pre_discount already, so the earlier share is pre / (order_subtotal + pre). The shares
     * are used unrounded.
     */
    public static CalculatedPreviousOrder calculateOrderDiscountCoupon(ArrayList<tmpos_kot_items> kot_items_list, double discount_rate, double order_subtotal, double pre_discount, String round_off_value)
    {

        // Accumulates the unrounded tax over all items after both discounts.
        double calculated_tax_value_final=0.00;
        // Coupon share of the current net subtotal: a coupon of 90 on 900 gives 0.1. A zero
        // subtotal makes the share infinite or NaN.
        double discounted_value = discount_rate / order_subtotal;
        // With an earlier discount of 100 on a net 900, the earlier share is 100 / 1000 = 0.1.
        double discounted_value_pre=pre_discount / (order_subtotal+pre_discount);
        for (tmpos_kot_items tmposKotItems : kot_items_list) {
            double calculated_tax_value=0.00;
            // Per-item discount amounts are reset for every item.
            double calculated_discounted_value=0.00;
            double calculated_discounted_value_pre=0.00;
            if (tmposKotItems.getItemlevelChargesList() != null) {
                if (tmposKotItems.getItemlevelChargesList().size() > 0) {
                    // As in calculateOrderDiscount, each charge rebuilds the taxable value, so the
                    // last charge in the list decides it. An empty non-null list leaves the item's
                    // tax at 0.
                    for (ItemlevelCharge itemlevelCharge : tmposKotItems.getItemlevelChargesList()) {
                        if(itemlevelCharge.getCalculate_tax_for_item_charges()==0)
                        {
                            if (itemlevelCharge.getPerOrFixed() == 0) {
                                // Both shares come off the full item value: 300 − 30 − 30 = 240 at
                                // shares of 0.1 each.
                                double item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getQuantity();
                                calculated_discounted_value=discounted_value*item_value;
                                calculated_discounted_value_pre=discounted_value_pre*item_value;
                                calculated_tax_value=item_value-calculated_discounted_value;
                                calculated_tax_value=calculated_tax_value-calculated_discounted_value_pre;
                            }
                            else if (tmposKotItems.getDisc_available() == 1)
                            {
                                if(itemlevelCharge.getApplicable_on_amount()==1) {
                                    double item_value =(tmposKotItems.getItem_price()) * tmposKotItems.getQuantity();
                                    calculated_discounted_value=discounted_value*item_value;
                                    calculated_discounted_value_pre=discounted_value_pre*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value;
                                    calculated_tax_value=calculated_tax_value-calculated_discounted_value_pre;
                                }
                                else {
                                    double item_value = (tmposKotItems.getItem_price())
                                            * tmposKotItems.getQuantity();
                                    // The item's own discount comes off per unit before either
                                    // share is applied: 300 − 2 × 10 = 280, less 28 and 28, gives
                                    // 224.
                                    item_value = (item_value) - (tmposKotItems.getDiscount_rate() * tmposKotItems.getQuantity());
                                    calculated_discounted_value=item_value*discounted_value;
                                    calculated_discounted_value_pre=discounted_value_pre*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value-calculated_discounted_value_pre;
                                }
                            } else {
                                double item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getQuantity();
                                calculated_discounted_value =discounted_value*item_value;
                                calculated_discounted_value_pre=discounted_value_pre*item_value;
                                calculated_tax_value =item_value - calculated_discounted_value-calculated_discounted_value_pre;
                            }
                        }
                        else if (itemlevelCharge.getCalculate_tax_for_item_charges()!=0)
                        {
                            if (itemlevelCharge.getPerOrFixed() == 0) {
                                double item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getQuantity();
                                calculated_discounted_value=discounted_value*item_value;
                                calculated_discounted_value_pre=discounted_value_pre*item_value;
                                calculated_tax_value=item_value-calculated_discounted_value-calculated_discounted_value_pre;
                                // Taxed fixed charge: amount × quantity is added after both
                                // shares, so 240 + 2 × 5 = 250.
                                double disc_price=(itemlevelCharge.getAmount())*tmposKotItems.getQuantity();
                                calculated_tax_value+=disc_price;
                            }
                            else if (tmposKotItems.getDisc_available() == 1)
                            {
                                if(itemlevelCharge.getApplicable_on_amount()==1) {
                                    double item_value = tmposKotItems.getItem_price() * tmposKotItems.getQuantity();
                                    calculated_discounted_value=discounted_value*item_value;
                                    calculated_discounted_value_pre=discounted_value_pre*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value-calculated_discounted_value_pre;
                                    // Taxed percentage charge on the net value: 240 / 100 × 10 =
                                    // 24, giving 264.
                                    double disc_price=(calculated_tax_value/100)*itemlevelCharge.getAmount();
                                    calculated_tax_value+=disc_price;
                                }
                                else {
                                    double  item_value = (tmposKotItems.getItem_price())
                                            * tmposKotItems.getQuantity();
                                    item_value = item_value - (tmposKotItems.getDiscount_rate() * tmposKotItems.getQuantity());
                                    calculated_discounted_value=discounted_value*item_value;
                                    calculated_discounted_value_pre=discounted_value_pre*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value-calculated_discounted_value_pre;
                                    double disc_price=(calculated_tax_value/100)*itemlevelCharge.getAmount();
                                    calculated_tax_value+=disc_price;
                                }
                            } else {
                                double item_value = (tmposKotItems .getItem_price()) * tmposKotItems.getQuantity();
                                calculated_discounted_value=discounted_value*item_value;
                                calculated_discounted_value_pre=discounted_value_pre*item_value;
                                calculated_tax_value=item_value-calculated_discounted_value-calculated_discounted_value_pre;
                                double disc_price=(calculated_tax_value/100)*itemlevelCharge.getAmount();
                                calculated_tax_value+=disc_price;
                            }
                        }
                    }
                }
            }
            else {
                // Items with no charge list are taxed on value less both shares, 240 in the
                // example.
                double item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getQuantity();
                calculated_discounted_value=discounted_value*item_value;
                calculated_discounted_value_pre=discounted_value_pre*item_value;
                calculated_tax_value=item_value-calculated_discounted_value-calculated_discounted_value_pre;
            }
            int taxMethodFlag1 = tmposKotItems.getItem_tax_method();
            double tax_per = tmposKotItems.getItem_tax_per();
            // Inclusive tax is extracted from the net value: 240 / 105 × 5 ≈ 11.43. Both
            // divisibility branches use the same formula.
            if (taxMethodFlag1 == 1) {
                double total_tax123;
                if (tmposKotItems.getItem_is_devidable() == 1) {
                    total_tax123 = ((calculated_tax_value / ( 100+tax_per)) * tax_per);
                }
                else
                {
                    total_tax123 = (calculated_tax_value / (100 + tax_per)) * tax_per;
                }
                // Per-unit tax for later order-child updates: 11.43 on 2 units is about 5.71.
                double temp_tax123 = total_tax123 / tmposKotItems.getQuantity();
                tmposKotItems.setItem_tax_value_temp((float) temp_tax123);
                calculated_tax_value_final = calculated_tax_value_final + total_tax123;
            }
            else {
                double total_tax123;
                // Exclusive split tax halves and doubles the rate, which equals the full rate up
                // to rounding: 240 at 5% gives 12.
                if (tmposKotItems.getItem_is_devidable() == 1) {
                    double temptax_per = tax_per / 2;
                    total_tax123 = (calculated_tax_value * temptax_per) / 100;
                    total_tax123 = total_tax123 * 2;
                } else {
                    total_tax123 = (calculated_tax_value * tax_per) / 100;
                }
                double temp_tax123 = total_tax123 / tmposKotItems.getQuantity();
                tmposKotItems.setItem_tax_value_temp((float) temp_tax123);
                calculated_tax_value_final = calculated_tax_value_final + total_tax123;
            }
        }
        CalculatedPreviousOrder calculationPreviousOrder = new CalculatedPreviousOrder();
        // Only the unrounded total tax is returned. Grand totals are left to the caller.
        calculationPreviousOrder.setOrder_level_recalculated_tax(calculated_tax_value_final);

        return calculationPreviousOrder;
    }
    /**
     * Replaces the charges chosen in selectedChargesSet. For a saved bill (billNumber not "0" or
     * empty; it must not be null) it deletes the bill's charges, prices each checked charge,
     * inserts the rows, rewrites the order totals and raises any due payment. Otherwise it
     * replaces the table's pending charges with the checked ones, unpriced, and clears the set.
     * The saved-bill branch returns 0 when nothing was checked, and the table branch only when the
     * set is empty.
     */
    public static int insertOrderLevelCharges(MposRepository mposRepository, String billNumber, int tableId, Set<tmpos_charges> selectedChargesSet, int billType)
    {
     if(!billNumber.equals("0") && !billNumber.isEmpty())
        {
            // Existing charges are removed first, so charges left unchecked disappear from the
            // bill.
            mposRepository.deleteAllAdditionalCharges(String.valueOf(billNumber));
            Iterator<tmpos_charges> iterator = selectedChargesSet.iterator();
            ArrayList<tmpos_order_charges> merchantSeletcedChargesList = new ArrayList<>();

           if( selectedChargesSet.size()==0)
                {
            }
            // The saved order supplies the subtotal, discount, total, old charge total and due
            // payment used below.
            tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));

            // If reading the discount or total fails, the trace is printed and both stay 0.
            float orderDiscount = 0;
            float newOrderSubTotal = 0;
            try {
                orderDiscount = new Float(tmpos_order.getDiscount());
                newOrderSubTotal = tmpos_order.getOrder_total();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            double allChargesTotal = 0;
            double chargeAmount =0;
            while (iterator.hasNext()) {
                tmpos_charges ChargeObj = iterator.next();
                // Unchecked charges in the set are skipped entirely.
                if(ChargeObj.isChecked()) {
                    float orderSubtotal_actual;
                    // applicable_on_amount 1 prices on the full subtotal. Otherwise the order
                    // discount comes off first, so 1000 − 100 = 900.
                    if(ChargeObj.getApplicable_on_amount()==1)
                        orderSubtotal_actual = tmpos_order.getOrder_subtotal();
                    else
                        orderSubtotal_actual = tmpos_order.getOrder_subtotal()-orderDiscount;
                    // Percentage of the chosen base: 10% of 900 = 90.
                    if (ChargeObj.getPer_or_fixed() == 1) {
                        chargeAmount = (ChargeObj.getAmount() / 100.0) * orderSubtotal_actual;
                    }
                    else
                        {
                        chargeAmount = ChargeObj.getAmount();
                    }
                    // Zero defaults for untaxed charges, so only the charge itself is added for
                    // them.
                    int is_tax_included=0;
                    float tax_amount=0f;
                    float calculated_tax_amount=0f;
                    float calculated_tax_amount1=0f;
                    float calculated_tax_amount_incl=0f;
                    if(ChargeObj.getIs_tax_applicable()==1)
                    {
                         is_tax_included=ChargeObj.getIs_tax_included();
                         tax_amount=ChargeObj.getTax_amount();
                        if(is_tax_included==1){
                            calculated_tax_amount=0f;
                            float additional_charge_amount=Float.parseFloat(String.valueOf(ChargeObj.getAmount()));
                            if(tax_amount!=0){
                                // For a tax-inclusive charge the stored tax is the included share,
                                // chargeAmount / (100 + rate) × rate. It is kept on the row only, and
                                // only chargeAmount is added to the total.
                                calculated_tax_amount_incl=(float)(chargeAmount/(100+tax_amount)*tax_amount);
                            }
                            allChargesTotal = allChargesTotal + chargeAmount + calculated_tax_amount1;
                            tmpos_order_charges orderChargesObj = new tmpos_order_charges();
                            //Create Charges obj
                            orderChargesObj.setIs_default_flag(1);
                            orderChargesObj.setOrder_billing_flag(2);
                            orderChargesObj.setOrder_id( String.valueOf(billNumber));
                            orderChargesObj.setStatus_flag(0);
                            orderChargesObj.setTitle(ChargeObj.getTitle());
                            orderChargesObj.setAmount(ChargeObj.getAmount());
                            orderChargesObj.setTax_title(ChargeObj.getTax_title());
                            orderChargesObj.setTax_devided(ChargeObj.getTax_devided());
                            orderChargesObj.setTax_amount(ChargeObj.getTax_amount());
                            orderChargesObj.setApplicable_on_amount(ChargeObj.getApplicable_on_amount());
                            // The inserted row carries the bill number, chargeAmount, the
                            // configured amount, the inclusion flag and the extracted tax. For 105
                            // at 5% the total grows by 105 and the row's tax is 5.
                            merchantSeletcedChargesList.add(new tmpos_order_charges(String.valueOf(billNumber), ChargeObj.getTitle(),
                                    chargeAmount, ChargeObj.getPer_or_fixed(),1, billType, ChargeObj.getIs_default(),
                                    ChargeObj.getAmount(),is_tax_included,calculated_tax_amount_incl,ChargeObj.getApplicable_on_amount()));
                        }
                        else{
                            float additional_charge_amount=Float.parseFloat(String.valueOf(ChargeObj.getAmount()));
                            if(tax_amount!=0){
                                if(is_tax_included==1){
                                    calculated_tax_amount=(float)((tax_amount/(float)100)*chargeAmount);
                                }
                            }
                            // Exclusive split tax: 90 at 18% gives 90 × 9 / 100 × 2 = 16.2.
                            if(ChargeObj.getTax_devided()==1)
                            {
                                float temptax_per= tax_amount/2;
                                calculated_tax_amount1=(float) ((temptax_per*chargeAmount)/100);
                                calculated_tax_amount1= calculated_tax_amount1*2;
                            }
                            else{
                                // Unsplit exclusive tax at the full rate: 18% of 90 is 16.2.
                                calculated_tax_amount1 = (float) ((tax_amount / (float) 100) * (chargeAmount));
                            }
                            // The exclusive charge adds charge plus tax, so 90 + 16.2 = 106.2.
                            allChargesTotal = allChargesTotal + chargeAmount + calculated_tax_amount1;
                            merchantSeletcedChargesList.add(new tmpos_order_charges(String.valueOf(billNumber), ChargeObj.getTitle(),
                                    chargeAmount, ChargeObj.getPer_or_fixed(),1, billType, ChargeObj.getIs_default(),
                                    ChargeObj.getAmount(),is_tax_included,calculated_tax_amount1,ChargeObj.getApplicable_on_amount()));
                        }
                    }
                    else{
                        // Untaxed charges add only the charge, because calculated_tax_amount is
                        // still 0.
                        allChargesTotal = allChargesTotal + chargeAmount + calculated_tax_amount;
                        merchantSeletcedChargesList.add(new tmpos_order_charges(String.valueOf(billNumber), ChargeObj.getTitle(),
                                chargeAmount, ChargeObj.getPer_or_fixed(),1, billType, ChargeObj.getIs_default(),
                                ChargeObj.getAmount(),is_tax_included,calculated_tax_amount,ChargeObj.getApplicable_on_amount()));
                    }
                }
            }
            // The old charge total is swapped for the new one: an order total of 1180 with old
            // charges of 80 and new charges of 106.2 becomes 1180 − 80 + 106.2 = 1206.2.
            newOrderSubTotal -= tmpos_order.getOrder_level_total_charges();
            newOrderSubTotal += Float.parseFloat(String.valueOf(allChargesTotal));

            String OrderId = String.valueOf(billNumber);
            mposRepository.insertOrderCharges(merchantSeletcedChargesList);
            // Sums the tax stored on each new row, inclusive and exclusive alike, for the order's
            // charge tax column.
            float charges_level_total_tax=0f;
            for(tmpos_order_charges orderCharges: merchantSeletcedChargesList)
                {
                charges_level_total_tax=charges_level_total_tax+orderCharges.getCalculated_tax();

            }
            // Order total, charge total and charge tax are written together for the bill.
            mposRepository.updateOrderTotalAndOrderLevelCharges(String.valueOf(newOrderSubTotal),
                    String.valueOf(allChargesTotal), charges_level_total_tax, OrderId);
                // For an order with a due balance, the new charge total is added to the stored due
                // amount through both update_due_payment calls. A due amount of 500 with 106.2 in
                // charges stores 606.2.
                if(tmpos_order.getHasDuepayment()==1)
                {
                        mposRepository.update_due_payment((float)(tmpos_order.getDue_payment() + allChargesTotal),billNumber);
                        mposRepository.update_due_payment((float)(tmpos_order.getDue_payment() + allChargesTotal), (float) (tmpos_order.getDue_payment() + allChargesTotal), billNumber);
                    }

           // An empty insert list, meaning nothing was checked, reports 0 after the totals have
           // still been rewritten.
           if(merchantSeletcedChargesList.size()==0)
               return 0;
           return 1;
    }
        else
         {
            // Table branch: the table's pending charges are deleted before the checked ones are
            // added.
            mposRepository.deleteVirtualChargesForTable( tableId);
            Iterator<tmpos_charges> iterator = selectedChargesSet.iterator();
            ArrayList<tmpos_virtual_delivery_charges> merchantSeletcedChargesList = new ArrayList<>();
            List<tmpos_charges> selectedChargesList = new ArrayList<tmpos_charges>(selectedChargesSet);
            while (iterator.hasNext())
            {
                tmpos_charges ChargeObj = iterator.next();

            // Pending charges store configuration, not amounts; giveVirtualchargeInfo prices them
            // when the order is totalled.
            if(ChargeObj.isChecked())
             merchantSeletcedChargesList.add(new tmpos_virtual_delivery_charges( ChargeObj.getTitle(),
                     ChargeObj.getAmount(), tableId, 1, ChargeObj.getPer_or_fixed(), ChargeObj.getIs_tax_included(),
                     ChargeObj.getTax_amount(),ChargeObj.getIs_tax_applicable(),ChargeObj.getTax_title(),ChargeObj.getTax_devided(),
                     ChargeObj.getApplicable_on_amount()));
            }
            // The return depends on the set's size, so a set with nothing checked still returns 1
            // after inserting an empty list.
            if(selectedChargesSet.size()==0) {
                return 0;
            }
            mposRepository.insertVirtualCharges(merchantSeletcedChargesList);
            // The caller's set is emptied in this branch only.
            selectedChargesSet.clear();
            return 1;
         }
    }

    /**
     * Same two branches as insertOrderLevelCharges, but saved-bill rows are built field by field.
     * They keep the charge's own default flag, the given bill type and status 1, and percentage
     * rows get remark "1". Exclusive tax here always uses the full rate, split or not, and is
     * added to the total but not to the row's value. The return rules match
     * insertOrderLevelCharges.
     */
    public static int insertOrderLevelChargesUpdated(MposRepository mposRepository, String billNumber, int tableId, Set<tmpos_charges> selectedChargesSet, int billType)
        {
        if(!billNumber.equals("0") && !billNumber.isEmpty())
        {
        // Existing bill charges are removed first, so unchecked charges are dropped from the bill.
        mposRepository.deleteAllAdditionalCharges(String.valueOf(billNumber));
        Iterator<tmpos_charges> iterator = selectedChargesSet.iterator();
        ArrayList<tmpos_order_charges> merchantSeletcedChargesList = new ArrayList<>();

        if( selectedChargesSet.size()==0)
        {
        }
        // Iterates over a list copy, so the set itself is left unchanged in this branch.
        List<tmpos_charges> charge_list=new ArrayList<>(selectedChargesSet);
        tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));

        // If reading the discount or total fails, the trace is printed and both stay 0.
        float orderDiscount = 0;
        float newOrderSubTotal = 0;
        try {
            orderDiscount = new Float(tmpos_order.getDiscount());
            newOrderSubTotal = tmpos_order.getOrder_total();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        double allChargesTotal = 0;
        for(tmpos_charges tmpos_charges: charge_list) {
            // Only checked charges are priced and stored.
            if(tmpos_charges.isChecked()) {

                //Create Charges obj
                tmpos_order_charges orderChargesObj = new tmpos_order_charges();
                orderChargesObj.setIs_default_flag(tmpos_charges.getIs_default());
                orderChargesObj.setOrder_billing_flag(billType);
                orderChargesObj.setOrder_id( String.valueOf(billNumber));
                orderChargesObj.setStatus_flag(1);
                orderChargesObj.setTitle(tmpos_charges.getTitle());
                orderChargesObj.setAmount(tmpos_charges.getAmount());
                orderChargesObj.setTax_title(tmpos_charges.getTax_title());
                orderChargesObj.setTax_devided(tmpos_charges.getTax_devided());
                orderChargesObj.setTax_amount(tmpos_charges.getTax_amount());
                orderChargesObj.setApplicable_on_amount(tmpos_charges.getApplicable_on_amount());


            float orderSubtotal_actual;
            // applicable_on_amount 1 prices on the full subtotal. Otherwise the discount comes off
            // first, so 1000 − 100 = 900.
            if(tmpos_charges.getApplicable_on_amount()==1)
                orderSubtotal_actual = tmpos_order.getOrder_subtotal();
            else
                orderSubtotal_actual = tmpos_order.getOrder_subtotal()-orderDiscount;


            double cal_amount;
            // Percentage of the chosen base: 5% of 900 = 45.
            if (tmpos_charges.getPer_or_fixed() == 1) {
                cal_amount = orderSubtotal_actual * (tmpos_charges.getAmount() / 100.0);

                orderChargesObj.setRemark("1");
                orderChargesObj.setValue(cal_amount);
                orderChargesObj.setPer_or_fixed(1);
            }
            else {
                orderChargesObj.setPer_or_fixed(0);
                cal_amount = tmpos_charges.getAmount();

                orderChargesObj.setValue(cal_amount);
            }
            int is_tax_included=0;
            float tax_amount=0f;
            float calculated_tax_amount=0f;
            float calculated_tax_amount1=0f;
            if(tmpos_charges.getIs_tax_applicable()==1)
            {
                is_tax_included=tmpos_charges.getIs_tax_included();
                tax_amount=tmpos_charges.getTax_amount();
                if(is_tax_included==1){

                    calculated_tax_amount=(float) (tmpos_charges.getAmount()/(tax_amount+(float)100))*tax_amount;
                    orderChargesObj.setIs_tax_included(is_tax_included);
                    float additional_charge_amount=(float) cal_amount;
                    if(tax_amount!=0){
                        // An inclusive charge stores its extracted tax on the row for a non-zero
                        // rate. For 105 at 5% the row's tax is 5.
                        calculated_tax_amount1=(float)(additional_charge_amount/(float)(tax_amount+(float)100))*tax_amount;
                        orderChargesObj.setCalculated_tax(calculated_tax_amount1);
                        orderChargesObj.setIs_tax_included(is_tax_included);
                    }
                    // Zeroed before the sum so the inclusive charge, which already holds its tax,
                    // is counted once.
                    calculated_tax_amount1=0f;
                    allChargesTotal = allChargesTotal + cal_amount + calculated_tax_amount1;
                }
                else{
                    float additional_charge_amount=Float.parseFloat(String.valueOf(tmpos_charges.getAmount()));
                    if(tax_amount!=0){
                        // Exclusive tax at the full rate: 18% of 45 is 8.1. The total grows by
                        // 53.1, but the row's value stays 45.
                        calculated_tax_amount=(float)((tax_amount/(float)100)*cal_amount);
                        orderChargesObj.setCalculated_tax(calculated_tax_amount);
                        orderChargesObj.setIs_tax_included(is_tax_included);
                    }
                    allChargesTotal = allChargesTotal + cal_amount + calculated_tax_amount;
                }
            }
            else{
                // Untaxed charges add only the charge itself.
                allChargesTotal = allChargesTotal + cal_amount + calculated_tax_amount;
            }

            merchantSeletcedChargesList.add(orderChargesObj);
            }

        }
        // The old charge total is swapped for the new one: 1180 − 80 + 53.1 = 1153.1.
        newOrderSubTotal -= tmpos_order.getOrder_level_total_charges();
        newOrderSubTotal += Float.parseFloat(String.valueOf(allChargesTotal));

        String OrderId = String.valueOf(billNumber);
        mposRepository.insertOrderCharges(merchantSeletcedChargesList);
        float charges_level_total_tax=0f;
        for(tmpos_order_charges orderCharges: merchantSeletcedChargesList)
        {
            // Sums the tax on each inserted row for the order's charge tax column.
            charges_level_total_tax=charges_level_total_tax+orderCharges.getCalculated_tax();

        }
        mposRepository.updateOrderTotalAndOrderLevelCharges(String.valueOf(newOrderSubTotal),
                String.valueOf(allChargesTotal), charges_level_total_tax, OrderId);
        // A due balance is raised by the new charge total, for example 500 + 53.1 = 553.1.
        if(tmpos_order.getHasDuepayment()==1)
        {
            mposRepository.update_due_payment((float)(tmpos_order.getDue_payment() + allChargesTotal),billNumber);
            mposRepository.update_due_payment((float)(tmpos_order.getDue_payment() + allChargesTotal), (float) (tmpos_order.getDue_payment() + allChargesTotal), billNumber);
        }
        // Nothing checked reports 0 after the totals have still been rewritten.
        if(merchantSeletcedChargesList.size()==0)
            return 0;
        return 1;
    }
      else
      {
        // Table branch: the table's pending charges are replaced by the checked ones, unpriced.
        mposRepository.deleteVirtualChargesForTable( tableId);
        Iterator<tmpos_charges> iterator = selectedChargesSet.iterator();
        ArrayList<tmpos_virtual_delivery_charges> merchantSeletcedChargesList = new ArrayList<>();
        while (iterator.hasNext())
        {
            tmpos_charges ChargeObj = iterator.next();

            if(ChargeObj.isChecked())
                merchantSeletcedChargesList.add(new tmpos_virtual_delivery_charges( ChargeObj.getTitle(),
                        ChargeObj.getAmount(), tableId, 1, ChargeObj.getPer_or_fixed(), ChargeObj.getIs_tax_included(),
                        ChargeObj.getTax_amount(),ChargeObj.getIs_tax_applicable(),ChargeObj.getTax_title(),ChargeObj.getTax_devided(),
                        ChargeObj.getApplicable_on_amount()));
        }
        // The result depends on the set's size, not on how many charges were checked.
        if(selectedChargesSet.size()==0) {
            return 0;
        }
        mposRepository.insertVirtualCharges(merchantSeletcedChargesList);
        // The caller's set is emptied in this branch only.
        selectedChargesSet.clear();
        return 1;
      }
    }

    /**
     * Applies a flat discount amount to a saved bill, recomputes its order charges against the new
     * base, and writes the totals and per-item tax back. Returns the new grand total. With a zero
     * discount the grand total starts from the subtotal, item charges and exclusive tax.
     */
    public static double applyNormalDiscount(MposRepository mposRepository,String billNumber,int billType,CalculationObject calculationObject,
                                             String round_off_value, double discounted_value,ArrayList<tmpos_kot_items> kot_items_list,
                                             String disc_title) {
        // The stored order tax is reused when there is no discount.
        double new_tax_amount=calculationObject.getOrder_level_total_taxes();
        // Inclusive tax (method 1) is already inside the subtotal, so only exclusive tax is added:
        // 1000 + 25 + 50 = 1075.
        double grand_total=calculationObject.getOrder_subtotal()+calculationObject.getItemleveltotalCharges()
                +(calculationObject.getTaxMethod()==1 ? 0 : new_tax_amount);
        if (discounted_value != 0.00) {
            // Recomputes tax on the discounted items and stores per-unit tax on each kot item for
            // the writes at the end.
            CalculatedPreviousOrder calculatedPreviousOrder =CalculationFunction.calculateOrderDiscount(kot_items_list,  discounted_value,calculationObject);
            new_tax_amount=calculatedPreviousOrder.getOrder_level_recalculated_tax();
            // The discount comes off subtotal plus item charges: 1000 + 25 − 100 = 925.
            grand_total=(calculationObject.getOrder_subtotal()+calculationObject.getItemleveltotalCharges())-discounted_value;
            // The tax method is that of the first item. Inclusive orders add no tax because it is
            // already in the prices; exclusive orders add the recomputed tax.
            if(calculationObject.getTaxMethod()==1) {
                grand_total += 0;
                }
            else
                {
                grand_total += new_tax_amount;
            }

        }
        // Both results are rounded with Locale.US so the formatted text parses back as a double.
        grand_total=Double.parseDouble(String.format(Locale.US, round_off_value,grand_total));
        new_tax_amount=Double.parseDouble(String.format(Locale.US, round_off_value,new_tax_amount));
        List<tmpos_order_charges> order_chargesList=new ArrayList<>();
        order_chargesList=mposRepository.fetchAllOrderChargesByOrderId(String.valueOf(billNumber));
        double OrderCharges=0.00;
        double Charges=0.00;
        double orderSubtotal_actual=0.00;
        double temp_charge=0.00;
        if(order_chargesList.size()>0) {
            // Every stored charge row is re-priced against the new base, and its value is written
            // back one row at a time.
            for (tmpos_order_charges orderCharges : order_chargesList) {
                // applicable_on_amount 1 keeps the full subtotal. Otherwise the discount comes
                // off, so 1000 − 100 = 900.
                if(orderCharges.getApplicable_on_amount()==1)
                    orderSubtotal_actual = calculationObject.getOrder_subtotal();
                else
                    orderSubtotal_actual=calculationObject.getOrder_subtotal()-discounted_value;
                // Percentage charge: 10% of 900 is 90, rounded to the pattern.
                if (orderCharges.getPer_or_fixed() == 1) {
                    temp_charge= orderSubtotal_actual;
                    Charges = (orderCharges.getAmount() / 100) * (temp_charge);
                    Charges = Double.parseDouble(String.valueOf(String.format(Locale.US, round_off_value, Charges)));
                    orderCharges.setValue(OrderCharges);

                    // Tax is recomputed only for exclusive rows that already carry a non-zero tax:
                    // 18% of 90 adds 16.2, giving 106.2. Inclusive rows count the bare charge.
                    if (orderCharges.getCalculated_tax() != 0.00) {
                        int is_tax_included = orderCharges.getIs_tax_included();
                        if (is_tax_included != 1) {
                            if (orderCharges.getTax_amount() != 0) {
                                float calculated_tax_amount = (float) (orderCharges.getTax_amount() / 100f * (Charges));
                                orderCharges.setCalculated_tax(calculated_tax_amount);
                                Charges = Charges + calculated_tax_amount;
                            }
                        }
                    }
                    // UpdateChargesValue receives only the value, bill and row id, so the
                    // recomputed tax stays on the in-memory row.
                    mposRepository.UpdateChargesValue(Charges,String.valueOf(billNumber),orderCharges.getId());
                } else {

                    // Fixed charges keep their configured amount; only exclusive tax is added
                    // again.
                    Charges = orderCharges.getAmount();
                    orderCharges.setValue(OrderCharges);
                    int is_tax_included = orderCharges.getIs_tax_included();
                    if (orderCharges.getCalculated_tax() != 0.00) {

                        if (is_tax_included != 1) {
                            if (orderCharges.getTax_amount() != 0) {
                                float calculated_tax_amount = (float) (orderCharges.getTax_amount() / 100f * Charges);
                                orderCharges.setCalculated_tax(calculated_tax_amount);
                                Charges = Charges + calculated_tax_amount;
                            }
                        }
                    }
                    mposRepository.UpdateChargesValue(Charges,String.valueOf(billNumber),orderCharges.getId());
                }
                // Running sum of re-priced charges including their exclusive tax.
                OrderCharges = OrderCharges + Charges;
            }
            order_chargesList.clear();
            // The charge sum joins the grand total: 925 + 106.2 = 1031.2 for an inclusive order.
            grand_total = grand_total + OrderCharges;
            // Writes the grand total, charge sum, tax, the rounded discount and its title to the
            // order.
            mposRepository.updateOrderTotalAndOrderLevelChargesAfterDiscount((float) grand_total,
                   String.valueOf(OrderCharges), String.valueOf(billNumber),(float) new_tax_amount,
                    String.valueOf(String.format(Locale.US, round_off_value, discounted_value)),disc_title);
            // Per-item tax is written back only when there is a discount, since only then did
            // calculateOrderDiscount refresh it.
            if(discounted_value != 0.00) {
                for (tmpos_kot_items tmposKotItems : kot_items_list) {
                    mposRepository.updateOrderchildsAfterDiscount(tmposKotItems.getItem_tax_value_temp(), billNumber, String.valueOf(tmposKotItems.getItem_id()));

                    }
                }
        }
        else
            {
                // Without any order charges the order is updated only when there is a discount.
                // Otherwise nothing is written and the undiscounted grand total is returned.
                if(discounted_value!=0.00)
                        {
                    float grand_total1=(float) grand_total;
                    float total_tax1231=(float) new_tax_amount;
                    // Writes the rounded discount, subtotal, new grand total, tax and title
                    // together when the bill has no order charges.
                    mposRepository.updateSingleOrderWithCharges(String.valueOf(billNumber),
                            String.valueOf(String.format(Locale.US, round_off_value, discounted_value)),
                            (float)calculationObject.getOrder_subtotal(),grand_total1,
                            total_tax1231,disc_title);
                    for(tmpos_kot_items tmposKotItems : kot_items_list)
                                {
                        mposRepository.updateOrderchildsAfterDiscount(tmposKotItems.getItem_tax_value_temp(),billNumber,String.valueOf(tmposKotItems.getItem_id()));
                }
            }
        }
            // The rounded grand total, including any re-priced order charges.
            return grand_total;
    }
    /**
     * Applies a coupon amount on top of any earlier discount to a saved bill. total_value is the
     * current net subtotal. Tax is recomputed by calculateOrderDiscountCoupon, charges are
     * re-priced as in applyNormalDiscount, and the order stores the combined discount with the
     * coupon's rate, value, code and type. With a zero coupon, grand total and tax stay 0, and
     * those values are written only when the bill has charges.
     */
    public static double applyCouponDiscount(MposRepository mposRepository, String billNumber, int billType,
                                             CalculationObject calculationObject, String round_off_value, double discounted_value,
                                             ArrayList<tmpos_kot_items> kot_items_list,float total_value,
                                             String prev_discount,String discount_type,float discount_rate,String coupan_code) {
        double new_tax_amount=0;
        double grand_total=0;
        if (discounted_value != 0.00) {
            // a missing previous discount counts as no previous discount
            double pre_discount = prev_discount == null ? 0 : Double.parseDouble(prev_discount);
            // Recomputes tax after both discounts and stores per-unit tax on each item.
            CalculatedPreviousOrder calculatedPreviousOrder =CalculationFunction.calculateOrderDiscountCoupon(kot_items_list,discounted_value,total_value,pre_discount,round_off_value);
            new_tax_amount=calculatedPreviousOrder.getOrder_level_recalculated_tax();
            // The coupon comes off the net subtotal plus item charges: 900 + 25 − 90 = 835.
            // Exclusive orders then add the recomputed tax.
            grand_total=(total_value+calculationObject.getItemleveltotalCharges())-discounted_value;
            if(calculationObject.getTaxMethod()==1)
                {
                grand_total +=0;
                }
            else
                {
                grand_total += new_tax_amount;

                }
        }
        // Both results are rounded with Locale.US so the text parses back.
        grand_total=Double.parseDouble(String.format(Locale.US, round_off_value,grand_total));
        new_tax_amount=Double.parseDouble(String.format(Locale.US, round_off_value,new_tax_amount));
        List<tmpos_order_charges> order_chargesList=new ArrayList<>();
        order_chargesList=mposRepository.fetchAllOrderChargesByOrderId(String.valueOf(billNumber));
        double OrderCharges=0.00;
        double Charges=0.00;
        double orderSubtotal_actual=0.00;
        double temp_charge=0.00;
        if(order_chargesList.size()>0) {
            for (tmpos_order_charges orderCharges : order_chargesList) {
                // Percentage charges below use orderSubtotal_actual as their base.
                if(orderCharges.getApplicable_on_amount()==1)
                    orderSubtotal_actual = calculationObject.getOrder_subtotal();
                else
                    orderSubtotal_actual=total_value-discounted_value;
                if (orderCharges.getPer_or_fixed() == 1) {
                    // For example, a net subtotal of 900 with a coupon of 90 gives a base of 810.
                    temp_charge= orderSubtotal_actual;
                    Charges = (orderCharges.getAmount() / 100) * (temp_charge);
                    Charges = Double.parseDouble(String.valueOf(String.format(Locale.US, round_off_value, Charges)));
                    orderCharges.setValue(OrderCharges);

                    // Exclusive rows with a non-zero stored tax get tax again at their rate: 18%
                    // of 81 adds 14.58.
                    if (orderCharges.getCalculated_tax() != 0.00) {
                        int is_tax_included = orderCharges.getIs_tax_included();
                        if (is_tax_included != 1) {
                            if (orderCharges.getTax_amount() != 0) {
                                float calculated_tax_amount = (float) (orderCharges.getTax_amount() / 100f * (Charges));
                                orderCharges.setCalculated_tax(calculated_tax_amount);
                                Charges = Charges + calculated_tax_amount;
                            }
                        }
                    }
                    // Only the value, bill and row id are written for each charge.
                    mposRepository.UpdateChargesValue(Charges,String.valueOf(billNumber),orderCharges.getId());
                } else {

                    // Fixed charges keep their configured amount; only exclusive tax is added
                    // again.
                    Charges = orderCharges.getAmount();
                    orderCharges.setValue(OrderCharges);
                    int is_tax_included = orderCharges.getIs_tax_included();
                    if (orderCharges.getCalculated_tax() != 0.00) {

                        if (is_tax_included != 1) {
                            if (orderCharges.getTax_amount() != 0) {
                                float calculated_tax_amount = (float) (orderCharges.getTax_amount() / 100f * Charges);
                                orderCharges.setCalculated_tax(calculated_tax_amount);
                                Charges = Charges + calculated_tax_amount;
                            }
                        }
                    }
                    mposRepository.UpdateChargesValue(Charges,String.valueOf(billNumber),orderCharges.getId());
                }
                OrderCharges = OrderCharges + Charges;
            }
            order_chargesList.clear();
            // The charge sum joins the grand total, so 835 + 95.58 = 930.58 for an inclusive
            // order.
            grand_total = grand_total + OrderCharges;
            double discounted_total_value=0.00;
            // The stored discount is the earlier discount plus the coupon, so 100 + 90 = 190. A
            // null earlier discount leaves only the coupon.
            if(prev_discount==null)
                {
                discounted_total_value=discounted_value;
            }
            else
            {
                discounted_total_value=Double.parseDouble(prev_discount);
                discounted_total_value=discounted_value+discounted_total_value;
            }
            // discount_type must be an integer string, or parseInt throws.
            int discount_type1=Integer.parseInt(discount_type);
            float discount_rate2=discount_rate;
            float discounted_value2=(float)discounted_value;
            float grand_total1=(float) grand_total;
            float total_tax1231=(float) new_tax_amount;
            // Writes the totals, the combined discount and the coupon's rate, value, code and type
            // in one update.
            mposRepository.updateOrderTotalAndOrderLevelChargesAfterDiscount1(grand_total1,String.valueOf(OrderCharges),String.valueOf(billNumber),total_tax1231,
                    String.valueOf(String.format(Locale.US, round_off_value, discounted_total_value)),discount_rate2,discounted_value2,coupan_code,discount_type1);
            // Per-item tax is written only when a coupon amount was applied.
            if(discounted_value != 0.00) {
                for (tmpos_kot_items tmposKotItems : kot_items_list) {
                    mposRepository.updateOrderchildsAfterDiscount(tmposKotItems.getItem_tax_value_temp(), billNumber, String.valueOf(tmposKotItems.getItem_id()));

                }
            }
        }
        else
        {
            // Without order charges the order is written only for a non-zero coupon.
            if(discounted_value!=0.00)
        {
            float grand_total1=(float) grand_total;
            float total_tax1231=(float) new_tax_amount;
            double discounted_total_value=0.00;
            if(prev_discount==null)
            {
                discounted_total_value=discounted_value;
            }
            else
            {
                discounted_total_value=Double.parseDouble(prev_discount);
                discounted_total_value=discounted_value+discounted_total_value;
            }
            // discount_type must parse as an integer here as well.
            int discount_type1=Integer.parseInt(discount_type);
            float discount_rate2=discount_rate;
            float discounted_value2=(float)discounted_value;
            // Writes the combined discount, grand total, tax and the coupon details for a bill
            // without charges.
            mposRepository.updateSingleOrderWithCharges1(String.valueOf(billNumber),
                    String.valueOf(String.format(Locale.US, round_off_value, discounted_total_value)),
            grand_total1,total_tax1231,discount_rate2,discounted_value2,coupan_code,discount_type1);
            for(tmpos_kot_items tmposKotItems : kot_items_list)
            {
                mposRepository.updateOrderchildsAfterDiscount(tmposKotItems.getItem_tax_value_temp(),billNumber,String.valueOf(tmposKotItems.getItem_id()));
            }
        }
        }
        // The rounded grand total, including any re-priced charges.
        return grand_total;
    }


    /**
     * Reads back a saved bill's charges. The summary string is formatted from the given rows, and
     * the amount is the value of the sum row the repository returns for the bill.
     */
    public static CalculatedPreviousOrder getChargesInfoSavedBill(MposRepository mposRepository, String billNumber, int billType, CalculationObject calculationObject, List<tmpos_order_charges> order_chargesList)
    {
        double additional_amount=0.00;
        String all_charge_string="";
        // The text comes from order_chargesList while the amount comes from the database, so they
        // agree only when the list matches the stored rows.
        all_charge_string=giveAdditionalOrderchargeInfo(order_chargesList,SharedPref.read("currency",null));
        tmpos_order_charges tmpos_order_charges=mposRepository.fetchAllOrderChargesSumByOrderId(String.valueOf(billNumber));
        additional_amount=tmpos_order_charges.getValue();
        CalculatedPreviousOrder calculatedPreviousOrder=new CalculatedPreviousOrder();
        calculatedPreviousOrder.setAdditional_amount(additional_amount);
        calculatedPreviousOrder.setAll_charge_string(all_charge_string);
        return calculatedPreviousOrder;
    }

    /**
     * Prices charges for an unsaved order: a table's pending charges on the item total when any
     * exist, otherwise the bill type's default charges on the item total plus item-level charges.
     * Returns the rounded sum, the summary string and the unsaved rows. With neither kind of
     * charge, the sum is 0, the text is empty and the list is empty.
     */
    public static CalculatedPreviousOrder addOrderLevelCharges(MposRepository mposRepository, String table_id, String orderId, int billType, CalculationObject calculationObject, DecimalFormat decimal_check)
    {
        double additional_amount=0.00;
        String all_charge_string="";
        List<tmpos_order_charges> orderChargesList=new ArrayList<>();
        // table_id must parse as an int, or parseInt throws.
        List<tmpos_virtual_delivery_charges>  virtualCharges = mposRepository.getVirtualChargesForTable(Integer.parseInt(table_id));
        if (virtualCharges.size() > 0) {
            // Pending table charges are priced on the item total alone, without item-level
            // charges.
            GetAdditionalChargeModel getAdditionalChargeModel = CalculationFunction.giveVirtualchargeInfo(virtualCharges, calculationObject.getGrandTotal_actual(),
                    SharedPref.read("currency", null), orderId, billType);
            additional_amount = getAdditionalChargeModel.getTotal_additional_charge();
            all_charge_string=getAdditionalChargeModel.getAll_charges_string();
            orderChargesList.addAll(getAdditionalChargeModel.getOrderChargesList());
        }
        else {
            List<tmpos_charges> chargesFilterArrayList = mposRepository.fetchDefaultChargesByBillingType(billType);
            if (chargesFilterArrayList.size() > 0) {
                // Default charges for the bill type use item total plus item-level charges, for
                // example 1000 + 25 = 1025.
                GetAdditionalChargeModel getAdditionalChargeModel = CalculationFunction.giveAdditionalchargeInfo(chargesFilterArrayList,
                        calculationObject.getGrandTotal_actual()+calculationObject.getItemleveltotalCharges(),
                        SharedPref.read("currency",null), orderId, billType);
                additional_amount = getAdditionalChargeModel.getTotal_additional_charge();
                all_charge_string=getAdditionalChargeModel.getAll_charges_string();
                orderChargesList.addAll(getAdditionalChargeModel.getOrderChargesList());
            }
            }
        CalculatedPreviousOrder calculatedPreviousOrder=new CalculatedPreviousOrder();
        // The formatted text is parsed back with Double.parseDouble, which accepts only a plain
        // dot-decimal number, so decimal_check must format that way.
        calculatedPreviousOrder.setAdditional_amount(Double.parseDouble( decimal_check.format(additional_amount)));
        calculatedPreviousOrder.setAll_charge_string(all_charge_string);
        calculatedPreviousOrder.setOrderChargesList(orderChargesList);
        return calculatedPreviousOrder;
    }


    /**
     * Computes a quick bill straight from the item map without writing anything. It sums items,
     * item charges and per-item tax as calculateTotalOrder does, and stores each item's per-unit
     * tax on the ItemVModel. It then prices the default charges merged with the passed ones and
     * applies an optional order discount through applyNormalDiscountQuickBill. A discount out of
     * range only shows a message and leaves the totals undiscounted.
     */
    public static CalculationObject calculateTotalOrderQuickBill(Context context, MposRepository mposRepository,
                                                                 HashMap<Integer, ItemVModel> itemVModelHashMap1,
                                                                 List<tmpos_charges> chargesFilterArrayList, String billNumber,
                                                                 tmpos_discount orderDiscountObj, String round_off_value,
                                                                 int billing_type) {
        float totalamount = 0;
        float totalamount_actual = 0;
        float item_level_total_charges = 0;
        float total_tax_amount = 0;
        float total_tax_amount_inc = 0;
        float total_tax_amount_exe = 0;
        float tax_per = 0;
        double calculate_tax_for_item_charges=0f;
        float temp_item_charge=0f;
        int divided = 0;
        int tax_method_first = 0;
        float tax_per_first = 0;
        // Iterates the map entries; the order of a HashMap is unspecified, which matters for the
        // tax settings reported below.
        Iterator<Map.Entry<Integer, ItemVModel>> it = itemVModelHashMap1.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<Integer, ItemVModel> pair = it.next();
            int key = pair.getKey();
            ItemVModel tmposKotItems = itemVModelHashMap1.get(key);
            // Subtotal grows by unit price × quantity, so 3 × 40 adds 120.
            totalamount += tmposKotItems.getItem_price() * tmposKotItems.getItem_qty();
            float item_total = (float) (tmposKotItems.getItem_price() * tmposKotItems.getItem_qty());
            totalamount_actual += tmposKotItems.getItem_price() * tmposKotItems.getItem_qty();
            // Stored item tax is split by method, 0 as exclusive and anything else as inclusive;
            // these sums only feed the log.
            if (tmposKotItems.getTax_method() == 0)
                total_tax_amount_exe = total_tax_amount_exe + tmposKotItems.getTax_value();
            else
                total_tax_amount_inc = total_tax_amount_inc + tmposKotItems.getTax_value();


            if (tmposKotItems.getItemlevelChargesList() != null) {
                if (tmposKotItems.getItemlevelChargesList().size() > 0) {
                    for (ItemlevelCharge itemlevelCharge : tmposKotItems.getItemlevelChargesList()) {
                        double calculated_charge = itemlevelCharge.getCalculated_charge();
                        // calculated_charge is multiplied by quantity, so it is treated as a
                        // per-unit amount.
                        temp_item_charge=(float) (calculated_charge*tmposKotItems.getItem_qty());
                        item_level_total_charges += temp_item_charge;
                        // A charge flagged 0 sets the taxable charge amount back to zero, so only
                        // taxed charges listed after it count.
                        if(itemlevelCharge.getCalculate_tax_for_item_charges()==0)
                        {
                            calculate_tax_for_item_charges=0;
                        }
                        else if(itemlevelCharge.getCalculate_tax_for_item_charges()!=0)
                        {
                            // Taxed fixed charge: amount × quantity joins the taxable base.
                            if (itemlevelCharge.getPerOrFixed() == 0) {
                                calculate_tax_for_item_charges += (itemlevelCharge.getAmount())*tmposKotItems.getItem_qty();
                            }
                            else
                            {
                                double disc_price=0f;
                                // On discounted items a percentage charge is based on the sale
                                // price, reduced by the item discount unless the charge applies on
                                // the full amount. Sale price 200 with a 10% discount and a 5%
                                // charge gives 9 per unit.
                                if (tmposKotItems.getIs_discount() == 1)
                                {
                                    if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                        disc_price = tmposKotItems.getSale_price() / 100.0  *itemlevelCharge.getAmount()* tmposKotItems.getItem_qty();
                                    } else if (tmposKotItems.getDiscount_type() == 1) {
                                        disc_price = (tmposKotItems.getSale_price() - tmposKotItems.getSale_price() / 100.0 * tmposKotItems.getDiscount_rate()) / 100.0 * itemlevelCharge.getAmount() * tmposKotItems.getItem_qty();
                                    } else {
                                        disc_price = (tmposKotItems.getSale_price() - tmposKotItems.getDiscount_rate()) / 100.0 * itemlevelCharge.getAmount() * tmposKotItems.getItem_qty();
                                    }
                                }
                                else
                                {
                                    disc_price = tmposKotItems.getItem_price() / 100.0 *itemlevelCharge.getAmount()* tmposKotItems.getItem_qty();
                                }
                                // This amount is added unrounded, unlike the Locale.US rounding in
                                // calculateTotalOrder.
                                calculate_tax_for_item_charges+=disc_price;
                            }
                        }
                    }
                }
            }

            int taxMethodFlag1 = tmposKotItems.getTax_method();
            tax_per = tmposKotItems.getTax_per();
            // Inclusive tax is extracted from price total plus taxed charges: 120 at 5% gives 120
            // / 105 × 5 ≈ 5.71.
            if (taxMethodFlag1 == 1) {
                float tempcalcu=0f;
                item_total=(float)(item_total+calculate_tax_for_item_charges);
                tempcalcu= item_total;
                float total_tax123;
                if (tmposKotItems.getIs_devidable() == 1) {
                    total_tax123 = (tempcalcu / (tax_per + (float) 100)) * tax_per;
                }
                else {
                    total_tax123 = (tempcalcu / (tax_per + (float) 100)) * tax_per;
                }
                // The item's tax is rounded before its per-unit share is stored: 5.71 on 3 units
                // is about 1.90.
                float total_tax1231 = Float.parseFloat(String.format(Locale.US, round_off_value, total_tax123));
                float temp_tax123 = total_tax1231 / tmposKotItems.getItem_qty();
                tmposKotItems.setItem_tax_value_temp(temp_tax123);
                total_tax_amount = total_tax_amount + total_tax1231;

            } else {
                // Exclusive tax is added on the price total plus taxed charges; split tax halves
                // and doubles the rate, which equals the full rate up to rounding.
                float tempcalcu=0f;
                item_total= (float) (item_total+calculate_tax_for_item_charges);
                tempcalcu= item_total;
                float total_tax123;
                if (tmposKotItems.getIs_devidable() == 1) {
                    float temptax_per = tax_per / 2;
                    total_tax123 =(tempcalcu*temptax_per)/100;
                    total_tax123 = total_tax123 * 2;
                } else {
                    total_tax123 = (tempcalcu * tax_per) / 100;
                }
                // The exclusive tax and its per-unit share are stored and summed unrounded, unlike
                // the inclusive path.
                float temp_tax123 = total_tax123 / tmposKotItems.getItem_qty();
                tmposKotItems.setItem_tax_value_temp(temp_tax123);
                total_tax_amount = total_tax_amount + total_tax123;
            }
            // The reported tax settings are those of the last item visited, so the HashMap's order
            // decides them.
            divided = tmposKotItems.getIs_devidable();
            tax_method_first = tmposKotItems.getTax_method();
            tax_per_first = tmposKotItems.getTax_per();
            // Reset so taxable charge amounts do not carry over to the next item.
            calculate_tax_for_item_charges=0.00f;
        }

        System.out.println("total amount " + totalamount + "  total tax " + total_tax_amount + "total_tax_amount_exe "
                + total_tax_amount_exe + " total_tax_amount_inc " + total_tax_amount_inc);

        CalculationObject calculationObject = new CalculationObject();
        // Grand total and subtotal both start as the item sum; tax and charges are kept in
        // separate fields.
        calculationObject.setGrandTotal(totalamount);
        calculationObject.setOrder_subtotal(totalamount);
        calculationObject.setOrder_level_total_taxes(Double.parseDouble(String.format(Locale.US, round_off_value, total_tax_amount)));
        calculationObject.setItemleveltotalCharges(Double.parseDouble(String.format(Locale.US, round_off_value, item_level_total_charges)));
        calculationObject.setGrandTotal_actual(totalamount_actual);
        calculationObject.setItem_is_devidable(divided);
        calculationObject.setTaxMethod(tax_method_first);
        calculationObject.setTaxPercent(tax_per_first);
        // Defaults for billing type 1 are fetched on every call; billing_type only labels the
        // priced rows below.
        List<tmpos_charges> chargesFilterArrayList1 = new ArrayList<>();
        if (chargesFilterArrayList1.size() == 0) {
            chargesFilterArrayList1 = mposRepository.fetchDefaultChargesByBillingType(1);
        }

        // The passed charges are appended, and the HashSet drops duplicates by equals and
        // hashCode. The resulting list follows the set's order.
        chargesFilterArrayList1.addAll(chargesFilterArrayList);
        List<tmpos_charges> listWithoutDuplicates = new ArrayList<>(new HashSet<>(chargesFilterArrayList1));
        double additional_amount = 0;
        String all_charge_string="";
        // Charges are priced on the item total alone, without item-level charges.
        GetAdditionalChargeModel getAdditionalChargeModel = CalculationFunction.giveAdditionalchargeInfo(listWithoutDuplicates, calculationObject.getGrandTotal_actual(),
                SharedPref.read("currency", null), billNumber, billing_type);
        additional_amount = getAdditionalChargeModel.getTotal_additional_charge();
        all_charge_string=getAdditionalChargeModel.getAll_charges_string();
        // A zero charge sum leaves the virtual charges and the summary string unset.
        if (additional_amount!= 0) {
            calculationObject.setVirtual_charges(additional_amount);
            calculationObject.setAll_charge_string(all_charge_string);
        }
        // The priced rows are kept so applyNormalDiscountQuickBill can re-price them after a
        // discount.
        calculationObject.setListWithoutDuplicates(getAdditionalChargeModel.getOrderChargesList());
        /////order level discount ////////////
        if(orderDiscountObj!=null)
        {
            ArrayList<ItemVModel> kotlist2 = new ArrayList<>();
            kotlist2.addAll(itemVModelHashMap1.values());
            // discount_type "1" is a percentage; any other value is read as a flat amount.
            String discount_type = orderDiscountObj.getDiscount_type();
            float discount_rate =orderDiscountObj.getRate();
            // A percentage above 100 only shows a message, and the totals stay undiscounted.
            if(discount_type.equals("1") && discount_rate>100)
            {
                Toast.makeText(context,"Discount rate can not be greater then 100",Toast.LENGTH_SHORT).show();
            }
            else if(discount_type.equals("1")) {
                String discount_title = orderDiscountObj.getDiscount_name();
                double amount= calculationObject.getOrder_subtotal();
                // The percentage is taken on the subtotal and rounded: 10% of 1000 is 100.
                double discounted_value = Double.parseDouble(String.format(Locale.US, round_off_value, ((discount_rate / 100) * amount)));
                CalculatedPreviousOrder order = applyNormalDiscountQuickBill(mposRepository, 0, 1, calculationObject, round_off_value, discounted_value, kotlist2,
                        SharedPref.read("currency", null));
                // The grand total becomes subtotal less discount; tax and charges come back in
                // their own fields.
                calculationObject.setGrandTotal(order.getGrandTotal());
                calculationObject.setOrder_level_total_taxes(order.getOrder_level_recalculated_tax());
                calculationObject.setDiscount_title(discount_title);
                calculationObject.setDiscount(discounted_value);
                calculationObject.setVirtual_charges(order.getAdditional_amount());
                calculationObject.setAll_charge_string(""+order.getAll_charge_string());

            }
            else {
                String chargeStringPrefix="";
                String discount_title =orderDiscountObj.getDiscount_name();
                double discounted_value = discount_rate;
                // A flat amount above subtotal plus item charges only shows a message, for example
                // 1100 against 1000 + 25.
                if(discounted_value>calculationObject.getOrder_subtotal()+calculationObject.getItemleveltotalCharges())
                {
                    Toast.makeText(context,"Discount Amount Can not be greater than bill amount",Toast.LENGTH_SHORT).show();

                } else if (discounted_value != 0) {
                    // A non-zero flat amount is applied as given, with no rounding.
                    CalculatedPreviousOrder order = applyNormalDiscountQuickBill(mposRepository, 0, 1,
                            calculationObject, round_off_value, discounted_value, kotlist2,
                            SharedPref.read("currency", null));
                    calculationObject.setGrandTotal(order.getGrandTotal());
                    calculationObject.setOrder_level_total_taxes(order.getOrder_level_recalculated_tax());
                    calculationObject.setDiscount_title(discount_title);
                    calculationObject.setDiscount(discounted_value);
                    calculationObject.setVirtual_charges(order.getAdditional_amount());
                    calculationObject.setAll_charge_string(chargeStringPrefix);
                    calculationObject.setAll_charge_string(chargeStringPrefix+order.getAll_charge_string());
                }
            }
        }
        return calculationObject;
    }
    /**
     * Applies a discount to an in-memory quick bill without writing anything. Tax is recomputed by
     * calculateOrderDiscountQuickBill, which overwrites each item's tax value, and the grand total
     * is subtotal less discount with no tax added for either method. The charge rows held by
     * calculationObject are re-priced against the discounted base, summed and summarised, and the
     * list returned by getListWithoutDuplicates is cleared afterwards.
     */
    public static CalculatedPreviousOrder applyNormalDiscountQuickBill(MposRepository mposRepository, long billNumber, int billType,
                                                                       CalculationObject calculationObject, String round_off_value,
                                                                       double discounted_value, ArrayList<ItemVModel> kot_items_list, String currency) {
        double new_tax_amount=0;
        double grand_total=0;
        if (discounted_value != 0.00) {
            CalculatedPreviousOrder calculatedPreviousOrder =CalculationFunction.calculateOrderDiscountQuickBill(kot_items_list,  discounted_value,calculationObject);
            new_tax_amount=calculatedPreviousOrder.getOrder_level_recalculated_tax();
            // For 1000 less 100 the grand total is 900, whichever tax method the order has.
            grand_total = calculationObject.getOrder_subtotal()-discounted_value;
            if(calculationObject.getTaxMethod()==1) {
                grand_total += 0;
            }
            else
            {
                grand_total += 0;
            }

        }
        List<tmpos_order_charges> order_chargesList=new ArrayList<>();
        order_chargesList = calculationObject.getListWithoutDuplicates();
        double OrderCharges=0.00;
        double Charges=0.00;
        double orderSubtotal_actual=0.00;
        double temp_charge=0.00;
        String BILL1 = "";
        if(order_chargesList.size()>0) {
            for (tmpos_order_charges orderCharges : order_chargesList) {

                // applicable_on_amount 1 keeps the full subtotal. Otherwise the discount comes
                // off, so 1000 − 100 = 900.
                if(orderCharges.getApplicable_on_amount()==1)
                    orderSubtotal_actual = calculationObject.getOrder_subtotal();
                else
                    orderSubtotal_actual=calculationObject.getOrder_subtotal()-discounted_value;


                // Percentage charge: 10% of 900 is 90, rounded to the pattern.
                if (orderCharges.getPer_or_fixed() == 1) {
                    temp_charge= orderSubtotal_actual;
                    Charges = (orderCharges.getAmount() / 100) * (temp_charge);
                    Charges = Double.parseDouble(String.valueOf(String.format(Locale.US, round_off_value, Charges)));
                    orderCharges.setValue(OrderCharges);

                    // Exclusive rows with a non-zero stored tax get tax again at their rate: 18%
                    // of 90 adds 16.2, giving 106.2.
                    if (orderCharges.getCalculated_tax() != 0.00) {
                        int is_tax_included = orderCharges.getIs_tax_included();
                        if (is_tax_included != 1) {
                            if (orderCharges.getTax_amount() != 0) {
                                float calculated_tax_amount = (float) (orderCharges.getTax_amount() / 100f * (Charges));
                                orderCharges.setCalculated_tax(calculated_tax_amount);
                                Charges = Charges + calculated_tax_amount;
                            }
                        }
                    }
                } else {

                    // Fixed charges keep their configured amount; only exclusive tax is added
                    // again.
                    Charges = orderCharges.getAmount();
                    orderCharges.setValue(OrderCharges);
                    int is_tax_included = orderCharges.getIs_tax_included();
                    if (orderCharges.getCalculated_tax() != 0.00) {

                        if (is_tax_included != 1) {
                            if (orderCharges.getTax_amount() != 0) {
                                float calculated_tax_amount = (float) (orderCharges.getTax_amount() / 100f * Charges);
                                orderCharges.setCalculated_tax(calculated_tax_amount);
                                Charges = Charges + calculated_tax_amount;
                            }
                        }
                    }
                }


                // Inclusive entries print the rate and a dash with the currency but no tax figure;
                // other entries print only the title and the amount.
                if(orderCharges.getIs_tax_included()==1)
                {
                    BILL1 =BILL1 + orderCharges.getTitle() + ":" + currency+" "+
                            String.format(round_off_value, Charges)+","+
                            "Tax(" + String.valueOf(orderCharges.getTax_amount()) + "%)" +
                            " - " +currency+ ",";
                }
                else
                {
                    BILL1 =BILL1 + orderCharges.getTitle() + ":" + currency+" "+
                            String.format(round_off_value, Charges)+
                            ",";
                }

                // Running sum of re-priced charges, returned as the additional amount.
                OrderCharges = OrderCharges + Charges;
            }
            order_chargesList.clear();
            grand_total += 0;
            CalculatedPreviousOrder calculatedPreviousOrder=new CalculatedPreviousOrder();
            calculatedPreviousOrder.setGrandTotal(grand_total);
            calculatedPreviousOrder.setOrder_level_recalculated_tax(new_tax_amount);
            calculatedPreviousOrder.setAdditional_amount(OrderCharges);
            if(BILL1.isEmpty())
                calculatedPreviousOrder.setAll_charge_string("");
            else
                calculatedPreviousOrder.setAll_charge_string(BILL1);
            return calculatedPreviousOrder;

        }
        else {
            // With no charge rows and no discount, grand total and tax are both 0, so the result
            // carries zeros rather than the bill's totals.
            if (discounted_value == 0) {
                CalculatedPreviousOrder calculatedPreviousOrder=new CalculatedPreviousOrder();
                calculatedPreviousOrder.setGrandTotal(grand_total-new_tax_amount);
                calculatedPreviousOrder.setOrder_level_recalculated_tax(new_tax_amount);
                calculatedPreviousOrder.setAdditional_amount(OrderCharges);
                if(BILL1.isEmpty())
                    calculatedPreviousOrder.setAll_charge_string("");
                else
                    calculatedPreviousOrder.setAll_charge_string(BILL1);
                return calculatedPreviousOrder;

            }
            else {
                // Without charge rows the result carries subtotal less discount, the new tax, zero
                // charges and empty text.
                float grand_total1 = (float) grand_total;
                float total_tax1231 = (float) new_tax_amount;
                CalculatedPreviousOrder calculatedPreviousOrder=new CalculatedPreviousOrder();
                calculatedPreviousOrder.setGrandTotal(grand_total);
                calculatedPreviousOrder.setOrder_level_recalculated_tax(new_tax_amount);
                calculatedPreviousOrder.setAdditional_amount(OrderCharges);
                if(BILL1.isEmpty())
                    calculatedPreviousOrder.setAll_charge_string("");
                else
                    calculatedPreviousOrder.setAll_charge_string(BILL1);
                return calculatedPreviousOrder;
            }
        }
    }

    /**
     * Quick-bill counterpart of calculateOrderDiscount over ItemVModel items. It uses the same
     * proportional share and the same rules for each charge, where the last charge in the list
     * decides. Each item's tax value is overwritten with the whole line's recomputed tax, not the
     * per-unit amount, and only the unrounded tax sum is returned.
     */
    public static CalculatedPreviousOrder calculateOrderDiscountQuickBill(ArrayList<ItemVModel> kot_items_list,
                                                                 double discount_rate, CalculationObject calculationObject) {
        double calculated_tax_value_final=0.00;
        double calculated_discounted_value=0.00;
        double disc_price=0.00;
        double item_value=0.00;
        double sub_total=calculationObject.getOrder_subtotal();
        // The discount's share of the subtotal: 100 / 1000 = 0.1. A zero subtotal makes it
        // infinite or NaN.
        double discounted_value = discount_rate / sub_total;

        for (ItemVModel tmposKotItems : kot_items_list) {
            double calculated_tax_value=0.00;
            // A null charge list uses the plain path at the end. An empty non-null list leaves the
            // taxable value at 0.
            if (tmposKotItems.getItemlevelChargesList() != null) {
                if (tmposKotItems.getItemlevelChargesList().size() > 0) {
                    for (ItemlevelCharge itemlevelCharge : tmposKotItems.getItemlevelChargesList()) {
                        if(itemlevelCharge.getCalculate_tax_for_item_charges()==0)
                        {
                            // Untaxed fixed charge: value less share, so 300 − 30 = 270.
                            if (itemlevelCharge.getPerOrFixed() == 0) {
                                item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getItem_qty();
                                calculated_discounted_value=discounted_value*item_value;
                                calculated_tax_value=item_value-calculated_discounted_value;
                            }
                            else if (tmposKotItems.getIs_discount() == 1)
                            {
                                if(itemlevelCharge.getApplicable_on_amount()==1) {
                                    item_value =(tmposKotItems.getItem_price()) * tmposKotItems.getItem_qty();
                                    calculated_discounted_value=discounted_value*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value;
                                }
                                else {
                                    item_value = (tmposKotItems.getItem_price())
                                            * tmposKotItems.getItem_qty();
                                    // The item discount comes off per unit before the share: 300 −
                                    // 3 × 10 = 270, less 27, gives 243.
                                    item_value = (item_value) - (tmposKotItems.getDiscount_rate() * tmposKotItems.getItem_qty());
                                    calculated_discounted_value=item_value*discounted_value;
                                    calculated_tax_value=item_value-calculated_discounted_value;

                                }
                            } else {
                                item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getItem_qty();
                                calculated_discounted_value =discounted_value*item_value;
                                double item_value1=(item_value)-calculated_discounted_value;
                                calculated_tax_value =item_value1;
                            }
                        }
                        else if (itemlevelCharge.getCalculate_tax_for_item_charges()!=0)
                        {
                            if (itemlevelCharge.getPerOrFixed() == 0) {
                                item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getItem_qty();

                                calculated_discounted_value=discounted_value*item_value;
                                calculated_tax_value=item_value-calculated_discounted_value;
                                // Taxed fixed charge: amount × quantity is added after the share,
                                // so 270 + 3 × 5 = 285.
                                disc_price=(itemlevelCharge.getAmount())*tmposKotItems.getItem_qty();
                                calculated_tax_value+=disc_price;
                            }
                            else if (tmposKotItems.getIs_discount() == 1)
                            {
                                if(itemlevelCharge.getApplicable_on_amount()==1) {
                                    item_value = tmposKotItems.getItem_price() * tmposKotItems.getItem_qty();
                                    calculated_discounted_value=discounted_value*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value;
                                    // Taxed percentage charge on the discounted value: 270 / 100 ×
                                    // 10 = 27, giving 297.
                                    disc_price=(calculated_tax_value/100)*itemlevelCharge.getAmount();
                                    calculated_tax_value+=disc_price;
                                }
                                else {
                                    item_value = (tmposKotItems.getItem_price())
                                            * tmposKotItems.getItem_qty();
                                    item_value = item_value - (tmposKotItems.getDiscount_rate() * tmposKotItems.getItem_qty());

                                    calculated_discounted_value=discounted_value*item_value;
                                    calculated_tax_value=item_value-calculated_discounted_value;
                                    disc_price=(calculated_tax_value/100)*itemlevelCharge.getAmount();
                                    calculated_tax_value+=disc_price;
                                }
                            } else {
                                item_value = (tmposKotItems .getItem_price()) * tmposKotItems.getItem_qty();
                                calculated_discounted_value=discounted_value*item_value;
                                calculated_tax_value=item_value-calculated_discounted_value;
                                disc_price=(calculated_tax_value/100)*itemlevelCharge.getAmount();
                                calculated_tax_value+=disc_price;
                            }
                        }
                    }
                }
            }
            else {
                // Items with no charge list are taxed on value less share alone.
                item_value = (tmposKotItems.getItem_price()) * tmposKotItems.getItem_qty();
                calculated_discounted_value=discounted_value*item_value;
                calculated_tax_value=item_value-calculated_discounted_value;
            }
            int taxMethodFlag1 = tmposKotItems.getTax_method();
            double tax_per = tmposKotItems.getTax_per();
            // Inclusive tax is extracted: 270 at 5% gives 270 / 105 × 5 ≈ 12.86.
            if (taxMethodFlag1 == 1) {
                double total_tax123;
                if (tmposKotItems.getIs_devidable() == 1) {
                    total_tax123 = ((calculated_tax_value / ( 100+tax_per)) * tax_per);
                }
                else
                {
                    total_tax123 = (calculated_tax_value / (100 + tax_per)) * tax_per;
                }
                // The item's stored tax becomes the whole line's tax, 12.86 here, not a per-unit
                // amount.
                tmposKotItems.setTax_value((float)total_tax123);
                calculated_tax_value_final = calculated_tax_value_final + total_tax123;
            }
            else {
                double total_tax123;
                // Exclusive split tax halves and doubles the rate: 270 at 5% gives 13.5.
                if (tmposKotItems.getIs_devidable() == 1) {
                    double temptax_per = tax_per / 2;
                    total_tax123 = (calculated_tax_value * temptax_per) / 100;
                    total_tax123 = total_tax123 * 2;
                } else {
                    total_tax123 = (calculated_tax_value * tax_per) / 100;
                }
                tmposKotItems.setTax_value((float)total_tax123);
                calculated_tax_value_final = calculated_tax_value_final + total_tax123;
            }
        }

        CalculatedPreviousOrder calculationPreviousOrder=new CalculatedPreviousOrder();
        // Only the recalculated tax is set; the caller builds the totals.
        calculationPreviousOrder.setOrder_level_recalculated_tax(calculated_tax_value_final);
        return calculationPreviousOrder;
    }

    /**
     * Copies an online order into the local tables: one tmpos_order, its order children with
     * item-level charges, option and addon rows for children that have options, order charges with
     * billing flag 8, and the first payment entry. Nothing is inserted when the order has no
     * children. Afterwards, when a connection is available and reduce_inventory is 1, stock is
     * adjusted for the order, with one retry if that throws; without a connection a message is
     * shown instead.
     */
    public static void PullOrder(Activity activity, MposRepository mposRepository, mydb roomDatabase, String round_off_value, int billing_flag, data onlineOrderModel, DecimalFormat decimal_check) {

        MyUtility myUtility = new MyUtility();
        tmpos_order t_order = new tmpos_order();
        if (onlineOrderModel.getTmpos_order_child().size() > 0) {
            tmpos_order tmpos_order = null;
            // The bill number lookup below runs only when bill-number reset is on.
            boolean resetflag = ResetBillNoClass.getResetBillFlag(activity);
            if (resetflag) {
                String billResetedDate = SharedPref.read("prevresetDate", null);
                String TodaysDate = myUtility.getDatabaseFormatedDate5();
                // Searches from the start of the last reset date to the end of today.
                tmpos_order = mposRepository.getBillNumberForToday(billResetedDate + " 00:00:00",
                        TodaysDate + " 23:59:59");
            }
            // The local order id is the online order id as text, and children, charges and payment
            // refer to it the same way.
            t_order.setOrder_id(String.valueOf(onlineOrderModel.getOrder_id()));
            t_order.setStore_id(SharedPref.read("store_id", ""));
            t_order.setTable_name(onlineOrderModel.getTable_no());
            t_order.setUser_id(SharedPref.read("username", ""));
            t_order.setCust_name(onlineOrderModel.getCust_name());
            t_order.setPhone(onlineOrderModel.getPhone());
            t_order.setEmail(onlineOrderModel.getEmail());
            t_order.setIs_guest_mode(0);
            // The order-level discount is stored as text.
            t_order.setDiscount(String.valueOf(onlineOrderModel.getOrder_level_discount()));
            t_order.setDelivery_type(onlineOrderModel.getDelivery_type());
            t_order.setInstructions(onlineOrderModel.getInstructions());
            t_order.setQuantity(onlineOrderModel.getQuantity());
            // Charge total and charge tax are rounded with Locale.US so the text parses back as a
            // float.
            t_order.setOrder_level_total_charges(Float.parseFloat(String.format(Locale.US, round_off_value, onlineOrderModel.getOrder_level_total_charges())));
            t_order.setOrder_level_total_taxes(onlineOrderModel.getOrder_level_total_taxes());
            t_order.setOrder_state("fulfilled");
            t_order.setOrder_subtotal(onlineOrderModel.getOrder_subtotal());
            t_order.setOrder_total(onlineOrderModel.getOrder_total());
            t_order.setMy_order_date(myUtility.getMyDate());
            t_order.setCreated_time(myUtility.getMyTime());
            // The payment option comes from the first payment entry, so the payment list must not
            // be empty.
            t_order.setPayment(((DigitalOrderPayment) onlineOrderModel.getTmpos_order_payment().get(0)).getPayment_option());
            t_order.setBilling_type(billing_flag);
            t_order.setPrint_status(0);
            t_order.setDraftprint_status(0);
            t_order.setPayment_id(0);
            t_order.setPersons(1);
            t_order.setOrder_flag(1);
            t_order.setDeliveryboy_id(0);
            t_order.setTotal_external_discount(0);
            t_order.setDelivery_boy_name(onlineOrderModel.getDelivery_boy_name());
            t_order.setDelivery_boy_phone(onlineOrderModel.getDelivery_boy_phone());
            t_order.setItem_level_total_charges(onlineOrderModel.getItem_level_total_charges());
            t_order.setCharges_level_total_tax(Float.parseFloat(String.format(Locale.US, round_off_value, onlineOrderModel.getCharges_level_total_tax())));
            // The bill number is one more than the quantity of the order found by the reset
            // lookup, so 41 gives 42.
            t_order.setBill_number(tmpos_order.getQuantity() + 1);
            t_order.setIntime(onlineOrderModel.getIntime());
            myUtility.getDatabaseFormatedDate1();
            t_order.setCreated_date(myUtility.createDateFormate());
            t_order.setMy_order_time(myUtility.getMyTime());
            Gson gson=new Gson();
            // Extra details are kept as JSON text in the Filed1 column.
            String json = gson.toJson(onlineOrderModel.getExtra_details());
            t_order.setFiled1(json);
            t_order.setApp_source(onlineOrderModel.getApp_source());
            ArrayList<tmpos_order_child> orderchildlist = new ArrayList<>();
            // Sums the item quantities for the order's quantity1 field.
            float qty=0f;
            for (DigitalOrderItem tmpos_kot_items : onlineOrderModel.getTmpos_order_child()) {
                tmpos_order_child torderchild = new tmpos_order_child();
                torderchild.setOrderMasterId(String.valueOf(onlineOrderModel.getOrder_id()));
                torderchild.setItem_id(String.valueOf(tmpos_kot_items.getItem_id()));
                torderchild.setDiscount(tmpos_kot_items.getDiscount());
                torderchild.setPrice(tmpos_kot_items.getPrice());
                torderchild.setQuantity(tmpos_kot_items.getQuantity());
                qty+=tmpos_kot_items.getQuantity();
                torderchild.setTitle(tmpos_kot_items.getTitle());
                torderchild.setTotal(tmpos_kot_items.getTotal());
                torderchild.setTotal_with_tax(tmpos_kot_items.getTotal_with_tax());
                torderchild.setTax_per(tmpos_kot_items.getTax_per());
                torderchild.setTax_value(tmpos_kot_items.getTax_value());
                torderchild.setTax_method(tmpos_kot_items.getTax_method());
                torderchild.setIs_devidable(tmpos_kot_items.getIs_devidable());
                torderchild.setItem_note(tmpos_kot_items.getItem_note());
                torderchild.setProduct_group_id(tmpos_kot_items.getProduct_group_id());
                // The price before discount is set to the same price the online item carries.
                torderchild.setPricebeforeDiscount(tmpos_kot_items.getPrice());
                torderchild.setDiscount_type(tmpos_kot_items.getDiscount_type());
                torderchild.setTax_name(tmpos_kot_items.getTax_name());
                torderchild.setFood_type(String.valueOf(tmpos_kot_items.getFood_type()));
                torderchild.setKitchen_dept(tmpos_kot_items.getKitchen_dept());
                torderchild.setHsn_code(tmpos_kot_items.getHsn_code());
                torderchild.setCategory_name(tmpos_kot_items.getCategory_name());
                torderchild.setShort_code(tmpos_kot_items.getShort_code());

                // Children with a non-empty option list are flagged and keep the options for
                // insertion after the order.
                if (tmpos_kot_items.getOrder_child_options() != null && tmpos_kot_items.getOrder_child_options().size() > 0) {
                    torderchild.setHas_options(1);
                    torderchild.setOrder_child_options_digi(tmpos_kot_items.getOrder_child_options());
                } else {
                    torderchild.setHas_options(0);
                }
                orderchildlist.add(torderchild);

                  // Item-level charges are inserted immediately, before the order and its
                  // children.
                  if(tmpos_kot_items.getOrder_child_charges() !=null &&tmpos_kot_items.getOrder_child_charges().size() > 0)
                  {
                      List<Order_child_charges> order_child_charges = tmpos_kot_items.getOrder_child_charges();

                      for (Order_child_charges child_charges : order_child_charges) {
                          tmpos_orderchild_charges tmpos_orderchild_charges1=new tmpos_orderchild_charges();
                          tmpos_orderchild_charges1.setOrder_id(String.valueOf(onlineOrderModel.getOrder_id()));
                          // The item id must parse as an int, or parseInt throws.
                          tmpos_orderchild_charges1.setOrder_item_id(Integer.parseInt(tmpos_kot_items.getItem_id()));
                          tmpos_orderchild_charges1.setCharge_title(child_charges.getCharge_title());
                          tmpos_orderchild_charges1.setCharge_amount(child_charges.getCharge_amount());
                          tmpos_orderchild_charges1.setPer_fixed(child_charges.getPer_fixed());
                          tmpos_orderchild_charges1.setCalculated_charge(child_charges.getCalculated_charge().floatValue());
                          tmpos_orderchild_charges1.setCalculated_tax(child_charges.getCalculated_tax().floatValue());
                          tmpos_orderchild_charges1.setCalculate_tax_for_item_charges(child_charges.getCalculated_tax());
                          tmpos_orderchild_charges1.setIs_tax_applicable(0);
                          tmpos_orderchild_charges1.setTax_amount(child_charges.getTax_amount());
                          tmpos_orderchild_charges1.setIs_tax_included(child_charges.getIs_tax_included());
                          tmpos_orderchild_charges1.setTax_title(String.valueOf(child_charges.getTax_title()));
                          tmpos_orderchild_charges1.setTax_divided(child_charges.getTax_divided());
                          mposRepository.insertItemLevelcharges(tmpos_orderchild_charges1);
                      }
                  }
            }
            // The summed item quantity is stored once all children are read.
            t_order.setQuantity1(qty);
            // The order row is inserted before its children and their options.
            mposRepository.insertOrder(t_order);
            for (tmpos_order_child tmpos_order_child : orderchildlist) {
                // Children without options are inserted plainly. Otherwise the id returned by the
                // insert links each option and addon row to the child.
                if(tmpos_order_child.getOrder_child_options_digi().size()==0) {
                    mposRepository.insertSingleOrderChild(tmpos_order_child);
                }
                else
                            {
                    // The returned row id ties both the order option rows and the kot option rows
                    // to this child.
                    Long orderItemId= mposRepository.insertSingleOrderChild(tmpos_order_child);
                            for(Order_child_option option_addon_items: tmpos_order_child.getOrder_child_options_digi())
                {
                    tmpos_order_item_option_addon taddon= new tmpos_order_item_option_addon();

                    taddon.setOrder_id(tmpos_order_child.getOrderMasterId());
                    taddon.setItem_ref_id(tmpos_order_child.getItem_id());
                    taddon.setOrder_item_id(orderItemId);
                    taddon.setOption_group_ref_id(option_addon_items.getOption_group_ref_id());
                    taddon.setOption_ref_id(option_addon_items.getOption_ref_id());
                    taddon.setOption_group_name(option_addon_items.getTitle());
                    taddon.setTitle(option_addon_items.getTitle());
                    taddon.setQty(option_addon_items.getQty().intValue());
                    taddon.setPrice(option_addon_items.getPrice());
                    taddon.setTotal(option_addon_items.getTotal());
                    taddon.setTotal_with_tax(option_addon_items.getTotal_with_tax());
                    taddon.setTax_value(option_addon_items.getTax_value());
                    taddon.setTax_per(option_addon_items.getTax_per());
                    // Boolean flags from the online model become 1 or 0 columns.
                    if(option_addon_items.getTax_method()==true)
                        taddon.setTax_method(1);
                        else
                        taddon.setTax_method(0);
                    if(option_addon_items.getIs_tax_devidable()==true)
                        taddon.setIs_devidable(1);
                    else
                        taddon.setIs_devidable(0);

                    taddon.setItem_note(option_addon_items.getItem_note());
                    taddon.setType(option_addon_items.getType());
                    taddon.setTax_discount_method(0);
                    taddon.setNew_option_id(option_addon_items.getItem_id());
                    mposRepository.insertSingleoptionandaddon(taddon);

                    // Each option is also stored as a kot option addon item under the same child
                    // id.
                    tmpos_kot_option_addon_items option_kot_items_obj = new tmpos_kot_option_addon_items();
                    option_kot_items_obj.setKot_items_id(orderItemId);
                    option_kot_items_obj.setOption_group_name(option_addon_items.getTitle());
                    option_kot_items_obj.setOption_group_ref_id(option_addon_items.getOption_group_ref_id());
                    option_kot_items_obj.setOption_ref_id(option_addon_items.getOption_ref_id());
                    option_kot_items_obj.setOption_name(option_addon_items.getTitle());
                    option_kot_items_obj.setOption_price(option_addon_items.getPrice());
                    option_kot_items_obj.setOption_tax_amount(option_addon_items.getTax_value());
                    option_kot_items_obj.setOption_total(option_addon_items.getTotal());
                    option_kot_items_obj.setOption_total_with_tax(option_addon_items.getTotal_with_tax());
                    option_kot_items_obj.setOption_qty(option_addon_items.getQty().intValue());
                    option_kot_items_obj.setOption_type(option_addon_items.getType());
                    // The child's item id must parse as an int here as well.
                    option_kot_items_obj.setItem_ref_id(Integer.parseInt(tmpos_order_child.getItem_id()));
                    option_kot_items_obj.setNew_option_kot_id(option_addon_items.getItem_id());
                                mposRepository.insertKotOptionAddonItems(option_kot_items_obj);
                }

            }
        }
        List<tmpos_order_charges> orderChargesList=new ArrayList<>();
            // Every online order charge becomes a local row with status 0, not default, and
            // billing flag 8.
            for(Tmpos_order_charges_digi tmpos_order_charges_digi:onlineOrderModel.getTmpos_order_charges())
            {
                tmpos_order_charges tmpos_orderchild_charges1=new tmpos_order_charges();
                tmpos_orderchild_charges1.setOrder_id(String.valueOf(tmpos_order_charges_digi.getOrder_id()));
                tmpos_orderchild_charges1.setTitle(String.valueOf(tmpos_order_charges_digi.getTitle()));
                tmpos_orderchild_charges1.setValue(tmpos_order_charges_digi.getValue());
                tmpos_orderchild_charges1.setRemark(String.valueOf(tmpos_order_charges_digi.getRemark()));
                tmpos_orderchild_charges1.setStatus_flag(0);
                tmpos_orderchild_charges1.setOrder_billing_flag(8);
                tmpos_orderchild_charges1.setIs_default_flag(0);
                tmpos_orderchild_charges1.setPer_or_fixed(tmpos_order_charges_digi.getPer_or_fixed());
                tmpos_orderchild_charges1.setCharge_id(0);
                // The charge amount arrives as text, and parseDouble throws if it is not numeric.
                tmpos_orderchild_charges1.setAmount(Double.parseDouble(tmpos_order_charges_digi.getCharge_amount()));
                tmpos_orderchild_charges1.setCalculated_tax((float) tmpos_order_charges_digi.getCalculated_tax());
                tmpos_orderchild_charges1.setIs_tax_included(tmpos_order_charges_digi.getIs_tax_included());
                tmpos_orderchild_charges1.setTax_title(String.valueOf(tmpos_order_charges_digi.getTax_title()));
                // The boolean split-tax flag is stored as 1 or 0.
                if(tmpos_order_charges_digi.getTax_divided()==true)
                    tmpos_orderchild_charges1.setTax_devided(1);
                    else
                    tmpos_orderchild_charges1.setTax_devided(0);
                tmpos_orderchild_charges1.setTax_amount((float) tmpos_order_charges_digi.getTax_amount());
                orderChargesList.add(tmpos_orderchild_charges1);
            }
            // All charge rows are inserted in one call after the loop.
            mposRepository.insertOrderCharges(orderChargesList);
            // Only the first payment entry is stored, with its option, amount and status.
            tmpos_order_payment tmpos_order_payment1=new tmpos_order_payment();
            tmpos_order_payment1.setOrder_id(String.valueOf(onlineOrderModel.getOrder_id()));
            tmpos_order_payment1.setPayment_option(((DigitalOrderPayment) onlineOrderModel.getTmpos_order_payment().get(0)).getPayment_option());
            tmpos_order_payment1.setAmount(((DigitalOrderPayment) onlineOrderModel.getTmpos_order_payment().get(0)).getAmount());
            tmpos_order_payment1.setStatus_flag(((DigitalOrderPayment) onlineOrderModel.getTmpos_order_payment().get(0)).getStatus_flag());
            mposRepository.insertOrderPayment(tmpos_order_payment1);
        }
        // Stock is adjusted only when a connection is available.
        ConnectionDetector checkinternet = new ConnectionDetector(activity);
        if (checkinternet.isConnectingToInternet()) {
            int inventroy_ON = SharedPref.read("reduce_inventory", 0);
            // reduce_inventory must be 1 for stock to be adjusted; it defaults to 0.
            if (inventroy_ON == 1) {

                        InventoryManagement inventoryManagementObj=new InventoryManagement(decimal_check);
                        // If managing stock throws, the trace is printed and it is called once
                        // more; a second failure propagates to the caller.
                        try {
                            inventoryManagementObj.manageStock(t_order.getOrder_id(),activity,mposRepository,roomDatabase,decimal_check);

                        } catch (Exception e) {
                            e.printStackTrace();
                            inventoryManagementObj.manageStock(t_order.getOrder_id(),activity,mposRepository,roomDatabase,decimal_check);
                        }
                    }

        }
        else
        {
            // Without a connection only the message is shown, and stock is not touched.
            Toast.makeText(activity, activity.getString(R.string.msg19),Toast.LENGTH_SHORT).show();
        }
    }

}
