package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.bluetooth.StringAlignUtils;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Writes a 58 mm receipt as text to the printer stream and renders a KOT as a bitmap. Both methods
 * always return 1, whatever was printed.
 */
public class FifityEightMMTwoInch implements PrinterSizeSelection{
    static DecimalFormat df2 = new DecimalFormat("#.##");
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency="";
    String billNumber = "0";

    @Override
    public int writeBillingPrint(Context context, MposRepository mposRepository1, ArrayList<tmpos_kot_items> kot_items_list, OutputStream outputStream, String discount_type, float discount_rate, int flag, String action_string, int print_support){
        mposRepository = mposRepository1;
        os = outputStream;
        os1 = outputStream;

        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer,tmpos_customer.class);

        String KOT;
        currency = SharedPref.read("currency",null);
        SharedPref.read("logo_image",null);

        if (kot_items_list.size() != 0) {
            double total_value = 0;

            String bottom = "", TITLE = "", STORE = "", ADDRESS = "", ITEMS = "", SEPERATOR = "";

            String round_off_value = SharedPref.read("round_off","%.1f");

            FontStyleSelection ffnormal = new FontStyleSelection();

            FontStyleSelection ffbold = new FontStyleSelection();

            // util29 and util are both 30 columns wide, centred and left-aligned. util3 is 40
            // columns wide and is only used with the small font for the footer.
            StringAlignUtils util29 = new StringAlignUtils(30, StringAlignUtils.Alignment.CENTER);
            StringAlignUtils util = new StringAlignUtils(30, StringAlignUtils.Alignment.LEFT);
            new StringAlignUtils(35, StringAlignUtils.Alignment.LEFT);
            StringAlignUtils util3 = new StringAlignUtils(40, StringAlignUtils.Alignment.CENTER);

            MyUtility myUtility = new MyUtility();

            double grand_total;
            if(flag==1){
                String draft = "Draft copy";
                TITLE = TITLE + util29.format(draft);
                ffbold.printBold(TITLE, 1, os);
                TITLE = "";
            }

            String dining_type= action_string;
            String payment_mode = "Cash";

            String table_Name = SharedPref.read("table_name",null);
            String table_id = SharedPref.read("table_id",null);

            String store_name = SharedPref.read("store_name",null);
            String store_address = SharedPref.read("user_line_1",null)+","+SharedPref.read("user_line_2",null);
            SharedPref.read("store_id",null);

            String user_id = SharedPref.read("username",null);

            TITLE = TITLE + util29.format(dining_type);
            ffbold.printBold(TITLE, 1, os);
            TITLE = "";

            STORE = STORE + util29.format(store_name);
            ffbold.printBold(STORE, 1, os);
            STORE = "";

            ADDRESS = ADDRESS + util29.format(store_address);

            // Integer.parseInt throws if table_id is null or not numeric, and nothing catches it
            // here, so the bill stops before any item is printed.
            billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));
            tmpos_order tmpos_order = mposRepository.getBillNumberFromOrderId(billNumber);

            // A bill number of "0" or an empty one leaves the bill-number lines off the receipt.
            if(!billNumber.equals("0") && !billNumber.isEmpty()) {
                ADDRESS = ADDRESS + util29.format(" Bill No : " + billNumber);
                ADDRESS = ADDRESS + util29.format(" Bill No : " + tmpos_order.getBill_number());
            }
            ADDRESS = ADDRESS + util29.format(myUtility.getDatabaseFormatedDate()+", " +myUtility.getTime());
            ffnormal.printNormal(ADDRESS, 1, os);
            ADDRESS="";

            SEPERATOR = SEPERATOR + "--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";

            // Table names longer than 5 characters get their own line, because the name and user
            // will not fit together within the 30-column line.
            if(table_Name.length()>5){
                TITLE = TITLE + util.format("Table :"+ table_Name);

                TITLE = TITLE + util.format("User  :"+user_id);
                ffnormal.printBold(TITLE, 1, os);
                TITLE = "";
            }else {
                TITLE = TITLE + util.format("Table :"+ table_Name + "       User :"+user_id);
                ffnormal.printBold(TITLE, 1, os);
                TITLE = "";
            }

            SEPERATOR = SEPERATOR + "--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";

            KOT = "%-10s %-2s %3s %-8s%n";
            ITEMS = ITEMS + String.format(KOT, "Item", " Qty", "  Rate", " Total");
            ffbold.printBold(ITEMS, 1, os);
            ITEMS = "";

            SEPERATOR = SEPERATOR + "--------------------------------\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            SEPERATOR = "";

            String item_name;

            int count=1;
            double total_tax_value = 0;
            new ArrayList<>();
            int taxMethodFlag = 1 ;
            // Each item adds quantity × price to the total and quantity × per-unit tax to the tax
            // total. For example, 2 × 120.0 adds 240.0, and 2 × 6.0 of tax adds 12.0.
            for (tmpos_kot_items itemVModel1 : kot_items_list) {
                String KEY1 = String.valueOf(count);
                double qtytotal = itemVModel1.getQuantity() * itemVModel1.getItem_price();
                double total_tax = itemVModel1.getQuantity() * itemVModel1.getItem_tax_value();
                total_value = total_value + qtytotal;
                total_tax_value = total_tax_value + total_tax;
                // Each item overwrites this, so the tax method of the last item in the list
                // decides the totals for the whole bill.
                taxMethodFlag = itemVModel1.getItem_tax_method();
                item_name = KEY1+"."+ itemVModel1.getItem_name();

                // An 11-character cap keeps the item column aligned. "1.Chicken Biryani" prints
                // "1.Chicken B" on the item row and "iryani" on the next line. The %-10s width is
                // only a minimum, so an 11-character piece still fits without being cut.
                if(item_name.length()>11){
                    // Long names: first 11 characters on the item row, the rest on the next line
                    String half = item_name;
                    String split = half.substring(0,11);
                    KOT = "%-10s %-3s %3s %-8s%n";
                    double item_price = itemVModel1.getItem_price();
                    ITEMS =  ITEMS + String.format(KOT,
                            (split),
                            (" "+itemVModel1.getQuantity()),
                            ("  "+itemVModel1.getItem_price()),
                            ("  "+(itemVModel1.getQuantity()*item_price)));
                    String end = half.substring(11,half.length());
                    ITEMS = ITEMS + util.format("  "+end);

                }else{
                    // A short name gets an 11-wide field, so the Qty, Rate and Total columns line
                    // up with the split rows above.
                    KOT = "%-11s %-3s %3s %-8s%n";
                    double item_price = itemVModel1.getItem_price();
                    ITEMS =  ITEMS + String.format(KOT,
                            (item_name),
                            (" "+itemVModel1.getQuantity()),
                            ("  "+itemVModel1.getItem_price()),
                            ("  "+(itemVModel1.getQuantity()*item_price)));
                }
                count++;

            }
            ffnormal.printNormal(ITEMS, 1, os);
            ITEMS ="";

            SEPERATOR = SEPERATOR + "\n--------------------------------";
            SEPERATOR = SEPERATOR + "\n";
            ffnormal.printNormal(SEPERATOR, 1, os);
            double discounted_value = 0;
            // Discount type "1" is a percentage of the pre-tax total: a rate of 10 on 250.0 gives
            // 25.0. Type "2" takes the rate as a fixed amount. Any other value means no discount.
            if(discount_type.equals("1")){
                discounted_value =  (discount_rate/100 * total_value);
            }else if(discount_type.equals("2")) {
                discounted_value =  discount_rate;
            }
            String amount = "";
            if(discounted_value!=0) {
                // This rounds to two decimals before the subtraction, so the printed discount
                // matches the amount actually taken off. For example, 12.345 × 100 = 1234.5, which
                // rounds to 1235 and gives 12.35.
                double roundOff_discounted_value = Math.round(discounted_value * 100.0) / 100.0;
                // Tax method 1 means prices already include tax, so tax is shown for information
                // but not added. Any other method adds the tax on top of the total before the
                // discount is taken off.
                if(taxMethodFlag==1){
                    grand_total = (total_value) - (roundOff_discounted_value);
                    amount = amount + "       Total Value: "+currency+ " " + (String.valueOf(total_value)) + "\n";
                    amount = amount + "          Discount: "+currency+ " " + (String.valueOf(roundOff_discounted_value)) + "\n";
                    if(total_tax_value!=0){
                        // round_off_value is a format pattern read from preferences, "%.1f" by
                        // default. A stored value that is not a valid double format makes
                        // String.format throw here.
                        amount = amount + "    Total Tax(inc): "+currency+ " " + (String.format(round_off_value,total_tax_value)) + "\n";
                    }
                    amount = amount + "       Grand Total: "+currency+ " " + (String.valueOf(grand_total+"\n"));
                }else{
                    grand_total = (total_value + total_tax_value) - (roundOff_discounted_value);

                    amount = amount + "       Total Value: "+currency+ " " + (String.valueOf(total_value)) + "\n";
                    amount = amount + "          Discount: "+currency+ " "+ (String.valueOf(roundOff_discounted_value)) + "\n";
                    if(total_tax_value!=0){
                        amount = amount + "    Total Tax(exc): "+ currency+ " " +(String.format(round_off_value,total_tax_value))+"\n";
                    }

                    amount = amount + "      Grand Total: "+currency+ " " +(String.valueOf(grand_total+"\n"));
                }

            }else{
                if(taxMethodFlag==1){
                    grand_total = total_value;
                    amount = amount + "       Total Value: "+currency+ " " + (String.valueOf(total_value)) + "\n";
                    if(total_tax_value!=0){
                        amount = amount + "   Total Tax (inc): "+currency+ " " + (String.format(round_off_value,total_tax_value)) + "\n";
                    }
                    amount = amount + "       Grand Total: "+currency+ " " + (String.valueOf(grand_total+"\n"));
                }else {
                    grand_total = total_value + total_tax_value;
                    amount = amount + "       Total Value: "+currency+ " " + (String.valueOf(total_value)) + "\n";
                    if(total_tax_value!=0){
                        // This branch formats the tax with the shared "#.##" pattern, not the
                        // round_off preference, so it can show up to two decimals.
                        amount = amount + "    Total Tax (exc): "+currency+ " " + (df2.format(total_tax_value)) + "\n";
                    }
                    amount = amount + "       Grand Total: "+currency+ " " + (String.valueOf(grand_total+"\n"));
                }

            }

            ffbold.printBold(amount, 1, os);
            amount = "";

            amount = amount + "--------------------------------\n";
            amount = amount + util.format("Payment Mode :" + payment_mode);

            amount = amount + "--------------------------------\n";
            ffbold.printNormal(amount, 1, os);

            String customer_info = "";
            // customerobj is null when no customer is stored. The resulting exception is
            // swallowed, so the customer block is simply left off. A customer with an empty name
            // is also left off.
            try {
                if (!customerobj.getName().equals("")) {
                    customer_info = customer_info + util.format("Customer :" + customerobj.getName());
                    customer_info = customer_info + util.format("Phone    : " + customerobj.getPhone());
                    customer_info = customer_info + "--------------------------------\n";
                }
            }catch (Exception e){

            }
            ffnormal.printNormal(customer_info, 1, os);
            String powered_by_msg = "";
            powered_by_msg = powered_by_msg + util3.format("Powered By TMBill (V.10.6.96)");
            ffnormal.printSmall(powered_by_msg, 1, os);

            bottom = bottom + "--------------------------------\n";
            bottom = bottom + "\n";
            bottom = bottom + "\n";

            ffnormal.printNormal(bottom, 1, os);

            ADDRESS.replaceAll("\\P{Print}", "");

        }
        return 1;
    }

    @Override
    public int writeKotPrint(Context context, MposRepository mposRepository1, ArrayList<ItemVModel> itemVModels, OutputStream outputStream, String discount_type, float discount_rate,
                             String KotNotes, int kot_id, int type, tmpos_customer tmpos_customer1, int print_support) {
        mposRepository = mposRepository1;
        os = outputStream;
        os1 = outputStream;

        SharedPref.read("customer_object", null);
        currency = SharedPref.read("currency",null);

        String table_name = SharedPref.read("table_name",null);
        String kot_note = KotNotes;
        String store_name = SharedPref.read("store_name",null);


        String bol_lang = SharedPref.read("both_lang","0");
        int line_spacing = SharedPref.read("line_spacing",30);
        int kot_symbol = SharedPref.read("kot_symbol",0);

        Rect bounds = new Rect();
        int totalHeight=500;
        int itempadding=50;
        int size = itemVModels.size();
        // The bitmap height grows by 50 px per item on top of a 500 px base, so 4 items give 700
        // px. Reason and note lines also take up space, so lists with many of them rely on the 500
        // px base having room left over.
        int final_size = itempadding*size+totalHeight;
        int width=400;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // The 400 px width is the canvas that the 58 mm printer image is built from. xPos at half
        // of it centres the text.
        Bitmap imageBitmap = Bitmap.createBitmap(width, final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);

        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        // yPos is advanced before each draw because text is placed on its baseline. The first line
        // therefore sits at twice line_spacing.
        int yPos = line_spacing;

        if (itemVModels.size() != 0) {
            FontStyleSelection fontStyleSelection = new FontStyleSelection();

            MyUtility myUtility = new MyUtility();
            // A failure anywhere in the header skips the rest of the header
            try {
                // When kot_symbol is 1, a QR image for the order type is drawn at the left edge,
                // at the same height as the order-type title. yPos is not advanced for the QR
                // image.
                if(kot_symbol==1) {

                    // Type 1 is Dine-In, 2 is Pickup and 3 is Delivery. Any other type prints no
                    // title.
                    if (type == 1) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else if (type == 2) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    } else if (type == 3) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Delivery");
                    }
                    if (type == 1) {
                        QRCode qrCode = new QRCode();
                        QRCodeModel qrCodeModel = qrCode.genrateDineInKOT(context, 1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yPos, null);
                    } else if (type == 2) {
                        QRCodeModel qrCodeModel = new QRCode().genratetakeInKOT(context, 1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yPos, null);
                    } else if (type == 3) {
                        QRCodeModel qrCodeModel = new QRCode().genrateHDKOT(context, 1);
                        canvas.drawBitmap(qrCodeModel.getQrcodebitmap(), 10, yPos, null);
                    }
                }else{
                    if (type == 1) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Dine-In");
                    } else if (type == 2) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Pickup");
                    } else if (type == 3) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, "Delivery");
                    }

                }
                // Store names over 19 characters are split at character 19 across two centred
                // lines, so the 25-size bold text stays inside the 400 px width.
                if(store_name.trim().length()<=19){
                    yPos = yPos + (line_spacing);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, store_name.toUpperCase());
                }else{
                    yPos = yPos + (line_spacing);
                    String part = store_name.substring(0,19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, part.toUpperCase());
                    yPos = yPos + (line_spacing);
                    part = store_name.substring(19);
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, part.toUpperCase());
                }
            } catch (Exception e) {
            }
            yPos = yPos + (line_spacing);

            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,
                    (myUtility.getDatabaseFormatedDate()+", " +myUtility.getTime()));
            yPos = yPos + (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds ,"------------------------------------------------");

            // The same 5-character rule as on the bill decides whether the table and the KOT
            // number share one centred line.
            if(table_name.length()>5){
                yPos = yPos + (line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,
                        "Table  :" + table_name);
                yPos = yPos +  (line_spacing);

                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,
                        "KOT No :" + kot_id);
            }else{
                yPos = yPos + (line_spacing);
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,
                        "Table :" + table_name + "  KOT No :" + kot_id);
            }
            yPos = yPos + (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds ,"------------------------------------------------");
            yPos = yPos + (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item                                                       Qty");

            // "1" in both_lang adds a second header row in Arabic, under the English column
            // titles.
            if(bol_lang.equalsIgnoreCase("1")){
                yPos = yPos + (line_spacing);
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "\u0627\u0644\u0639\u062f                                               \u063a\u0631\u0636");
            }

            yPos = yPos + (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds ,"------------------------------------------------");
            String item_name;

            int count = 1;
            for (ItemVModel itemVModel1 : itemVModels) {
                String KEY1 = String.valueOf(count);
                item_name = KEY1 + "." + itemVModel1.getItem_name();
                // The 35-character limit is the item column width. The quantity is always drawn at
                // x = 330, so longer names wrap onto a second line instead of running into it.
                if(item_name.length()>35){
                    String half = item_name;
                    item_name = half.substring(0,35);
                    String half1 = half.substring(32);
                    yPos = yPos + (line_spacing);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemVModel1.getItem_qty()).trim());
                    yPos = yPos + (line_spacing);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, half1.trim());
                    // Reason and note lines are added only when they are non-empty. getReason and
                    // getNote must not return null here, because that is not checked.
                    if(!itemVModel1.getReason().isEmpty()){
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Reason:" + itemVModel1.getReason() + ")");
                    }
                    if(!itemVModel1.getNote().isEmpty()){
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + itemVModel1.getNote() + ")");
                    }
                }else {
                    // The name is trimmed again before drawing, so the padding added here does not
                    // change what is drawn. The quantity's position comes only from x = 330.
                    item_name = item_name.trim();
                    int size_rest = 35 -item_name.length();
                    for(int i =0; i < size_rest; i++){
                        item_name = item_name+" ";
                    }
                    yPos = yPos + (line_spacing);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, 330, yPos, bounds, String.valueOf(itemVModel1.getItem_qty()).trim());
                    if(!itemVModel1.getReason().isEmpty()){
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Reason:" + itemVModel1.getReason() + ")");
                    }
                    if(!itemVModel1.getNote().isEmpty()){
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "(Note:" + itemVModel1.getNote() + ")");
                    }
                }
                count++;
            }
            yPos = yPos + (line_spacing);
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds,"------------------------------------------------");
            if (kot_note != null) {
                if(!kot_note.isEmpty()){
                    // Notes up to 35 characters fit on one line after "Note: ". Longer notes
                    // continue on a second line.
                    if(kot_note.length()<=35) {
                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Note: "+kot_note);
                    }else{
                        String half = kot_note;
                        kot_note = half.substring(0,35);

                        yPos = yPos + (line_spacing);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, "Note: " + kot_note.trim());
                        yPos = yPos + (line_spacing);
                        kot_note = half.substring(36);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, kot_note.trim());
                    }
                    yPos = yPos + (line_spacing);
                    canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");
                }
            }
            // A customer object is required here, and its name must not be null. An empty name
            // leaves the customer line off.
            if(!tmpos_customer1.getName().isEmpty()){
                yPos = yPos + (line_spacing);
                String mno = "";
                if (tmpos_customer1.getPhone() != null && !tmpos_customer1.getPhone().isEmpty()) {
                    mno = " (" + tmpos_customer1.getPhone() + ")";
                }
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Customer: "+tmpos_customer1.getName() + mno);
            }

            // The extra item padding after the last line sets the height passed to printImage7.
            yPos = yPos + itempadding;

            try {
                // Only an IOException from sending the image is caught and logged. The method
                // still returns 1.
                fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }
}
