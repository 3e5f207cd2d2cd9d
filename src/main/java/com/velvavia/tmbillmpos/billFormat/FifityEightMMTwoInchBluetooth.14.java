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
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import java.io.IOException;
import java.io.OutputStream;

public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection {

    OutputStream os1;
    MposRepository mposRepository;
    OutputStream os;

    String currency="";

    @Override
    public int printOnlineKOT(Context context, MposRepository mposRepository, OnlineOrder onlineOrderModel, OutputStream os, int print_support) {
        // The repository and both stream fields hold the caller's objects for later use by this
        // instance. They are not copied.
        this.mposRepository = mposRepository;
        this.os = os;
        os1 = os;
        // If no currency is stored, this is null.
        currency = SharedPref.read("currency", null);

        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        Rect bounds = new Rect();

        int size = onlineOrderModel.getJsonData().getOrder().getItems().size();

        // The bitmap height grows with the item count. With 4 items it is 500 + 50*4 = 700 px, on
        // a fixed width of 400 px. Each line advances yPos by line_spacing, which defaults to 30.
        int final_size = 500+(50*size);

        int final_qr_size = 50;
        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Bitmap imageBitmap = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        int line_spacing=SharedPref.read("line_spacing",30);

        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centered text is anchored at half the canvas width, which is 200 px.
        int xPos = (canvas.getWidth() / 2);
        int yPos = line_spacing;

        // With no items, none of the header or body is drawn, but the blank bitmap is still sent
        // to the printer below.
        if(onlineOrderModel.getJsonData().getOrder().getItems().size()!=0)
        {
            MyUtility myUtility = new MyUtility();
            String.valueOf(myUtility.getOrderId());

            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos,"Online KOT");
            String store_name=SharedPref.read("store_name",null);

            try{
                // A missing store name or a failed read only skips this line. Drawing of the rest
                // continues.
                int show_store_name=SharedPref.read("show_store_name",0);
                if(show_store_name==1){
                    yPos=yPos+line_spacing;
                    //bold 25
                    canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos,store_name);
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }




            yPos=yPos+line_spacing;
            //normal 20
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,myUtility.getDatabaseFormatedDate()+", "+myUtility.getTime());
            yPos=yPos+line_spacing;
            //bold 20
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


                yPos=yPos+line_spacing;
                //normal 20
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,"Customer  :"+onlineOrderModel.getJsonData().getCustomer().getName());

            yPos=yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,"Order Id  :"+onlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());

            yPos=yPos+line_spacing;
            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos,"Platform  :"+onlineOrderModel.getJsonData().getOrder().getDetails().getChannel());


            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            yPos=yPos+line_spacing;
            //bold 20
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "Item Name                                             Qty");
            yPos=yPos+line_spacing;
            //bold 20
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            int i = 1;
            for(Item itemModel:onlineOrderModel.getJsonData().getOrder().getItems()){

                String item_name=String.valueOf(i);
                StringBuilder optionstoAdd = null;
                try {
                    optionstoAdd = new StringBuilder();
                    for (OptionsToAdd addonItemModel : itemModel.getOptionsToAdd()) {
                        optionstoAdd.append(addonItemModel.getTitle()).append(",");
                    }
                    // An empty or null option list throws here or in the loop above; the catch
                    // leaves the builder empty, so the checks below treat it as "no options".
                    optionstoAdd.deleteCharAt(optionstoAdd.length() - 1);
                    optionstoAdd.append(")");
                }
                catch (Exception e){
                    e.printStackTrace();
                }


                StringBuilder optionstoRemove = null;
                try {
                    optionstoRemove = new StringBuilder();
                    for (OptionsToRemove removeOptionModel : itemModel.getOptionsToRemove()) {
                        optionstoRemove.append(removeOptionModel.getTitle()).append(",");
                    }
                    // Same rule as for added options: an empty or null remove list leaves this
                    // builder empty rather than null.
                    optionstoRemove.deleteCharAt(optionstoRemove.length() - 1);
                    optionstoRemove.append(")");
                }
                catch (Exception e){
                    e.printStackTrace();
                }


                item_name=item_name+"."+itemModel.getTitle();


                // Each option list already ends with ")", so only the opening tag is added here.
                // For example, "1.Tea(ADD-Sugar,Milk)" or "2.Tea(ADD-Sugar)(REMOVE-Ice)".
                if((optionstoAdd!=null && optionstoAdd.length()!=0 )&&(optionstoRemove==null || optionstoRemove.length()==0))
                {
                    item_name=item_name+"(ADD-"+optionstoAdd;
                }

                else if((optionstoAdd==null || optionstoAdd.length()==0) && (optionstoRemove!=null && optionstoRemove.length()!=0))
                {
                    item_name=item_name+"(REMOVE-"+optionstoRemove;
                }
                else if((optionstoAdd!=null && optionstoAdd.length()!=0) && (optionstoRemove!=null && optionstoRemove.length()!=0))
                {
                    item_name=item_name+"(ADD-"+optionstoAdd+"(REMOVE-"+optionstoRemove;
                }



                // Thirty-five characters is the text budget left of the quantity column, which is
                // drawn at x=330 on the same row.
                if(item_name.length()<=35){

                    // The padding below is trimmed off again before drawing, so the quantity
                    // position comes only from the fixed x=330.
                    item_name=item_name.trim();
                    int right_space=35-item_name.length();
                    for(int j=0;j<right_space;j++){
                        item_name=item_name+" ";
                    }

                    yPos=yPos+line_spacing;
                    //normal 20
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas,330, yPos, bounds, String.valueOf(itemModel.getQuantity()).trim());
                }
                else{
                    // A longer name takes two rows. The first row holds characters 0–34 and the
                    // quantity.
                    String item_name1 = item_name;
                    item_name=item_name.substring(0,35);
                    // The second row starts at index 32, so its first three characters repeat the
                    // end of the first row.
                    item_name1=item_name1.substring(32);
                    yPos=yPos+line_spacing;
                    //normal 20
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name.trim());
                    canvasFormatting.textNormalTwentyLeft(paint, canvas,330, yPos, bounds, String.valueOf(itemModel.getQuantity()).trim());
                    yPos=yPos+line_spacing;
                    canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, bounds, item_name1.trim());
                }

                i++;

            }



            //bold 20
            yPos=yPos+line_spacing;
            canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");

            // Instructions are drawn in rows of 50 characters at size 18.
            if(onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions()!=null) {

            try{
            String instructions = onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions();
            // The length check uses the trimmed text, but the untrimmed text is drawn.
            if(instructions.trim().length()<=50)
            {
                //normal 18  [ Max Char 50]
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, onlineOrderModel.getJsonData().getOrder().getDetails().getInstructions());
            }

            else{


                String instructions1 = instructions;
                String instructions2 = instructions;

                yPos=yPos+line_spacing;
                String instruction1=instructions.substring(0,50);
                canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, instruction1);


                if(instructions1.length()<=100)
                {
                    yPos=yPos+line_spacing;
                    String instruction2=instructions1.substring(50,instructions1.length());
                    canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, instruction2);
                }

                if(instructions2.length()>100)
                {
                    yPos=yPos+line_spacing;
                    String instruction3=instructions2.substring(100);
                    canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, bounds, instruction3);
                }

                yPos=yPos+line_spacing;
                //bold 20
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, bounds, "------------------------------------------------");


            }

            // This extra 50 px is added only when instructions are present and no exception
            // occurred before this point.
            yPos=yPos+final_qr_size;
        }
            catch (Exception e){
            e.printStackTrace();
            }
        }


            // This tail space goes into the height passed to the printer, so a printer is given
            // the used height rather than the full bitmap height.
            yPos += 50;
            try {

                // print_support chooses the output path. 0 and any unknown value use printImage7.
                // 1 sends ESC/POS raster bytes. 2 uses the iMin service.
                if (print_support == 0) {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                } else if (print_support == 1) {
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap, yPos, 0));
                } else if (print_support == 2) {
                    // iMin printer
                    byte centerFlag;
                    // A value of 0 is passed as the alignment flag to printBitmapWithAlign.
                    centerFlag = 0;



                    // The service is initialised before every use on this path, and the bitmap is
                    // printed once here and again with alignment below.
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(imageBitmap, null);
                    int printerType = PrinterHelper.getInstance().getPrinterPaperType();

                    int printWidth;
                    // A 58 mm paper type maps to 384 dots. Every other paper type is treated as
                    // 576 dots.
                    if (printerType == 58) {
                        printWidth = 384;
                    } else {
                        printWidth = 576;
                    }
                    byte[] finalData = BytesUtils.initBlackBlock(printWidth);
                    finalData = BytesUtils.printBitmap(finalData);
                    PrinterHelper.getInstance().sendRAWData(finalData, null);

                    // All callbacks are empty, so print results and errors from the iMin service
                    // are not reported to the caller.
                    PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, centerFlag, new INeoPrinterCallback() {
                        @Override
                        public void onRunResult(boolean b) throws RemoteException {

                        }

                        @Override
                        public void onReturnString(String s) throws RemoteException {

                        }

                        @Override
                        public void onRaiseException(int i, String s) throws RemoteException {

                        }

                        @Override
                        public void onPrintResult(int i, String s) throws RemoteException {

                        }
                    });
                    PrinterHelper.getInstance().printAndFeedPaper(10);
                    PrinterHelper.getInstance().partialCut();

                } else {
                    fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                }

                // The feed-and-cut bytes go to the stream for every print_support value, including
                // the iMin path, which already cuts through PrinterHelper.
                fontStyleSelection.feedCutBluetoothNew(os);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 1 is returned in every case, including an empty order or a failed write.
        return 1;
    }

}
