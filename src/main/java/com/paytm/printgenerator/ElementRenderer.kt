/*
 * Turns each page element into its own ARGB_8888 bitmap, which callers then stack into a printed
 * page. Every render method first gets the element width from measureWidth, which reads the width
 * the element is given by its parent Line. It then fills the bitmap with a background colour and
 * draws text, an image or a dash bar on it. Dash rendering reuses renderGapElement to build the
 * solid bar, using the opposite colour to the dash background. Elements reach these methods from
 * their bitmap getter, so rendering happens on the first read of Element.bitmap.
 */
package com.paytm.printgenerator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.paytm.printgenerator.page.DashElement
import com.paytm.printgenerator.page.Element
import com.paytm.printgenerator.page.GapElement
import com.paytm.printgenerator.page.ImageElement
import com.paytm.printgenerator.page.TextElement
import com.paytm.printgenerator.utils.PrintLogger

/**
 * Holds no state; all rendering is done in the companion object and called as
 * ElementRenderer.renderXxx.
 */
class ElementRenderer {

    companion object {

        /**
         * Lays the text out with StaticLayout across the width minus both paddings, so lines wrap
         * inside them; for example, width 384 with paddings 10 and 10 gives a 364-pixel layout.
         * The bitmap height is the element height when it is non-zero, else the height of the
         * laid-out text. When that result is zero or less, the height falls back to 30.
         */
        fun renderTextElement(textElement: TextElement): Bitmap {
            // A null text is laid out as an empty string.
            val content = textElement.text ?: ""
            val width = measureWidth(textElement)
            val alignment = toLayoutAlignment(textElement.alignment)
            val paint = createTextPaint(textElement)

            val bounds = Rect()
            PrintLogger.logDebug(message = "Generating Text Elements : Content = $content, Width = $width, Alignment = ${alignment.name}, Inverted = ${textElement.dispInvert}")
            paint.getTextBounds(content, 0, content.length, bounds)
            // Inverted text is drawn in white, so it shows against the black fill drawn below.
            if(textElement.dispInvert) {
                paint.color = Color.WHITE
            } else {
                paint.color = Color.BLACK
            }
            var myStaticLayout: StaticLayout
            var layoutWidth = width - textElement.paddingLeft - textElement.paddingRight
            // When the paddings use up the whole width, the layout takes the full width, so
            // StaticLayout never gets a zero or negative width.
            if(layoutWidth <= 0) {
                layoutWidth = width
            }
            // API 23 and newer use StaticLayout.Builder with font padding turned off. Older
            // versions use the constructor with spacing multiplier 1, no added spacing and
            // includePad false, which are matching settings.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                PrintLogger.logDebug(message = "Using StaticLayout.Builder")
                myStaticLayout = StaticLayout.Builder.obtain(content, 0, content.length, paint, layoutWidth)
                        .setAlignment(alignment)
                        .setIncludePad(false)
                        .build()
            } else {
                PrintLogger.logDebug(message = "Using StaticLayout() constructor")
                myStaticLayout = StaticLayout(content, paint, layoutWidth, alignment, 1F, 0F, false)
            }
            var height = if (textElement.height != 0) textElement.height else myStaticLayout.height
            if(height <= 0) {
                height = 30
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val myCanvas = Canvas(bitmap)
            if (textElement.dispInvert) {
                myCanvas.drawColor(Color.BLACK)
            } else {
                myCanvas.drawColor(Color.WHITE)
            }
            // Shifting by paddingLeft puts the left edge of the layout at the padding; the right
            // padding is already kept by the narrower layout width.
            myCanvas.translate(textElement.paddingLeft.toFloat(), 0F)
            myStaticLayout.draw(myCanvas)
            myCanvas.save()
            myCanvas.restore()

            return bitmap
        }

        /**
         * The width available to the image is the element width minus both paddings. With
         * shrinkToFit, the image is rotated and then fitted into the element height and that
         * width; without it, the image is only rotated. A null result from rotate or
         * createBitmapToFit falls back to the unrotated original. The output is as wide as the
         * element and as tall as the final image.
         */
        fun renderImageElement(imageElement: ImageElement): Bitmap {
            val width = measureWidth(imageElement)
            val imageWidthRequired = width - imageElement.paddingLeft - imageElement.paddingRight

            // With no image, a blank bitmap of the element width and one pixel high is returned.
            val originalImage = imageElement.image
                    ?: return Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888)
            var image = if (imageElement.shrinkToFit) {
                val rotated = originalImage.rotate(imageElement.rotate)
                val scaled = if (rotated != null) {
                    rotated.createBitmapToFit(imageElement.height, imageWidthRequired)
                } else {
                    originalImage
                }
                scaled ?: originalImage
            } else {
                originalImage.rotate(imageElement.rotate)
            }
            image = image ?: originalImage
            PrintLogger.logDebug(message = "Generating Image element : Height = ${image.height}, Width = $width, background = ${imageElement.backgroundColor.name}, rotation = ${imageElement.rotate.name}, scaled = ${imageElement.shrinkToFit}")
            val bitmap = Bitmap.createBitmap(width, image.height, Bitmap.Config.ARGB_8888)
            val myCanvas = Canvas(bitmap)

            // Padding is ignored when it leaves no room for the image
            val left = if (imageWidthRequired < 0) {
                when (imageElement.alignment) {
                    Alignment.LEFT -> {
                        0
                    }
                    Alignment.RIGHT -> {
                        width - image.width
                    }
                    Alignment.CENTER -> {
                        (width - image.width) / 2
                    }
                }
            } else {
                // With room for the image, offsets are measured inside the padded area. For CENTER
                // with width 384, paddings 10 and 10 and an image 200 wide, the offset is 82, and
                // the translate below turns it into 92, the true centre.
                when (imageElement.alignment) {
                    Alignment.LEFT -> {
                        0
                    }
                    Alignment.RIGHT -> {
                        // With the same numbers, RIGHT gives 164; after the translate by
                        // paddingLeft the image starts at 174 and ends at 374, which leaves
                        // paddingRight free at the far edge.
                        width - (imageElement.paddingLeft + image.width + imageElement.paddingRight)
                    }
                    Alignment.CENTER -> {
                        (width - image.width - imageElement.paddingLeft - imageElement.paddingRight) / 2
                    }
                }
            }.run {
                // A negative offset, from an image wider than the space, is clamped to 0, and the
                // part of the image past the right edge of the bitmap is cut off.
                if (this < 0) 0 else this
            }

            // The background fills the whole bitmap, padding included, before the image is drawn
            // over it.
            myCanvas.drawColor(imageElement.backgroundColor.colorValue())
            // This translate by the left padding adds to the offset, so LEFT alignment places the
            // image at paddingLeft.
            myCanvas.translate(imageElement.paddingLeft.toFloat(), 0F)
            myCanvas.drawBitmap(image, left.toFloat(), 0F, null)
            myCanvas.save()
            myCanvas.restore()

            return bitmap
        }

        /**
         * The bitmap is the element height when that is non-zero, else just the dash height. The
         * bar is dashWidth wide, or the full width when dashWidth is 0 or not smaller than the
         * width. It is built as a GapElement with the opposite inversion, so it is black on white
         * or white on black. It is then centred vertically and placed by alignment.
         */
        fun renderDashElement(dashElement: DashElement): Bitmap {
            val width = measureWidth(dashElement)
            val height = if (dashElement.height != 0) {
                dashElement.height
            } else {
                dashElement.dashHeight
            }
            PrintLogger.logDebug(message = "Generating Dash Element : Height = $height, Width = $width, DashHeight = ${dashElement.dashHeight}, DashWidth = ${dashElement.dashWidth}, Inverted = ${dashElement.dispInvert}")
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val myCanvas = Canvas(bitmap)
            if (dashElement.dispInvert) {
                myCanvas.drawColor(Color.BLACK)
            } else {
                myCanvas.drawColor(Color.WHITE)
            }
            val renderWidth = if (dashElement.dashWidth != 0 && dashElement.dashWidth < width) {
                dashElement.dashWidth
            } else {
                width
            }
            val dashGap = renderGapElement(GapElement(!dashElement.dispInvert, renderWidth, 0, dashElement.dashHeight))

            // For example, a height of 5 with dashHeight 1 gives top 2; a dash taller than the
            // bitmap is clamped to 0.
            val top = ((bitmap.height - dashGap.height) / 2).run {
                if (this < 0) 0 else this
            }
            // For example, a 100-pixel dash centred in width 384 starts at 142.
            val left = when (dashElement.alignment) {
                Alignment.LEFT -> {
                    0
                }
                Alignment.RIGHT -> {
                    bitmap.width - dashGap.width
                }
                Alignment.CENTER -> {
                    (bitmap.width - dashGap.width) / 2
                }
            }.run {
                if (this < 0) 0 else this
            }
            myCanvas.drawBitmap(dashGap, left.toFloat(), top.toFloat(), null)
            myCanvas.save()
            myCanvas.restore()

            return bitmap
        }

        /**
         * A gap is a solid block of its own height across the measured width: black when inverted
         * and white otherwise.
         */
        fun renderGapElement(gapElement: GapElement): Bitmap {
            val width = measureWidth(gapElement)
            val height = gapElement.height
            PrintLogger.logDebug(message = "Generating Gap Element : Height = $height, Width = $width, Inverted = ${gapElement.dispInvert}")
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val myCanvas = Canvas(bitmap)
            if (gapElement.dispInvert) {
                myCanvas.drawColor(Color.BLACK)
            } else {
                myCanvas.drawColor(Color.WHITE)
            }
            myCanvas.save()
            myCanvas.restore()

            return bitmap
        }

        /**
         * Bold is simulated with fake bold rather than a bold typeface, and the size comes from
         * sizeValue of the element's textSize. The caller sets the colour afterwards.
         */
        private fun createTextPaint(textElement: TextElement): TextPaint {
            val paint = TextPaint()
            paint.isFakeBoldText = textElement.bold
            paint.textSize = textElement.textSize.sizeValue()
            paint.strokeWidth = 1F
            paint.isAntiAlias = true
            return paint
        }

        /**
         * ALIGN_NORMAL and ALIGN_OPPOSITE follow the paragraph direction, so LEFT and RIGHT swap
         * for right-to-left text; any other value centres the text.
         */
        private fun toLayoutAlignment(alignmentEnum: Alignment): Layout.Alignment {
            return when (alignmentEnum) {
                Alignment.LEFT -> Layout.Alignment.ALIGN_NORMAL
                Alignment.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_CENTER
            }
        }

        // Weighted share of the parent width, else the fixed width, else the whole parent width
        private fun measureWidth(element: Element): Int {
            // For example, parentWidth 384 with weight 1 out of a total weight of 3 gives 128.
            // Integer division drops the remainder, so weight 1 out of 5 gives 76.
            return if (element.widthWeight > 0) {
                element.parentWidth * element.widthWeight / element.parentTotalWeight
            } else if (element.width > 0) {
                element.width
            } else {
                element.parentWidth
            }
        }
    }
}
