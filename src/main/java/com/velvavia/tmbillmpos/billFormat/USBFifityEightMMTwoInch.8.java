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
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Builds the 58 mm USB printer version of the item-wise report as a single bitmap, 400 px wide,
 * wrapped in a USBBillQRcode.
 */
public class USBFifityEightMMTwoInch {
    MposRepository mposRepository;
    OutputStream os;
    DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * Kept empty here, so the grand total line reads "Total of all items: " followed directly by
     * the amount.
     */
    String currency = "";

    // Renders the item-wise fulfilled orders report onto a bitmap for the 58 mm printer.
    public USBBillQRcode printItemwiseReports(Context context, MposRepository mposRepository, List<tmpos_order_child> finalItemwiseReportList, OutputStream outputStream, float fullfilled_total, String heading){
        this.mposRepository = mposRepository;
        USBBillQRcode usbBillQRcode;
        CanvasFormatting canvasFormatting =new CanvasFormatting();
        Rect rect = new Rect();
        int size = finalItemwiseReportList.size();
        // The height is only an estimate: 50 px per item plus 1200 px for the header and footer,
        // so 10 items give 1700 px. It must stay at least as tall as the final y_axis, because the
        // reconfigure at the end can only shrink within this allocation.
        int final_size = (size*50)+1200;

        Bitmap outputImage = Bitmap.createBitmap(400, final_size, Bitmap.Config.ARGB_8888);
        // Every text row moves down by this preference value, 30 px by default. The first row
        // starts one spacing below the top.
        int line_spacing = SharedPref.read("line_spacing", 30);
        int y_axis = line_spacing;

        Canvas canvas = new Canvas(outputImage);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE);
        paint.setTextSize(25f);
        paint.setTextAlign(Paint.Align.CENTER);
        // With the 400 px width this is x = 200, the anchor for all centred text.
        int center = canvas.getWidth() / 2;

        render:
        try {
            byte[] PrinterSelection = new byte[]{0x1b, 0x21, 0x03};
            // Nothing to list: the blank bitmap is still returned
            if (finalItemwiseReportList.size() == 0) {
                break render;
            }

            FontStyleSelection fontStyleSelection = new FontStyleSelection();
            MyUtility myUtility = new MyUtility();
            String store_name = SharedPref.read("store_name", "");
            String store_address = SharedPref.read("user_line_1", "");
            String store_number = SharedPref.read("store_phone", "");
            String store_email = SharedPref.read("stores_email", "");
            String store_website = SharedPref.read("stores_website", "");
            String field1 = SharedPref.read("field1", "");
            String field2 = SharedPref.read("field2", "");
            String field3 = SharedPref.read("field3", "");
            String field4 = SharedPref.read("field4", "");
            String stores_note = SharedPref.read("stores_note", "");
            // This preference is a String.format pattern, not a number. With the default "%.1f",
            // 12.34 prints as "12.3". It applies to every amount on the report.
            String round_off_value = SharedPref.read("round_off", "%.1f");

            try {
                if (!store_name.isEmpty() && !store_name.equals("null") ) {
                    // The length test uses the trimmed name, but the split below cuts the
                    // untrimmed name at 19 characters. Anything after that goes on a second line
                    // with no further wrapping.
                    if (store_name.trim().length() <= 19){
                        y_axis += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_axis, store_name.toUpperCase());
                    }else{
                        String name1 = store_name.substring(0,19);
                        y_axis += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_axis, name1.toUpperCase());
                        String name2 = store_name.substring(19);
                        y_axis += line_spacing;
                        canvasFormatting.textBoldTwentyFiveCenter(paint, canvas, center, y_axis, name2.toUpperCase());
                    }

                }

            } catch (Exception ex) {

            }

            try {
                if (!store_address.isEmpty() && !store_address.equals("null")) {
                    // Addresses are cut at 36 characters. Only one continuation line is drawn,
                    // however long the remainder is.
                    if (store_address.length() < 36) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, store_address);
                    } else {
                        y_axis += line_spacing;
                        String address1 = store_address.substring(0, 36);
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, address1);
                        String address2 = store_address.substring(36);
                        try {
                            if (!address2.equals("")) {
                                y_axis += line_spacing;
                                canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, address2);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {

            }

            // Only the literal text "null" suppresses this line. An empty stored value still
            // prints the label.
            if (store_number != null) {
                try {
                    if (store_number.equals("null")) {
                    } else {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, "Contact No : " + store_number);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (store_email != null) {
                try {
                    if (store_email.equals("null")) {
                    } else {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, "Email : " + store_email);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (store_website != null) {
                try {
                    if (store_website.equals("null")) {

                    } else {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis,"Website :" + store_website);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // The free-form fields and the note print only when their stored text is not "null".
            // Each one adds one row.
            if (field1 != null) {
                try {
                    if (!field1.equals("null")) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center, y_axis, field1);
                    }

                } catch (Exception ex) {

                }
            }

            if (field2 != null) {
                try {
                    if (!field2.equals("null")) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas,center,y_axis, field2);
                    }

                } catch (Exception ex) {

                }
            }

            if (field3 != null) {
                try {
                    if (!field3.equals("null")) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas,center,y_axis, field3);
                    }
                } catch (Exception ex) {

                }
            }

            if (field4 != null) {
                try {
                    if (!field4.equals("null")) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas, center,y_axis, field4);
                    }
                } catch (Exception ex) {
                }
            }

            if (stores_note != null) {
                try {
                    if (!stores_note.equals("null")) {
                        y_axis += line_spacing;
                        canvasFormatting.textNormalTwentyCenter(paint, canvas,center,y_axis, stores_note);
                    }

                } catch (Exception ex) {

                }
            }

            double total_tax = 0.0;
            try {
                df2.format(total_tax);
                float total_fullfilled_amount =0;
                float total_item_qty = 0;

                y_axis += line_spacing;
                String texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);

                y_axis += line_spacing;
                canvasFormatting.textBoldTwentyCenter(paint,canvas,center,y_axis,heading);

                y_axis += line_spacing;
                texttoprint = "( For fulfilled and free orders only )";
                canvasFormatting.textNormalTwentyCenter(paint,canvas,center,y_axis,texttoprint);

                y_axis += line_spacing;
                texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);
                y_axis += line_spacing;
                texttoprint = "Name                                        Qty     Amount";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);
                y_axis += line_spacing;
                texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);
                // Quantity and amount totals are added for every entry before the layout branch,
                // so both title layouts count toward the totals in the same way.
                for(tmpos_order_child finalItemwiseReport:finalItemwiseReportList){
                    String name = finalItemwiseReport.getTitle();

                    total_item_qty +=finalItemwiseReport.getQuantity();
                    total_fullfilled_amount +=finalItemwiseReport.getTotal();



                    // Titles longer than 30 characters take two rows: the first 30 characters plus
                    // a hyphen with the figures, then the rest. This uses one more line_spacing
                    // than the 50 px per item the height estimate allows for.
                    if (name.length()>30){
                        // Long titles are split: the first 30 characters with the figures, the rest on the next line
                        String first = name.substring(0,30);
                        String first_line = first + "-";
                        y_axis += line_spacing;

                        canvasFormatting.textNormalFifteenLeft(paint,canvas,y_axis,rect,first_line.trim());

                        String quantity = String.valueOf(finalItemwiseReport.getQuantity()).trim();
                        // Quantity and amount are drawn at fixed x positions, 270 and 310. They
                        // line up under the Qty and Amount headings only at this font size.
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,270,y_axis,rect,quantity);

                        Float f3 =  finalItemwiseReport.getTotal();
                        String amount = String.format(round_off_value,f3).trim();
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,310,y_axis,rect,amount);
                        String second = name.substring(30);
                        y_axis += line_spacing;
                        canvasFormatting.textNormalFifteenLeft(paint,canvas,y_axis,rect,second.trim());
                    }else{
                        name = finalItemwiseReport.getTitle().trim();
                         int string_length = name.length();
                         int remaining_value = 30 - string_length;
                         for (int j = 0;j < remaining_value;j++){
                             name += " ";
                         }
                        y_axis += line_spacing;
                         canvasFormatting.textNormalFifteenLeft(paint,canvas,y_axis,rect,name.trim());
                        name = String.valueOf(finalItemwiseReport.getQuantity()).trim();
                         canvasFormatting.textNormalFifteenLeft(paint,canvas,270,y_axis,rect,name.trim());
                        Float total = finalItemwiseReport.getTotal();
                         name = String.format(round_off_value,total);
                         canvasFormatting.textNormalFifteenLeft(paint,canvas,310,y_axis,rect,name.trim());
                    }
                }



                y_axis += line_spacing;
                texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);

                y_axis += line_spacing;
                // df2 ("#.##") drops trailing zeros and rounds to two places, so 3.0 prints as "3"
                // and 2.456 as "2.46".
                String total_tax_amount_text = "Total all item quantity:" + String.valueOf(df2.format(total_item_qty));
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,total_tax_amount_text);

                y_axis += line_spacing;
                // The grand total uses the same round-off pattern as the item rows, so each row
                // and the total are rounded the same way. The rounded rows may still not add up
                // exactly to the printed total.
                String paid_via_text = "Total of all items:" + currency+ " " +String.format(round_off_value,total_fullfilled_amount);
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,paid_via_text);

                y_axis += line_spacing;
                texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);

                y_axis += line_spacing;
                canvasFormatting.textNormalFifteenCenter(paint,canvas,center,y_axis,"Powered By TMBill (V.10.6.96)");

                y_axis += line_spacing;
                texttoprint = "------------------------------------------------";
                canvasFormatting.textBoldTwentyLeft(paint,canvas,y_axis,rect,texttoprint);

                // Extra bottom margin, so the last dashed rule is not clipped when the bitmap is
                // cropped to y_axis.
                y_axis +=50;


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }catch (Exception ex){
           ex.printStackTrace();
        }

        // The bitmap is cropped to the height actually used. reconfigure throws if y_axis needs
        // more memory than the original allocation, so the estimate at the top must never fall
        // short. For an empty list, y_axis is still one line_spacing, and a blank strip of that
        // height is returned.
        outputImage.reconfigure(400, y_axis, Bitmap.Config.ARGB_8888);

        usbBillQRcode = new USBBillQRcode();
        usbBillQRcode.setBill_bitmap(outputImage);
        return usbBillQRcode;
    }

}
