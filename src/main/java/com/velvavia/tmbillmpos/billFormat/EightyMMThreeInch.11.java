package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

public class EightyMMThreeInch implements PrinterSizeSelection {
    MposRepository mposRepository;


    OutputStream os;


    String currency = "";




    @Override
    public int printOnlineKOT(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel , OutputStream os , int print_support) {

        this.mposRepository = mposRepository;
        this.os = os;


        // Both the customer object and the currency are read here but not used in the KOT body. A
        // missing customer_object gives a null customer instead of an error.
        String customer = SharedPref.read("customer_object", null);
        Gson gson3 = new Gson();
        tmpos_customer tmpos_customer1;
        tmpos_customer1 = gson3.fromJson(customer, tmpos_customer.class);

        currency = SharedPref.read("currency", null);
        String name = SharedPref.read("store_name", null);



        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();

        int size = onlineOrderModel.getJsonData().getOrder().getItems().size();
        // Bitmap height is a fixed guess: 500 px of header and footer plus 50 px per item, e.g. 4
        // items give 700 px. Lines for add or remove options, wrapped names and long instructions
        // are not counted, so a long ticket can draw past the bottom edge and lose those lines.
        int final_size = (size* 50)+500;



        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int canvas_center = canvas.getWidth() / 2;
        int xpos = canvas_center;
        int ypos = 30;

        if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {

            MyUtility myUtility = new MyUtility();

            // The order id from MyUtility is computed but not printed. The Order Id line uses the
            // merchant reference id.
            String bill_number_txt = String.valueOf(myUtility.getOrderId());


            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xpos, ypos, "Online KOT");

            try {
                int show_store_name=SharedPref.read("show_store_name", 0);
                if (show_store_name == 1) {
                    ypos = ypos + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xpos, ypos, name);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            ypos = ypos + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
            ypos = ypos + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());
            ypos = ypos + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
            ypos = ypos + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());
            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Item Name                                                         Qty");
            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");

            StringBuilder stringBuilder = null;
            StringBuilder stringBuilder_remove = null;
            int counter_items = 1;
            for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {

                String KEY1 = String.valueOf(counter_items);
                try {
                    // Both builders are recreated for every item, so one item's options never
                    // carry over to the next. If the options getter throws before the loop, the
                    // new empty builder still counts as "no options".
                    stringBuilder = new StringBuilder();
                    for (OptionsToAdd option : itemVModel.getOptionsToAdd()) {

                        stringBuilder.append(option.getTitle()).append(",");
                    }

                    // On an item with no add-options this deletes at index -1 and throws. The
                    // catch then leaves the builder empty, so the name gets no "(ADD-" part, and
                    // the empty case depends on this exception.
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    stringBuilder.append(")");

                } catch (Exception ec) {
                    ec.printStackTrace();
                }
                try {
                    stringBuilder_remove = new StringBuilder();
                    for (OptionsToRemove option : itemVModel.getOptionsToRemove()) {

                        stringBuilder_remove.append(option.getTitle()).append(",");
                    }

                    stringBuilder_remove.deleteCharAt(stringBuilder_remove.length() - 1);
                    stringBuilder_remove.append(")");
                } catch (Exception eew) {
                    eew.printStackTrace();
                }

                String item_nameX = KEY1 + "." + itemVModel.getTitle();
                // Exactly one of three suffixes is chosen: remove only, add only, or add and
                // remove. With neither list filled the name stays bare. Each builder already ends
                // with ")", so no closing bracket is added here.
                if ((stringBuilder == null || stringBuilder.length() == 0) && (stringBuilder_remove != null && stringBuilder_remove.length() != 0)) {
                    item_nameX = item_nameX + "(REMOVE-" + stringBuilder_remove;
                } else if ((stringBuilder != null) && (stringBuilder.length() != 0) && ((stringBuilder_remove == null) || (stringBuilder_remove.length() == 0))) {
                    item_nameX = item_nameX + "(ADD-" + stringBuilder;
                } else if (((stringBuilder != null) && (stringBuilder.length() != 0)) && ((stringBuilder_remove != null) && (stringBuilder_remove.length() != 0))) {
                    item_nameX = item_nameX + "(ADD-" + stringBuilder + "(REMOVE-" + stringBuilder_remove;
                }


                // Names of up to 35 characters fit on one line beside the quantity column at
                // x=500. Longer names wrap onto further lines, with the quantity only on the first
                // one.
                if (item_nameX.length() <= 35) {

                    item_nameX = item_nameX.trim();


                    // The name is padded with spaces to 35 characters, but the padding is trimmed
                    // off again when drawn, so only the x=500 position aligns the quantity.
                    int rest = 35 - item_nameX.length();
                    for (int i = 0; i < rest; i++) {
                        item_nameX = item_nameX + " ";
                    }

                    ypos = ypos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, item_nameX.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, ypos, bounds, String.valueOf(itemVModel.getQuantity()).trim());
                } else if (item_nameX.length() > 35) {
                    String itemName = item_nameX;
                    String to_print_item = itemName.substring(0, 35);
                    // The remainder starts at index 34, not 35, so the 35th character is printed
                    // twice, once at the end of the first line and again at the start of the
                    // second.
                    itemName = itemName.substring(34);

                    ypos = ypos + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, to_print_item.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, ypos, bounds, String.valueOf(itemVModel.getQuantity()).trim());
                    try {
                        if (itemName.length() <= 35) {
                            ypos = ypos + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, itemName.trim());
                        } else {
                            // A wrapped name shows at most 35 + 35 + the rest characters, and the
                            // third part is drawn on one line however long it is.
                            String temp2 = itemName.substring(35);
                            ypos = ypos + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, itemName.substring(0, 35).trim());
                            ypos = ypos + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, temp2.trim());
                        }
                    } catch (Exception se) {
                        ypos = ypos + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, itemName.trim());
                    }
                }


                counter_items++;
            }

            ypos = ypos + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");


            try {
                // A null instructions value throws here and the empty catch skips the whole block,
                // so the order prints without an instructions section.
                if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 50) {
                    ypos = ypos + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, ypos, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
                } else {
                    String temp1 = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                    String temp2 = temp1;
                    String temp3 = temp1;
                    ypos = ypos + 30;
                    // Instructions longer than 50 but shorter than 60 characters make substring(0,
                    // 60) throw, and the catch drops the instructions completely. Text over 120
                    // characters prints 0–60 and then 120 onward, so characters 60–120 are left
                    // out.
                    String s = temp1.substring(0, 60);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, ypos, bounds, s);
                    if (temp2.length() <= 120) {
                        ypos = ypos + 30;
                        String s2 = temp2.substring(60, temp2.length());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, ypos, bounds, s2);
                    }
                    if (temp3.length() > 120) {
                        ypos = ypos + 30;
                        String s3 = temp3.substring(120);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, ypos, bounds, s3);
                    }
                    ypos = ypos + 30;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {

            }


            try {
                // Only the top ypos pixels of the bitmap are sent, so the unused white space below
                // the last line is not printed. The "Hello World" argument is passed through as it
                // stands.
                fontStyleSelection.printImage8("Hello World", os, imageBitmap, ypos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The cut is sent even when the image write fails with an IOException. The whole print
            // is skipped only when the order has no items.
            fontStyleSelection.feedCut(os);
        }
        // The return value is always 1, whether or not anything was printed.
        return 1;
    }


    @Override
    public int printDigitalKOT(Context context, MposRepository mposRepository, data onlineOrderModel, OutputStream os, String message , int print_support) {

        this.mposRepository = mposRepository;
        this.os = os;
        currency = SharedPref.read("currency", null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        String name = SharedPref.read("store_name", null);
        Rect bounds = new Rect();

        int size = onlineOrderModel.getTmpos_order_child().size();

        // The digital KOT reserves 1100 px plus 50 px per item, e.g. 3 items give 1250 px. Option
        // lines, notes and header rows step by line_spacing and are not counted in this height.
        int final_size = (size* 50)+1100;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(565,final_size, Bitmap.Config.ARGB_8888);
        // line_spacing defaults to 30 px and drives every vertical step in this method, so a
        // larger setting uses up the fixed bitmap height sooner.
        int line_spacing= SharedPref.read("line_spacing", 30);

        Canvas canvas = new Canvas(imageBitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        canvas.drawColor(Color.WHITE);

        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int canvas_center = canvas.getWidth() / 2;
        int xpos = canvas_center;
        int ypos = line_spacing;

        if (onlineOrderModel.getTmpos_order_child().size() != 0) {
            MyUtility myUtility = new MyUtility();

            String bill_number_txt = String.valueOf(myUtility.getOrderId());


            // Billing type 8 uses a fixed "Digital order" title. Any other type builds the title
            // from the caller's message, and String.valueOf turns a null message into "null".
            if (onlineOrderModel.getBilling_type() ==8) {
                ypos = ypos + line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xpos, ypos, "Digital order KOT");
            } else {
                ypos = ypos + line_spacing;
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xpos, ypos, String.valueOf(message) + " order KOT");
            }

            try {
                int show_store_name=SharedPref.read("show_store_name", 0);
                if (show_store_name == 1) {
                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xpos, ypos, name);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                // Any delivery type other than "dinein" is printed as it stands. A null delivery
                // type throws, the error is logged, and the line is skipped.
                if (!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    ypos = ypos + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xpos, ypos, onlineOrderModel.getDelivery_type());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Table and room values may hold the literal text "null", which is treated the
                // same as a missing value. A table number wins over a room number when both are
                // set.
                if (onlineOrderModel.getTable_no() != null && !onlineOrderModel.getTable_no().equalsIgnoreCase("null")) {
                    ypos = ypos + line_spacing;
                    String table_room_name = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xpos, ypos, table_room_name);

                } else if (onlineOrderModel.getRoom_no() != null && !onlineOrderModel.getRoom_no().equalsIgnoreCase("null")) {
                    ypos = ypos + line_spacing;
                    String table_room_name = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xpos, ypos, table_room_name);
                }

            } catch (Exception ee) {
                ee.printStackTrace();
            }

            ypos = ypos + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xpos, ypos, onlineOrderModel.getOrderDateTime());
            ypos = ypos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");

            // Billing type 107 needs getExtra_details() to be present. If it is null, this throws
            // outside any try block and aborts the whole print.
            if (onlineOrderModel.getBilling_type() == 107) {
                ypos = ypos + line_spacing;
                String ex_id = onlineOrderModel.getExtra_details().getExternal_order_id();
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, "Bill No : " + onlineOrderModel.getOrder_id() + " Ex-Oid:" + ex_id);
            } else {
                ypos = ypos + line_spacing;
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xpos, ypos, "Order Id  :" + onlineOrderModel.getOrder_id());
            }


            ypos = ypos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
            ypos = ypos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Item Name                                                         Qty");
            ypos = ypos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");

            // Add/remove option texts are never filled for digital orders
            StringBuilder stringBuilder = null;
            StringBuilder stringBuilder_remove = null;
            int counter_items = 1;
            for (DigitalOrderItem itemVModel : onlineOrderModel.getTmpos_order_child()) {

                String KEY1 = String.valueOf(counter_items);

                String item_nameX = KEY1 + "." + itemVModel.getTitle();
                if ((stringBuilder == null || stringBuilder.length() == 0) && (stringBuilder_remove != null && stringBuilder_remove.length() != 0)) {
                    item_nameX = item_nameX + "(REMOVE-" + stringBuilder_remove;
                } else if ((stringBuilder != null) && (stringBuilder.length() != 0) && ((stringBuilder_remove == null) || (stringBuilder_remove.length() == 0))) {
                    item_nameX = item_nameX + "(ADD-" + stringBuilder;
                } else if (((stringBuilder != null) && (stringBuilder.length() != 0)) && ((stringBuilder_remove != null) && (stringBuilder_remove.length() != 0))) {
                    item_nameX = item_nameX + "(ADD-" + stringBuilder + "(REMOVE-" + stringBuilder_remove;
                }

                if (item_nameX.length() <= 35) {

                    item_nameX = item_nameX.trim();
                    int rest = 35 - item_nameX.length();
                    for (int i = 0; i < rest; i++) {
                        item_nameX = item_nameX + " ";
                    }

                    ypos = ypos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, item_nameX.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, ypos, bounds, String.valueOf(itemVModel.getQuantity()).trim());

                    // Options and the item note are printed only after the name lines. On a
                    // failure in the wrapped branch, the catch prints the leftover name instead,
                    // so the options and note are lost.
                    if (itemVModel.getOrder_child_options().size() > 0) {
                        for (Order_child_option option1 : itemVModel.getOrder_child_options()) {
                            ypos = ypos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, option1.getQty().intValue() + "x" + option1.getTitle());

                        }
                    }


                    // A null item note throws here. In the short-name branch there is no try
                    // block, so the exception leaves the method without printing anything.
                    if (!itemVModel.getItem_note().isEmpty()) {
                        ypos = ypos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, "(Note:" + itemVModel.getItem_note() + ")");
                    }

                } else if (item_nameX.length() > 35) {

                    String itemName = item_nameX;
                    String to_print_item = itemName.substring(0, 35);
                    // As in the online KOT, the remainder starts at index 34, so the 35th
                    // character appears on both lines.
                    itemName = itemName.substring(34);

                    ypos = ypos + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, to_print_item.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, ypos, bounds, String.valueOf(itemVModel.getQuantity()).trim());
                    try {
                        if (itemName.length() <= 35) {
                            ypos = ypos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, itemName.trim());
                        } else {

                            String str1 = itemName;
                            String part1 = str1.substring(0, 35);
                            ypos = ypos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, part1.trim());

                            String part2 = str1.substring(35);
                            ypos = ypos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, part2.trim());

                        }

                        if (itemVModel.getOrder_child_options().size() > 0) {
                            for (Order_child_option option1 : itemVModel.getOrder_child_options()) {
                                ypos = ypos + line_spacing;
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, option1.getQty().intValue() + "x" + option1.getTitle());
                            }
                        }
                        if (!itemVModel.getItem_note().isEmpty()) {
                            ypos = ypos + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, "(Note:" + itemVModel.getItem_note() + ")");
                        }

                    } catch (Exception se) {
                        ypos = ypos + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, ypos, bounds, itemName.trim());
                    }
                }


                counter_items++;
            }

            ypos = ypos + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");

            try {
                // Digital instructions wrap at 50 and 100 characters. Text over 100 characters
                // prints 0–50 and then 100 onward, so characters 50–100 are never shown.
                if (onlineOrderModel.getInstructions().trim().length() <= 50) {

                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Note:" + onlineOrderModel.getInstructions());

                } else {
                    String temp1 = onlineOrderModel.getInstructions();
                    String temp2 = temp1;
                    String temp3 = temp1;
                    ypos = ypos + line_spacing;
                    String s = temp1.substring(0, 50);
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Note:" + s);
                    if (temp2.length() > 50 && temp2.length() <= 100) {
                        ypos = ypos + line_spacing;
                        String s2 = temp2.substring(50, temp2.length());
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, s2);
                    }
                    if (temp3.length() > 100) {
                        ypos = ypos + line_spacing;
                        String s3 = temp3.substring(100);
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, s3);
                    }
                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
                }

            } catch (Exception e) {

            }
            ypos = ypos + line_spacing;

            try {
                // Only the first payment entry is printed. With no payments, or a null list, the
                // empty catch skips the line, but ypos has already moved down.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Payment Mode :" + ((DigitalOrderPayment) onlineOrderModel.getTmpos_order_payment().get(0)).getPayment_option());
            } catch (Exception eee) {

            }

            try {
                // An empty customer name leaves out the whole customer block. A null name throws
                // and is skipped silently.
                if (!onlineOrderModel.getCust_name().equals("")) {
                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Customer :" + onlineOrderModel.getCust_name());
                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "Phone    : " + onlineOrderModel.getPhone());
                    ypos = ypos + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, ypos, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {

            }


            try {
                // A 50 px bottom margin is added before sending, so the last line is not clipped
                // by the ypos crop.
                ypos = ypos + 50;
                fontStyleSelection.printImage8("Hello World", os, imageBitmap, ypos);
                // Unlike the online KOT, the cut is inside the try, so an IOException from the
                // image write also skips the cut.
                fontStyleSelection.feedCut(os);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }
}
