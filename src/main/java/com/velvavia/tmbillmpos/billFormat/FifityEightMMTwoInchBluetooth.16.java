package com.velvavia.tmbillmpos.billFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.RemoteException;
import com.imin.printer.INeoPrinterCallback;
import com.imin.printer.PrinterHelper;
import com.velvavia.tmbillmpos.billFormat.sunmi.BytesUtils;
import com.velvavia.tmbillmpos.billFormat.sunmi.utils.ESCUtil;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.data;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Prints receipts and kitchen tickets on 58mm (two-inch) printers.
 */
public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency="";
    @Override
    public int printDigitalKOT(Context context, MposRepository mposRepository, data dataList, OutputStream mark, String tag, int print_support) {
        // Read on every call so a changed currency setting takes effect; it is not used in this
        // ticket.
        currency=SharedPref.read("currency",null);
        this.mposRepository = mposRepository;
        // os and os1 both refer to the same stream passed in.
        this.os = mark;
        this.os1 = mark;
        FontStyleSelection fontStyleSelection = new FontStyleSelection();
        String text = "Hello World";
        Rect bounds = new Rect();
        int size=dataList.getTmpos_order_child().size();
        // Calculate the dynamic height for the bitmap
        int text_single_height = 50;
        // Base height of the ticket without item rows
        int text_sixty_height = 700;
        // Every item adds 50 pixels to a 700-pixel base; e.g. 4 items give a bitmap 900 pixels
        // tall. Option rows, note rows and wrapped names are not counted, so a long ticket can run
        // past the bottom edge and be clipped.
        int final_size= text_sixty_height+(size*text_single_height);
        CanvasFormatting canvasFormatting=new CanvasFormatting();
        // The bitmap is 400 pixels wide; text is centred at x=200 and the quantity column sits at
        // x=330.
        Bitmap bitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing=SharedPref.read("line_spacing",30);


        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        int display_x = canvas.getWidth() / 2;
        int display_y = 0 + line_spacing;
        // With no items nothing is drawn or printed, and the method still returns 1.
        if (dataList.getTmpos_order_child().size() != 0) {

            MyUtility myUtility = new MyUtility();
            String storeName = SharedPref.read("store_name", null);
            myUtility.getOrderId();
            if (dataList.getBilling_type() == 8) {
                display_y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, display_x, display_y,  "Digital order KOT"  );


            } else {
                display_y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, display_x, display_y,  (tag + " order KOT")  );
            }

            try {
                if(SharedPref.read("show_store_name",0)==1){
                    display_y += line_spacing;
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, display_x, display_y, storeName);}
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                // A null delivery type throws and is swallowed, so no type row is drawn; "dinein"
                // is hidden because the table or room row covers it.
                boolean showDeliveryType = !dataList.getDelivery_type().equals("dinein");
                if (showDeliveryType) {
                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyCenter(paint, canvas, display_x, display_y, dataList.getDelivery_type());
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try {
                // The text "null" counts as absent, and a table number takes priority over a room
                // number.
                if (dataList.getTable_no() != null && !dataList.getTable_no().equalsIgnoreCase("null")) {
                    display_y += line_spacing;
                    String table_room_name = "DINE-IN TABLE-" + dataList.getTable_no();
                    canvasFormatting.textNormalTwentyCenter(paint,canvas,display_x,display_y,table_room_name);
                } else {

                    if(dataList.getRoom_no()!=null && !dataList.getRoom_no().equalsIgnoreCase("null")){
                        display_y += line_spacing;
                        String table_room_name = "DINE-IN ROOM NO-" + dataList.getRoom_no();
                        canvasFormatting.textNormalTwentyCenter(paint,canvas,display_x,display_y,table_room_name);

                    }

                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            display_y += line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint,canvas,display_x,display_y,dataList.getOrderDateTime());


            display_y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");


            // For billing type 107 the external order id is added as well. It needs
            // getExtra_details() to be non-null, and this is not caught here.
            if (dataList.getBilling_type() == 107) {

                display_y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,display_x,display_y,"Order Id : " + dataList.getOrder_id());

                display_y += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,display_x,display_y," Ex-Oid:" + dataList.getExtra_details().getExternal_order_id());

            } else {
                display_y += line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint,canvas,display_x,display_y,"Order Id  :" + dataList.getOrder_id());

            }

            display_y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");

            display_y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"Item Name                                             Qty");

            display_y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");

            int index = 1;
            for (DigitalOrderItem d : dataList.getTmpos_order_child()) {
                String KEY1 = String.valueOf(index);
                StringBuilder strAddon = null;
                StringBuilder strRemoveIngredient = null;
                boolean isAddon = false;
                boolean isRemoveIngredient = false;
                String disName = KEY1 + "." + d.getTitle();

                // isAddon and isRemoveIngredient are always false here, so this branch keeps
                // disName unchanged, and the null builders are never dereferenced.
                if (!isAddon || strAddon.length() == 0) {
                    if (isRemoveIngredient && strRemoveIngredient.length() != 0) {
                        disName = disName + "(REMOVE-" + strRemoveIngredient;
                    }
                } else {

                    if (!isRemoveIngredient || strRemoveIngredient.length() == 0) {
                        disName = disName + "(ADD-" + strAddon;
                    } else {
                        disName = disName + "(ADD-" + strAddon + "(REMOVE-" + strRemoveIngredient;
                    }

                }
                // Names of up to 35 characters go on one row with the quantity at x=330; longer
                // names wrap onto a second row below it.
                int lengthOfString = 35;
                // The padding loop adds spaces that the trim in the draw call removes again, so
                // only the trimmed name is printed.
                if (disName.length() <= lengthOfString) {
                    disName = disName.trim();
                    int lengthgiven = lengthOfString - disName.length();
                    for (int i = 0; i < lengthgiven; i++)
                        disName = disName + " ";

                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,disName.trim());

                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,display_y,bounds,String.valueOf(d.getQuantity()).trim());

                    if (d.getOrder_child_options().size() > 0) {
                        for (Order_child_option orderChildOption : d.getOrder_child_options()) {
                            display_y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,orderChildOption.getQty().intValue() + "x"+orderChildOption.getTitle());                        }
                    }
                    // Item notes are skipped for billing type 4. An empty note or the text "null"
                    // is also skipped, and a null note throws out of this method.
                    if (dataList.getBilling_type() != 4) {
                        if (!d.getItem_note().isEmpty() && !d.getItem_note().equalsIgnoreCase("null")) {
                            display_y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"(Note:" + d.getItem_note() + ")");                         }
                    }

                } else {
                    String KEY2 = disName;
                    disName=disName.substring(0,lengthOfString);
                    // The tail is taken from index 32 while the first line keeps 35 characters, so
                    // characters 32 to 34 print on both lines; e.g. a 40-character name gives 35
                    // on the first line and 8 on the second.
                    String restOfDisplayName=KEY2.substring(32);
                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,disName.trim());

                    canvasFormatting.textNormalTwentyLeft(paint,canvas,330,display_y,bounds,String.valueOf(d.getQuantity()).trim());
                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,restOfDisplayName.trim());


                    if (d.getOrder_child_options().size() > 0) {
                        for (Order_child_option orderChildOption : d.getOrder_child_options()) {
                            display_y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,orderChildOption.getQty().intValue() + "x"+orderChildOption.getTitle());
                        }
                    }
                    if (dataList.getBilling_type() != 4) {
                        if (!d.getItem_note().isEmpty() && !d.getItem_note().equalsIgnoreCase("null")) {
                            display_y += line_spacing;
                            canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"(Note:" + d.getItem_note() + ")");
                        }
                    }
                }


                index++;
            }
            display_y += line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");


            // A null instruction string throws inside this block and is swallowed, so no note row
            // or separator is drawn.
            try {
                // Instructions of up to 50 characters print on one "Note:" row. Longer text prints
                // the first 50, then characters 50 to the end if the total is at most 100, or from
                // 100 onward if it is longer. For example, 120 characters print 0 to 49 and 100 to
                // 119, and characters 50 to 99 are skipped.
                if (dataList.getInstructions().trim().length() <= 50) {


                    display_y += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"Note: " + dataList.getInstructions());

                } else {
                    String remarks = dataList.getInstructions();
                    String copyString = remarks;
                    String line1 = remarks;

                    display_y += line_spacing;
                    String firstLine = remarks.substring(0, 50);

                    canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,firstLine);

                    if (copyString.length() <= 100) {
                        copyString = copyString.substring(50, copyString.length());
                        display_y += line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,copyString);

                    }
                    if (line1.length() > 100) {
                        line1 = line1.substring(100);
                        display_y += line_spacing;
                        canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,line1);

                    }
                    display_y += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");

                }
            } catch (Exception e) {

            }

            // The row is reserved before the try, so if there is no payment entry a blank row
            // stays in its place.
            display_y += line_spacing;
            try {
                // Only the first payment entry is printed; a missing list or entry is ignored.
                canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"Payment Mode :" + ((DigitalOrderPayment) dataList.getTmpos_order_payment().get(0)).getPayment_option());
            }
            catch (Exception e){}
            try {
                // Customer details print only when the name is non-empty. A null name throws and
                // skips the whole block, and a null phone prints as "null".
                if (!dataList.getCust_name().equals("")) {
                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"Customer :" + dataList.getCust_name());

                    display_y += line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"Phone    : " + dataList.getPhone());

                    // Only one address line is shown, and line 2 is used only when line 1 is null.
                    if (dataList.getLine_1() != null) {
                        display_y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"Address    : " + dataList.getLine_1());
                    } else if (dataList.getLine_2() != null) {
                        display_y += line_spacing;
                        canvasFormatting.textNormalTwentyLeft(paint,canvas,display_y,bounds,"Address    : " + dataList.getLine_2());
                    }

                    display_y += line_spacing;
                    canvasFormatting.textBoldTwentyLeft(paint,canvas,display_y,bounds,"------------------------------------------------");

                }
            }
            catch (Exception e){

            }

            try {
                // display_y is the height actually drawn plus a 50-pixel margin; it is passed to
                // the print paths in place of the bitmap height, so rows below it are not sent.
                display_y += 50;
                // print_support chooses the output: 0 or any unknown value uses printImage7, 1
                // sends ESC/POS bitmap bytes, and 2 uses the iMin PrinterHelper service.
                if (print_support==0)
                    fontStyleSelection.printImage7(text, mark, bitmap, display_y);
                else if (print_support == 1){
                    byte[] datas = ESCUtil.printBitmap(bitmap,display_y,0);
                    fontStyleSelection.sendData(mark,datas);
                    }else if (print_support == 2){
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(bitmap, (INeoPrinterCallback)null);
                    // The black block is 384 dots wide on 58mm paper and 576 otherwise. The bitmap
                    // is printed both before and after the block.
                    PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType()== 58?384:576)), (INeoPrinterCallback)null);
                    PrinterHelper.getInstance().printBitmapWithAlign(bitmap, 0, new INeoPrinterCallback() {
                        @Override
                        public void onRunResult(boolean isSuccess) throws RemoteException {
                        }
                        @Override
                        public void onReturnString(String value) throws RemoteException {
                        }
                        @Override
                        public void onRaiseException(int code, String msg) throws RemoteException {
                        }
                        @Override
                        public void onPrintResult(int code, String msg) throws RemoteException {
                        }
                    });
                    // The iMin path feeds and cuts itself. It then still goes on to the Bluetooth
                    // feed and cut on mark below.
                    PrinterHelper.getInstance().printAndFeedPaper(10);
                    PrinterHelper.getInstance().partialCut();

                    }
                    else
                    fontStyleSelection.printImage7(text, mark, bitmap, display_y);
                // This runs for every print_support value, including 2.
                fontStyleSelection.feedCutBluetoothNew(mark);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

}
