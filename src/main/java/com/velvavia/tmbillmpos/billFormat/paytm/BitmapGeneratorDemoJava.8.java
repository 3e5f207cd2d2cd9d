package com.velvavia.tmbillmpos.billFormat.paytm;

import android.content.Context;
import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.page.Line;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

// Builds printable pages for the start-day/shift close report and for the due payments report.
public class BitmapGeneratorDemoJava {


    static DecimalFormat df2 = new DecimalFormat("#.##");
    static String currency = "";


    /**
     * Builds the start-day close or user-shift report for the given orders. The fromdate, uptodate
     * and time arguments are not read here, so the caller must pass a list that is already
     * filtered. The page is returned even when a step fails, holding whatever lines were added
     * before the failure.
     */
    public static Page printStartDayCloseShiftReports(Context context, MposRepository mposRepository, List<tmpos_order> order_list, String fromdate, String uptodate,
                                                      String tv_from_time, String tv_upto_time, int check_flag, int no_of_prints) {

        Page p = new Page();
        final TextFormating textFormating = new TextFormating();

        try {
            // An empty order list gives a blank page with no store header and no totals.
            if (order_list.size() == 0) {
                return p;
            }
            MyUtility myUtility = new MyUtility();

            String store_name = SharedPref.read("store_name", "");
            String alt_store_name = SharedPref.read("alternative_outlet_name", "");
            String store_address = SharedPref.read("user_line_1", "");
            // These keys default to null rather than "", so each use checks for null before
            // calling equals.
            String store_phone = SharedPref.read("store_phone", null);
            String store_email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String field1 = SharedPref.read("field1", null);
            String field2 = SharedPref.read("field2", null);
            String field3 = SharedPref.read("field3", null);
            String field4 = SharedPref.read("field4", null);
            String store_notes = SharedPref.read("stores_note", null);
            // round_off is used as a String.format pattern for every amount. The default "%.1f"
            // turns 12.345 into "12.3", so a stored pattern must take exactly one float argument.
            String round_off = SharedPref.read("round_off", "%.1f");

            try {
                // Stored values can be the literal text "null", so that text is checked for as
                // well as the empty default.
                if (!store_name.isEmpty() && !store_name.equals("null")) {
                    textFormating.textBoldLongCenter(p, store_name);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (!alt_store_name.isEmpty() && !alt_store_name.equals("null")) {
                    textFormating.textBoldLongCenter(p, alt_store_name);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                if (!store_address.isEmpty() && !store_address.equals("null")) {
                    textFormating.textNormalLongLeft(p, store_address);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            if (store_phone != null && !store_phone.equals("null")) {
                textFormating.textNormalLongCenter(p, "Contact No : " + store_phone);
            }


            try {
                if (store_email != null && !store_email.equals("null")) {
                    textFormating.textNormalLongCenter(p, "Email : " + store_email);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                if (store_website != null && !store_website.equals("null")) {
                    textFormating.textNormalLongCenter(p, "Website :" + store_website);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                if (field1 != null) {
                    if (!field1.equals("null")) {
                        textFormating.textNormalLongCenter(p, field1);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (field2 != null) {
                    if (!field2.equals("null")) {
                        textFormating.textNormalLongCenter(p, field2);
                    }
                }
            } catch (Exception ex) {
            }
            try {
                if (field3 != null) {
                    if (!field3.equals("null")) {
                        textFormating.textNormalLongCenter(p, field3);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (field4 != null) {
                    if (!field4.equals("null")) {
                        textFormating.textNormalLongCenter(p, field4);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (store_notes != null && !store_notes.equals("null")) {
                    textFormating.textNormalLongCenter(p, store_notes);
                }
            } catch (Exception ex) {
            }


            float grand_total_taxamount = 0.0f;
            float grand_total_discount = 0.0f;

            float totalFulfilledOrdersAmount = 0.0f;
            float totalFreeOrdersAmount = 0.0f;
            float totalCancelledOrdersAmount = 0.0f;
            float totalPendingOrdersAmount = 0.0f;
            float totalDeletedOrdersAmount = 0.0f;

            float grandTotalNetSaleWithTax = 0.0f;

            try {

                // When todays_report is 1, the date, title, column header and one row per order
                // are printed. With any other value, only the totals block after the loop appears.
                int todays_report = SharedPref.read("todays_report", 0);

                if (todays_report == 1) {
                    textFormating.textNormalLongCenter(p, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                    // check_flag only changes the title; the totals are the same for both reports.
                    if (check_flag == 1) {
                        textFormating.textBoldLongCenter(p, "START CLOSE DAY REPORT");
                    } else {
                        textFormating.textBoldLongCenter(p, "USER SHIFT WISE REPORT");
                    }
                    textFormating.textBoldLongCenter(p, "------------------------------------------------");


                    Line line = p.addLine(1, 0, PageColor.WHITE);
                    line.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Order", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Qty", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Tax", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Disc", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Amt", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Sts", Alignment.LEFT, 0, 2, 0, 0, 0))
                            .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Paid", Alignment.LEFT, 0, 2, 0, 0, 0));

                    textFormating.textBoldLongLeft(p, "------------------------------------------------");

                }

                double total_tax_value = 0.0;
                df2.format(total_tax_value);
                int count = 1;

                // The totals are plain float sums, so rounding appears only in the printed output
                // through round_off.
                for (tmpos_order itemVModel : order_list) {

                    // ------------------ order_state and discount calculations ----------
                    String status = "";
                    String discount = "0.0";
                    String mode = "";


                    if (itemVModel.getOrder_state().equals("free")) {
                        // A "free" order shows "FR" and every other state shows its first letter
                        // in upper case, e.g. "fulfilled" becomes "F". This keeps "free" and
                        // "fulfilled" apart in the Sts column.
                        status = String.valueOf(itemVModel.getOrder_state().substring(0, 2)).toUpperCase();
                    } else {
                        status = String.valueOf(itemVModel.getOrder_state().charAt(0)).toUpperCase();
                    }


                    // A missing discount counts as zero in both the row and the discount total.
                    if (itemVModel.getDiscount() != null) {
                        discount = itemVModel.getDiscount();
                    } else {
                        discount = "0.0";
                    }

                    if (itemVModel.getPayment() != null) {
                        // The Paid column shows at most four characters, e.g. "online" becomes
                        // "onli".
                        if (itemVModel.getPayment().length() > 4) {
                            mode = itemVModel.getPayment().substring(0, 4);
                        } else {
                            mode = itemVModel.getPayment();
                        }
                    } else {
                        mode = "";
                    }

                    if (todays_report == 1) {
                        // A row that fails to format is left off the page, but the order is still
                        // added to the totals below because the totals are outside this try.
                        try {
                            String order_id = "";
                            // Only the last five characters of the order id are printed, e.g.
                            // "ORD123456" becomes "23456".
                            if (itemVModel.getOrder_id().length() > 5) {
                                order_id = itemVModel.getOrder_id().substring((itemVModel.getOrder_id().length() - 5));
                            } else {
                                order_id = itemVModel.getOrder_id();
                            }

                            Line line = p.addLine(1, 0, PageColor.WHITE);
                            line.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, order_id, Alignment.LEFT, 0, 2, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(itemVModel.getQuantity()), Alignment.LEFT, 0, 2, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.format(round_off, (Float.valueOf(itemVModel.getOrder_level_total_taxes()))), Alignment.LEFT, 0, 2, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.format(round_off, (Float.valueOf(Float.parseFloat(discount)))), Alignment.LEFT, 0, 2, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.format(round_off, (Float.valueOf(itemVModel.getOrder_total()))), Alignment.LEFT, 0, 3, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, status, Alignment.LEFT, 0, 1, 0, 0, 0))
                                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, mode, Alignment.LEFT, 0, 2, 0, 0, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    grand_total_taxamount = grand_total_taxamount + itemVModel.getOrder_level_total_taxes();
                    // The discount text must parse as a number. Otherwise, the exception leaves
                    // the loop through the catch at the end of this block, and none of the totals
                    // lines are printed.
                    grand_total_discount = grand_total_discount + Float.parseFloat(discount);


                    // States are matched exactly and are case-sensitive. "Pending" is capitalised
                    // while the others are lower case. An order in any other state still adds to
                    // the tax and discount totals but to no state bucket.
                    if (itemVModel.getOrder_state().equals("fulfilled")) {
                        totalFulfilledOrdersAmount = totalFulfilledOrdersAmount + itemVModel.getOrder_total();
                    } else if (itemVModel.getOrder_state().equals("free")) {
                        totalFreeOrdersAmount = totalFreeOrdersAmount + itemVModel.getOrder_total();
                    } else if (itemVModel.getOrder_state().equals("cancelled")) {
                        totalCancelledOrdersAmount = totalCancelledOrdersAmount + itemVModel.getOrder_total();
                    } else if (itemVModel.getOrder_state().equals("Pending")) {
                        totalPendingOrdersAmount = totalPendingOrdersAmount + itemVModel.getOrder_total();
                    } else if (itemVModel.getOrder_state().equals("deleted")) {
                        totalDeletedOrdersAmount = totalDeletedOrdersAmount + itemVModel.getOrder_total();
                    }


//                               ------------grand total net sale totals----------------------
                    grandTotalNetSaleWithTax = totalFulfilledOrdersAmount + totalPendingOrdersAmount + totalDeletedOrdersAmount;
                    count++;
                }

                textFormating.textBoldLongLeft(p, "------------------------------------------------");
                textFormating.textBoldLongLeft(p, "Total Tax:" + currency + " " + String.format(round_off, (Float.valueOf(grand_total_taxamount))));
                textFormating.textBoldLongLeft(p, "Total Discount:" + currency + " " + String.format(round_off, (Float.valueOf(grand_total_discount))));
                textFormating.textBoldLongLeft(p, "Fulfilled Amount Total:" + currency + " " + String.format(round_off, (Float.valueOf(totalFulfilledOrdersAmount))));
                textFormating.textBoldLongLeft(p, "Free Orders Total:" + currency + " " + String.format(round_off, (Float.valueOf(totalFreeOrdersAmount))));
                textFormating.textBoldLongLeft(p, "Cancelled Orders Total:" + currency + " " + String.format(round_off, (Float.valueOf(totalCancelledOrdersAmount))));
                textFormating.textBoldLongLeft(p, "Pending Orders Total:" + currency + " " + String.format(round_off, (Float.valueOf(totalPendingOrdersAmount))));
                textFormating.textBoldLongLeft(p, "Deleted Orders Total:" + currency + " " + String.format(round_off, (Float.valueOf(totalDeletedOrdersAmount))));

                // Cash in hand is taken as the fulfilled total alone, with no pending or free
                // amounts added.
                textFormating.textBoldLongLeft(p, "Total Cash In Hand:" + currency + " " + String.format(round_off, (Float.valueOf(totalFulfilledOrdersAmount))));

                textFormating.textBoldLongLeft(p, "------------------------------------------------");

                textFormating.textNormalLongCenter(p, "Powered By Acme POS (V.10.6.96)");
                // The blank lines at the end add paper feed after the last text line.
                textFormating.textBoldLongLeft(p, "");
                textFormating.textBoldLongLeft(p, "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }


    /**
     * Builds the due payment report with one row per due entry, showing the customer mobile, the
     * amount and the order id, followed by the count and the summed amount. An empty list gives a
     * blank page.
     */
    public static Page printDueReports(Context context, MposRepository mposRepository, List<tmpos_due_payments> finalduepaymentList, int no_of_prints) {


        int line_spacing = SharedPref.read("line_spacing", 30);
        Page p = new Page();
        final TextFormating textFormating = new TextFormating();


        try {
            if (finalduepaymentList.size() == 0) {
                return p;
            }
            final FontStyleSelection fontStyleSelection = new FontStyleSelection();

            MyUtility myUtility = new MyUtility();

            String store_name = SharedPref.read("store_name", "");
            String alt_store_name = SharedPref.read("alternative_outlet_name", "");
            String store_address = SharedPref.read("user_line_1", "");
            // Unlike the other report, the phone defaults to "" and is printed without a check, so
            // the "Contact No : " label always appears.
            String store_phone = SharedPref.read("store_phone", "");
            String store_email = SharedPref.read("stores_email", null);
            String store_website = SharedPref.read("stores_website", null);
            String field1 = SharedPref.read("field1", null);
            String field2 = SharedPref.read("field2", null);
            String field3 = SharedPref.read("field3", null);
            String field4 = SharedPref.read("field4", null);
            String store_notes = SharedPref.read("stores_note", null);
            String round_off = SharedPref.read("round_off", "%.1f");


            try {
                if (!store_name.isEmpty() && !store_name.equals("null")) {
                    textFormating.textBoldLongCenter(p, store_name);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (!alt_store_name.isEmpty() && !alt_store_name.equals("null")) {
                    textFormating.textBoldLongCenter(p, alt_store_name);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The address is printed here without the empty or "null" check used in the
                // close-day report.
                textFormating.textNormalLongLeft(p, store_address);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            textFormating.textNormalLongCenter(p, "Contact No : " + store_phone);
            if (store_email != null) {
                try {
                    if (!store_email.equals("null")) {
                        textFormating.textNormalLongCenter(p, "Email : " + store_email);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            try {
                if (store_website != null && !store_website.equals("null")) {
                    textFormating.textNormalLongCenter(p, "Website :" + store_website);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        textFormating.textNormalLongCenter(p, field1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        textFormating.textNormalLongCenter(p, field2);
                    }
                } catch (Exception ex) {
                }
            }
            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        textFormating.textNormalLongCenter(p, field3);
                    }
                } catch (Exception ex) {
                }
            }
            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        textFormating.textNormalLongCenter(p, field4);
                    }
                } catch (Exception ex) {
                }
            }
            try {
                if (store_notes != null && !store_notes.equals("null")) {
                    textFormating.textNormalLongCenter(p, store_notes);
                }
            } catch (Exception ex) {
            }


            // The date and time are when the page is built, not when the dues were recorded.
            textFormating.textNormalLongCenter(p, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            textFormating.textBoldLongCenter(p, "DUE PAYMENT REPORT");

            textFormating.textBoldLongLeft(p, "------------------------------------------------");

            Line line = p.addLine(1, 0, PageColor.WHITE);
            line.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Customer", Alignment.LEFT, 0, 3, 0, 0, 0))
                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Due Amount", Alignment.LEFT, 0, 4, 0, 0, 0))
                    .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Order ID", Alignment.LEFT, 0, 3, 0, 0, 0));
            textFormating.textBoldLongLeft(p, "------------------------------------------------");


            double total_tax_value = 0.0;
            df2.format(total_tax_value);
            float total_due_amount = 0.0f;
            int count = 1;

            for (tmpos_due_payments itemVModel : finalduepaymentList) {

                Line row = p.addLine(1, 0, PageColor.WHITE);
                // String.valueOf turns a null mobile into the text "null" rather than failing.
                row.addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(itemVModel.getCust_mobile()), Alignment.LEFT, 0, 3, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, String.format(round_off, (Float.valueOf(itemVModel.getDue_amount()))), Alignment.LEFT, 0, 2, 0, 0, 0))
                        .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, itemVModel.getOrder_id(), Alignment.LEFT, 0, 5, 0, 0, 0));

                // getDue_amount feeds both the formatted cell and the float sum. If it fails for
                // one entry, the outer catch stops the report at that row, with no summary lines.
                total_due_amount = total_due_amount + itemVModel.getDue_amount();
                count++;
            }
            textFormating.textBoldLongLeft(p, "------------------------------------------------");

            // count starts at 1 and is raised once per entry, so count - 1 is the number of rows,
            // e.g. three dues give "Dues count-3".
            textFormating.textNormalLongLeft(p, "Due Info:Dues count-" + (String.valueOf(count - 1)) + " Amount -" + currency + " " + String.format(round_off, (Float.valueOf(total_due_amount))));

            textFormating.textBoldLongLeft(p, "------------------------------------------------");
            textFormating.textNormalLongCenter(p, "Powered By Acme POS (V.10.6.96)");


            textFormating.textBoldLongLeft(p, "");
            textFormating.textBoldLongLeft(p, "");


        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }


}
