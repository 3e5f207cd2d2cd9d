/*
 * Builds a Page, adds one white line to it, and then drops the page.
 */
package com.velvavia.tmbillmpos.billFormat.paytm;

import com.paytm.printgenerator.PageColor;
import com.paytm.printgenerator.page.Page;

public class JavaDemo {

    public static void fun(){
        Page page = new Page();
        page.addLine(1, 0, PageColor.WHITE);
    }
}
