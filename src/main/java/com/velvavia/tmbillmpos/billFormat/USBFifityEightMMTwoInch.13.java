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
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import java.io.OutputStream;

public class USBFifityEightMMTwoInch {
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency = "";

    // Builds a printable bitmap of an online kitchen order ticket and returns it wrapped for the USB printer.
    public USBBillQRcode printOnlineKOT(final Context context, final MposRepository mposRepository, final OnlineOrder onlineOrderModel, final OutputStream outputStream) {
        this.mposRepository = mposRepository;
        os = outputStream;
        os1 = outputStream;
        // Read with a null default, so currency may be null.
        currency = SharedPref.read("currency", null);
        new FontStyleSelection();
        Rect bounds = new Rect();
        int item_count = onlineOrderModel.getJsonData().getOrder().getItems().size();
        // Height is an upper estimate of 50 px per item plus 500 px for the header and footer, so
        // 4 items give 700 px. Each wrapped item takes two lines, so long labels use up this
        // margin.
        int final_size = (50 * item_count) + 500;
        CanvasFormatting canvasFormatting;
        canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Every row advances by this spacing, which defaults to 30 px. Larger values use up the
        // height estimate sooner.
        int line_spacing = SharedPref.read("line_spacing", 30);
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int width = canvas.getWidth();
        // All centred text is anchored at the middle of the 400 px width.
        int x_line = width / 2;
        int y_line = line_spacing;
        // With no items, no header or body is drawn, and only the trimmed blank bitmap is
        // returned.
        if (onlineOrderModel.getJsonData().getOrder().getItems().size() != 0) {
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());
            y_line += line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, x_line, y_line, "Online KOT");
            final String store_name = SharedPref.read("store_name", null);
            try {
                // The store name prints only when show_store_name is exactly 1. A read failure is
                // caught, and the header continues without it.
                int showStoreName = SharedPref.read("show_store_name", 0);
                if (showStoreName == 1) {
                    y_line += line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, x_line, y_line, store_name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            y_line = y_line + line_spacing;
            String date = (myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_line, y_line, date);
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                    "------------------------------------------------");
            y_line = y_line + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_line, y_line, "Customer  :" + onlineOrderModel.getJsonData().getCustomer().getName());
            y_line = y_line + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_line, y_line, "Order Id  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
            y_line = y_line + line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, x_line, y_line, "Platform  :" + onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                    "------------------------------------------------");
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                    "Item Name                                             Qty");
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                    "------------------------------------------------");
            int sno = 1;

            for (Item itemVModel : onlineOrderModel.getJsonData().getOrder().getItems()) {
                String itemId = String.valueOf(sno);
                StringBuilder itemAdd = null;
                StringBuilder itemRemove = null;
                try {
                    itemAdd = new StringBuilder();
                    for (OptionsToAdd optionsToAdd : itemVModel.getOptionsToAdd()) {
                        itemAdd.append(optionsToAdd.getTitle()).append(",");
                    }
                    // An empty or null options list makes this line throw before the ")" is added.
                    // The catch then leaves itemAdd as an empty builder, which means "no
                    // additions" below.
                    itemAdd.deleteCharAt(itemAdd.length() - 1);
                    itemAdd.append(")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    itemRemove = new StringBuilder();
                    for (OptionsToRemove optionsToRemove : itemVModel.getOptionsToRemove()) {
                        itemRemove.append(optionsToRemove.getTitle()).append(",");
                    }
                    // Same as the additions: with no removal options the builder stays empty and
                    // counts as "no removals".
                    itemRemove.deleteCharAt(itemRemove.length() - 1);
                    itemRemove.append(")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                itemId = itemId + "." + itemVModel.getTitle();

                // This gives three label forms: additions only, additions plus removals, or
                // removals only. When both builders are empty, the label is left as the number and
                // title.
                if ((itemAdd != null && itemAdd.length() != 0) || (itemRemove == null || itemRemove.length() == 0)) {
                    if (itemAdd != null && itemAdd.length() != 0 && (itemRemove == null || itemRemove.length() == 0)) {
                        itemId = itemId + "(ADD-" + itemAdd;
                    } else if (itemAdd != null && itemAdd.length() != 0 && itemRemove != null && itemRemove.length() != 0) {
                        itemId = itemId + "(ADD-" + itemAdd + "(REMOVE-" + itemRemove;
                    }
                } else {
                    itemId = itemId + "(REMOVE-" + itemRemove;
                }
                // Labels are limited to 35 characters on the first line. The quantity is drawn
                // separately at a fixed x, so the label text does not set the quantity's position.
                if (itemId.length() <= 35) {
                    itemId = itemId.trim();
                    int x = 35 - itemId.length();
                    for (int i = 0; i < x; i++) {
                        itemId = itemId + " ";
                    }
                    y_line += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_line, bounds, itemId.trim());
                    // The quantity column starts at x = 330 on the 400 px wide ticket.
                    int qua = 330;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, qua, y_line, bounds, String.valueOf(itemVModel.getQuantity()).trim());

                } else {
                    String itemCopy = itemId;
                    String itemID = itemId.substring(0, 35);
                    // The second line starts at index 32 while the first ends at 35. The 3
                    // characters at 32–34 therefore print on both lines. For example, a
                    // 40-character label prints 0–34, then 32–39.
                    String itemNames = itemCopy.substring(32);
                    y_line += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_line, bounds, itemID.trim());
                    int qua = 330;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, qua, y_line, bounds, String.valueOf(itemVModel.getQuantity()).trim());
                    // A wrapped item uses two lines but counts as a single item in the height
                    // estimate.
                    y_line = y_line + line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, y_line, bounds, itemNames.trim());
                }
                sno++;
            }
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                    "------------------------------------------------");

            // Any exception while reading or drawing the instructions skips the rest of that
            // section. The ticket is still finished and returned.
            try {
                if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions() != null) {
                    // Instructions are cut into 50-character lines, up to three lines. The third
                    // line carries everything past index 100, whatever its length.
                    if (onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().trim().length() <= 50) {
                        y_line = y_line + line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y_line, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
                    } else {
                        String itemNames = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
                        String itemIdCopy = itemNames;
                        String itemNamesCopy = itemNames;

                        y_line = y_line + line_spacing;
                        String itemID = itemNames.substring(0, 50);
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y_line, bounds, itemID);

                        y_line = y_line + line_spacing;
                        // Math.min keeps the end index inside the string when the text is 51–100
                        // characters long.
                        String itemName1 = itemIdCopy.substring(50, Math.min(itemIdCopy.length(), 100));
                        canvasFormatting.textNormalFifteenLeft(paint, canvas, y_line, bounds, itemName1);

                        if (itemNamesCopy.length() > 100) {
                            y_line = y_line + line_spacing;
                            String itemName2 = itemNamesCopy.substring(100);
                            canvasFormatting.textNormalFifteenLeft(paint, canvas, y_line, bounds, itemName2);
                        }
                        // The closing separator is drawn only for instructions longer than 50
                        // characters.
                        y_line = y_line + line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds,
                                "------------------------------------------------");

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            y_line = y_line + line_spacing;
            // Three empty rows add blank space at the foot of the ticket before the bitmap is
            // trimmed.
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds, "");
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds, "");
            y_line = y_line + line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, y_line, bounds, "");
        }
        // Shrinks the bitmap to the last drawn baseline so no blank paper is fed. The new height
        // must not exceed the 400 x final_size allocation made above. With no items, y_line is
        // just one line_spacing.
        imageBitmap.reconfigure(400, y_line, Bitmap.Config.ARGB_8888);
        USBBillQRcode usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(imageBitmap);
        return usbBillQRcode;
    }

}
