/*
 * Draws a Page into one ARGB_8888 bitmap. renderPage fills a white canvas of the page's size and
 * stacks each Line's bitmap from renderLine down it, while renderLine places that line's element
 * bitmaps left to right on the line's background colour. Anything drawn past the page or line
 * bounds is clipped by the canvas.
 */
package com.paytm.printgenerator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.paytm.printgenerator.page.Element
import com.paytm.printgenerator.page.Line
import com.paytm.printgenerator.page.Page
import com.paytm.printgenerator.utils.PrintLogger

class PageRenderer {
    companion object PageRendererCompanion {
        private fun renderLine(line: Line): Bitmap {
            // now we'll create a Bitmap from these elements
            val width = line.parentWidth
            val height: Int = line.getHeight()
            val elements: List<Element> = line.getElements()
            val temp: Bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(temp)
            canvas.drawColor(line.backgroundColor.colorValue())
            var startLeft = 0
            PrintLogger.logDebug(PrinterConstants.MESSAGE_LOG_TOTAL_ELEMENTS + " " + line.getElementCount())
            // Each element starts where the previous one ends: with widths 100 and 50, the third
            // element is drawn at x = 150. An element with a null bitmap is skipped, but its
            // imageWidth still moves the next element right.
            for (i in 0 until line.getElementCount()) {
                PrintLogger.logDebug(PrinterConstants.MESSAGE_LOG_INDEX + " " + i)
                startLeft =
                    if (i == 0) 0 else startLeft + elements[i - 1].imageWidth
                val image: Bitmap? = elements[i].bitmap
                if (image != null) canvas.drawBitmap(
                    image,
                    startLeft.toFloat(),
                    0f,
                    null
                )
            }
            canvas.save()
            canvas.restore()
            return temp
        }

        @Throws(BitmapGenerationException::class)
        fun renderPage(page: Page): Bitmap {
            // DEFAULT_WIDTH (384) is the widest page the printer accepts
            if (page.pageWidth > Page.DEFAULT_WIDTH) {
                PrintLogger.logError(message = PrinterConstants.MESSAGE_LOG_WIDTH_ERROR)
                // Throwing here stops rendering before any page bitmap is allocated, and the
                // caller receives the exception.
                throw BitmapGenerationException(PrinterConstants.LOW_WIDTH)
            }
            val width: Int = page.pageWidth
            val height: Int = page.pageHeight
            val lines: List<Line> = page.lines
            val temp: Bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(temp)
            canvas.drawColor(Color.WHITE)
            PrintLogger.logDebug(PrinterConstants.MESSAGE_LOG_LINES + " " + lines.size)
            var startTop = 0
            for (i in lines.indices) {
                PrintLogger.logDebug(PrinterConstants.MESSAGE_LOG_LINE + " " + i)
                // startTop already holds the previous line's spacing from the end of the last
                // pass, so with line heights 20 and spacing 5 the lines land at y = 0, 30 and 60.
                startTop =
                    if (i == 0) 0 else startTop + lines[i - 1].getHeight() + lines[i].verticalSpacing
                val lineBitmap: Bitmap = renderLine(lines[i])
                canvas.drawBitmap(lineBitmap, 0f, startTop.toFloat(), null)
                startTop += lines[i].verticalSpacing
            }
            PrintLogger.logDebug(PrinterConstants.MESSAGE_LOG_HEIGHT + " " + height + PrinterConstants.MESSAGE_LOG_WIDTH + " " + width)
            canvas.save()
            canvas.restore()
            return temp
        }
    }
}
