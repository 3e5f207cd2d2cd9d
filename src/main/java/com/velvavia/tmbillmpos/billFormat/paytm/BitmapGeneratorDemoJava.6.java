package com.velvavia.tmbillmpos.billFormat.paytm;
import com.paytm.printgenerator.page.Page;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Builds a reprint receipt as a Page. Settings come from SharedPref on every call, so a receipt
 * reflects the stored store settings at the moment it is printed, not those at sale time.
 */
public class BitmapGeneratorDemoJava {
    /**
     * Shared static state. Each call overwrites it from SharedPref, so two receipts built at the
     * same time can mix currency symbols.
     */
    static String currency="";

    /**
     * Prints at most two decimals and drops trailing zeros, for example 12.5 prints as "12.5" and
     * 12.0 prints as "12".
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");

    /**
     * Returns the page even when a step throws. Everything added before the failure stays on it,
     * so a receipt can come out cut short instead of failing.
     */
    public static Page writeAllPrintReciept(List<tmpos_order_child> items, tmpos_order order, String taxstring, String additionalChargeString, int no_of_prints) {
        Page finalpage = new Page();


        TextFormating textFormating;
        Exception e;
        try {
            textFormating = new TextFormating();
            // The value read here is discarded, so line spacing has no effect on this receipt.
            SharedPref.read("line_spacing", 30).intValue();
            String show_upi = SharedPref.read("show_upi",null);
            String upi_id = SharedPref.read("upi_id",null);
            String currency_code = SharedPref.read("currency_code",null);
            currency= SharedPref.read("currency",null);
            String store_name = SharedPref.read("store_name",null);
            String alternative_outlet_name = SharedPref.read("alternative_outlet_name",null);
            String user_line_1 = SharedPref.read("user_line_1",null);
            String store_phone = SharedPref.read("store_phone",null);
            String stores_email = SharedPref.read("stores_email",null);
            String stores_website = SharedPref.read("stores_website",null);
            String field1 = SharedPref.read("field1",null);
            String field2 = SharedPref.read("field2",null);
            String field3 = SharedPref.read("field3",null);
            String field4 = SharedPref.read("field4",null);
            String field5 = SharedPref.read("field5",null);
            String stores_note = SharedPref.read("stores_note", null);
            String stores_footer_note = SharedPref.read("stores_footer_note", "");
            String user_id = SharedPref.read("username", null);

            // Pattern given to String.format for tax percents and the grand total. The default
            // "%.1f" turns 105.25 into "105.3".
            String round_off_option = SharedPref.read("round_off","%.1f");

            try {
                // A null store_name throws here. The catch skips only the header line, but the UPI
                // block further down calls store_name.toLowerCase() and is then skipped too.
                if (!(store_name.isEmpty() || store_name.equals("null"))) {
                    textFormating.textBoldLongCenter(finalpage, store_name);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (!(alternative_outlet_name == null || alternative_outlet_name.equals("null") || alternative_outlet_name.isEmpty())) {
                try {
                    textFormating.textBoldLongCenter(finalpage, alternative_outlet_name);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }

            try {
                // user_line_1 and store_phone are not null-checked. A missing value is absorbed by
                // the catch around each one.
                if (!(user_line_1.isEmpty() || user_line_1.equals("null"))) {
                    textFormating.textNormalLongCenter(finalpage, user_line_1);
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            try {
                if (!(store_phone.isEmpty() || store_phone.equals("null"))) {
                    textFormating.textNormalLongCenter(finalpage, "Contact No : " + store_phone);
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            // Unlike the other fields, this one does not filter the literal "null" string, so a
            // stored "null" prints as "Email : null".
            if (!(stores_email == null || stores_email.isEmpty())) {
                try {
                    textFormating.textNormalLongCenter(finalpage, "Email : " + stores_email);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
            if (!(stores_website == null || stores_website.equals("null"))) {
                try {
                    textFormating.textNormalLongCenter(finalpage, "Website : " + stores_website);
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
            if (!(stores_note == null || stores_note.equals("null"))) {
                try {
                    textFormating.textNormalLongCenter(finalpage, stores_note);
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            }
            if (!(field1 == null || field1.equals("null"))) {
                try {
                    textFormating.textNormalLongCenter(finalpage, field1);
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            }
            if (!(field2 == null || field2.equals("null"))) {
                try {
                    textFormating.textNormalLongCenter(finalpage, field2);
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
            }
            if (!(field3 == null || field3.equals("null"))) {
                try {
                    textFormating.textNormalLongCenter(finalpage, field3);
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
            }
            // A failure while printing field4 also skips the FSSAI line
            try {
                if (!(field4 == null || field4.equals("null"))) {
                    textFormating.textNormalLongCenter(finalpage, field4);
                }
                if (!(field5 == null || field5.equals("null"))) {
                    textFormating.textNormalLongCenter(finalpage, "FSSAI No " + field5);
                }
            } catch (Exception e12) {
                e12.printStackTrace();
            }

            // Date and time are printed exactly as the order holds them. Only the time is
            // reformatted.
            String date = null;
            String time_in_ampm = null;
            try {
                date = order.getMy_order_date();
                DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                DateFormat outputformat = new SimpleDateFormat("hh:mm a");
                Date Timedate = null;
                try {
                    // The stored time must match HH:mm:ss, for example "14:05:00" prints as "02:05
                    // PM". On a parse failure Timedate stays null and the format call below
                    // throws, which drops everything after the header.
                    Timedate = inputFormat.parse(order.getMy_order_time());
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                time_in_ampm = outputformat.format(Timedate);
                textFormating.textNormalLongCenter(finalpage, date + ", " + time_in_ampm);
                textFormating.textBoldLongCenter(finalpage, "Reprinted Bill");
                textFormating.textBoldLongCenter(finalpage, "Bill No  : " + order.getBill_number());
                textFormating.textNormalLongLeft(finalpage, "Order Id : " + order.getOrder_id());


                textFormating.textBoldLongLeft(finalpage, "------------------------------------------------");
                try {
                    // Names longer than 5 characters get a line of their own with the pay mode, so
                    // the line stays within the paper width. Shorter names share a line with the
                    // user.
                    if (order.getTable_name().length() > 5) {
                        textFormating.textBoldLongLeft(finalpage, "Table :" + order.getTable_name() + "     Pay Mode :" + order.getPayment());
                        textFormating.textBoldLongLeft(finalpage, "User  :" + user_id);
                    } else {
                        textFormating.textBoldLongLeft(finalpage, "Table :" + order.getTable_name() + "   User :" + user_id);
                        textFormating.textBoldLongLeft(finalpage, "Pay Mode :" + order.getPayment());
                    }
                    textFormating.textBoldLongLeft(finalpage, "------------------------------------------------");
                } catch (Exception e14) {
                    e14.printStackTrace();
                    // The fallback runs when the table name is null. It always shows "Cash",
                    // whatever the order's payment was.
                    textFormating.textNormalLongLeft(finalpage, "Pay Mode:" + "Cash" + "User:" + user_id);
                    textFormating.textBoldLongLeft(finalpage, "------------------------------------------------");
                }
                // Prints the column header for the item rows that follow.
                TextFormating.funcNameQtyRateTotal(finalpage);
                textFormating.textBoldLongLeft(finalpage, "------------------------------------------------");
                float total_tax;
                int devidable = 0;
                int p = 1;
                float tax_in_per = 0.0f;
                double discount_value = 0.0;
                df2.format(discount_value);
                String itemname;
                // Throws on an empty item list, so an order with no items gets a receipt that
                // stops after the column header.
                items.get(0).getTax_name();
                for (tmpos_order_child item : items) {
                    // Only the last item's values survive the loop. The CGST/SGST split and the
                    // percent shown below use that item's tax setting and rate for the whole bill.
                    devidable = item.getIs_devidable();
                    tax_in_per = item.getTax_per();
                    item.getTax_method();
                    double discount = item.getDiscount();
                    int discount_type = item.getDiscount_type();
                    double discount_rate = item.getDiscount_rate();
                    itemname = String.valueOf(p) + "." + item.getTitle();
                    double sortedprice;
                    // A discounted item shows its pre-discount rate, but the line total is still
                    // price times quantity. The rate column times the quantity then does not match
                    // the total.
                    if (discount > 0.0d) {
                        sortedprice = item.getPricebeforeDiscount();
                    } else {
                        sortedprice = item.getPrice();
                    }
                    TextFormating.func(finalpage, itemname, String.valueOf(df2.format(item.getQuantity())), String.valueOf(df2.format(sortedprice)), String.valueOf(df2.format(item.getPrice() * item.getQuantity())));
                    if (discount > 0.0d) {
                        // Discount type 1 is printed as a percent. Any other type prints the bare
                        // rate. A rate of 0 prints nothing, even when a discount amount exists.
                        if (discount_type == 1) {
                            if (discount_rate > 0.0d) {
                                String trim = ("Discount::(" + discount_rate + "%)").trim();
                                textFormating.textNormalLongLeft(finalpage, trim);
                            }
                        } else if (discount_rate > 0.0d) {
                            String trim2 = ("Discount::(" + discount_rate + ")").trim();
                            textFormating.textNormalLongLeft(finalpage, trim2);

                        }
                    }
                    p++;
                }

                textFormating.textBoldLongLeft(finalpage, "------------------------------------------------");
                // Despite its name, this holds the order-level discount. It only picks which
                // summary branch runs below, and a non-numeric string throws.
                double final_payable = 0;
                if (order.getDiscount() != null) {
                    final_payable = Double.parseDouble(order.getDiscount());
                }
                // The subtotal includes item-level charges. Order-level additional charges come
                // next as their own lines.
                textFormating.textBoldLongRight(finalpage, "Total Amount:" + currency + " " + df2.format(order.getOrder_subtotal() + order.getItem_level_total_charges()));
                total_tax = order.getOrder_level_total_taxes();
                if (!additionalChargeString.isEmpty()){
                        // Drops one trailing comma so the last split element is not empty. For
                        // example "A:5, B:3," gives ["A:5", " B:3"].
                        additionalChargeString = additionalChargeString.trim();
                        if (additionalChargeString.endsWith(",")){
                            additionalChargeString = additionalChargeString.substring(0,additionalChargeString.length()-1);
                        }
                    // The limit is the string length, which is never less than the number of
                    // pieces, so it does not cut the split short. It does keep trailing empty
                    // strings that a default split would drop.
                    String[] additionalChargesArr = additionalChargeString.split(",",additionalChargeString.length());
                    for (int charge_index = 0; charge_index < additionalChargesArr.length; charge_index++) {
                        String additional_charges = additionalChargesArr[charge_index];
                        textFormating.textBoldLongRight(finalpage ,additional_charges);
                    }
                }

                // No discount means only the tax lines and grand total are printed. Otherwise the
                // discount lines come before the tax.
                if (final_payable == 0) {
                    if (total_tax != 0.0f) {
                        if (devidable == 1) {
                            // Tax is split evenly between the two heads. For example 18% and a tax
                            // of 9.00 print as "9.0%" with 4.5 on each line.
                            String cgst = "CGST ("+String.format(round_off_option, (tax_in_per / 2))+"%):" + currency + " " + df2.format(total_tax / 2.0f);
                            String sgst = "SGST ("+String.format(round_off_option,(tax_in_per / 2))+"%):" + currency + " " + df2.format(total_tax / 2.0f);

                            textFormating.textBoldLongRight(finalpage,cgst);
                            textFormating.textBoldLongRight(finalpage,sgst);
                        } else {
                            String tax_str = "Total Tax  ("+taxstring+"):" + currency + " " + df2.format(total_tax);
                            textFormating.textBoldLongRight(finalpage ,tax_str);
                        }
                    }
                    textFormating.textBoldLongRightBig(finalpage, "Grand Total:" + currency + " " + String.format(round_off_option,order.getOrder_total()));
                } else {
                    if (!(order.getDiscount() == null || Float.parseFloat(order.getDiscount()) == 0.0f)) {
                        if (order.getCouponDiscounttotal() != 0.0f) {
                            // The coupon part of the total discount is shown on its own line, so
                            // here it is taken out. For example, a discount of 50 with a coupon of
                            // 20 prints "Discount: 30.0" followed by "Coupon Discount: 20.0".
                            float actualdiscout = Float.parseFloat(order.getDiscount()) - order.getCouponDiscounttotal();
                            if (actualdiscout != 0.0f) {
                                textFormating.textBoldLongRight(finalpage, "Discount:" + currency + " " + String.valueOf(actualdiscout));
                            }
                        } else {
                            textFormating.textBoldLongRight(finalpage,"Discount:" + currency + " " + order.getDiscount());

                        }
                    }

                    try {
                        if (order.getCouponDiscounttotal() != 0.0f) {
                            textFormating.textBoldLongRight(finalpage,"Coupon Discount:" + currency + " " + String.valueOf(order.getCouponDiscounttotal()));
                        }
                    } catch (Exception e15) {
                        e15.printStackTrace();
                    }
                    if (total_tax != 0.0f) {
                        if (devidable == 1) {
                            textFormating.textBoldLongRight(finalpage,"CGST ("+String.format(round_off_option,(tax_in_per / 2))+"%):" + currency + " " + df2.format(total_tax / 2.0f));
                            textFormating.textBoldLongRight(finalpage,"SGST ("+String.format(round_off_option,(tax_in_per / 2))+"%):" + currency + " " + df2.format(total_tax / 2.0f));
                        } else {
                            textFormating.textBoldLongRight(finalpage,"Total Tax  ("+taxstring+"):" + currency + " " + df2.format(total_tax));
                        }
                    }
                    textFormating.textBoldLongRightBig(finalpage,"Grand Total:" + currency + " " + String.format(round_off_option,order.getOrder_total()));
                }
                textFormating.textBoldLongLeft(finalpage,"------------------------------------------------");
                // The customer line is printed only when both name and phone are present.
                if (!(order.getCust_name() == null || order.getPhone() == null)) {
                    textFormating.textBoldLongLeft(finalpage,"Customer: " + order.getCust_name() + "(" + order.getPhone() + ")");
                }
                textFormating.textBoldLongLeft(finalpage,"------------------------------------------------");
                if (!(stores_footer_note == null || stores_footer_note.equals("null"))) {
                    try {
                        textFormating.textBoldLongCenter(finalpage,stores_footer_note);
                    } catch (Exception e16) {
                        e16.printStackTrace();
                    }
                }

                try {
                    // A null show_upi throws, and the catch then skips the "Powered By" line and
                    // the trailing blank lines as well.
                    if (show_upi.equals("1")){
                        textFormating.textBoldLongCenter(finalpage, "Scan & pay through any UPI App");
                        String UPI_NOTE = "You are paying to "+store_name.toLowerCase();
                        QRCode qrcode = new QRCode();
                        String amt_to_pay = String.valueOf(order.getOrder_total());
                        // The UPI QR encodes the order total as the amount, so a scan asks for
                        // exactly the grand total shown above.
                        String upistring = qrcode.getUPIString(upi_id, store_name, "123", UPI_NOTE,amt_to_pay, currency_code);
                        QRCodeModel qrCodeModel = qrcode.genrateQRCode(upistring);
                        textFormating.simpleImage(finalpage,qrCodeModel.getQrcodebitmap());
                        textFormating.textNormalLongCenter(finalpage,"Powered By PosLedger (V.10.6.96)");
                        textFormating.textBoldLongLeft(finalpage, "");
                        textFormating.textBoldLongLeft(finalpage, "");
                    }else {
                        textFormating.textNormalLongCenter(finalpage,"Powered By PosLedger (V.10.6.96)");
                        textFormating.textBoldLongLeft(finalpage, "");
                        textFormating.textBoldLongLeft(finalpage, "");
                    }
                } catch (Exception e17) {
                    e17.printStackTrace();
                }

                // Adds one more blank line when several copies are printed, which leaves room to
                // tear between them.
                if(no_of_prints>1){
                    textFormating.textBoldLongLeft(finalpage, "");
                }
                return finalpage;
            } catch (Exception e18) {
                e = e18;
            }
        } catch (Exception e19) {
            e = e19;
        }
        // This is reached only when the outer body throws. The partial page is still returned.
        e.printStackTrace();
        return finalpage;
    }
}
