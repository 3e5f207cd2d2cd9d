/*
 * Returns 1 when the screen-layout size bits of the device configuration equal the large category,
 * and 0 for every other size, including extra-large.
 */
package com.velvavia.tmbillmpos.common;

import android.content.Context;
import android.content.res.Configuration;

public class GetScreenSize {

    public int getMyScreenSize(Context context) {

        int screenSizeCategory = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        int size = 0;
        switch (screenSizeCategory) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                size = 1;
                break;
        }

        return size;
    }
}
