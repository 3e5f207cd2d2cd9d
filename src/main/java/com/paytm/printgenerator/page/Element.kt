/*
 * Base for every printable element. It keeps the shared layout settings and renders its bitmap
 * once, on the first read of bitmap, through the subclass's generateBitmap. Width and weight
 * queries go through the parent Line set by setParent. Because the cached bitmap is never rebuilt,
 * the element must be added to its Line before the bitmap is first read.
 */
package com.paytm.printgenerator.page

import android.graphics.Bitmap
import com.paytm.printgenerator.Alignment
import com.paytm.printgenerator.ElementType

abstract class Element(
    val elementType: ElementType,
    val alignment: Alignment,
    val width: Int,
    val widthWeight: Int,
    val height: Int,
    val paddingLeft: Int,
    val paddingRight: Int
) {

    private var parent: Line? = null
    var bitmap: Bitmap? = null
        private set
        get() {
            field = field ?: generateBitmap()
            return field
        }

    fun setParent(parent: Line) {
        this.parent = parent
    }

    val parentWidth: Int
        get() {
            // Without a parent, the element measures against its own width, or against 1 when that
            // width is not set.
            return parent?.parentWidth ?: if (width > 0) width else 1
        }

    val parentTotalWeight: Int
        get() {
            return parent?.getTotalWeight() ?: 1
        }

    val imageWidth : Int
        get() = bitmap?.width ?: 0

    val imageHeight : Int
        get() = bitmap?.height ?: 0

    abstract fun generateBitmap(): Bitmap

    abstract fun isNull(): Boolean
}
