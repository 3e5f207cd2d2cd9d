package com.velvavia.tmbillmpos.billFormat.paytm;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.paytm.printgenerator.page.Page;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import java.util.ArrayList;

/**
 * Builds the kitchen order ticket (KOT) pages as Paytm print-generator Page objects. Every builder
 * appends text and images in order onto one Page, so the call order decides the printed layout.
 */
public class BitmapGeneratorDemoJava {

    /**
     * Shared by all builders and overwritten from SharedPref at the start of each call, so it
     * holds whatever the most recent call read.
     */
    static String currency = "";

    // KOT (kitchen order ticket) page builders: quick, standard, updated and cancelled layouts

    //quick print
    public static Page writeKotQuickPrint(Context context, MposRepository mposRepository,
                                          mydb db, ArrayList<ItemVModel> itemVModel,
                                            String kot_note, int kot_id) {
        Page page = null;
        String customer;
        String store_name;

        currency = SharedPref.read("currency", null);
        SharedPref.read("table_name", null);
        store_name = SharedPref.read("store_name", null);
        SharedPref.read("alternative_outlet_name", "");
        SharedPref.read("line_spacing", 30);
        customer = SharedPref.read("customer_object", null);
        Gson gson2 = new Gson();
        // If nothing is stored under "customer_object", customerobj can be null here. The customer
        // block below is wrapped in try/catch so that case does not stop the ticket.
        tmpos_customer customerobj = gson2.fromJson(customer, tmpos_customer.class);

        page = new Page();
        final TextFormating textFormating = new TextFormating();

        // An empty item list returns a blank Page with no header, so callers get a printable
        // object rather than null.
        if (itemVModel.size() == 0){
            return page;
        }

        new FontStyleSelection();

        MyUtility myUtility = new MyUtility();

        // The title, QR image and store name share one try block. If QR generation fails, the
        // store name is skipped too, but the rest of the ticket still prints.
        try {
            textFormating.textBoldTwentyCenter(page, "Quick Bill");

            QRCode qrcode =new QRCode();
            QRCodeModel qrCodeModel =  qrcode.genrateQuickKOT(context,2);
            textFormating.simpleImage( page,qrCodeModel.getQrcodebitmap());
            if (store_name != null){
                textFormating.textBoldTwentyCenter(page, store_name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The KOT number, date and item rows sit outside the try, so they print even when the
        // header fails.
        textFormating.textBoldTwentyCenter(page, "KOT No :"+String.valueOf(kot_id));

        textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
        textFormating.textBoldLongLeft(page, "----------------------------------------------------");

        TextFormating.funcNameQty(page, "Item", "Qty");
        textFormating.textBoldLongLeft(page, "----------------------------------------------------");

        int count = 1;
        // Rows are numbered from 1 in list order, e.g. "1.Tea", "2.Coffee". Reason and note lines
        // print only when non-empty; a null reason or note throws here.
        for (ItemVModel editItem : itemVModel) {
            String index = String.valueOf(count);
            String itemname = index + "." + editItem.getItem_name();
            TextFormating.funcNameQty(page, itemname, String.valueOf(editItem.getItem_qty()).trim());
            if (!editItem.getReason().isEmpty()){
                textFormating.textNormalLongLeft(page,  "(Reason:"+editItem.getReason() + ")");
            }

            if (!editItem.getNote().isEmpty()){
                textFormating.textNormalLongLeft(page,  "(Note:"+editItem.getNote() + ")");
            }
            count = count + 1;
        }

        textFormating.textBoldLongLeft(page, "----------------------------------------------------");


        if (kot_note != null && !kot_note.isEmpty()){
            textFormating.textNormalLongLeft(page,"Note: "+ kot_note);
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");
        }


        // Catching here keeps a missing customer object or null name from losing the whole ticket.
        // The customer line is simply omitted.
        try{
            if (!customerobj.getName().equals("")){
                String mobile = "";
                if (customerobj.getPhone() != null && !customerobj.getPhone().isEmpty()){
                    mobile = " ("+customerobj.getPhone()+")";
                }
                textFormating.textBoldLongLeft(page, "Customer: " + customerobj.getName() + mobile);

            }
        }
        catch (Exception e){
            e.printStackTrace();
            Log.d("Name",e.getMessage());

        }

        return page;
    }


    /**
     * Prints no_of_prints copies of the same KOT one after another on a single Page. type selects
     * the order kind: 1 is Dine-In, 2 is Takeaway and 3 is Delivery. customer_obj and its name
     * must be non-null, because the customer check below reads them without a guard.
     */
    public static Page writeKotPrint(Context context, MposRepository mposRepository,
                                     ArrayList<ItemVModel> itemVModel, String discount_type, float discount_rate,
                                     String KotNotes, int kot_id, int type, tmpos_customer customer_obj, int no_of_prints) {
        String kot_note;
        Page page = null;
        String table_name;
        String store_name;
        TextFormating textFormating = new TextFormating();

        page = new Page();
        SharedPref.read("customer_object",null);


        currency = SharedPref.read("currency", null);
        table_name = SharedPref.read("table_name", null);
        kot_note = KotNotes;
        store_name = SharedPref.read("store_name", null);
        SharedPref.read("alternative_outlet_name", "");
        SharedPref.read("line_spacing", 30);

        // When kot_symbol is 1, the header carries a QR image for the order type as well as the
        // text label. Otherwise only the text label is printed.
        int kot_symbol = SharedPref.read("kot_symbol", 0);


        // The empty-list check runs before the copy loop, so zero items gives a blank page
        // whatever no_of_prints is.
        if (itemVModel.size() == 0) {
            return page;
        }

        // Each pass appends a full ticket, including a fresh date and time. With no_of_prints = 3
        // the page holds three stacked tickets.
        for (int p=0;p<no_of_prints;p++) {

            MyUtility myUtility = new MyUtility();
            try {
                if (kot_symbol == 1){


                    if (type == 1){
                        textFormating.textBoldTwentyCenter(page, "Dine-In");
                    }else{
                        textFormating.textBoldTwentyCenter(page, "Takeaway");

                    }
                    QRCodeModel qrCodeModel ;
                    if(type == 1) {
                        QRCode qrcode =new QRCode();
                        qrCodeModel = qrcode.genrateDineInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    }else if(type == 2) {

                        qrCodeModel = new QRCode().genratetakeInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    }else if (type == 3){

                        qrCodeModel = new QRCode().genrateHDKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    }
                }else{
                    if (type == 1){
                        textFormating.textBoldTwentyCenter(page, "Dine-In");
                    }else if(type == 2){
                        textFormating.textBoldTwentyCenter(page, "Takeaway");
                    } else if (type == 3){
                        textFormating.textBoldTwentyCenter(page, "Delivery");
                    }
                }


                if (store_name != null){
                    textFormating.textBoldLongCenter(page, store_name);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            // long (e.g. merged) table names get their own line
            if (table_name.length() > 5) {
                textFormating.textNormalLongLeft(page, "Table  :" + table_name);
                textFormating.textNormalLongLeft(page, "KOT No :" + kot_id);

            } else {
                textFormating.textNormalLongLeft(page, "Table :" + table_name + "       KOT No :"+kot_id);
            }


            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            TextFormating.funcNameQty(page, "Item", "Qty");
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            int count = 1;

            for (ItemVModel editItem : itemVModel) {
                String index = String.valueOf(count);
                String itemname = index + "." + editItem.getItem_name();
                TextFormating.funcNameQty(page, itemname, String.valueOf(editItem.getItem_qty()).trim());

                if (!editItem.getReason().isEmpty()){
                    textFormating.textNormalLongLeft(page,  "(Reason:"+editItem.getReason() + ")");
                }

                if (!editItem.getNote().isEmpty()){
                    textFormating.textNormalLongLeft(page,  "(Note:"+editItem.getNote() + ")");
                }


                count = count + 1;
            }

            textFormating.textBoldLongLeft(page, "----------------------------------------------------");


            // A null note and an empty note both skip the note line and its separator.
            if (kot_note != null){
                if (!kot_note.isEmpty()){
                    textFormating.textNormalLongLeft(page,"Note: "+ kot_note);
                    textFormating.textBoldLongLeft(page, "----------------------------------------------------");
                }
            }




            if (!customer_obj.getName().isEmpty()){
                String mobile = "";
                if (customer_obj.getPhone() != null && !customer_obj.getPhone().isEmpty()){
                    mobile = " ("+customer_obj.getPhone()+")";
                }

                textFormating.textBoldLongLeft(page, "Customer: " + customer_obj.getName()+ mobile);


            }


            // Two blank lines follow every ticket. A third is added when several copies are
            // printed, so that the copies are spaced apart.
            textFormating.textBoldLongLeft(page, "");
            textFormating.textBoldLongLeft(page, "");

            if (no_of_prints > 1 ){
                textFormating.textBoldLongLeft(page, "");
            }
        }



        return page;
    }

    /**
     * Reprints items that may belong to different KOTs, so each row carries its own KOT number
     * instead of a single number in the header. The customer and note are taken from kot_obj, and
     * are printed only when kot_obj is non-null.
     */
    public static Page printKotPrint(Context context, MposRepository mposRepository,
                                     ArrayList<tmpos_kot_items> kot_items_list,
                                     String discount_type, float discount_rate, String KotNotes,
                                     int type, tmpos_kot kot_obj, int no_of_prints) {
        currency = SharedPref.read("currency", null);
        String table_name;
        String store_name;
        String alt_name;
        Page page = new Page();
        TextFormating textFormating = new TextFormating();

        SharedPref.read("line_spacing", 30);

        if (kot_items_list.size() == 0) {
            return page;
        }

        // The preferences are read again on every copy, so each copy reflects the stored values at
        // the moment it is built.
        for (int k = 0; k < no_of_prints; k++) {


            MyUtility myUtility = new MyUtility();
            table_name = SharedPref.read("table_name", null);
            store_name = SharedPref.read("store_name", null);
            alt_name = SharedPref.read("alternative_outlet_name", "");
            int kot_symbol = SharedPref.read("kot_symbol", 0);
            try {
                if (kot_symbol == 1) {
                    QRCodeModel qrCodeModel;
                    if (type == 1) {
                        QRCode qrcode = new QRCode();
                        qrCodeModel = qrcode.genrateDineInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    } else if (type == 2) {
                        QRCode qrcode = new QRCode();
                        qrCodeModel = qrcode.genratetakeInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    } else if (type == 3) {

                        qrCodeModel = new QRCode().genrateHDKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    }

                }

                if (store_name != null) {
                    textFormating.textBoldLongCenter(page, store_name);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // alt_name defaults to "" when unset. An empty alternative name still adds an empty
            // centred line, because only null is skipped.
            if (alt_name != null) {
                try {
                    textFormating.textBoldLongCenter(page, alt_name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            // No length check is made here, because the KOT number is printed per row rather than
            // next to the table.
            textFormating.textBoldLongLeft(page, "Table :" + table_name);


            textFormating.textBoldLongLeft(page, "----------------------------------------------------");
            TextFormating.func3param(page, "Item", "Qty", "KOT NO");
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            int count = 1;
            for (tmpos_kot_items editItem : kot_items_list) {
                String index = String.valueOf(count);
                String itemname = index + "." + editItem.getItem_name();
                TextFormating.funcNameQtyKOtNo(page, itemname, String.valueOf(editItem.getQuantity()).trim(), String.valueOf(editItem.getKot_id()));
                if (!editItem.getNote().isEmpty()) {
                    textFormating.textNormalLongLeft(page, "(Note:" + editItem.getNote() + ")");
                }

                count = count + 1;
            }

            textFormating.textBoldLongLeft(page, "----------------------------------------------------");


            if (kot_obj != null) {


                String mobile = "";
                if (kot_obj.getCustomer_mobile() != null && !kot_obj.getCustomer_mobile().isEmpty()) {
                    mobile = " (" + kot_obj.getCustomer_mobile() + ")";
                }

                // If the customer name is null, the printed text reads "Customer: null". The note
                // line is skipped only for null, not for an empty note.
                textFormating.textBoldLongLeft(page, "Customer: " + kot_obj.getCustomer_name() + mobile);
                if (kot_obj.getNote() != null) {
                    textFormating.textBoldLongLeft(page, "Note:" + kot_obj.getNote());
                }

            }

            textFormating.textBoldLongLeft(page, "");

            textFormating.textBoldLongLeft(page, "");

            if (no_of_prints > 1) {
                textFormating.textBoldLongLeft(page, "");
            }
        }

        return page;
    }

    /**
     * Prints a change ticket for a single item. KotNotes becomes the bold title, and updateQty is
     * printed in place of the item's stored quantity. A null item returns a blank page.
     */
    public static Page updateKotPrint(Context context, MposRepository mposRepository,
                                      tmpos_kot_items kot_items_list,
                                      String discount_type, float discount_rate, String KotNotes,
                                      String updateQty, int no_of_prints) {
        currency = SharedPref.read("currency", null);
        String table_name;
        String store_name;
        String alt_name;
        int kot_id;
        new FontStyleSelection();
        Page page = new Page();

        if (kot_items_list == null) {
            return page;
        }

        TextFormating textFormating = new TextFormating();

        for (int k = 0; k < no_of_prints; k++) {


            MyUtility myUtility = new MyUtility();
            table_name = SharedPref.read("table_name", null);
            kot_id =  kot_items_list.getKot_id();
            String kot_note = KotNotes;
            store_name = SharedPref.read("store_name", null);
            alt_name = SharedPref.read("alternative_outlet_name", "");
            // The title is printed before the store name. This ordering puts the update heading at
            // the top of each copy.
            textFormating.textBoldTwentyCenter(page, kot_note);
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            try {
                if (store_name != null) {
                    textFormating.textBoldLongCenter(page, store_name);
                }


            } catch (Exception e) {
                // header line is optional
            }

            try {
                // The alternative name is skipped when it is empty or the literal text "null",
                // which guards against a stringified null saved in preferences.
                if (!alt_name.isEmpty() && !alt_name.equals("null")) {

                    textFormating.textBoldLongCenter(page, alt_name);
                }
            } catch (Exception e) {
                // header line is optional
            }

            textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            // This uses the same five-character rule as writeKotPrint. The KOT id comes from the
            // item itself.
            if (table_name.length() > 5) {
                textFormating.textNormalLongLeft(page, "Table  :" + table_name);
                textFormating.textNormalLongLeft(page, "KOT No :" + kot_id);

            } else {
                textFormating.textBoldLongLeft(page, "Table :" + table_name + "    KOT No :"+ kot_id);
            }
            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            // Only one row is printed, always numbered "1.".
            TextFormating.funcNameQty(page, "Item Name", "Qty");
            textFormating.textBoldLongLeft(page, "------------------------------------------------");

            int count = 1;


            String index = String.valueOf(count);
            String itemname = index + "." + kot_items_list.getItem_name();
            String updatedFinalQty = updateQty;
            TextFormating.funcNameQty(page, itemname, String.valueOf(updatedFinalQty));
            count = count + 1;


            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            textFormating.textBoldLongLeft(page, "");

            textFormating.textBoldLongLeft(page, "");

            if (no_of_prints > 1) {
                textFormating.textBoldLongLeft(page, "");
            }
        }
        return page;
    }

    /**
     * Prints a cancellation ticket listing the cancelled items with their own KOT numbers,
     * followed by the cancellation reason (resone). KotNotes is trimmed for the title, so it must
     * be non-null.
     */
    public static Page cancelKotPrint(Context context, MposRepository mposRepository1,
                                      ArrayList<tmpos_kot_items> kot_items_list,
                                      String discount_type, float discount_rate, String KotNotes,
                                      String resone, int type, int no_of_prints) {
        currency = SharedPref.read("currency", null);
        String table_name;
        String store_name;
        String alt_name;
        Page page = new Page();
        TextFormating textFormating = new TextFormating();

        // An empty list returns a blank page before any title is printed, so nothing is emitted
        // for a cancellation with no items.
        if (kot_items_list.size() == 0) {
            return page;
        }

        for (int k = 0; k < no_of_prints; k++) {


            MyUtility myUtility = new MyUtility();
            table_name = SharedPref.read("table_name", null);
            String kot_note = KotNotes;
            store_name = SharedPref.read("store_name", null);
            alt_name = SharedPref.read("alternative_outlet_name", "");
            int kot_symbol = SharedPref.read("kot_symbol", 0);
            textFormating.textBoldTwentyCenter(page, kot_note.trim());

            textFormating.textBoldLongLeft(page, "----------------------------------------------------");
            try {
                // The QR image is chosen by type, the same way as in printKotPrint. Unlike
                // writeKotPrint, no text order-type label is printed here.
                if (kot_symbol == 1) {
                    QRCodeModel qrCodeModel;

                    if (type == 1) {
                        QRCode qrcode =new QRCode();
                        qrCodeModel = qrcode.genrateDineInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    } else if (type == 2) {
                        qrCodeModel = new QRCode().genratetakeInKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    } else if (type == 3) {

                        qrCodeModel = new QRCode().genrateHDKOT(context, 1);
                        textFormating.simpleImage(page, qrCodeModel.getQrcodebitmap());

                    }
                }

                if (store_name != null) {
                    textFormating.textBoldLongCenter(page, store_name);
                }


            } catch (Exception e) {
                // header line is optional
            }

            try {
                // The alternative name is printed only when it is non-null, non-empty and not the
                // text "null".
                if (alt_name != null && !alt_name.equals("null") && !alt_name.isEmpty()) {

                    textFormating.textBoldLongCenter(page, alt_name);
                }
            } catch (Exception e) {
                // header line is optional
            }

            textFormating.textNormalLongCenter(page, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            textFormating.textBoldLongLeft(page, "Table :" + table_name);


            textFormating.textBoldLongLeft(page, "----------------------------------------------------");
            TextFormating.func3param(page, "Item", "Qty", "KOT No");
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");

            int count = 1;
            for (tmpos_kot_items editItem : kot_items_list) {
                String index = String.valueOf(count);
                String itemname = index + "." + editItem.getItem_name();
                TextFormating.funcNameQtyKOtNo(page, itemname, String.valueOf(editItem.getQuantity()).trim(), String.valueOf(editItem.getKot_id()));

                count = count + 1;
            }

            textFormating.textBoldLongLeft(page, "----------------------------------------------------");


            // The reason is printed as given. A null reason appears as "Reason : null".
            textFormating.textNormalLongLeft(page, "Reason : " + resone);
            textFormating.textBoldLongLeft(page, "----------------------------------------------------");


            textFormating.textBoldLongLeft(page, "");

            textFormating.textBoldLongLeft(page, "");

            // A third blank line is added only for multiple copies, to separate the stacked
            // tickets.
            if (no_of_prints > 1) {
                textFormating.textBoldLongLeft(page, "");
            }
        }
        return page;
    }

}
