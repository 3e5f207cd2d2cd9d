/*
 * Saves bitmaps as PNG files in the cache's printImages folder, turns them into FileProvider Uris,
 * deletes them, and prepares print content by thresholding images to black and white and capping
 * text widths. Writing, lookup and deletion are tied together only by the name, since each
 * resolves the same printImages/name.png path. The FileProvider authority is read from manifest
 * meta-data, so no Uri is produced until that entry exists.
 */
package com.paytm.printgenerator.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.text.TextPaint
import androidx.core.content.FileProvider
import com.paytm.printgenerator.PrintConfig
import com.paytm.printgenerator.page.TextElement
import com.paytm.printgenerator.utils.PrintLogger.PrintLoggerCompanion.logDebug
import com.paytm.printgenerator.utils.PrintLogger.PrintLoggerCompanion.logError
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil

class PrinterUtils {
    companion object {

        /**
         * Overwrites any earlier name.png at full PNG quality. Returns false only when an
         * IOException is thrown; the result of compress itself is not checked.
         */
        fun writeBitmapToCache(image: Bitmap, name: String, context: Context): Boolean {
            return try {
                val cachePath = File(context.cacheDir, "printImages")
                cachePath.mkdirs() // don't forget to make the directory

                val stream =
                    FileOutputStream("$cachePath/$name.png") // overwrites this image every time
                image.compress(Bitmap.CompressFormat.PNG, 100, stream)

                stream.close()
                true
            } catch (e: IOException) {
                logDebug(message = "Exception while writing file to cache.")
                if (PrintConfig.printLogStatus)
                    logError(javaClass.simpleName, e.message)
                false
            }
        }

        fun getUriForImage(name: String, context: Context): Uri? {
            val imageDir = File(context.cacheDir, "printImages")
            val authority = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            ).metaData.getString("com.paytm.printgenerator.FILE_PROVIDER_AUTHORITY")
            // Null when the folder, the manifest authority or the file is missing.
            return if (imageDir.exists() && authority != null) {
                val imagePath = File(imageDir, "$name.png")
                if (imagePath.exists()) FileProvider.getUriForFile(
                    context,
                    authority, imagePath
                ) else null
            } else null
        }

        /**
         * The write result is ignored, so a Uri comes back whenever name.png exists afterwards.
         */
        fun saveBitmapAndGetUri(image: Bitmap, name: String, context: Context): Uri? {
            writeBitmapToCache(image, name, context)
            return getUriForImage(name, context)
        }

        fun currentTimestamp() = System.currentTimeMillis().toString()

        fun deletePrint(printName: String, context: Context): Boolean {
            val imageDir = File(context.cacheDir, "printImages")
            val file = File(imageDir, "$printName.png")
            // A file that is already missing counts as deleted.
            return if (file.exists()) file.delete() else true
        }

        fun bitmapToBlack(image: Bitmap, threshold: Int): Bitmap {
            val blackBitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(blackBitmap)
            val ma = ColorMatrix()
            // Each colour channel becomes 85*(R+G+B) + (threshold-255)*255, clamped to 0..255,
            // which equals 255*(average - (255 - threshold)); alpha passes through unchanged. With
            // threshold 128, a grey of 128 gives 255 (white) and a grey of 127 gives 0 (black).
            // Pixels whose average exceeds 255 - threshold turn white and the rest turn black, and
            // only fractional averages land in between.
            ma.set(
                floatArrayOf(
                    85f, 85f, 85f, 0f, (threshold - 255) * 255f,
                    85f, 85f, 85f, 0f, (threshold - 255) * 255f,
                    85f, 85f, 85f, 0f, (threshold - 255) * 255f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(ma)
            canvas.drawBitmap(image, 0f, 0f, paint)
            canvas.save()
            canvas.restore()
            return blackBitmap
        }

        fun getTextWidthOnPaper(textElement: TextElement): Int {
            val textPaint = TextPaint()
            textPaint.isFakeBoldText = textElement.bold
            textPaint.textSize = textElement.textSize.size()
            textPaint.strokeWidth = 1f
            textPaint.isAntiAlias = true
            val constantWidth: Int
            // A positive weight takes its share of the parent width, e.g. 384 * 1 / 3 = 128 with
            // integer division. Otherwise a positive fixed width is used, and failing that the
            // whole parent width.
            constantWidth = when {
                textElement.widthWeight > 0 -> {
                    textElement.parentWidth * textElement.widthWeight / textElement.parentTotalWeight
                }
                textElement.width > 0 -> {
                    textElement.width
                }
                else -> {
                    textElement.parentWidth
                }
            }
            val textWidth = ceil(textPaint.measureText(textElement.text ?: "")).toInt()
            // Returns the smaller of the allowed width and the rounded-up measured text width, so
            // text measuring 200.3 against an allowed width of 128 yields 128.
            return when {
                constantWidth <= textWidth -> {
                    constantWidth
                }
                else -> {
                    textWidth
                }
            }
        }
    }
}
