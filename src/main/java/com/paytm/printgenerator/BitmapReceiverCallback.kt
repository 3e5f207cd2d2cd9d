/*
 * Callback pair that receives either the finished bitmap on success or a message text on failure.
 */
package com.paytm.printgenerator

import android.graphics.Bitmap

interface BitmapReceiverCallback {
    fun onSuccess(image: Bitmap)
    fun onFailure(message: String)
}
