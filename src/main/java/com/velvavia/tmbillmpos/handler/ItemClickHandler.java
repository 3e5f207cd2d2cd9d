/*
 * Declares a callback contract with five no-argument click events, none returning a value.
 */
package com.velvavia.tmbillmpos.handler;

public interface ItemClickHandler {
    void onMinusClick();
    void onPlusClick();
    void onLayoutClick();
    void onImageClick();
    void onOpenClick();
}
