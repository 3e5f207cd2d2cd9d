/*
 * Page background colours held as platform colour ints, with white the only one.
 */
package com.paytm.printgenerator

import android.graphics.Color

enum class PageColor(private val color: Int) {
    WHITE(Color.WHITE);

    fun colorValue(): Int = color
}
