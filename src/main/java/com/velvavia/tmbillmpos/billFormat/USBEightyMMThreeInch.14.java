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
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.data;

public class USBEightyMMThreeInch {
    String currency="";

    // Builds the kitchen order ticket bitmap for a digital order and wraps it in a USBBillQRcode.
    public USBBillQRcode printDigitalKOT(Context con,MposRepository db,data onlineOrderModel,String billtype){
        currency = SharedPref.read("currency",null);
        String store_name = SharedPref.read("store_name",null);
        Rect bounds = new Rect();
        String itemName="";
        int size = onlineOrderModel.getTmpos_order_child().size();
        // Height estimate, not a measurement: 50px per item plus 1100px for header and footer,
        // e.g. 4 items give 1300px. Long names, options and notes add extra lines per item, so a
        // large order can draw past this height.
        int final_size = (size*50) + 1100;
        int line_spacing;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // 565px is the printable width this class uses for 80mm paper; the quantity column at
        // x=500 and the 35-character name limit both depend on it.
        Bitmap newImage = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        // Every line advances by this one configurable step (default 30), so all vertical
        // positions scale with it.
        line_spacing = SharedPref.read("line_spacing",30);
        Canvas c = new Canvas(newImage);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        c.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int orderNoStartPos = c.getWidth() / 2;
        String orderId = "";
        int y_pos = line_spacing;
        // An order with no items skips the whole body and yields a near-blank ticket of
        // line_spacing + 150px.
        if (onlineOrderModel.getTmpos_order_child().size() != 0) {
            String tableOrRoom = "";
            MyUtility myUtility = null;

            // Date and time on the ticket come from this instance; the getOrderId result below is
            // discarded.
            myUtility = new MyUtility();

            myUtility.getOrderId();
            // Billing type 8 gets a fixed title; any other type uses the billtype argument in the
            // title.
            if (onlineOrderModel.getBilling_type()==8) {
                y_pos = y_pos + line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint, c, orderNoStartPos, y_pos, "Digital order KOT");
            }
            else {
                y_pos = y_pos + line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint, c, orderNoStartPos, y_pos, billtype+" order KOT");
            }
            try {
                // The store name line is shown only when the stored flag is exactly 1.
                if (SharedPref.read("show_store_name", 0)==1) {
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, c, orderNoStartPos, y_pos, store_name);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Delivery type is printed for anything other than "dinein"; a null value throws
                // and the line is skipped.
                if(!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, c, orderNoStartPos, y_pos, onlineOrderModel.getDelivery_type());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Table number takes priority over room number; the literal text "null" is treated
                // the same as a missing value.
                if (onlineOrderModel.getTable_no() != null && !onlineOrderModel.getTable_no().equalsIgnoreCase("null")) {
                    y_pos = y_pos + line_spacing;
                    tableOrRoom = "DINE-IN TABLE-"+onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, c, orderNoStartPos, y_pos, tableOrRoom);

                } else if (onlineOrderModel.getRoom_no() != null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")) {
                    y_pos = y_pos + line_spacing;
                    tableOrRoom = "DINE-IN ROOM NO-"+onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, c, orderNoStartPos, y_pos, tableOrRoom);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
                y_pos = y_pos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, c, orderNoStartPos, y_pos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());


            // for section divider
            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

            // bill number
            try {
                // Billing type 107 shows the external order id as well; if the extra details are
                // absent the exception is swallowed after y_pos has already advanced, leaving a
                // blank line.
                if (onlineOrderModel.getBilling_type()==107) {
                    y_pos = y_pos + line_spacing;
                    orderId = "Bill No : " + onlineOrderModel.getOrder_id() + " Ex-Oid:" + onlineOrderModel.getExtra_details().getExternal_order_id();
                    canvasFormatting.textNormalTwentyFiveCenter(paint, c, orderNoStartPos, y_pos, orderId);
                }else {
                    y_pos = y_pos + line_spacing;
                    orderId = "Order Id  :" + onlineOrderModel.getOrder_id();
                    canvasFormatting.textNormalTwentyFiveCenter(paint, c, orderNoStartPos, y_pos, orderId);
                }
            } catch (Exception e) {

            }

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,
                    "Item Name                                                              Qty");

            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

            int index = 1;
            for (DigitalOrderItem digitalOrderItem : onlineOrderModel.getTmpos_order_child()) {
                String indexLabel=String.valueOf(index);
                StringBuilder order_modifiers = null, order_modifier_taxes = null;
                int order_modifiers_size = 0,order_modifier_taxes_size=0;
                itemName = indexLabel+"."+digitalOrderItem.getTitle();
                // Both builders are always null and both sizes always 0 here, so none of these
                // branches runs and the name is only the index plus title; the size checks come
                // first so the null builders are never dereferenced.
                if ((order_modifiers_size == 0 || order_modifiers.toString().isEmpty()) && order_modifier_taxes_size != 0 && !order_modifier_taxes.toString().isEmpty()) {
                    itemName = itemName + "(REMOVE-" + order_modifier_taxes;
                } else if (order_modifiers_size != 0 && !order_modifiers.toString().isEmpty() && (order_modifier_taxes_size == 0 || order_modifier_taxes.toString().isEmpty())) {
                    itemName = itemName + "(ADD-" + order_modifiers;
                } else if (order_modifiers_size != 0 && !order_modifiers.toString().isEmpty() && order_modifier_taxes_size != 0 && !order_modifier_taxes.toString().isEmpty()) {
                    itemName = itemName + "(ADD-" + order_modifiers + "(REMOVE-" + order_modifier_taxes;
                }
                // print item name
                if (itemName.length() <= 35) {
                    itemName = itemName.trim();
                    int index_number = 35 - itemName.length();
                    for (int i = 0; i < index_number; i++) {
                        itemName = itemName + " ";
                    }
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, itemName.trim());
                    // Quantity is drawn at a fixed x of 500 on the same baseline as the name.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, c, 500,y_pos, bounds, String.valueOf(digitalOrderItem.getQuantity()).trim());
                    if(digitalOrderItem.getOrder_child_options().size()>0){
                        for (Order_child_option order_option:digitalOrderItem.getOrder_child_options()){
                            y_pos = y_pos + line_spacing;
                            // Options print as "<qty>x<title>", with the quantity cut to an int.
                            canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds,  order_option.getQty().intValue()+"x"+order_option.getTitle());
                        }
                    }
                    if(!digitalOrderItem.getItem_note().isEmpty()){
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, "(Note:"+digitalOrderItem.getItem_note()+")");
                    }

                } else {
                    // Longer names wrap at 35 characters: first piece beside the quantity, then up
                    // to two more lines of 35. Anything past 105 characters stays on the third
                    // line unwrapped.
                    String remainingString = itemName;
                    itemName = itemName.substring(0, 35);
                    remainingString = remainingString.substring(35);
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, c, 500,y_pos, bounds, String.valueOf(digitalOrderItem.getQuantity()).trim());
                    try {

                        if (remainingString.length() <= 35) {
                            y_pos = y_pos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, remainingString.trim());
                        } else {
                            String remainingStringCheck = remainingString.substring(0, 35);
                            y_pos = y_pos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, remainingStringCheck.trim());
                            String remainingStringCheck1 = remainingString.substring(35);
                            y_pos = y_pos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, remainingStringCheck1.trim());
                        }
                        if(digitalOrderItem.getOrder_child_options().size()>0){
                            for (Order_child_option order_option:digitalOrderItem.getOrder_child_options()){
                                y_pos = y_pos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds,  order_option.getQty().intValue()+"x"+order_option.getTitle());
                            }
                        }
                        if(!digitalOrderItem.getItem_note().isEmpty()){
                            y_pos = y_pos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, "(Note:"+digitalOrderItem.getItem_note()+")");
                        }

                    } catch (Exception e) {
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, c, y_pos, bounds, remainingString.trim());

                    }
                }
                index++;

            }
            // for section divider
            y_pos = y_pos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

            try {
                // Notes up to 50 characters print on one line; a null instruction throws and the
                // note block is silently skipped.
                if(onlineOrderModel.getInstructions().trim().length()<=50){
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Note: "+onlineOrderModel.getInstructions());
                }else {

                    String remainingNote="";
                    String noteCheck = onlineOrderModel.getInstructions();
                    String noteCheck1 = onlineOrderModel.getInstructions();
                    remainingNote = onlineOrderModel.getInstructions();
                    y_pos = y_pos + line_spacing;
                    noteCheck = noteCheck.substring(0, 50);
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Note: "+noteCheck);

                    // second line holds characters 50 to 99
                    noteCheck1 = noteCheck1.substring(50, Math.min(noteCheck1.length(), 100));
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, noteCheck1);
                    // Text from character 100 onward goes on one unwrapped line, so very long
                    // notes may run off the right edge.
                    if (remainingNote.length()>100) {
                        remainingNote = remainingNote.substring(100);
                        y_pos = y_pos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  remainingNote);

                    }
                    y_pos = y_pos + line_spacing;
                    // The closing divider only appears in the long-note branch; a short note gets
                    // none.
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

                }
            }catch (Exception e){

            }

            // Space for the payment line is reserved even when the lookup below fails, leaving a
            // blank line.
            y_pos = y_pos + line_spacing;
            try {
                // Only the first payment entry is shown; a missing or empty payment list throws
                // and is ignored.
                canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Payment Mode :"+onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option());

            }catch (Exception e){

            }
            try {
                // Customer details print only for a non-empty name; a null name throws and the
                // block is skipped.
                if(!onlineOrderModel.getCust_name().equals("")){
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Customer :"+onlineOrderModel.getCust_name());
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Phone    : "+onlineOrderModel.getPhone());
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds,  "Address  : "+onlineOrderModel.getLine_2());
                    y_pos = y_pos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, c, y_pos, bounds, "------------------------------------------------------------------------------------------");

                }

            }catch (Exception e){

            }
        }
        y_pos = y_pos+150;
        // reconfigure only shrinks the bitmap in place to the height actually drawn plus a 150px
        // bottom margin, so paper is not fed past the last line; it cannot grow past the 1100 + 50
        // per item allocation made at the top.
        newImage.reconfigure(565, y_pos, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(newImage);
        return usbBillQRcode;
    }
}
