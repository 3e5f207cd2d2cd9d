/*
 * An Exception subclass whose only content is the message it is given.
 */
package com.paytm.printgenerator

class BitmapGenerationException(message: String) : Exception(message)
