/*
 * Wraps a Sunmi printer service to print a string at font size 12, with no typeface or callback,
 * and logs any exception instead of throwing it.
 */
package com.velvavia.tmbillmpos.billFormat.sunmi;

import com.paytm.printgenerator.page.Page;
import com.sunmi.peripheral.printer.SunmiPrinterService;

public class SunmiPrintText {

    private SunmiPrinterService sunmiPrinterService;

    public void  textBoldTwentyCenter(Page page,String str){
        try {
            sunmiPrinterService.printTextWithFont(str, null,12, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
