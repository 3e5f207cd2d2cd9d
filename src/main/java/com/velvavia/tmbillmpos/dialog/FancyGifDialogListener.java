/*
 * Declares a single no-argument OnClick callback that returns nothing.
 */
package com.velvavia.tmbillmpos.dialog;

public interface FancyGifDialogListener {
    void OnClick();
}
