/*
 * Wraps a bitmap together with rotation, fit and background options, and renders through
 * ElementRenderer.renderImageElement. A null image makes isNull true, which lets a Line report
 * missing content through hasNull. Rendering still succeeds in that case and returns a blank strip
 * one pixel high.
 */
package com.paytm.printgenerator.page

import android.graphics.Bitmap
import com.paytm.printgenerator.Alignment
import com.paytm.printgenerator.ElementRenderer
import com.paytm.printgenerator.ElementType
import com.paytm.printgenerator.PageColor
import com.paytm.printgenerator.Rotation

class ImageElement(
    val image: Bitmap?,
    val rotate: Rotation = Rotation.NO_ROTATION,
    val shrinkToFit: Boolean = false,
    val backgroundColor: PageColor = PageColor.WHITE,
    alignment: Alignment = Alignment.CENTER,
    width: Int = 0,
    widthWeight: Int = 0,
    height: Int = 0,
    paddingLeft: Int = 0,
    paddingRight: Int = 0
) : Element(
    elementType = ElementType.IMAGE,
    alignment = alignment, width = width,
    widthWeight = widthWeight,
    height = height, paddingLeft = paddingLeft, paddingRight = paddingRight
) {

    override fun generateBitmap(): Bitmap {
        return ElementRenderer.renderImageElement(this)
    }

    override fun isNull(): Boolean {
        return image == null
    }
}
