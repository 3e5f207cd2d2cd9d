/*
 * A horizontal rule element. It hands its dash size, inversion and placement to
 * ElementRenderer.renderDashElement, and always reports itself as non-null, so a Line never counts
 * it as missing content.
 */
package com.paytm.printgenerator.page

import android.graphics.Bitmap
import com.paytm.printgenerator.Alignment
import com.paytm.printgenerator.ElementRenderer
import com.paytm.printgenerator.ElementType

/**
 * Both paddings are fixed at 0, so the dash is placed across the whole measured width.
 */
class DashElement(
        val dashHeight: Int = 1,
        val dashWidth: Int = 0, // 0 means full width of the element
        val dispInvert: Boolean = false,
        alignment: Alignment = Alignment.CENTER,
        width: Int = 0,
        widthWeight: Int = 0,
        height: Int = 0
) : Element(
        elementType = ElementType.DASH,
        alignment = alignment,
        width = width,
        widthWeight = widthWeight,
        height = height,
        paddingLeft = 0,
        paddingRight = 0
) {

    override fun generateBitmap(): Bitmap {
        return ElementRenderer.renderDashElement(this)
    }

    override fun isNull(): Boolean {
        return false
    }
}
