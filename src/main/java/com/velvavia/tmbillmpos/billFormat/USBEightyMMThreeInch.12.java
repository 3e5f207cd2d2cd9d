package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import java.io.OutputStream;
import java.util.List;

/**
 * Renders receipts for an 80 mm (three-inch) USB printer as one bitmap. The stream and currency
 * fields are set again on every call to printOnlineBill.
 */
public class USBEightyMMThreeInch  {

    OutputStream os;
    String currency="";

    /*
     * Draws an online order receipt onto a 565-pixel-wide bitmap and wraps it
     * in a USBBillQRcode.
     */
    public USBBillQRcode printOnlineBill(Context context, MposRepository mposRepository, OnlineOrder model, OutputStream outputStream) {
        os=outputStream;
        currency=SharedPref.read("currency",null);
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        String store_name=SharedPref.read("store_name",null);
        String user_line_1=SharedPref.read("user_line_1",null);
        String store_phone=SharedPref.read("store_phone",null);
        String stores_email=SharedPref.read("stores_email",null);
        String stores_website=SharedPref.read("stores_website",null);
        String field1=SharedPref.read("field1",null);
        String field2=SharedPref.read("field2",null);
        String field3=SharedPref.read("field3",null);
        String field4=SharedPref.read("field4",null);
        String stores_note=SharedPref.read("stores_note",null);
        String stores_footer_note=SharedPref.read("stores_footer_note",null);
        String upi_id=SharedPref.read("upi_id",null);
        String show_upi=SharedPref.read("show_upi",null);
        String currency_code=SharedPref.read("currency_code",null);
        // This is the vertical step in pixels between lines, and it defaults to 30. Every "V = V +
        // line_spacing" advances one row before drawing.
        int line_spacing=SharedPref.read("line_spacing",30);
        // This is the format pattern used for every amount. With the default "%.1f", 12.345 prints
        // as "12.3".
        String round_off_value=SharedPref.read("round_off","%.1f");
        int companyH=0;
        int countY = 0;
        int V=30;
        Rect bounds = new Rect();
        int size=model.getJsonData().getOrder().getItems().size();
        // Each item reserves 50 px of height. For example, 10 items with UPI on give 2000 + 500 =
        // 2500 px. Items that wrap to a second line or have options use more rows than this
        // estimate covers.
        int item_size=size*50;
        try {
            // A null show_upi throws here and is caught. countY then stays at 0 and is passed to
            // createBitmap below.
            if(show_upi.equals("1")){
                countY =countY+ companyH+2000+item_size;
            }else{
                countY =countY+ companyH+1500+item_size;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap myBitmap = Bitmap.createBitmap(565, countY,
                Bitmap.Config.ARGB_8888);
        Canvas mycanvas = new Canvas(myBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        mycanvas.drawColor(Color.WHITE);

        // This is the horizontal centre used by every centred line: 565 / 2 = 282.
        int age = mycanvas.getWidth() / 2;

        // With no items, the whole body is skipped. Only the bottom margin below is added to the
        // starting V of 30.
        if(model.getJsonData().getOrder().getItems().size()!=0) {
            MyUtility myUtility=new MyUtility();
            //HEADER PRINTING AREA
            try {
                if (store_name != null ) {
                    // A stored literal "null" counts as absent, as well as a real null or empty
                    // value.
                    if (!store_name.isEmpty() && !store_name.equals("null")) {
                        if (store_name.trim().length() <= 28) {
                            canvasFormatting.textBoldThirtyCenter(paint, mycanvas, age, V = V + line_spacing, store_name.toUpperCase());
                        } else {
                            // The shortened name is also used for the UPI payment below
                            String full_store_name = store_name;
                            // store_name keeps only the first 28 characters from here on. The UPI
                            // payee name and the "You are paying to" note below use this shortened
                            // value, not the full name.
                            store_name = store_name.substring(0, 28);
                            canvasFormatting.textBoldThirtyCenter(paint, mycanvas, age, V = V + line_spacing, store_name.toUpperCase());
                            // The second header line takes the rest of the name from index 28 and
                            // is not limited in length.
                            canvasFormatting.textBoldThirtyCenter(paint, mycanvas, age, V = V + line_spacing, full_store_name.substring(28).toUpperCase());
                        }
                    }
                }
            }
            catch (Exception e){

            }

            try{
                canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, model.getJsonData().getOrder().getDetails().getOrderType());

            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                if (user_line_1 != null ) {
                    if (!user_line_1.isEmpty() && !user_line_1.equals("null")) {
                        // User lines of 45 characters or more are split across two rows. The
                        // second row starts at index 46.
                        if (user_line_1.length() < 45) {
                            canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, user_line_1);
                        } else {
                            canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V = V + line_spacing, user_line_1.substring(0, 45));
                            canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V = V + line_spacing, user_line_1.substring(46));
                        }
                    }
                }
            }
            catch (Exception e){

            }


            try {
                // These optional header lines print only when the stored value is non-null and is
                // not the text "null". An empty string still prints its label.
                if (store_phone!=null && !store_phone.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, "Contact No : " + store_phone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (stores_email!=null && !stores_email.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, "Email : " + stores_email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (stores_website!=null && !stores_website.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, "Website :" + stores_website);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field1!=null && !field1.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, field1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field2!=null && !field2.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, field2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field3!=null && !field3.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, field3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (field4!=null && !field4.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, field4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (stores_note!=null && !stores_note.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, stores_note);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            //BILL  NO & DATE TIME
            canvasFormatting.textBoldTwentyCenter(paint, mycanvas, age, V =V + line_spacing, "Bill No : " + model.getJsonData().getOrder().getDetails().getMerchantRefId());
            // The date and time come from the device clock when printing, not from the order.
            canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "Item                                             Qty      Rate      Total");
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");


            //ADDING BILLING ITEM
            int num = 1;
            for (Item orderitem : model.getJsonData().getOrder().getItems()) {
                String item = String.valueOf(num) + "." + orderitem.getTitle();
                if (item.length() <= 30) {
                    item = item.trim();
                    // The title is padded to 30 characters and then trimmed again before drawing.
                    // Column alignment comes from the fixed x positions, not from the padding.
                    int len = 30 - item.length();
                    for (int j = 0; j < len; j++) {
                        item = item + " ";
                    }
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, V =V + line_spacing, bounds, item.trim());
                    // The column x positions are quantity 330, rate 400 and total 480. They match
                    // the header labels on the 565 px width.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 330, V, bounds, String.valueOf(orderitem.getQuantity()));

                    List<OptionsToAdd> order_items = orderitem.getOptionsToAdd();
                    if (order_items.size() > 0) {
                        // Each option redraws the rate and total at the same V and x positions.
                        // The unit rate is the item price plus the option price. For example,
                        // price 100, option 20 and quantity 2 give a rate of 120.0 and a total of
                        // 240.0.
                        for (OptionsToAdd options : order_items) {
                            double total = orderitem.getPrice() + options.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, 400, V, bounds, String.format(round_off_value,total));
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, 480, V, bounds, String.format(round_off_value,(orderitem.getQuantity() * total)));
                        }
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 400, V, bounds, String.format(round_off_value,orderitem.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 480, V, bounds, String.format(round_off_value,(orderitem.getPrice() * orderitem.getQuantity())));
                    }
                    if (order_items.size() > 0) {
                        V =V + line_spacing;
                        // All option titles are drawn on one shared row at the same V.
                        for (OptionsToAdd options : order_items) {
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, V, bounds, options.getTitle());
                        }
                    }


                } else {
                    String full_item = item;
                    // Titles longer than 30 characters, counting the "n." prefix, print their
                    // first 28 characters on the price row. The remainder goes on the following
                    // row.
                    item = item.substring(0, 28);
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, V =V + line_spacing, bounds, item.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 330, V, bounds, String.valueOf(orderitem.getQuantity()));
                    List<OptionsToAdd> order_items = orderitem.getOptionsToAdd();
                    if (order_items.size() > 0) {
                        for (OptionsToAdd options : order_items) {
                            double total = orderitem.getPrice() + options.getPrice();
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, 400, V, bounds, String.format(round_off_value,total));
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, 480, V, bounds, String.format(round_off_value,(orderitem.getQuantity() * total)));
                        }
                    } else {
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 400, V, bounds, String.format(round_off_value,orderitem.getPrice()));
                        canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, 480, V, bounds, String.format(round_off_value,(orderitem.getPrice() * orderitem.getQuantity())));
                    }
                    // The rest of the title is drawn after the prices, so its row sits below the
                    // qty/rate/total row.
                    full_item=full_item.substring(28);
                    canvasFormatting.textNormalTwentyThreeLeft(paint, mycanvas, V =V + line_spacing, bounds, full_item.trim());
                    if (order_items.size() > 0) {
                        V =V + line_spacing;
                        for (OptionsToAdd options : order_items) {
                            canvasFormatting.textNormalTwentyLeft(paint, mycanvas, V, bounds, options.getTitle());
                        }
                    }
                }
                num = num + 1;
            }

            //ADDING GRAND TOTAL
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
            // The subtotal and total come from the order details, not from summing the drawn item
            // lines.
            canvasFormatting.textBoldTwentyFiveLeftMeasureThreeInch(paint, mycanvas, bounds, V =V + line_spacing, "Total Value:" +currency+" " + String.format(round_off_value,model.getJsonData().getOrder().getDetails().getOrderSubtotal()));
            canvasFormatting.textBoldThirtyLeftMeasureThreeInch(paint, mycanvas, bounds, V =V + line_spacing, "Grand Total:" +currency+" " + String.format(round_off_value,model.getJsonData().getOrder().getDetails().getOrderTotal()));
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
            try {
                // A null customer or name throws here and is caught, so the customer block is
                // skipped.
                if (!model.getJsonData().getCustomer().getName().equals("")) {
                    canvasFormatting.textBoldTwentyLeft(paint, mycanvas, V =V + line_spacing, bounds, "Customer :" + model.getJsonData().getCustomer().getName());
                    // The phone row prints the merchant reference id, the same value shown as the
                    // Bill No.
                    canvasFormatting.textBoldTwentyLeft(paint, mycanvas, V =V + line_spacing, bounds, "Phone    : " + model.getJsonData().getOrder().getDetails().getMerchantRefId());
                    canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //ADD FOOTER
            try {
                if (stores_footer_note!=null && !stores_footer_note.equals("null")) {
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, stores_footer_note);
                    canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            //ADD POWERED BY TMBILL
            canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V =V + line_spacing, "Powered By TMBill (V.10.6.96)");
            canvasFormatting.textBoldTwentyFiveLeft(paint, mycanvas, V =V + line_spacing, bounds, "------------------------------------------------------------------------------------------");
            try {
                if (show_upi.equals("1")) {
                    // UPI String
                    V += 20;
                    canvasFormatting.textNormalTwentyCenter(paint, mycanvas, age, V, "Scan & pay through any UPI App");
                    String note="You are paying to "+store_name.toLowerCase();
                    QRCode qrCode=new QRCode();
                    // The QR payload is built from upi_id, the possibly shortened store_name, the
                    // fixed "123", the note, the order total and currency_code.
                    String upi_third=qrCode.getUPIString(upi_id,store_name,"123",note,String.valueOf(model.getJsonData().getOrder().getDetails().getOrderTotal()),currency_code);
                    QRCodeModel upiQRCodeModel=qrCode.genrateQRCode(upi_third);
                    V += 10;
                    // The QR bitmap is drawn at x = 200 with its top at the current V. The bottom
                    // margin below must cover its height.
                    mycanvas.drawBitmap(upiQRCodeModel.getQrcodebitmap(),200,V,null);

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        try {
            if(show_upi.equals("1")){
                // This is the bottom margin: 400 px with UPI to leave room for the QR image, and
                // 200 px otherwise. If show_upi is null, the catch also adds 200.
                V =V+400;
            }else{
                V =V+200;
            }
        } catch (Exception e) {
            V =V+200;
            e.printStackTrace();
        }
        // reconfigure trims the bitmap to the height actually drawn. It cannot grow past the
        // original allocation, so V must stay within the countY estimate above or the call throws.
        myBitmap.reconfigure(565,V, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode=new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(myBitmap);
        return usbBillQRcode;
    }

}
