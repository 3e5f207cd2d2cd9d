/*
 * Turns one bitmap into printer command bytes through EscCommand, sized for a 2 or 3 inch printer.
 * It returns the bytes split by USBUtility.dividePackage into chunks of at most 16000 bytes. Build
 * an instance with the printer flag and the bitmap, then call getFinalBytesForPrinting.
 */
package com.velvavia.tmbillmpos.common;

import android.graphics.Bitmap;

import com.velvavia.tmbillmpos.usb.EscCommand;
import com.velvavia.tmbillmpos.usb.GpUtils;

import java.util.ArrayList;
import java.util.Vector;

public class USBPrinting {
    Bitmap bitmap;
    int printer_flag=2;


    public USBPrinting(int printer_flag,Bitmap bitmap) {
        this.printer_flag=printer_flag;
        this.bitmap = bitmap;
    }

    public ArrayList<byte[]> getFinalBytesForPrinting(){
        EscCommand esc = new EscCommand();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addPrintAndLineFeed();
        esc.initilizePrinter();
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        // Flag 2 rasterises the bitmap at 400 dots wide; any other value uses 565.
        if (printer_flag == 2){
            esc.addRastBitImage(bitmap, 400,2); // 打印图片 //2 inch printer
        }else{
            esc.addRastBitImage(bitmap, 565,2); // 打印图片//3 inch printer
        }

        Vector<Byte> datas = esc.getCommand();
        byte[] bytes = GpUtils.ByteTo_byte(datas);
        return new USBUtility().dividePackage(bytes);
    }

}
