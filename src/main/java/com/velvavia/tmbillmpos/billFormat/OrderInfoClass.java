/*
 * Turns configured charge definitions into per-order charge rows and printable bill text for the
 * OrderInfo contract. The two give…Info methods work out each charge as a percentage of the order
 * total or a fixed sum. They then add tax on top or extract it from an inclusive amount, and
 * return the rows, the grand total and a comma-separated summary in one GetAdditionalChargeModel.
 * The two string methods render stored order-charge rows back into comma-terminated bill
 * fragments, one of them splitting exclusive tax into CGST and SGST halves. No state is kept
 * between calls; every method builds a fresh list or string.
 */
package com.velvavia.tmbillmpos.billFormat;

import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoClass implements OrderInfo{
    @Override
    public List<tmpos_order_charges> getOrderChargesList(String order_id, List<tmpos_charges> chargesList, int order_billing_flag, String roundoffvalue) {
        List<tmpos_order_charges> order_chargesList = new ArrayList<>();

        for (tmpos_charges tmpos_charges : chargesList) {
            tmpos_order_charges tmpos_order_charges = new tmpos_order_charges();
            tmpos_order_charges.setOrder_id(order_id);
            tmpos_order_charges.setOrder_billing_flag(order_billing_flag);
            tmpos_order_charges.setTitle(tmpos_charges.getTitle());
            tmpos_order_charges.setValue(tmpos_charges.getAmount());
            tmpos_order_charges.setIs_default_flag(tmpos_charges.getIs_default());
            order_chargesList.add(tmpos_order_charges);
        }

        return order_chargesList;
    }

    @Override
    public GetAdditionalChargeModel giveAdditionalchargeInfo(List<tmpos_charges> charge_list, double total1, String currency, int inch, String orderId, String round_off_value) {
        GetAdditionalChargeModel getAdditionalChargeModel = new GetAdditionalChargeModel();
        try {
            if (inch == 1) {
                new StringAlignUtils(32, StringAlignUtils.Alignment.RIGHT);
            } else {
                new StringAlignUtils(45, StringAlignUtils.Alignment.RIGHT);
            }

            // Both accumulators collect the same sums: the double becomes the model's total, while
            // the float is the total printed at the end of the bill text.
            double additional_amount = 0.00;
            float total_additional_amount = 0.00f;

            String BILL1 = "";
            List<tmpos_order_charges> order_chargesList = new ArrayList<>();
            // One row is appended per charge in input order, so order_chargesList lines up index
            // for index with charge_list.
            for (tmpos_charges tmpos_charges : charge_list) {
                tmpos_order_charges tmpos_order_charges = new tmpos_order_charges();
                tmpos_order_charges.setIs_default_flag(1);
                tmpos_order_charges.setOrder_billing_flag(2);
                tmpos_order_charges.setOrder_id(String.valueOf(orderId));
                tmpos_order_charges.setStatus_flag(0);
                tmpos_order_charges.setTitle(tmpos_charges.getTitle());
                tmpos_order_charges.setAmount(tmpos_charges.getAmount());
                tmpos_order_charges.setTax_title(tmpos_charges.getTax_title());
                tmpos_order_charges.setTax_devided(tmpos_charges.getTax_devided());
                tmpos_order_charges.setTax_amount(tmpos_charges.getTax_amount());
                tmpos_order_charges.setApplicable_on_amount(tmpos_charges.getCharge_applicable_on());

                double cal_amount = 0.00f;
                // Example: a percentage charge of 10 on total1 500 gives 10 / 100 * 500 = 50,
                // while a fixed charge of 10 stays 10. Only percentage rows get remark "1".
                if (tmpos_charges.getPer_or_fixed() == 1) {
                    cal_amount = tmpos_charges.getAmount() / 100.00 * total1;
                    tmpos_order_charges.setRemark("1");
                    tmpos_order_charges.setValue(cal_amount);
                    tmpos_order_charges.setPer_or_fixed(1);
                } else {
                    tmpos_order_charges.setPer_or_fixed(0);
                    cal_amount = tmpos_charges.getAmount();
                    tmpos_order_charges.setValue(cal_amount);
                }
                float calculated_tax_amount = 0.00f;
                float calculated_tax_amount_inc = 0.00f;
                if (tmpos_charges.getIs_tax_applicable() == 1) {

                    int is_tax_included = tmpos_charges.getIs_tax_included();
                    float tax_amount = tmpos_charges.getTax_amount();
                    if (is_tax_included == 1) {
                        // Tax-inclusive split: tax = amount / (100 + rate) * rate, e.g. 118 at 18%
                        // gives 18.0; the stored tax is taken on cal_amount, so a percentage
                        // charge uses the computed charge, not the percent.
                        calculated_tax_amount = (float) (tmpos_charges.getAmount()/(100.00f + tax_amount))*tax_amount;
                        tmpos_order_charges.setIs_tax_included(is_tax_included);
                        float additional_charge_amount = (float) cal_amount;
                        // With a zero rate the estimate above is already 0, and Calculated_tax is
                        // left unset on the row.
                        if (tax_amount != 0) {
                            calculated_tax_amount = (float) (additional_charge_amount / (100.00f + tax_amount) * tax_amount);
                            tmpos_order_charges.setCalculated_tax(calculated_tax_amount);
                            tmpos_order_charges.setIs_tax_included(is_tax_included);
                        }
                        calculated_tax_amount_inc = calculated_tax_amount;
                        // tax is already part of the charge amount, so it is not added to the total
                        calculated_tax_amount = 0.00f;
                    } else {
                        float amount = Float.valueOf(String.valueOf(tmpos_charges.getAmount()));

                        // Exclusive tax is added on top: rate 18 on a charge of 50 gives 0.18 * 50
                        // = 9.0, and this flows into both totals below. A zero rate leaves the tax
                        // at 0 and the row's tax fields unset.
                        if (tax_amount != 0) {
                            float devided_tax = 0.00f;

                            devided_tax = tax_amount / 100.00f;
                            calculated_tax_amount = (float) (devided_tax * cal_amount);
                            tmpos_order_charges.setCalculated_tax(calculated_tax_amount);
                            tmpos_order_charges.setIs_tax_included(is_tax_included);
                        }
                    }
                }
                // Inclusive rows add only cal_amount, because their tax was zeroed above.
                // Exclusive rows add the charge plus its tax, for example 50 + 9 = 59.
                additional_amount = additional_amount + cal_amount + calculated_tax_amount;
                total_additional_amount = (float) (total_additional_amount + cal_amount + calculated_tax_amount);

                if (tmpos_charges.getIs_tax_applicable() == 1) {
                    // At most one of the two tax figures is nonzero here, so their sum prints
                    // either the inclusive share or the exclusive tax. With a two-decimal pattern
                    // a charge of 50 at 18 percent shows "50.00,Tax(18.0%) - " followed by
                    // currency and "9.00,".
                    BILL1 += tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount) + ",Tax(" + String.valueOf(tmpos_charges.getTax_amount()) + "%) - " + currency + String.valueOf(String.format(round_off_value, calculated_tax_amount + calculated_tax_amount_inc) + ",");
                } else {
                    // Without applicable tax, calculated_tax_amount stays 0, so only cal_amount is
                    // printed.
                    BILL1 += tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount + calculated_tax_amount) + ",";
                }

                order_chargesList.add(tmpos_order_charges);
            }
            // These fields are set only after the loop ends, so an exception on any charge returns
            // a model with none of them filled in.
            getAdditionalChargeModel.setTotal_additional_charge(additional_amount);
            getAdditionalChargeModel.setNewchargelist(charge_list);
            getAdditionalChargeModel.setAll_charges_string(BILL1 + "Total Additional Charge :" + currency + String.format(round_off_value, total_additional_amount));
            getAdditionalChargeModel.setOrderChargesList(order_chargesList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getAdditionalChargeModel;
    }

    @Override
    public GetAdditionalChargeModel giveVirtualchargeInfo(List<tmpos_virtual_delivery_charges> charge_list, double total1, String currency, int inch, String orderId, int billing_flag, String round_off_value) {
        GetAdditionalChargeModel getAdditionalChargeModel = new GetAdditionalChargeModel();
        try {
            if (inch == 1) {
                new StringAlignUtils(32, StringAlignUtils.Alignment.RIGHT);
            } else {
                new StringAlignUtils(45, StringAlignUtils.Alignment.RIGHT);
            }

            double additional_amount = 0.00;
            float total_additional_amount = 0.00f;

            String BILL1 = "";
            List<tmpos_order_charges> order_chargesList = new ArrayList<>();

            for (tmpos_virtual_delivery_charges tmpos_charges : charge_list) {
                tmpos_order_charges tmpos_order_charges = new tmpos_order_charges();
                tmpos_order_charges.setIs_default_flag(1);
                tmpos_order_charges.setOrder_billing_flag(billing_flag);
                tmpos_order_charges.setOrder_id(String.valueOf(orderId));
                tmpos_order_charges.setStatus_flag(0);
                tmpos_order_charges.setTitle(tmpos_charges.getTitle());
                tmpos_order_charges.setAmount(tmpos_charges.getAmount());
                tmpos_order_charges.setTax_amount(tmpos_charges.getTax_amount());
                tmpos_order_charges.setApplicable_on_amount(tmpos_charges.getApplicable_on_amount());

                double cal_amount = 0.00f;
                if (tmpos_charges.getIs_per_fixed() == 1) {
                    cal_amount = tmpos_charges.getAmount() / 100.00f * total1;
                    tmpos_order_charges.setRemark("1");
                    tmpos_order_charges.setPer_or_fixed(1);
                    tmpos_order_charges.setValue(cal_amount);
                } else {
                    cal_amount = tmpos_charges.getAmount();
                    tmpos_order_charges.setValue(cal_amount);
                    tmpos_order_charges.setPer_or_fixed(0);
                }
                // Declared outside the tax block so the bill text below can pick the inclusive or
                // exclusive layout; it stays 0 when tax does not apply.
                int is_tax_included = 0;
                float calculated_tax_amount = 0.00f;
                float calculated_tax_amount_inc = 0.00f;

                if (tmpos_charges.getIs_tax_applicable() == 1) {

                    is_tax_included = tmpos_charges.getIs_tax_included();
                    float tax_amount = tmpos_charges.getTax_amount();
                    if (is_tax_included == 1) {
                        // Inclusive tax is the extracted share, amount / (100 + rate) * rate (e.g. 118
                        // at 18% gives 18.0); this figure is printed on the bill line.
                        calculated_tax_amount_inc = (float) (cal_amount / (100.00f + tax_amount) * tax_amount);
                        tmpos_order_charges.setIs_tax_included(is_tax_included);
                        float additional_charge_amount = (float) cal_amount;
                        if (tax_amount != 0) {
                            float devided_tax = 0.00f;
                            devided_tax = tax_amount / 100.00f;
                            calculated_tax_amount = (float) (additional_charge_amount / (100.00f + tax_amount) * tax_amount);
                            tmpos_order_charges.setCalculated_tax(calculated_tax_amount);
                            tmpos_order_charges.setIs_tax_included(is_tax_included);
                        }
                        // tax is already part of the charge amount, so it is not added to the total
                        calculated_tax_amount = 0.00f;
                    } else {
                        float amount = Float.valueOf(String.valueOf(tmpos_charges.getAmount()));
                        if (tax_amount != 0) {
                            float devided_tax = 0.00f;

                            devided_tax = tax_amount / 100.00f;
                            if (tmpos_charges.getIs_tax_applicable() == 1) {
                                calculated_tax_amount = (float) (devided_tax * cal_amount);
                                tmpos_order_charges.setCalculated_tax(calculated_tax_amount);
                                tmpos_order_charges.setIs_tax_included(is_tax_included);
                                // Exclusive rows store value as charge plus tax, for example 50 +
                                // 9 = 59. The split layout in giveAdditionalOrderchargeInfo1
                                // subtracts Calculated_tax from this value when printing.
                                tmpos_order_charges.setValue(cal_amount + calculated_tax_amount);
                            } else {
                                tmpos_order_charges.setValue(cal_amount + calculated_tax_amount);
                                tmpos_order_charges.setCalculated_tax(calculated_tax_amount);
                                tmpos_order_charges.setIs_tax_included(is_tax_included);
                            }
                        }
                    }
                }
                additional_amount = additional_amount + cal_amount + calculated_tax_amount;
                total_additional_amount = (float) (total_additional_amount + cal_amount + calculated_tax_amount);

                if (tmpos_charges.getIs_tax_applicable() == 1) {
                    // Inclusive rows print the extracted share kept in calculated_tax_amount_inc,
                    // because calculated_tax_amount was zeroed; exclusive rows print the tax that
                    // was added.
                    if (is_tax_included == 1) {
                        BILL1 += tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount) + ",Tax(" + String.valueOf(tmpos_charges.getTax_amount()) + "%) - " + currency + String.format(round_off_value, calculated_tax_amount_inc) + ",";
                    } else {
                        BILL1 += tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount) + ",Tax(" + String.valueOf(tmpos_charges.getTax_amount()) + "%) - " + currency + String.format(round_off_value, calculated_tax_amount) + ",";
                    }
                } else {
                    BILL1 += tmpos_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, cal_amount + calculated_tax_amount) + ",";
                }

                order_chargesList.add(tmpos_order_charges);
            }
            getAdditionalChargeModel.setTotal_additional_charge(additional_amount);
            getAdditionalChargeModel.setNewVirtualChargeLIst(charge_list);
            getAdditionalChargeModel.setAll_charges_string(BILL1 + "Total Additional Charge :" + currency + String.format(round_off_value, total_additional_amount));
            getAdditionalChargeModel.setOrderChargesList(order_chargesList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getAdditionalChargeModel;
    }

    @Override
    public String giveAdditionalOrderchargeInfo(List<tmpos_order_charges> order_charge_list, double total1, String currency, int inch,String round_off_value) {
        String BILL1 = "";

        for (tmpos_order_charges tmpos_order_charges : order_charge_list) {
            if (tmpos_order_charges.getIs_tax_included() == 1) {
                BILL1 += tmpos_order_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, tmpos_order_charges.getValue()) + ",";
            } else {
                BILL1 += tmpos_order_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, tmpos_order_charges.getValue()) + ",";
            }
        }
        return BILL1;
    }
    @Override
    public String giveAdditionalOrderchargeInfo1(List<tmpos_order_charges> order_charge_list, String currency,String round_off_value) {
        String BILL1 = "";

        for (tmpos_order_charges tmpos_order_charges : order_charge_list) {
            if(tmpos_order_charges.getTax_amount() > 0) {
                if (tmpos_order_charges.getIs_tax_included() == 1) {
                    BILL1 += tmpos_order_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, tmpos_order_charges.getValue()) + ",";
                } else {
                    // Only rows flagged as tax-divided get the CGST/SGST layout; the embedded
                    // newline starts the SGST part on a new line of the text.
                    if (tmpos_order_charges.getTax_devided() == 1) {
                        // tax is split equally into CGST and SGST
                        float tempTax = 0.00f;
                        float temptax_per = 0.00f;
                        // Splits tax and rate in half for the two lines, e.g. 1.8 at 18% gives
                        // CGST(9.0%)1.8/2 = 0.9 and SGST the same; these halves are printed
                        // rounded like the other amounts.
                        tempTax = tmpos_order_charges.getCalculated_tax() / 2;
                        temptax_per = tmpos_order_charges.getTax_amount() / 2;

                            // The value less its tax is printed here, so the exclusive tax
                            // appears only in the CGST/SGST parts.
                            BILL1 += tmpos_order_charges.getTitle() + "(" + String.valueOf(tmpos_order_charges.getAmount()) + "):" + currency + String.format(round_off_value, tmpos_order_charges.getValue() - tmpos_order_charges.getCalculated_tax()) + ",CGST(" + temptax_per + "%)" + String.format(round_off_value, tempTax) + "\nSGST(" + temptax_per + "%) " + String.format(round_off_value, tempTax) + ",";
                    } else {
                        tmpos_order_charges.getCalculated_tax();
                        BILL1 += tmpos_order_charges.getTitle() + ":" + currency + " " + String.format(round_off_value, tmpos_order_charges.getValue()) + ",";
                    }
                }
            }else{

                // Here the bracketed amount is the stored amount, so a percentage charge shows its
                // percent in brackets and the computed sum after the colon.
                if(tmpos_order_charges.getIs_tax_included() == 1) {
                    BILL1 += tmpos_order_charges.getTitle()+"("+String.valueOf(tmpos_order_charges.getAmount()) + ") :" + currency + " " + String.format(round_off_value, tmpos_order_charges.getValue()) + ",";

                }else{
                    BILL1 += tmpos_order_charges.getTitle()+"("+String.valueOf(tmpos_order_charges.getAmount()) + ") :" + currency + " " + String.format(round_off_value, tmpos_order_charges.getValue()) + ",";

                }
            }
        }

        return BILL1;
    }
}
