/*
 * Three fixed text sizes. sizeValue and size both return the same pixel value.
 */
package com.paytm.printgenerator

/**
 * Text sizes in pixels on the 384 px wide page.
 */
enum class FontSize(private val pixels: Float) {
    FONT_SMALL(18f),
    FONT_NORMAL(22f),
    FONT_BIG(30f);

    fun sizeValue(): Float = pixels

    fun size(): Float = pixels
}
