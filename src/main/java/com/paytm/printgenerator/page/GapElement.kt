/*
 * A solid filled block used for spacing, or by DashElement as the dash bar itself. It renders
 * through ElementRenderer.renderGapElement and is never reported as null.
 */
package com.paytm.printgenerator.page

import android.graphics.Bitmap
import com.paytm.printgenerator.Alignment
import com.paytm.printgenerator.ElementRenderer
import com.paytm.printgenerator.ElementType

/**
 * The defaults give a white block 1 pixel by 1 pixel; alignment is fixed at CENTER and both
 * paddings at 0.
 */
class GapElement(
    val dispInvert: Boolean = false,
    width: Int = 1,
    widthWeight: Int = 0,
    height: Int = 1
) : Element(
    elementType = ElementType.GAP,
    alignment = Alignment.CENTER,
    width = width,
    widthWeight = widthWeight,
    height = height,
    paddingLeft = 0,
    paddingRight = 0
) {

    override fun generateBitmap(): Bitmap {
        return ElementRenderer.renderGapElement(this)
    }

    override fun isNull(): Boolean {
        return false
    }
}
