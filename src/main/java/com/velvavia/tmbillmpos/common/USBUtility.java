package com.velvavia.tmbillmpos.common;

import java.util.ArrayList;

/**
 * Splits print data into chunks of bounded size for USB transfer.
 */
public class USBUtility {


    /**
     * Divide byte array kind of data into ArrayList;
     * Each item in this ArrayList only contain no more than <b>maxPackageSize</b> bytes data partially ;
     * <b>maxPackageSize</b> is now fixed value which is<b>16000</b>
     * this func may take a little bit time to finish when data size is very big ;
     * Or it will finish very quickly.
     * @param source
     * The byte array kind of data to be divided
     * @return the ArrayList with all divided data
     */
    public ArrayList<byte[]> dividePackage(byte[] source){
        // Returns null on null input, not an empty list.
        if(source == null)
            return null;
        ArrayList<byte[]> packages = new ArrayList<byte[]>();
        int maxPackageSize = 16000;
        int restCount = source.length;
        // Full chunks are taken in order from the front; for example, 35000 bytes become 16000,
        // 16000 and a final 3000.
        while(restCount >= maxPackageSize){
            byte[] buf = new byte[maxPackageSize];
            System.arraycopy(source, source.length - restCount, buf, 0, maxPackageSize);
            restCount -= maxPackageSize;
            packages.add(buf);
        }
        // Empty input yields an empty list, and an exact multiple of 16000 adds no trailing chunk.
        if(restCount > 0){
            byte[] buf = new byte[restCount];
            System.arraycopy(source, source.length - restCount, buf, 0, restCount);
            packages.add(buf);
        }
        return packages;
    }


}
