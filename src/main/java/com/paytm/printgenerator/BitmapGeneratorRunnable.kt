package com.paytm.printgenerator

import android.os.Handler
import com.paytm.printgenerator.page.Page
import com.paytm.printgenerator.printer.Printer
import com.paytm.printgenerator.utils.PrintLogger

class BitmapGeneratorRunnable(
    private val page: Page,
    private val callback: BitmapReceiverCallback,
    private val handler: Handler
) :
    Runnable {
    /**
     * Runs off the handler's thread. The callback is always posted back through the handler.
     */
    override fun run() {
        PrintLogger.logDebug(PrinterConstants.MESSAGE_LOG_RUNNABLE_STARTED)
        // the bitmap is built here so that a generation failure reaches onFailure
        val runnable =
            try {
                // BitmapGenerationException and any other exception are turned into onFailure,
                // so a callback is always sent.
                val bitmap = Printer.generateBitmapSync(page)
                Runnable { callback.onSuccess(bitmap) }
            } catch (e: BitmapGenerationException) {
                Runnable { callback.onFailure(e.localizedMessage) }
            } catch (e: Exception) {
                Runnable { callback.onFailure(e.localizedMessage) }
            }
        PrintLogger.logDebug(PrinterConstants.MESSAGE_LOG_RUNNABLE_CALLBACK)
        handler.post(runnable)
    }
}
