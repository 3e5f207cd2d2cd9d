/*
 * Sends error and debug messages to Android's Log only while PrintConfig.printLogStatus is on, and
 * logs a null error message as an empty string.
 */
package com.paytm.printgenerator.utils

import android.util.Log
import com.paytm.printgenerator.PrintConfig

class PrintLogger {

    companion object PrintLoggerCompanion {
        @JvmStatic
        fun logError(tag: String = "Print Generator", message: String?) {
            if (PrintConfig.printLogStatus) Log.e(tag, message ?: "")
        }

        @JvmStatic
        fun logDebug(message: String, tag: String = "Print Generator") {
            if (PrintConfig.printLogStatus) Log.d(tag, message)
        }
    }
}
