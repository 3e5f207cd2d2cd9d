package com.velvavia.tmbillmpos.billFormat.paytm;

import android.content.Context;
import com.paytm.printgenerator.page.Page;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

// Builds print pages; the methods below cover digital (online) orders:
// the kitchen order ticket and the bill.
public class BitmapGeneratorDemoJava {

    /**
     * Shared across calls and reset from preferences at the start of each print method, so the
     * last call decides the currency text.
     */
    static String currency = "";
    /**
     * Drops trailing zeros and keeps at most two decimals, e.g. 2.0 prints as "2" and 2.567 as
     * "2.57".
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");

    /**
     * Builds the kitchen ticket for a digital order. All copies go onto the same Page, one after
     * another, so one print job gives no_of_prints tickets. If the order has no items, or
     * no_of_prints is zero or less, an empty Page is returned.
     */
    public static Page printDigitalKOT(Context context, MposRepository mposRepository, data itemvalue,
                                       int no_of_prints) {

        currency = SharedPref.read("currency", null);
        Page page = new Page();
        TextFormating textFormating = new TextFormating();

        int line_spacing = SharedPref.read("line_spacing", 30);

        // Without items there is nothing to prepare, so no header is printed either.
        if (itemvalue.getTmpos_order_child().size() != 0) {

            for (int k = 0; k < no_of_prints; k++) {
                // A new utility is made for each copy, so the date and time are read again for
                // every copy.
                MyUtility myUtility = new MyUtility();
                String order_id = String.valueOf(myUtility.getOrderId());

                textFormating.textBoldTwentyCenter(page, "Digital order KOT");

                String name5 = SharedPref.read("store_name", null);

                try {
                    // The ticket shows the store name only when the flag is exactly 1. The default
                    // of 0 hides it.
                    int show_store_name = SharedPref.read("show_store_name", 0);
                    if (show_store_name == 1) {
                        textFormating.textBoldTwentyCenter(page, name5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // Dine-in orders get no delivery-type line. Their table or room line below
                    // says enough. If the delivery type is null, the catch skips this line.
                    if (!itemvalue.getDelivery_type().equals("dinein")) {
                        textFormating.textNormalLongCenter(page, itemvalue.getDelivery_type());
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                try {

                    if (!itemvalue.getTable_no().equals(null)) {

                        String tb_no = itemvalue.getTable_no();
                        // Unset values can come through as the literal text "null", so that text
                        // counts as no table.
                        if (!tb_no.equals("null")) {

                            String table_room_name = "DINE-IN TABLE-" + itemvalue.getTable_no();
                            textFormating.textNormalLongCenter(page, table_room_name);
                        }

                    } else if (!itemvalue.getRoom_no().equals(null)) {

                        String tb_no = itemvalue.getRoom_no();
                        // Same literal "null" check as for tables, applied to the room number.
                        if (!tb_no.equals("null")) {

                            String table_room_name = "DINE-IN ROOM NO-" + itemvalue.getRoom_no();
                            textFormating.textNormalLongCenter(page, table_room_name);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Prints the time of printing, not the time the order was placed.
                textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                textFormating.textNormalLongCenter(page, "Customer  :" + itemvalue.getCust_name());
                textFormating.textNormalLongLeft(page, "Order Id  :" + itemvalue.getOrder_id());

                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.funcNameQty(page, "Item Name", "Qty");
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                int i = 1;
                // Everything up to the end of this loop prints once per item. That includes the
                // pay mode, the note, the customer block and the trailing blank lines, so an order
                // with three items repeats them three times.
                for (DigitalOrderItem itemVModel : itemvalue.getTmpos_order_child()) {
                    // Item numbers start at 1 and go up only in the catch below, so they move on
                    // only when reading the pay mode fails.
                    String KEY = String.valueOf(i);
                    StringBuilder stringBuilder1 = new StringBuilder();
                    StringBuilder stringBuilder = new StringBuilder();

                    boolean mAddExtra = false;
                    boolean mRemoveExtra = false;

                    String name = KEY + "." + itemVModel.getTitle();
                    if (mAddExtra && stringBuilder1.length() != 0 && (!mRemoveExtra || stringBuilder.length() == 0)) {
                        name = name + "(ADD-" + stringBuilder1;

                    } else if (mAddExtra && stringBuilder1.length() != 0 && mRemoveExtra && stringBuilder.length() != 0) {
                        name = name + "(ADD-" + stringBuilder1 + "(REMOVE-" + stringBuilder;

                    } else if (!(mAddExtra && stringBuilder1.length() != 0) && mRemoveExtra && stringBuilder.length() != 0) {
                        name = name + "(REMOVE-" + stringBuilder;


                    }

                    // Quantity is printed as given, with no decimal formatting, unlike the bill.
                    TextFormating.funcNameQty(page, name, String.valueOf(itemVModel.getQuantity()).trim());

                    try {

                        // get(0) throws on an empty payment list. The catch then skips the pay
                        // mode line.
                        textFormating.textNormalLongLeft(page, "Pay Mode :" + ((DigitalOrderPayment) itemvalue.getTmpos_order_payment().get(0)).getPayment_option());

                    } catch (Exception e) {
                        i++;
                    }
                    textFormating.textBoldLongLeft(page, "------------------------------------------------");


                    try {
                        // If the instructions are null, the catch skips the note section. Empty
                        // instructions print nothing.
                        if (itemvalue.getInstructions().isEmpty()) {
                        } else {
                            textFormating.textNormalLongLeft(page, "Note: " + itemvalue.getInstructions());
                            textFormating.textBoldLongLeft(page, "------------------------------------------------");
                        }
                    } catch (Exception e) {
                    }

                    try {
                        textFormating.textNormalLongLeft(page, "Pay Mode :" + ((DigitalOrderPayment) itemvalue.getTmpos_order_payment().get(0)).getPayment_option());

                    } catch (Exception e) {
                    }
                    try {
                        // An empty customer name hides phone and address too. A null name throws,
                        // and the catch skips the whole block.
                        if (itemvalue.getCust_name().equals("")) {
                        } else {
                            textFormating.textNormalLongLeft(page, "Customer :" + itemvalue.getCust_name());
                            textFormating.textNormalLongLeft(page, "Phone    : " + itemvalue.getPhone());
                            textFormating.textNormalLongLeft(page, "Address    : " + itemvalue.getLine_2());
                            textFormating.textBoldLongLeft(page, "------------------------------------------------");
                        }
                    } catch (Exception e) {

                    }
                    textFormating.textBoldLongLeft(page, "");
                    textFormating.textBoldLongLeft(page, "");
                    // One more blank line when several copies share the page, so the copies stay
                    // apart after tearing.
                    if (no_of_prints > 1) {
                        textFormating.textBoldLongLeft(page, "");
                    }

                }


            }//end no of prints loop
        }


        return page;
    }

    /**
     * Builds the customer bill for a digital order. Copies are added to one Page as in the kitchen
     * ticket. Totals, discount and taxes come from the order-level fields. The rows are summed
     * locally, but those sums are not what gets printed.
     */
    public static Page printDigitalBill(Context context, MposRepository mposRepository, data offlineOrderModel, int no_of_prints) {


        Page page = new Page();
        TextFormating textFormating = new TextFormating();
        currency = SharedPref.read("currency", null);
        String logo_image = SharedPref.read("logo_image", null);
        CanvasFormatting canvasFormatting = new CanvasFormatting();

        String outletname = SharedPref.read("store_name", null);
        // Defaults to an empty string rather than null, so the isEmpty check below is enough when
        // the key is missing.
        String outleAlietname = SharedPref.read("alternative_outlet_name", "");
        String Address = SharedPref.read("user_line_1", null);
        String store_phone = SharedPref.read("store_phone", null);
        String stores_email = SharedPref.read("stores_email", null);
        String stores_website = SharedPref.read("stores_website", null);
        String field1 = SharedPref.read("field1", null);
        String field2 = SharedPref.read("field2", null);
        String field3 = SharedPref.read("field3", null);
        String field4 = SharedPref.read("field4", null);
        String stores_note = SharedPref.read("stores_note", null);
        String stores_footer_note = SharedPref.read("stores_footer_note", null);
        String upi_id = SharedPref.read("upi_id", null);
        String show_upi = SharedPref.read("show_upi", null);
        String currency_code = SharedPref.read("currency_code", null);

        int line_spacing = SharedPref.read("line_spacing", 30);
        // Format pattern used for every money value, e.g. with the default "%.1f" the value 12.345
        // prints as "12.3". The pattern must hold exactly one float placeholder, or String.format
        // throws.
        String roundoff = SharedPref.read("round_off", "%.1f");

        // An order with no items gives an empty Page, with no header either.
        if (offlineOrderModel.getTmpos_order_child().size() == 0) {
        } else {

            int i;
            MyUtility myUtility = new MyUtility();
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            // repeat for each requested copy
            for (i = 0; i < no_of_prints; i++) {

                // if store name is set in shared preference then print it in center
                try {
                    // If the store name is null, isEmpty throws and the catch leaves out the line.
                    // Empty text and the literal "null" are skipped on purpose.
                    if (!outletname.isEmpty() && !outletname.equals("null")) {
                        textFormating.textBoldLongCenter(page, outletname);
                    }
                } catch (Exception e) {
                }
                try {
                    if (outleAlietname != null && !outleAlietname.equals("null")) {
                        if (!outleAlietname.isEmpty()) {
                            textFormating.textBoldLongCenter(page, outleAlietname);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // if address1 is set in shared preference then print the text in normal font, left aligned
                try {
                    // The address is left aligned, unlike the other header lines, so long
                    // addresses wrap from the margin.
                    if (!Address.isEmpty() && !Address.equals("null")) {
                        textFormating.textNormalLongLeft(page, Address);
                    }
                } catch (Exception e) {
                }
                //phone in shared preference
                try {
                    if (store_phone != null && !store_phone.equals("null")) {
                        textFormating.textNormalLongCenter(page, "Contact No : " + store_phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //email
                try {
                    if (stores_email != null && !stores_email.equals("null")) {
                        textFormating.textNormalLongCenter(page, "Email : " + stores_email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //website
                try {
                    if (stores_website != null && !stores_website.equals("null")) {
                        textFormating.textNormalLongCenter(page, "Website : " + stores_website);
                    }
                } catch (Exception e) {
                }
                // store note

                try {
                    if (stores_note != null && !stores_note.equals("null")) {
                        textFormating.textNormalLongCenter(page, stores_note);
                    }
                } catch (Exception e) {
                }


                //field1
                try {
                    if (field1 != null && !field1.equals("null")) {
                        textFormating.textNormalLongCenter(page, field1);
                    }
                } catch (Exception e) {
                }
                //field2
                try {
                    if (field2 != null && !field2.equals("null")) {
                        textFormating.textNormalLongCenter(page, field2);
                    }
                } catch (Exception e) {
                }
                //field3
                try {
                    if (field3 != null && !field3.equals("null")) {
                        textFormating.textNormalLongCenter(page, field3);
                    }
                } catch (Exception e) {
                }
                //field4
                try {
                    if (field4 != null && !field4.equals("null")) {
                        textFormating.textNormalLongCenter(page, field4);
                    }
                } catch (Exception e) {
                }

                // date and time

                textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                try {
                    // Unlike the kitchen ticket, there is no check for the literal "null" here, so
                    // such a value prints as "DINE-IN TABLE-null".
                    if (!offlineOrderModel.getTable_no().equals(null)) {

                        String table_room_name = "DINE-IN TABLE-" + offlineOrderModel.getTable_no();
                        textFormating.textNormalLongCenter(page, table_room_name);


                    } else if (!offlineOrderModel.getRoom_no().equals(null)) {

                        String table_room_name = "DINE-IN ROOM NO-" + offlineOrderModel.getRoom_no();
                        textFormating.textNormalLongCenter(page, table_room_name);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // order header and delivery type

                try {
                    textFormating.textBoldLongCenter(page, "Digital Order ");
                    if (!offlineOrderModel.getDelivery_type().equals("dinein")) {
                        textFormating.textNormalLongCenter(page, offlineOrderModel.getDelivery_type());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The bill does not go through this point without payment data, because the pay
                // mode line below has no try around it.
                textFormating.textBoldLongLeft(page, "Order Id : " + offlineOrderModel.getOrder_id());
                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                //payment mode
                textFormating.textNormalLongLeft(page, "Pay Mode :" + ((DigitalOrderPayment) offlineOrderModel.getTmpos_order_payment().get(0)).getPayment_option() + "                      ");

                textFormating.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.funcNameQtyRateTotal(page);
                textFormating.textBoldLongLeft(page, "------------------------------------------------");


                double item_total = 0;
                double sum = 0;
                double total_tax = 0;
                df2.format(sum);

                int l = 1;
                // These three keep only the last item's values. The tax summary below uses them
                // for the whole order, e.g. if the last item has tax_per 5 while others have 18,
                // the CGST/SGST labels show 2.5%.
                int is_devidable = 0;
                int tax_method = 1;
                float tax_per = 0;

                // print each rows for ordered item
                for (DigitalOrderItem itemVModel : offlineOrderModel.getTmpos_order_child()) {

                    double qtytotal = 0;

                    String KEY = String.valueOf(l);

                    // Line amount before tax, e.g. quantity 2 at price 50.0 gives 100.0.
                    qtytotal = itemVModel.getQuantity() * itemVModel.getPrice();
                    // Tax per unit times quantity, e.g. 2 × 4.5 = 9.0, added into total_tax.
                    double total_tax1 = itemVModel.getQuantity() * itemVModel.getTax_value();
                    is_devidable = itemVModel.getIs_devidable();
                    tax_per = itemVModel.getTax_per();


                    String charge_value = "";


                    item_total = item_total + qtytotal;
                    total_tax = total_tax + total_tax1;
                    sum = total_tax;
                    df2.format(sum);

                    tax_method = itemVModel.getTax_method();
                    String name = KEY + "." + itemVModel.getTitle();


                    // A null charges list means no charge line for this item. An empty list gives
                    // an empty charge_value, which prints nothing.
                    if (itemVModel.getOrder_child_charges() != null) {

                        List<Order_child_charges> order_child_charges = itemVModel.getOrder_child_charges();

                        for (Order_child_charges ocharges : order_child_charges) {

                            // per_fixed 1 marks a percentage charge, e.g. "Service(5.0%)-2.5". Any
                            // other value prints the plain amount, e.g. "Packing(10.0)-10.0".
                            // Several charges are joined with no separator.
                            if (ocharges.getPer_fixed().intValue() == 1) {
                                charge_value = charge_value + ocharges.getCharge_title() + "(" + ocharges.getCharge_amount() + "%)-" + ocharges.getCalculated_charge();
                            } else {
                                charge_value = charge_value + ocharges.getCharge_title() + "(" + ocharges.getCharge_amount() + ")-" + ocharges.getCalculated_charge();
                            }
                        }

                        System.out.println("order child charges" + order_child_charges);

                    }
                    // df2 shortens whole quantities, e.g. 2.0 shows as "2".
                    String qty = String.valueOf(df2.format(itemVModel.getQuantity()));

                    // The row total is price × quantity, e.g. 50.0 × 2 gives "100.0" with the
                    // default pattern.
                    TextFormating.func(page, name, qty, String.format(roundoff, itemVModel.getPrice()), String.format(roundoff, itemVModel.getPrice() * itemVModel.getQuantity()));

                    if (charge_value.equalsIgnoreCase("")) {

                    } else {
                        textFormating.textNormalLongLeft(page, charge_value.trim());
                    }


                    l++;


                } // end of for each orders from ordered item
                // print line for separating the item section from bottom section
                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                // Taken from the order subtotal, not from the item_total summed above, so both can
                // differ if the order data does.
                textFormating.textBoldLongRight(page, "Total Amount:" + currency + " " + String.format(roundoff, (float) offlineOrderModel.getOrder_subtotal()));


                // The discount is printed raw, without the round_off pattern, and only when it is
                // not zero.
                if (offlineOrderModel.getOrder_level_discount() != 0) {
                    textFormating.textBoldLongRight(page, "Discount:" + currency + " " + (String.valueOf(offlineOrderModel.getOrder_level_discount())));
                }

                // A divisible tax is split in half for each part, e.g. tax_per 18 and order taxes
                // 36.0 print as "CGST(9.0%): 18.0" and "SGST(9.0%): 18.0".
                if (is_devidable == 1) {

                    try {

                        textFormating.textBoldLongRight(page, "CGST(" + String.format(roundoff, tax_per / 2) + "%):" + currency + " " + String.format(roundoff, offlineOrderModel.getOrder_level_total_taxes() / 2));
                        textFormating.textBoldLongRight(page, "SGST(" + String.format(roundoff, tax_per / 2) + "%):" + currency + " " + String.format(roundoff, offlineOrderModel.getOrder_level_total_taxes() / 2));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // tax_method 1 is labelled inclusive, anything else exclusive. Both print only
                // when the last item's tax_per is not zero.
                if (tax_method == 1) {


                    if (tax_per != 0.0) {
                        textFormating.textBoldLongRight(page, "Total Tax(inc):" + currency + " " + String.format(roundoff, offlineOrderModel.getOrder_level_total_taxes()));

                    }
                } else {

                    if (tax_per != 0.0) {
                        textFormating.textBoldLongRight(page, "Total Tax(exc):" + currency + " " + String.format(roundoff, offlineOrderModel.getOrder_level_total_taxes()));
                    }
                }


                //==============================tmpos order charges=======================================================================================

                if (offlineOrderModel.getTmpos_order_charges().size() > 0) {

                    // Order-level charges print the title, the configured amount and the computed
                    // value, with no rounding applied.
                    for (Tmpos_order_charges_digi t : offlineOrderModel.getTmpos_order_charges()) {

                        String Print_taxtoal_charge = t.getTitle() + "(" + t.getCharge_amount() + "):" + t.getValue();
                        textFormating.textBoldLongRight(page, Print_taxtoal_charge.trim());
                    }
                }
                //===============final============

                textFormating.textBoldLongRightBig(page, "Grand Total:" + currency + " " + String.format(roundoff, (float) offlineOrderModel.getOrder_total()));
                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                try {
                    // The customer block follows the same empty and null rules as on the kitchen
                    // ticket.
                    if (offlineOrderModel.getCust_name().equals("")) {
                    } else {
                        textFormating.textNormalLongLeft(page, "Customer :" + offlineOrderModel.getCust_name());
                        textFormating.textNormalLongLeft(page, "Phone    : " + offlineOrderModel.getPhone());
                        textFormating.textNormalLongLeft(page, "Address  : " + offlineOrderModel.getLine_2());
                        textFormating.textBoldLongLeft(page, "------------------------------------------------");
                    }
                } catch (Exception e) {

                }
                // if footer text is set in shared preference then print the text in normal font and centered
                try {
                    if (stores_footer_note != null && !stores_footer_note.equals("null")) {
                        textFormating.textNormalLongCenter(page, stores_footer_note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // print line for separating the item section from bottom section


                textFormating.textBoldLongLeft(page, "------------------------------------------------");

                //qr code image

                try {
                    // If show_upi is null, equals throws and the outer catch skips both the QR and
                    // the footer credit line. Only "1" turns the QR on.
                    if (show_upi.equals("1")) {

                        textFormating.textNormalLongCenter(page, "Scan & pay through any UPI App");

                        String upi_name = "You are paying to " + outletname.toLowerCase();


                        QRCode qrCode = new QRCode();
                        // The amount goes in as the unrounded order total text, so the QR may
                        // carry more decimals than the printed Grand Total.
                        String text = qrCode.getUPIString(upi_id, outletname, "123", upi_name, String.valueOf(offlineOrderModel.getOrder_total()), currency_code);

                        try {
                            // If the QR cannot be made, the credit line and the blank lines are
                            // skipped too, because they sit in the same try.
                            QRCodeModel qrCodeModel = qrCode.genrateQRCode(text);
                            textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());
                            textFormating.textNormalLongCenter(page, "Powered By SamplePOS (V.10.6.96)");

                            textFormating.textBoldLongLeft(page, "");
                            textFormating.textBoldLongLeft(page, "");
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        textFormating.textNormalLongCenter(page, "Powered By SamplePOS (V.10.6.96)");
                        textFormating.textBoldLongLeft(page, "");
                        textFormating.textBoldLongLeft(page, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Extra blank line between copies on the shared page, as on the kitchen ticket.
                if (no_of_prints > 1) {
                    textFormating.textBoldLongLeft(page, "");
                }
            }

        }
        return page;

    }

}
