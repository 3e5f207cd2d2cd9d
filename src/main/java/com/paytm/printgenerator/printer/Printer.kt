package com.paytm.printgenerator.printer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Messenger
import com.paytm.printgenerator.BitmapGeneratorRunnable
import com.paytm.printgenerator.BitmapReceiverCallback
import com.paytm.printgenerator.PageRenderer
import com.paytm.printgenerator.PrintConfig
import com.paytm.printgenerator.page.Page
import com.paytm.printgenerator.utils.PrintLogger
import com.paytm.printgenerator.utils.PrinterUtils
import java.lang.ref.WeakReference

class Printer {

    companion object {

        /**
         * Provide support to print the given bitmap image.
         * Provide a unique identifier [requestId] to distinguish different bitmap images for print mapping.
         */
        fun print(printImage: Bitmap, requestId: String = PrinterUtils.currentTimestamp(),
                  context: Context, listener: PrintStatusCallBack): String {
            // A null uri means the bitmap could not be saved, and the failure path is taken
            // without starting the service.
            val uri = PrinterUtils.saveBitmapAndGetUri(printImage, requestId, context)
            if (uri != null) {
                // Weak references let the listener and context be collected if the print result
                // arrives after they are gone.
                val messenger = Messenger(PrintResultHandler(WeakReference(listener), WeakReference(context)))
                val intent = Intent("com.paytm.edc.action.PRINT")
                // The receiving app package depends on PrintConfig.debugBuild, so debug builds
                // talk to the debug print app.
                val packageName: String = if (PrintConfig.debugBuild) "com.paytm.pos.debug" else "com.paytm.pos"
                intent.setPackage(packageName)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, context.contentResolver.getType(uri))
                intent.putExtra("messenger", messenger)
                intent.putExtra("requestId", requestId)
                // The read grant on the uri is given both through the intent flag and explicitly
                // to the target package.
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // From Android O, starting a service from the background requires
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } else {
                // The failure is posted rather than called directly, so the listener always hears
                // back after print has returned the requestId. Handler() binds to the calling
                // thread's looper.
                Handler().postDelayed({
                    listener.onFailure(requestId, PrintStatusEnum.IMAGE_PATH_INVALID)
                }, 100)
            }
            return requestId
        }

        /**
         * Provide support to print the given Page.
         * Provide a unique identifier [requestId] to distinguish different bitmap images for print mapping.
         */
        fun print(page: Page, requestId: String = PrinterUtils.currentTimestamp(),
                  context: Context, listener: PrintStatusCallBack): String {
            generateBitmapAsync(page, object : BitmapReceiverCallback {
                override fun onFailure(message: String) {
                    val response = PrintStatusEnum.PRINT_GENERATION_FAILED
                    // Stores the message on the shared enum constant before handing it to the
                    // listener.
                    response.setErrorMessage(message)
                    listener.onFailure(requestId = requestId, response)
                }

                override fun onSuccess(image: Bitmap) {
                    // Runs on the Handler's thread, which is the thread that called
                    // generateBitmapAsync.
                    this@Companion.print(image, requestId, context, listener)
                }
            })
            return requestId
        }

        /**
         * Support to generateBitmap from the supplied [Page] synchronously.
         * It is advised not to use this function to prevent blocking user interaction.
         */
        fun generateBitmapSync(page: Page): Bitmap {
            // Rendering runs on the calling thread; logging the thread shows whether it blocks the
            // UI.
            PrintLogger.logDebug(message = "Generating Bitmap on ${Thread.currentThread()}")
            return PageRenderer.renderPage(page)
        }

        /**
         * Support to generateBitmap from the supplied [Page] asynchronously.
         */
        fun generateBitmapAsync(page: Page, callback: BitmapReceiverCallback) {
            // The Handler is created on the caller's thread so callback results return there,
            // which therefore needs a looper.
            Thread(BitmapGeneratorRunnable(page, callback, Handler())).start()
        }
    }
}
