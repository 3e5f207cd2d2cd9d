package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.gson.Gson;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import java.io.IOException;
import java.io.OutputStream;

public class EightyMMThreeInchBluetooth implements PrinterSizeSelection {


    OutputStream os;
    MposRepository mposRepository;
    String currency = "";

    @Override
    public int printOnlineKOT(final Context context, MposRepository mposRepository, final OnlineOrder onlineOrderModel,
                              OutputStream os, int print_support) {
        try {
            // Both the repository and the stream are kept in fields, so they stay set after this
            // call returns.
            this.mposRepository = mposRepository;
            this.os = os;
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            final tmpos_customer tmpos_customer = gson.fromJson(customer, tmpos_customer.class);

            // currency is re-read on every call and can be null when the setting is absent.
            currency = SharedPref.read("currency", null);
            final String name5 = SharedPref.read("store_name", null);

            final FontStyleSelection fontStyleSelection = new FontStyleSelection();

            final Rect bounds = new Rect();
            int size = onlineOrderModel.getJsonData().getOrder().getItems().size();
            // The canvas height is fixed before drawing: 50 px per item plus 500 px for header,
            // rules and notes. For example, 10 items give 1000 px. Each row advances yPos by 30,
            // and an item can take up to three rows, so this budget assumes most titles fit on one
            // or two rows.
            int final_size = (size * 50) + 500;
            final CanvasFormatting canvasFormatting = new CanvasFormatting();
            // The bitmap is 565 px wide and text is centred at half that width. The quantity
            // column is drawn at x = 500 inside this width.
            Bitmap imageBitmap = Bitmap.createBitmap(565, final_size,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(imageBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            canvas.drawColor(Color.WHITE);
            paint.setTextSize(25);
            paint.setTextAlign(Paint.Align.CENTER);
            int xPos = (canvas.getWidth() / 2);
            int yPos = 30;


            // An order with no items draws and sends nothing, yet still returns 1, the same as a
            // printed ticket.
            if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {
                MyUtility myUtility = new MyUtility();
                String.valueOf(myUtility.getOrderId());

                //this textBold font is for header title.
                canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos += 30, "Online KOT");
                try {
                    // The store name line is printed only when show_store_name is 1. The default
                    // is 0, so it is skipped when the setting is absent.
                    int single_store_name = SharedPref.read("show_store_name", 0);
                    if (single_store_name == 1) {
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos += 30, name5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, yPos += 30, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "------------------------------------------------------------------------------------------");
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, yPos += 30, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, yPos += 30, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                canvasFormatting.textNormalTwentyFiveCenter(paint, canvas, xPos, yPos += 30, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "------------------------------------------------------------------------------------------");
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "Item Name                                                         Qty");
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "------------------------------------------------------------------------------------------");
                int count = 1;
                for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {

                    // Items are numbered from 1 in the order the list returns them.
                    String KEY1 = String.valueOf(count);

                    StringBuilder addBuilder = null;
                    StringBuilder removeBuilder = null;
                    try {
                        addBuilder = new StringBuilder();
                        for (OptionsToAdd add : itemVModel.getOptionsToAdd()) {
                            addBuilder.append(add.getTitle()).append(",");
                        }

                        // If the item has no add-ons, the builder is empty, so deleting at index
                        // -1 throws. The catch leaves the builder empty, which the checks below
                        // treat as "no add-ons". A null option list ends the same way.
                        addBuilder.deleteCharAt(addBuilder.length() - 1);
                        // This closing bracket pairs with the "(ADD-" prefix added when the item
                        // label is built.
                        addBuilder.append(")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        removeBuilder = new StringBuilder();
                        for (OptionsToRemove remove : itemVModel.getOptionsToRemove()) {
                            removeBuilder.append(remove.getTitle()).append(",");
                        }

                        // This works the same way for removals: an empty or null list leaves
                        // removeBuilder empty, and no "(REMOVE-" part is printed.
                        removeBuilder.deleteCharAt(removeBuilder.length() - 1);
                        removeBuilder.append(")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String KEY = KEY1 + "." + itemVModel.getTitle();

                    // There are three cases: only removals, only additions, or both. With neither,
                    // the label is just the number and the title.
                    if ((addBuilder == null || addBuilder.length() == 0) && (removeBuilder != null && removeBuilder.length() != 0)) {
                        KEY = KEY + "(REMOVE-" + removeBuilder;
                    } else if (addBuilder != null && addBuilder.length() != 0 && (removeBuilder == null || removeBuilder.length() == 0)) {
                        KEY = KEY + "(ADD-" + addBuilder;
                    } else if (addBuilder != null && addBuilder.length() != 0 && removeBuilder != null && removeBuilder.length() != 0) {
                        KEY = KEY + "(ADD-" + addBuilder + "(REMOVE-" + removeBuilder;
                    }

                    // The item label column holds 35 characters. The quantity is drawn on the same
                    // baseline at x = 500, not placed by padding.
                    if (KEY.length() <= 35) {
                        KEY = KEY.trim();
                        int spacenumber = 35 - KEY.length();
                        for (int i = 0; i < spacenumber; i++) {
                            KEY += " ";
                        }
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY.trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds,
                                String.valueOf(itemVModel.getQuantity()).trim());
                    } else {
                        // A long label is printed over up to three rows. The first row holds
                        // characters 0 to 34, and the continuation starts at index 34.
                        String KEY5 = KEY.substring(0, 35);
                        String KEY3 = KEY.substring(34);
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY5.trim());
                        canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, 500, yPos, bounds,
                                String.valueOf(itemVModel.getQuantity()).trim());

                        try {
                            // If the remainder still exceeds 35 characters, a third row is printed
                            // from index 34 of the remainder. If that split fails, the remainder
                            // is printed on one row.
                            if (KEY3.length() <= 35) {
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY3.trim());
                            } else {
                                String KEY4 = KEY3.substring(34);
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY3.trim());
                                canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY4.trim());
                            }
                        } catch (Exception e) {
                            canvasFormatting.textNormalTwentyThreeLeft(paint, canvas, yPos += 30, bounds, KEY3.trim());
                        }
                    }

                    count++;
                }
                canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "------------------------------------------------------------------------------------------");


                //Print Notes
                try {

                    // The length test uses the trimmed instructions, but the untrimmed text is
                    // printed. Null instructions throw here, and the empty catch skips the notes
                    // with nothing printed.
                    if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 60) {
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos += 30, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());

                    } else {
                        String KEY1 = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                        String KEY2 = KEY1;
                        String KEY3 = KEY1;
                        yPos += 30;
                        // Notes longer than 60 characters are printed in 60-character rows. For
                        // example, 150 characters give rows 0–59, 60–119 and 120–149. Everything
                        // past 120 goes on the third row, whatever its length.
                        String KEY5 = KEY1.substring(0, 60);
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, KEY5);

                        String KEY4 = KEY2.substring(60, Math.min(KEY2.length(), 120));
                        canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos += 30, bounds, KEY4);
                        if (KEY3.length() > 120) {
                            String KEY6 = KEY3.substring(120);
                            canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos += 30, bounds, KEY6);
                        }

                        // The closing rule is printed only after multi-row notes.
                        canvasFormatting.textBoldTwentyFiveLeft(paint, canvas, yPos += 30, bounds, "------------------------------------------------------------------------------------------");
                    }
                } catch (Exception e) {
                }


                // Mode 1 encodes the bitmap with ESCUtil. Mode 0 and every other value use
                // printImage8. In each mode, yPos, the last baseline drawn, is passed with the
                // bitmap.
                if (print_support == 0) {
                    try {
                        fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The feed and cut run in finally, so they are sent even when sending the
                        // image fails with an IOException.
                        fontStyleSelection.feedCutBluetoothNew(os);
                    }
                } else if (print_support == 1) {
                    try {
                        byte[] printData = ESCUtil.printBitmap(imageBitmap, yPos, 1);
                        fontStyleSelection.sendData(os, printData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        fontStyleSelection.feedCutBluetoothNew(os);
                    }
                } else {
                    try {
                        fontStyleSelection.printImage8("Hello World", os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        fontStyleSelection.feedCutBluetoothNew(os);
                    }
                }
                return 1;
            } else {
                return 1;
            }
        } catch (Throwable thrown) {
            // rethrows checked exceptions from the printer calls without declaring them
            throw rethrow$(thrown);
        }

    }

}
