package com.velvavia.tmbillmpos.billFormat.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.billFormat.CanvasFormatting;
import com.velvavia.tmbillmpos.billFormat.FontStyleSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Renders a kitchen order ticket into a 565-pixel-wide bitmap, sends it to the printer stream,
 * then feeds and cuts. Each method returns 1 whatever happens, including when the order has no
 * items and nothing is printed.
 */
public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {


    MposRepository mposRepository;
    OutputStream os;

    String currency = "";


    @Override
    public int printOnlineKOT(Context context, MposRepository mposRepository1, OnlineOrder onlineOrderModel, OutputStream outputStream, int print_support) {
        mposRepository = mposRepository1;
        os = outputStream;
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerObj = gson.fromJson(customer, tmpos_customer.class);
        currency = SharedPref.read("currency", null);
        String storeName = SharedPref.read("store_name", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        Rect bounds = new Rect();
        int size = onlineOrderModel.getJsonData().getOrder().getItems().size();
        // The height is 50 pixels per item plus 500 for the header and footer. For example, 4
        // items give 700 pixels. Long names and instructions add lines without growing this
        // height, so text past the bottom is clipped.
        int final_size = size * 50 + 500;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        // A width of 565 pixels matches the 80 mm / 3-inch paper this class targets.
        Bitmap image_bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(image_bitmap);
        int y = 0;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);

        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        y = 30;

        // If the item list is empty, nothing is drawn or sent to the printer, but the method still
        // returns 1.
        if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {

            MyUtility myUtility = new MyUtility();
            myUtility.getOrderId();


            y = y + 30;
            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Online KOT");


            try {
                // A show_store_name of 1 adds the store name line, and any other value skips it.
                int show_store_name = SharedPref.read("show_store_name", 0);
                if (show_store_name == 1) {
                    y = y + 30;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, storeName);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            y = y + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");


            y = y + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());

            y = y + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            y = y + 30;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());


            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            y = y + 30;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Item Name                                                         Qty");
            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            int count = 1;
            for (Item itemModel : onlineOrderModel.getJsonData().getOrder().getItems()) {
                String sCount = String.valueOf(count);
                StringBuilder stringBuilderAdd = null;
                StringBuilder stringBuilderRemove = null;
                try {
                    stringBuilderAdd = new StringBuilder();
                    for (OptionsToAdd optionsToAdd : itemModel.getOptionsToAdd()) {
                        stringBuilderAdd.append(optionsToAdd.getTitle()).append(",");
                    }

                    // This drops the trailing comma. If the item has no add options,
                    // deleteCharAt(-1) throws, the catch swallows it and the builder stays empty,
                    // so no ADD part is printed. A null option list ends up the same way.
                    stringBuilderAdd.deleteCharAt(stringBuilderAdd.length() - 1);
                    stringBuilderAdd.append(")");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    stringBuilderRemove = new StringBuilder();
                    for (OptionsToRemove optionsToRemove : itemModel.getOptionsToRemove()) {
                        stringBuilderRemove.append(optionsToRemove.getTitle()).append(",");
                    }

                    // This works the same way as the add options: with no remove options the
                    // builder stays empty and no REMOVE part is printed.
                    stringBuilderRemove.deleteCharAt(stringBuilderRemove.length() - 1);
                    stringBuilderRemove.append(")");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String itemName = sCount + "." + itemModel.getTitle();

                // The opening "(ADD-" and "(REMOVE-" prefixes pair with the ")" appended to each
                // builder. For example, one add "Cheese" gives "1.Pizza(ADD-Cheese)".
                if ((stringBuilderAdd == null || stringBuilderAdd.length() == 0) && stringBuilderRemove != null && stringBuilderRemove.length() != 0) {
                    itemName = itemName + "(REMOVE-" + stringBuilderRemove;
                } else if (stringBuilderAdd != null && stringBuilderAdd.length() != 0 && (stringBuilderRemove == null || stringBuilderRemove.length() == 0)) {
                    itemName = itemName + "(ADD-" + stringBuilderAdd;
                } else if (stringBuilderAdd != null && stringBuilderAdd.length() != 0 && stringBuilderRemove != null && stringBuilderRemove.length() != 0) {
                    itemName = itemName + "(ADD-" + stringBuilderAdd + "(REMOVE-" + stringBuilderRemove;
                }
                // Names of up to 35 characters fit on one line beside the quantity column. The
                // padding added below is removed again by trim() before drawing, so it has no
                // effect on the output.
                if (itemName.length() <= 35) {


                    itemName = itemName.trim();
                    int rest_length = 35 - itemName.length();
                    for (int i = 0; i < rest_length; i++) {
                        itemName = itemName + " ";

                    }


                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, itemName.trim());
                    // The quantity is drawn at x=500 on the same y as the name, which gives it its
                    // own right-hand column.
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, bounds, String.valueOf(itemModel.getQuantity()).trim());
                } else {


                    String item_name_remaining = itemName;
                    String line_1 = itemName.substring(0, 35);
                    // The remainder starts at index 34, so the character at index 34 ends the
                    // first line and also starts the second.
                    item_name_remaining = item_name_remaining.substring(34);
                    y = y + 30;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, line_1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, bounds, String.valueOf(itemModel.getQuantity()).trim());

                    try {
                        if (item_name_remaining.length() <= 35) {
                            y = y + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                        } else {
                            String line_2 = item_name_remaining.substring(34);
                            y = y + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                            y = y + 30;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, line_2.trim());
                        }
                    } catch (Exception e) {

                        y = y + 30;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                    }

                }

                count++;
            }



            y = y + 30;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            try {
                // Instructions are wrapped at 60 characters. For example, 130 characters print as
                // 0–60, 60–120 and 120–130. The length check uses the trimmed text, but the split
                // uses the raw text.
                if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 60) {
                    y = y + 30;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());

                } else {

                    String line = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                    String temp_line = line;
                    String temp_line_1 = line;
                    y = y + 30;
                    line = line.substring(0, 60);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                    // Text of 61 to 120 characters gets a single second line holding the rest.
                    if (temp_line.length() <= 120) {

                        y = y + 30;
                        line = temp_line.substring(60, temp_line.length());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                    }

                    if (temp_line_1.length() > 120) {

                        y = y + 30;
                        line = temp_line_1.substring(60, 120);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                        y = y + 30;
                        line = temp_line_1.substring(120);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                    }
                    // The closing divider is drawn only when the instructions needed more than one
                    // line.
                    y = y + 30;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {

            }

            try {
                // y is passed as the used height, so only the drawn part of the bitmap is sent,
                // not the empty space below it.
                fontStyleSelection.printImage8("Hello World", os, image_bitmap, y);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The feed and cut run even if printing the image threw an IOException.
            fontStyleSelection.feedCutBluetoothNew(os);
        }

        return 1;

    }

    @Override
    public int printDigitalKOT(Context context, MposRepository mposRepository1, data onlineOrderModel, OutputStream outputStream, String orderType, int print_support) {
        mposRepository = mposRepository1;
        os = outputStream;

        currency = SharedPref.read("currency", null);
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        String storeName = SharedPref.read("store_name", null);
        Rect bounds = new Rect();
        int size = onlineOrderModel.getTmpos_order_child().size();
        // The digital ticket reserves 1100 extra pixels because its footer carries payment and
        // customer details.
        int final_size = size * 50 + 1100;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap image_bitmap = Bitmap.createBitmap(565, final_size, Bitmap.Config.ARGB_8888);
        // The line spacing is configurable and defaults to 30 pixels, and every row below advances
        // by it.
        int line_spacing = SharedPref.read("line_spacing", 30);

        Canvas canvas = new Canvas(image_bitmap);
        int y = 0;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);

        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = (canvas.getWidth() / 2);
        y = line_spacing;


        if (onlineOrderModel.getTmpos_order_child().size() != 0) {

            MyUtility myUtility = new MyUtility();
            myUtility.getOrderId();

            y = y + line_spacing;

            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, "Digital order KOT");

            try {
                int show_store_name = SharedPref.read("show_store_name", 0);
                if (show_store_name == 1) {
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, y, storeName);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // Dine-in orders skip this line, since their table or room is printed next. A null
                // delivery type throws and the catch skips the line.
                if (!onlineOrderModel.getDelivery_type().equals("dinein")) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, y, onlineOrderModel.getDelivery_type());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {


                // The table number takes precedence, so the room number is shown only when there
                // is no table number.
                if (onlineOrderModel.getTable_no() != null) {
                    y = y + line_spacing;
                    String table_no = "DINE-IN TABLE-" + onlineOrderModel.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, y, table_no);
                } else if (onlineOrderModel.getRoom_no() != null) {
                    y = y + line_spacing;
                    String table_no = "DINE-IN ROOM NO-" + onlineOrderModel.getRoom_no();
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, y, table_no);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            y = y + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, y, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");


            y = y + line_spacing;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, "Customer  :" + onlineOrderModel.getCust_name());

            y = y + line_spacing;
            canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, y, "Order Id  :" + onlineOrderModel.getOrder_id());


            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            y = y + line_spacing;

            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Item Name                                                         Qty");
            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
            int count = 1;
            for (DigitalOrderItem itemModel : onlineOrderModel.getTmpos_order_child()) {
                String sCount = String.valueOf(count);
                // Add/remove options are not collected for digital order items
                StringBuilder stringBuilderAdd = null;
                StringBuilder stringBuilderRemove = null;

                String itemName = sCount + "." + itemModel.getTitle();
                int addFlag = 0;
                int removeFlag = 0;

                // Both builders are null here, but the flags are 0, so the null builders are never
                // dereferenced. The first test fails at removeFlag != 0 and the other two fail at
                // addFlag != 0, so itemName stays as "count.title".
                if ((addFlag == 0 || stringBuilderAdd.length() == 0) && removeFlag != 0 && stringBuilderRemove.length() != 0) {
                    itemName = itemName + "(REMOVE-" + stringBuilderRemove;
                } else if (addFlag != 0 && stringBuilderAdd.length() != 0 && (removeFlag == 0 || stringBuilderRemove.length() == 0)) {
                    itemName = itemName + "(ADD-" + stringBuilderAdd;
                } else if (addFlag != 0 && stringBuilderAdd.length() != 0 && removeFlag != 0 && stringBuilderRemove.length() != 0) {
                    itemName = itemName + "(ADD-" + stringBuilderAdd + "(REMOVE-" + stringBuilderRemove;
                }
                if (itemName.length() <= 35) {


                    itemName = itemName.trim();
                    int rest_length = 35 - itemName.length();
                    for (int i = 0; i < rest_length; i++) {
                        itemName = itemName + " ";

                    }


                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, itemName.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, bounds, String.valueOf(itemModel.getQuantity()).trim());
                } else {


                    String item_name_remaining = itemName;
                    String line_1 = itemName.substring(0, 35);
                    item_name_remaining = item_name_remaining.substring(34);
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, line_1.trim());
                    canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, y, bounds, String.valueOf(itemModel.getQuantity()).trim());

                    try {
                        if (item_name_remaining.length() <= 35) {
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                        } else {
                            String line_2 = item_name_remaining.substring(34);
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                            y = y + line_spacing;
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, line_2.trim());
                        }
                    } catch (Exception e) {

                        y = y + line_spacing;
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, y, bounds, item_name_remaining.trim());
                    }

                }

                count++;
            }


            y = y + line_spacing;
            canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");

            try {
                // Digital instructions wrap at 50 characters, leaving room for the "Note: " prefix
                // on the first line. For example, 120 characters print as 0–50, 50–100 and
                // 100–120.
                if (onlineOrderModel.getInstructions().trim().length() <= 50) {
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, "Note: " + onlineOrderModel.getInstructions());

                } else {

                    String line = onlineOrderModel.getInstructions();
                    String temp_line = line;
                    String temp_line_1 = line;
                    y = y + line_spacing;
                    line = line.substring(0, 50);
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, "Note: " + line);
                    if (temp_line.length() <= 100) {

                        y = y + line_spacing;
                        line = temp_line.substring(50, temp_line.length());
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                    }

                    if (temp_line_1.length() > 100) {

                        y = y + line_spacing;
                        line = temp_line_1.substring(50, 100);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                        y = y + line_spacing;
                        line = temp_line_1.substring(100);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, line);
                    }
                    y = y + line_spacing;

                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");
                }
            } catch (Exception e) {

            }


            y = y + line_spacing;

            try {
                // Only the first payment's option is shown. An empty or null payment list throws
                // and the line is skipped, but y has already advanced by one line.
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Payment Mode :" + onlineOrderModel.getTmpos_order_payment().get(0).getPayment_option());
            } catch (Exception e) {

            }

            try {

                // The customer block prints only when a name is present. The phone and address are
                // printed even if they are null.
                if (onlineOrderModel.getCust_name() != null) {
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Customer :" + onlineOrderModel.getCust_name());
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "Phone    : " + onlineOrderModel.getPhone());
                    y = y + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y, bounds, "Address : " + onlineOrderModel.getLine_2());
                    y = y + line_spacing;
                    canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, y, bounds, "------------------------------------------------------------------------------------------");


                }


            } catch (Exception e) {

            }

            try {

                // The 80 extra pixels keep a blank margin below the last line before the cut.
                fontStyleSelection.printImage8("Hello World", os, image_bitmap, y + 80);
                // Unlike the online ticket, this cut is inside the try, so an IOException from the
                // image skips the cut as well.
                fontStyleSelection.feedCutBluetooth(os);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return 1;

    }


}
