/*
 * Reports a print request's outcome by its id, with a status enum on failure.
 */
package com.paytm.printgenerator.printer

interface PrintStatusCallBack {
    fun onSuccess(requestId: String)
    fun onFailure(requestId: String, status: PrintStatusEnum)
}
