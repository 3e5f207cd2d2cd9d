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
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class FifityEightMMTwoInchBluetooth implements PrinterSizeSelection{
    /**
     * This pattern keeps at most two decimals and drops trailing zeros.
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");
    MposRepository mposRepository;
    OutputStream os;
    OutputStream os1;
    String currency = "";

    // Prints a due payment report: lays out the store header, the due list and the footer
    // on a bitmap, then sends the bitmap to the chosen print path.
    @Override
    public int printDueReports(
            Context context,
            MposRepository mposRepository,
            List<tmpos_due_payments> finalduepaymentList,
            OutputStream outputStream,
            int print_support
    ){
        this.mposRepository=mposRepository;
        os=outputStream;
        os1=outputStream;

        float totalDueAmt=0.0f;

        CanvasFormatting canvasFormatting = new CanvasFormatting();
        Rect mTextPaintRect = new Rect();
        // initialize the variable for print canvas width, height , layout.

        // line spacing between printed lines, default 30
        int line_spacing = SharedPref.read("line_spacing", 30);

        // The bitmap height is fixed before drawing: 50 px for each due row plus 1200 px for the
        // header and footer. For example, 10 dues give 1700 px. Each row moves down by
        // line_spacing, so rows stay on the bitmap only while that spacing fits within the 50 px
        // given to each row.
        int initial_height =  (finalduepaymentList.size()*50) +1200;
        // The canvas is 400 px wide, and xPos is its centre (200), which all centred text uses.
        Bitmap imageBitmap = Bitmap.createBitmap(400, initial_height, Bitmap.Config.ARGB_8888);

        // create a dummy canvas and filled with white color.
        Canvas canvas = new Canvas(imageBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);

        // text size
        paint.setTextSize(25);

        // font view position on canvas.
        paint.setTextAlign(Paint.Align.CENTER);

        // initial height and width
        int xPos = (canvas.getWidth() / 2);
        // yPos starts one spacing down, and every line adds line_spacing before drawing, so the
        // first text sits at twice line_spacing.
        int yPos = line_spacing;

        // Bluetooth Printer ESC Command styles
        FontStyleSelection fontStyleSelection = new FontStyleSelection();

        try {
            //1.---ESC ! 3 print mode
            byte[] printformat = new byte[]{0x1B, 0x21, 3};
            // os and os1 hold the same stream, so the ESC ! 3 mode bytes reach the printer twice.
            os.write(printformat);
            os1.write(printformat);

            //2.----if any due data present
            if (finalduepaymentList.size() > 0) {

                MyUtility myUtility = new MyUtility();
                String name = SharedPref.read("store_name", "");
                String alt_name = SharedPref.read("alternative_outlet_name", "");
                String user_line_1 = SharedPref.read("user_line_1", "");
                String store_phone = SharedPref.read("store_phone", "");
                String store_email = SharedPref.read("stores_email", "");
                String store_website = SharedPref.read("stores_website", "");
                String field1 = SharedPref.read("field1", "");
                String field2 = SharedPref.read("field2", "");
                String field3 = SharedPref.read("field3", "");
                String field4 = SharedPref.read("field4", "");
                String field5 = SharedPref.read("field5", "");
                String store_note = SharedPref.read("stores_note", "");
                // round_off_value is used as a format pattern for every amount. With the default
                // "%.1f", a value of 12.345 prints as 12.3.
                String round_off_value = SharedPref.read("round_off", "%.1f");

                //3.-----------Store details--------------------------------------------
                // print bitmap store name
                try {
                    // Names of up to 19 trimmed characters print on one line. Longer names are cut
                    // at the untrimmed 19th character, and the rest goes on a second line without
                    // further wrapping. For example, a 30-character name prints 19 and then 11.
                    if (name.trim().length() <= 19) {
                        yPos = yPos + line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());

                    } else {
                        int i = 19;
                        yPos = yPos + line_spacing;
                        String sub = name.substring(0, i);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, sub.toUpperCase());

                        yPos = yPos + line_spacing;
                        name = name.substring(i);
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, name.toUpperCase());
                    }

                } catch (Exception e) {
                }

                try {
                    // print bitmap alternative store name
                    if (!(alt_name.isEmpty()) && !alt_name.equals("null")) {
                        if (alt_name.trim().length() <= 19) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());

                        } else {
                            int i = 19;
                            yPos = yPos + line_spacing;
                            String sub = alt_name.substring(0, i);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, sub.toUpperCase());

                            yPos = yPos + line_spacing;
                            alt_name = alt_name.substring(i);
                            canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, xPos, yPos, alt_name.toUpperCase());
                        }
                    }
                } catch (Exception e) {
                }


                try {
                    // print bitmap with store address details
                    if (!user_line_1.isEmpty() && !user_line_1.equals("null")) {

                        // The address wraps at 36 characters. At most two lines are drawn: the
                        // first 36 characters, then the remainder. If the remainder is longer than
                        // 36, only its first 36 characters are printed, because each nested
                        // substring keeps the whole string it came from.
                        if (user_line_1.length() < 36) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1);

                        } else {
                            yPos = yPos + line_spacing;
                            String user_line_1_sub = user_line_1.substring(0, 36);
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_1_sub);

                            String user_line_2_sub = user_line_1.substring(36, user_line_1.length());

                            try {
                                if (user_line_2_sub.length() > 36) {

                                    String user_line_3_sub = user_line_2_sub.substring(0, user_line_2_sub.length());

                                    if (user_line_3_sub.length() > 36) {

                                        String user_line_4_sub = user_line_3_sub.substring(0, user_line_3_sub.length());

                                        if (user_line_4_sub.length() > 36) {
                                            yPos = yPos + line_spacing;
                                            String user_line_5_sub = user_line_4_sub.substring(0, 36);
                                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_5_sub);
                                        } else {
                                            yPos = yPos + line_spacing;
                                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_4_sub);
                                        }

                                    } else {
                                        yPos = yPos + line_spacing;
                                        canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_3_sub);
                                    }
                                } else {
                                    yPos = yPos + line_spacing;
                                    canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, user_line_2_sub);
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // print bitmap with store phone number details

                yPos = yPos + line_spacing;
                // The phone line is always drawn, even when no phone is stored, in which case only
                // the label prints.
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Contact No : " + store_phone);

                try {
                    // print bitmap with store email details
                    if (store_email != null) {
                        // Only null and "null" are skipped here. An empty email still prints its
                        // "Email : " label. The website and field checks below follow the same
                        // rule.
                        if (!store_email.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Email : " + store_email);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // print bitmap with store website details
                    if (store_website != null) {
                        if (!store_website.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, "Website :" + store_website);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    if (field1 != null) {
                        if (!field1.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field1);

                        }
                    }
                } catch (Exception e) {
                }


                try {
                    if (field2 != null) {
                        if (!field2.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field2);

                        }
                    }
                } catch (Exception e) {
                }


                try {
                    // Store notes
                    if (store_note != null) {
                        if (!store_note.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, store_note);
                        }
                    }
                } catch (Exception e) {
                }

                //---------------------------store details end-----------------------//

                //todays date
                yPos = yPos + line_spacing;
                canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, myUtility.getDatabaseFormatedDate() + ", " + myUtility.getTime());

                //Title For Due Amount
                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint, canvas, xPos, yPos, "DUE PAYMENT REPORT");


                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, mTextPaintRect, "------------------------------------------------");

                yPos=yPos+line_spacing;
                canvasFormatting.textNormalEighteenLeft(paint, canvas, yPos, mTextPaintRect,"Customer             Due Amount               Order ID");

                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, mTextPaintRect, "------------------------------------------------");

                double totalTaxAmt=0.0;
                df2.format(totalTaxAmt);
                // counts starts at 1 and rises once per row, so counts-1 in the summary equals the
                // number of dues printed.
                int counts=1;

                // Each due takes one row in three columns: the customer mobile at the left margin,
                // the amount at x 180 and the order id at x 290. This matches the header text
                // drawn just above.
                for(Iterator<tmpos_due_payments> it = finalduepaymentList.iterator(); it.hasNext(); ) {
                    tmpos_due_payments itemVModel=it.next();
                    yPos=yPos+line_spacing;

                    canvasFormatting.textNormalFifteenLeft(paint, canvas, yPos, mTextPaintRect, String.valueOf(itemVModel.getCust_mobile()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 180, yPos, mTextPaintRect, String.format(round_off_value,itemVModel.getDue_amount()));
                    canvasFormatting.textNormalFifteenLeft(paint, canvas, 290, yPos, mTextPaintRect,itemVModel.getOrder_id());

                    // The total is kept in a float, so it may differ slightly from the exact sum
                    // of the listed amounts before it is formatted.
                    totalDueAmt+=itemVModel.getDue_amount();
                    counts++;

                }

                yPos=yPos+line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, mTextPaintRect, "------------------------------------------------");
                yPos=yPos+line_spacing;
                canvasFormatting.textNormalTwentyLeft(paint, canvas, yPos, mTextPaintRect, "Due Info:"+"Dues count-"+String.valueOf(counts-1)+" Amount -"+currency+" "+String.format(round_off_value,totalDueAmt));

                try {
                    if (field3 != null) {
                        if (!field3.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field3);
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    if (field4 != null) {
                        if (!field4.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field4);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //----------------------------//
                try {
                    if (field5 != null) {
                        if (!field5.equals("null")) {
                            yPos = yPos + line_spacing;
                            canvasFormatting.textNormalTwentyCenter(paint, canvas, xPos, yPos, field5);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, mTextPaintRect, "------------------------------------------------");


                //5.----------------Powered By--------

                yPos = yPos + line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint, canvas, xPos, yPos, "Powered By TMBill (V.10.6.96)");

                yPos = yPos + line_spacing;
                canvasFormatting.textBoldTwentyLeft(paint, canvas, yPos, mTextPaintRect, "------------------------------------------------");

                //4.-----------PRINT IMAGE----------
                yPos=yPos+50;
                // print_support chooses the output path. 0 and any unknown value go through
                // printImage7 on the stream, 1 sends ESC raster bitmap bytes, and 2 uses the iMin
                // printer service and ignores the stream.
                if(print_support==0) {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(print_support==1) {
                    fontStyleSelection.sendData(os, ESCUtil.printBitmap(imageBitmap,yPos,0));
                }else if(print_support==2){
                    // The printer service is started before each use of PrinterHelper in this
                    // path.
                    PrinterHelper.getInstance().initPrinterService(context);
                    PrinterHelper.getInstance().printBitmap(imageBitmap,null);

                    // The black block width follows the paper size: 384 dots for 58 mm paper and
                    // 576 otherwise.
                    byte[] bytes = BytesUtils.initBlackBlock(PrinterHelper.getInstance().getPrinterPaperType()==58?384:576);

                    PrinterHelper.getInstance().sendRAWData(BytesUtils.printBitmap(bytes),null);

                    // The callbacks are empty, so print results and errors from the iMin service
                    // are not acted on here.
                    PrinterHelper.getInstance().printBitmapWithAlign(imageBitmap, 0,new INeoPrinterCallback() {
                        @Override
                        public void onRunResult(boolean success) throws RemoteException {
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

                    // The iMin path feeds 10 units and makes a partial cut itself, in addition to
                    // the stream feed and cut that follows.
                    PrinterHelper.getInstance().printAndFeedPaper(10);

                    PrinterHelper.getInstance().partialCut();
                }else {
                    try {
                        fontStyleSelection.printImage7("Hello World", os, imageBitmap, yPos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                //6.-------FEED AND CUT----------------
                try {
                    // The feed and cut go to the stream after every path once the bitmap has been
                    // printed.
                    fontStyleSelection.feedCutBluetooth(os);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else { //IF DATA to print not present
                try {
                    fontStyleSelection.feedCutBluetoothNew(os);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The method always returns 1, whether or not anything was printed.
        return 1;
    }
}
