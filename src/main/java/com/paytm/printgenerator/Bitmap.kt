/*
 * Two Bitmap extensions prepare images: one rotates by a Rotation, the other shrinks
 * proportionally to fit a height and width box. Both hand back the receiver itself when no change
 * is needed, so callers must not assume they get a new bitmap.
 */
package com.paytm.printgenerator

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.rotate(angle: Rotation): Bitmap = if (angle == Rotation.NO_ROTATION) this else Matrix().let { t ->
    t.postRotate(angle.degrees())
    Bitmap.createBitmap(this, 0, 0, this.width, this.height, t, true)
}

/**
 * Only ever shrinks, keeping the aspect ratio; a requiredHeight of 0 means no height limit.
 * Example: an image 200 wide and 400 high, with a box 300 high and 100 wide, first becomes 150x300
 * and then 100x200.
 */
fun Bitmap.createBitmapToFit(requiredHeight: Int, requiredWidth: Int): Bitmap {
    var height = this.height
    var width = this.width

    if (height > width) {
        // image is long
        if (requiredHeight != 0 && requiredHeight <= height) {
            // height is longer than the required
            width = (width * (requiredHeight.toFloat() / height)).toInt()
            height = requiredHeight
        }
        if (width > requiredWidth) {
            val scaleFactor: Float = requiredWidth.toFloat() / width
            width = (width * scaleFactor).toInt()
            height = (height * scaleFactor).toInt()
        }
    } else {
        // width is longer or equal
        if (requiredWidth <= width) {
            height = (height * (requiredWidth.toFloat() / width)).toInt()
            width = requiredWidth
        }
        if (height > requiredHeight && requiredHeight != 0) {
            val scaleFactor: Float = requiredHeight.toFloat() / height
            width = (width * scaleFactor).toInt()
            height = (height * scaleFactor).toInt()
        }
    }

    return when {
        height == this.height && width == this.width -> this
        else -> Bitmap.createScaledBitmap(this, width, height, true)
    }
}
