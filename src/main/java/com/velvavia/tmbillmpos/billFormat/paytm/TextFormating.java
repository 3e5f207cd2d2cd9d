/*
 * Helpers that add formatted rows to a print-generator Page for bills, item lists and daily
 * reports. Each method starts a new line with page.addLine(1, 0, PageColor.WHITE) and adds one or
 * more TextElement or ImageElement cells. Rows appear in the order the methods are called, so
 * callers build a receipt from top to bottom. The class keeps no state; its instance methods only
 * need some object to be called on. Header methods pair with row methods that take the same number
 * of cells.
 */
package com.velvavia.tmbillmpos.billFormat.paytm;

import android.graphics.Bitmap;

import com.paytm.printgenerator.Alignment;
import com.paytm.printgenerator.FontSize;
import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.Rotation;
import com.paytm.printgenerator.page.ImageElement;
import com.paytm.printgenerator.page.Line;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

public class TextFormating {


    /**
     * A single bold cell in normal font, centred. Every argument matches textBoldLongCenter, so
     * the two give the same line.
     */
    public void textBoldTwentyCenter(Page page,String Text){
        Line textLine = page.addLine(1,0,PageColor.WHITE);
        textLine.addElement(
                new TextElement(false, true, FontSize.FONT_NORMAL, Text, Alignment.CENTER, 0, 0, 0, 0, 0)
        );
    }

    public void textBoldLongCenter(Page page,String Text){
        Line textLine = page.addLine(1,0,PageColor.WHITE);
        textLine.addElement(
                new TextElement(false, true, FontSize.FONT_NORMAL, Text, Alignment.CENTER, 0, 0, 0, 0, 0)
        );
    }
    /**
     * Same single centred cell, but not bold; the text is printed exactly as passed.
     */
    public void textNormalLongCenter(Page page,String Text){
        Line textLine = page.addLine(1,0,PageColor.WHITE);
        textLine.addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, Text, Alignment.CENTER, 0, 0, 0, 0, 0)
        );
    }

    /**
     * Header with the fixed labels Item, Qty, Rate and Total. Its cells pass 6, 2, 2, 2 in the
     * seventh constructor argument, while the matching data rows from func pass 4, 1, 1, 1.
     */
    public static void funcNameQtyRateTotal(Page page){
        Line textLine = page.addLine(1,0,PageColor.WHITE);
        textLine.addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, "Item", Alignment.LEFT, 0, 6, 0, 0, 0)
        )
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Qty", Alignment.LEFT, 0, 2, 0, 0, 0))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Rate", Alignment.LEFT, 0,2, 0, 0, 0))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, "Total", Alignment.LEFT, 0, 2, 0, 0, 0));

    }

 

    /**
     * Cells follow the header order. price goes under "Rate" and rate under "Total", so callers
     * must pass the line total as the last argument. All values are preformatted strings.
     */
    public static void func(Page page,String itemName,String qty,String price,String rate){
        Line text1Line = page.addLine(1,0,PageColor.WHITE);
        text1Line.addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, itemName, Alignment.LEFT, 0, 4, 0, 0, 0)
        ).addElement(new TextElement(false, false, FontSize.FONT_NORMAL, qty, Alignment.LEFT, 0, 1, 0, 0, 0))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, price, Alignment.LEFT, 0, 1, 0, 0, 0))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, rate, Alignment.LEFT, 0, 1, 0, 0, 0));

    }


    /**
     * Two bold cells: the name aligned left and the quantity aligned right on the same line.
     */
    public static void funcNameQty(Page page,String itemName,String Qty){
        Line text1Line = page.addLine(1,0,PageColor.WHITE);
        text1Line.addElement(
                new TextElement(false, true, FontSize.FONT_NORMAL, itemName, Alignment.LEFT, 0, 1, 0, 0, 0)
        ).addElement(
                new TextElement(false, true, FontSize.FONT_NORMAL, Qty, Alignment.RIGHT, 0, 1, 0, 0, 0)
        );

    } 

    /**
     * Three plain cells (name, qty, rate) with 7, 2 and 3 in the seventh argument. This is a
     * layout of its own, not tied to the four-column header.
     */
    public static void func3param(Page page,String itemName,String qty,String rate){
        Line text1Line = page.addLine(1,0,PageColor.WHITE);
        text1Line.addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, itemName, Alignment.LEFT, 0, 7, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, qty, Alignment.LEFT, 0, 2, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, rate, Alignment.LEFT, 0, 3, 0, 0, 0)
        );

    }

    /**
     * Header for the daily report with seven labels. The overload below writes data rows with the
     * same seven cells in the same order.
     */
    public static void functodayReport(Page page){
        Line text1Line = page.addLine(1,0,PageColor.WHITE);
        text1Line.addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, "BillNo", Alignment.LEFT, 0, 3, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, "Qty", Alignment.LEFT, 0, 2, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, "Tax", Alignment.LEFT, 0, 2, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, "Disc", Alignment.LEFT, 0, 2, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, "Amt", Alignment.LEFT, 0, 2, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, "Sts", Alignment.LEFT, 0, 2, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, "Paid", Alignment.LEFT, 0, 2, 0, 0, 0)
        );

    }

    /**
     * The first cell joins KEY and the bill number, so KEY "3" and bill "B12" print "3) B12".
     * round_off_value is used as a String.format pattern for the tax and total cells. With "%.2f"
     * and a double total of 250.5, the cell reads "250.50". A pattern that does not fit the
     * value's type throws IllegalFormatConversionException. The quantity goes through
     * String.valueOf, and discount, state and pay mode are printed as given.
     */
    public static void functodayReport(Page page,String KEY,tmpos_order itemVModel,String round_off_value,String discount,String order_state_first_char,String PayMode){
        Line text1Line = page.addLine(1,0,PageColor.WHITE);
        text1Line.addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, KEY+") "+itemVModel.getBill_number(), Alignment.LEFT, 0, 2, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, String.valueOf(itemVModel.getQuantity()), Alignment.LEFT, 0, 2, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, String.format(round_off_value, itemVModel.getOrder_level_total_taxes()), Alignment.LEFT, 0, 2, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, discount, Alignment.LEFT, 0, 2, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, String.format(round_off_value, itemVModel.getOrder_total()), Alignment.LEFT, 0, 3, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, order_state_first_char, Alignment.LEFT, 0, 1, 0, 0, 0)
        ).addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, PayMode, Alignment.LEFT, 0, 2, 0, 0, 0)
        );

    }

    /**
     * Kitchen-style row with three plain cells: name, quantity and the KOT number, using 8, 2 and
     * 3 in the seventh argument.
     */
    public static void funcNameQtyKOtNo(Page page,String itemName,String Qty,String KOTNO){
        Line text1Line = page.addLine(1,0,PageColor.WHITE);
        text1Line.addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL,itemName , Alignment.LEFT, 0, 8, 0, 0, 0)
        ).addElement(new TextElement(false, false, FontSize.FONT_NORMAL, Qty, Alignment.LEFT, 0, 2, 0, 0, 0))
                .addElement(new TextElement(false, false, FontSize.FONT_NORMAL, KOTNO, Alignment.LEFT, 0, 3, 0, 0, 0));

    }

    /**
     * A single plain cell aligned left, for free text such as addresses or notes.
     */
    public void textNormalLongLeft(Page page,String Text){
        Line textLine = page.addLine(1,0,PageColor.WHITE);
        textLine.addElement(
                new TextElement(false, false, FontSize.FONT_NORMAL, Text, Alignment.LEFT, 0, 0, 0, 0, 0)
        );
    }

    /**
     * A single bold cell aligned left; the same as textBoldLongLeft below.
     */
    public void textBoldlLongLeft(Page page,String Text){
        Line textLine = page.addLine(1,0,PageColor.WHITE);
        textLine.addElement(
                new TextElement(false, true, FontSize.FONT_NORMAL, Text, Alignment.LEFT, 0, 0, 0, 0, 0)
        );
    }

    public void textBoldLongLeft(Page page,String Text){
        Line textLine = page.addLine(1,0,PageColor.WHITE);
        textLine.addElement(
                new TextElement(false, true, FontSize.FONT_NORMAL, Text, Alignment.LEFT, 0, 0, 0, 0, 0)
        );
    }
    /**
     * A single bold cell aligned right, in normal font.
     */
    public void textBoldLongRight(Page page,String Text){
        Line textLine = page.addLine(1,0,PageColor.WHITE);
        textLine.addElement(
                new TextElement(false, true, FontSize.FONT_NORMAL, Text, Alignment.RIGHT, 0, 0, 0, 0, 0)
        );
    }

    /**
     * Same as textBoldLongRight but with FONT_BIG, for text such as a grand total that should
     * stand out.
     */
    public void textBoldLongRightBig(Page page,String Text){
        Line textLine = page.addLine(1,0,PageColor.WHITE);
        textLine.addElement(
                new TextElement(false, true, FontSize.FONT_BIG, Text, Alignment.RIGHT, 0, 0, 0, 0, 0)
        );
    }



    /**
     * Adds the bitmap centred on its own white line, rotated 90 degrees by ImageElement. The
     * bitmap is passed straight through, so callers must size it for the paper first.
     */
    public void simpleImage(Page page,Bitmap bitmap2){
        Line imageLine1 = page.addLine(1,0,PageColor.WHITE);
        imageLine1.addElement(
                new ImageElement(bitmap2, Rotation.ROTATE_90, false, PageColor.WHITE, Alignment.CENTER, 0,0,0,0,0)
        );

    }




}
