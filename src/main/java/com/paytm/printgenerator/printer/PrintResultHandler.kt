/*
 * Turns a print result message into a callback: the status code in what and the id under
 * "requestId" choose onSuccess or onFailure, then that id's saved print is deleted if the context
 * still exists.
 */
package com.paytm.printgenerator.printer

import android.content.Context
import android.os.Handler
import android.os.Message
import com.paytm.printgenerator.utils.PrinterUtils
import java.lang.ref.WeakReference

class PrintResultHandler(private val listener: WeakReference<PrintStatusCallBack>,
                         private val weakContext: WeakReference<Context>) : Handler() {
    override fun handleMessage(message: Message) {
        val callback = listener.get()
        // If the callback was already collected, the message is ignored and the saved print is not
        // deleted.
        if (callback != null) {
            val statusCode = message?.what ?: PrintStatusEnum.UNKNOWN.code
            val filePrinted = message?.data?.getString("requestId") ?: ""
            if (statusCode == PrintStatusEnum.SUCCESS.code)
                callback.onSuccess(filePrinted)
            else
                callback.onFailure(filePrinted, PrintStatusEnum.fromCode(statusCode))
            val context = weakContext.get()
            if(context != null)
                PrinterUtils.deletePrint(filePrinted, context)
        }
    }
}
