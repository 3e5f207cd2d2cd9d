package com.velvavia.tmbillmpos.billFormat.paytm;

import android.content.Context;
import android.util.Log;
import com.paytm.printgenerator.page.Page;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Builds printer Pages for online orders: a kitchen slip and a customer bill. Both methods write
 * into shared static fields, so calls running at the same time can overwrite each other's currency
 * value.
 */
public class BitmapGeneratorDemoJava {

    /**
     * Pattern "#.##" prints at most two decimals and drops trailing zeros, so a quantity of 2.0
     * prints as "2" and 1.5 prints as "1.5".
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");


    /**
     * Overwritten on every call to either print method from the "currency" preference, which may
     * be null; string concatenation then prints the text "null".
     */
    static String currency = "";

    // Kitchen order slip for an online order, printed no_of_prints times on one page.
    public static Page printOnlineKOT(Context context, MposRepository mposRepository,OnlineOrder onlineOrderModel,int no_of_prints) {
        currency = SharedPref.read("currency", null);

        new FontStyleSelection();
        SharedPref.read("line_spacing", 30).intValue();
        Page page = new Page();
        TextFormating imageCreate = new TextFormating();

        // An order with no items returns an empty Page. A missing order, item list or JSON wrapper
        // throws here before anything is drawn.
        if(onlineOrderModel.getJsonData().getOrder().getItems().size()!=0) {

            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());
            // The heading is added once, before the copy loop, so only the first copy carries
            // "Online KOT".
            imageCreate.textBoldLongCenter(page, "Online KOT");
            // Each pass appends one full copy to the same page. A no_of_prints of zero or less
            // leaves only the heading.
            for (int k = 0; k < no_of_prints; k++) {

                String storeName = SharedPref.read("store_name", null);
                try {

                    // The store name is printed only when the flag is exactly 1. A failed
                    // preference read is logged and skips the name without stopping the slip.
                    int show_store_name = SharedPref.read("show_store_name", 0);
                    if(show_store_name == 1){
                        imageCreate.textBoldLongCenter(page, storeName);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                imageCreate.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                imageCreate.textNormalLongCenter(page, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());
                imageCreate.textNormalLongLeft(page, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                imageCreate.textNormalLongCenter(page, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());
                imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.funcNameQty(page, "Item Name", "Qty");
                imageCreate.textBoldLongLeft(page, "------------------------------------------------");

                int count = 1;


                for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {
                    // Items are numbered from 1 in list order, and count resets for each copy.
                    String numberingtext = String.valueOf(count);

                    StringBuilder sb1 = null;
                    StringBuilder sb2 = null;

                    // Builds the add-on list as "a,b)". When the list is empty, deleteCharAt(-1)
                    // throws, the exception is caught, and sb1 is left empty, so no ADD part is
                    // printed. A null list also ends up in the catch.
                    try {
                        sb1 = new StringBuilder();
                        for (OptionsToAdd str : itemVModel.getOptionsToAdd()) {
                            sb1.append(str.getTitle()).append(",");//separate strings
                        }

                        // The closing ")" pairs with the "(ADD-" or "(REMOVE-" prefix added below.
                        // For example, "1.Burger(ADD-Cheese,Onion)".
                        sb1.deleteCharAt(sb1.length() - 1);//delete last separator
                        sb1.append(")");
                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    // Same rule as the add-on block: an empty or null remove list leaves sb2
                    // empty.
                    try {
                        sb2 = new StringBuilder();
                        for (OptionsToRemove str : itemVModel.getOptionsToRemove()) {
                            sb2.append(str.getTitle()).append(",");//separate strings
                        }



                        sb2.deleteCharAt(sb2.length() - 1);//delete last separator
                        sb2.append(")");
                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    String itemName = numberingtext + "." + itemVModel.getTitle();

                    // sb1 and sb2 are never null here because each is set before anything in its
                    // try can throw. The outer test sends only the "removals only" case to the
                    // else branch. When both are empty, the item title is printed bare.
                    if ((sb1 != null && sb1.length() != 0) || (sb2 == null || sb2.length() == 0)) {

                        if ((sb1 != null && sb1.length() != 0) && (sb2 == null || sb2.length() == 0)) {
                            itemName = itemName + "(ADD-" + sb1;
                        } else if ((sb1 != null && sb1.length() != 0) && (sb2 != null && sb2.length() != 0)) {
                            // With both parts present the text reads, for example,
                            // "1.Pizza(ADD-Olive)(REMOVE-Onion)".
                            itemName = itemName + "(ADD-" + sb1 +"(REMOVE-"+sb2;
                        }

                    } else {
                        itemName = itemName +"(REMOVE-"+sb2;
                    }

                    TextFormating.funcNameQty(page, itemName, String.valueOf( itemVModel.getQuantity()).trim());
                    count++;
                }


                imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                try {
                    // The note block is printed only when instructions are non-null. An empty
                    // string still prints "Note: " and a divider.
                    if(onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions()!=null) {
                        imageCreate.textNormalLongLeft(page, "Note: " + onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
                        imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The two blank lines separate one copy from the next on the page.
                imageCreate.textBoldLongLeft(page, "");
                imageCreate.textBoldLongLeft(page, "");
            }

            // One extra trailing blank line is added only when there is more than one copy.
            if(no_of_prints>1){
                imageCreate.textBoldLongLeft(page, "");
            }

        }

        return page;
    }




    // Customer bill for an online order, printed no_of_prints times on one page.
    public static Page printOnlineBill(Context context, MposRepository mposRepository,OnlineOrder onlineOrderModel,int no_of_prints) {

        Page page = new Page();
        TextFormating imageCreate = new TextFormating();
        currency = SharedPref.read("currency",null);


        SharedPref.read("logo_image",null);
        String name = SharedPref.read("store_name",null);
        // The default here is "" where the other fields default to null, so the isEmpty check
        // below cannot throw for this field.
        String alternative_outlet_name = SharedPref.read("alternative_outlet_name","");
        String user_line_1 = SharedPref.read("user_line_1",null);
        String store_phone = SharedPref.read("store_phone",null);
        String stores_email = SharedPref.read("stores_email",null);
        String stores_website = SharedPref.read("stores_website",null);
        String field1 = SharedPref.read("field1",null);
        String field2 = SharedPref.read("field2",null);
        String field3 = SharedPref.read("field3",null);
        String field4 = SharedPref.read("field4",null);
        String stores_note = SharedPref.read("stores_note",null);
        String stores_footer_note = SharedPref.read("stores_footer_note",null);
        String upi_id = SharedPref.read("upi_id",null);
        String show_upi = SharedPref.read("show_upi",null);
        String currencycode = SharedPref.read("currency_code",null);

        SharedPref.read("line_spacing", 30).intValue();

        // round_off is used as the format string for every money amount. The default "%.1f" prints
        // 12.345 as "12.3". Any stored value must be a valid single-double format, or
        // String.format throws and the bill build fails.
        String round_off_value = SharedPref.read("round_off","%.1f");


        if(onlineOrderModel.getJsonData().getOrder().getItems().size()!=0) {

            MyUtility myUtility = new MyUtility();


            for (int k = 0; k < no_of_prints; k++) {
                new FontStyleSelection();

                try {
                    // When store_name is missing (null), isEmpty throws a NullPointerException,
                    // which is caught, so the name line is simply skipped. The literal text "null"
                    // is also treated as unset.
                    if(!name.isEmpty() && !name.equals("null")) {
                        imageCreate.textBoldLongCenter(page, name);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                
                try {
                    if (!alternative_outlet_name.isEmpty() && !alternative_outlet_name.equals("null")) {
                        imageCreate.textBoldLongCenter(page, alternative_outlet_name);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if ((user_line_1 != null)) {
                    try {
                        if (!user_line_1.equals("null")) {
                            imageCreate.textNormalLongCenter(page, user_line_1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (store_phone != null) {
                    try {
                        if (!store_phone.equals("null")) {
                            imageCreate.textNormalLongCenter(page, "Contact No : " + store_phone);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                if (stores_email != null) {
                    try {
                        if (!stores_email.equals("null")) {
                            imageCreate.textNormalLongCenter(page, "Email : " + stores_email);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (stores_website != null) {
                    try {
                        if (!stores_website.equals("null")) {

                            imageCreate.textNormalLongCenter(page, "Website : " + stores_website);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                if (stores_note != null) {
                    try {
                        if (!stores_note.equals("null")) {
                            imageCreate.textNormalLongCenter(page, stores_note);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                if (field1 != null) {
                    try {

                        if (!field1.equals("null")) {


                            imageCreate.textNormalLongCenter(page,   field1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }


                if (field2 != null) {
                    try {
                        if (!field2.equals("null")) {


                            imageCreate.textNormalLongCenter(page,   field2);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                try {
                    // field3 has no null guard. A null value is handled only through the caught
                    // exception.
                    if (!field3.isEmpty() && !field3.equals("null")) {


                        imageCreate.textNormalLongCenter(page,   field3);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                if (field4 != null) {
                    try {
                        if (!field4.equals("null")) {


                            imageCreate.textNormalLongCenter(page,   field4);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                imageCreate.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                try {
                    // A null order type is passed straight to the printer call. Any exception is
                    // logged and the line is skipped.
                    imageCreate.textNormalLongCenter(page, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderType());
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                String orderId = onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId();
                imageCreate.textBoldLongLeft(page, "Bill No  : " + orderId);


                imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                TextFormating.funcNameQtyRateTotal(page);
                imageCreate.textBoldLongLeft(page, "------------------------------------------------");

                double total_tax = 0;
                df2.format(total_tax);
                int count = 1;

                String numberingtext;
                for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {

                    numberingtext = String.valueOf(count);

                    String itemname = numberingtext + "." + itemVModel.getTitle();

                    boolean isAddonAvailable = false;



                    Log.d("dylen",String.valueOf(itemname.length()));
                    List<OptionsToAdd> optionsToAdd = itemVModel.getOptionsToAdd();
                    if(optionsToAdd.size()>0){
                        isAddonAvailable = true;
                    }

                    // The line total is price × quantity. For example, price 120 and quantity 2
                    // gives "240.0" under "%.1f". The quantity uses df2, so it prints as "2".
                    TextFormating.func(page, itemname, String.valueOf(df2.format(itemVModel.getQuantity())),
                            String.format(round_off_value, itemVModel.getPrice()), String.format(round_off_value, itemVModel.getPrice()*itemVModel.getQuantity()));

                    if(isAddonAvailable){
                        List<OptionsToAdd> addOns = itemVModel.getOptionsToAdd();
                        if (addOns.size() > 0) {
                            for (OptionsToAdd addOn : addOns) {
                                // Each add-on row shows the base price plus that add-on's price,
                                // and then that sum times the quantity. For example, 120 + 30 at
                                // quantity 2 prints "150.0" and "300.0".
                                Double addOnPrice = itemVModel.getPrice() + addOn.getPrice();
                                imageCreate.textNormalLongLeft(page, String.format(round_off_value, addOnPrice));
                                imageCreate.textNormalLongLeft(page, String.format(round_off_value, addOnPrice*itemVModel.getQuantity()));
                            }
                        }

                        List<OptionsToAdd> choices = addOns;
                        if (choices.size() > 0) {
                            for (OptionsToAdd choice : choices) {
                                imageCreate.textNormalLongLeft(page, choice.getTitle());
                            }
                        }
                    }else{

                        // This branch runs only when the add-on list is empty, so its loop body
                        // never executes.
                        List<OptionsToAdd> choices = itemVModel.getOptionsToAdd();
                        if (choices.size() > 0) {
                            for (OptionsToAdd choice : choices) {
                                imageCreate.textNormalLongLeft(page, choice.getTitle());
                                imageCreate.textNormalLongLeft(page, String.valueOf(choices.size()));
                                imageCreate.textNormalLongLeft(page, String.format(round_off_value, choice.getPrice()));
                                imageCreate.textNormalLongLeft(page, String.format(round_off_value, choice.getPrice()*choices.size()));

                            }
                        }
                    }

                    count++;
                }

                imageCreate.textBoldLongLeft(page, "------------------------------------------------");

                // The totals come directly from the order details, not from the printed rows, so
                // add-on amounts do not change them.
                imageCreate.textBoldLongRight(page, "Total Value:" + currency + " " +String.format(round_off_value, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal()));
                imageCreate.textBoldLongRightBig(page, "Grand Total:" + currency + " " +String.format(round_off_value, onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()));
                imageCreate.textBoldLongLeft(page, "------------------------------------------------");

                try {
                    // A null customer name throws, which is caught, so the whole customer block is
                    // skipped.
                    if (!onlineOrderModel.getJsonData().getCustomer().getName().equals("")) {
                        imageCreate.textNormalLongLeft(page, "Customer :" + onlineOrderModel.getJsonData().getCustomer().getName());
                        // The "Phone" line prints the merchant reference id, the same value as the
                        // bill number above.
                        imageCreate.textNormalLongLeft(page, "Phone    : " + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                        imageCreate.textBoldLongLeft(page, "------------------------------------------------");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (stores_footer_note != null) {
                    try {
                        if (!stores_footer_note.equals("null")) {
                            imageCreate.textNormalLongCenter(page, stores_footer_note);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                imageCreate.textBoldLongLeft(page, "------------------------------------------------");

                // A failure here also skips the closing blank lines of this copy.
                try {
                    // The QR code encodes upi_id, store name, order total and currency code. A
                    // null store name throws at toLowerCase, which also skips the "Powered By"
                    // line. When show_upi is null, neither line prints.
                    if (show_upi != null) {
                        if (show_upi.equals("1")) {

                            imageCreate.textNormalLongCenter(page, "Scan & pay through any UPI App");

                            String billType = "You are paying to "+name.toLowerCase();

                            QRCode qrCode = new QRCode();
                            String qr_upistring = qrCode.getUPIString(upi_id, name, "123", billType, String.valueOf(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal()), currencycode);

                            QRCodeModel qrCodeModel = qrCode.genrateQRCode(qr_upistring);
                            imageCreate.simpleImage(page, qrCodeModel.getQrcodebitmap());


                            imageCreate.textNormalLongCenter(page, "Powered By TMBill (V.10.6.96)");

                        } else {
                            imageCreate.textNormalLongCenter(page, "Powered By TMBill (V.10.6.96)");
                        }
                    }


                    imageCreate.textBoldLongLeft(page, "");
                    imageCreate.textBoldLongLeft(page, "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            if(no_of_prints>1){
                imageCreate.textBoldLongLeft(page, "");
            }
        }

        return page;
    }
}
