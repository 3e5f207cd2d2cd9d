/*
 * Holds the library's fixed strings in one companion: user-facing result and error messages,
 * string keys and identifiers, and fragments that PageRenderer joins with numbers to build log
 * lines.
 */
package com.paytm.printgenerator

class PrinterConstants {
    companion object {
        /**
         * renderPage uses this as the BitmapGenerationException message when a page is wider than
         * Page.DEFAULT_WIDTH.
         */
        const val LOW_WIDTH = "Page width cannot be lesser than the default width"
        const val MESSAGE_PACKET_ERROR = "Packet Error occurred"
        const val MESSAGE_SUCCESS = "Printed Successfully"
        const val MESSAGE_NOT_FREE = "Printer is not free. Please try again."
        const val MESSAGE_OVER_HEAT = "Printer Over heated. Please wait"
        const val MESSAGE_LOW_VOLTAGE = "Printer does not have enough voltage available to print."
        const val MESSAGE_NO_ROLL = "No Print Roll found"
        const val MESSAGE_MAL_FUNCTION = "Printer Mal Functioned"
        const val MESSAGE_UNKNOWN = "Unknown error occurred"
        const val MESSAGE_STARTED = "Print Started"
        const val MESSAGE_INVALID_PATH = "Invalid Path"

        const val requestId = "requestId"
        const val messenger = "messenger"
        const val directory = "printImages"
        const val authorityName = "com.paytm.printgenerator.FILE_PROVIDER_AUTHORITY"
        /**
         * These are dotted action and package strings, with separate release and debug package
         * names kept side by side.
         */
        const val actionPrint = "com.paytm.edc.action.PRINT"
        const val PRINTER_PACKAGE_NAME = "com.paytm.pos"
        const val PRINTER_PACKAGE_NAME_DEBUG = "com.paytm.pos.debug"

        const val log_message = "Generating Bitmap on"
        const val MESSAGE_LOG_WIDTH = "\nWidth ="
        /**
         * renderPage logs this just before it throws with the identical LOW_WIDTH text.
         */
        const val MESSAGE_LOG_WIDTH_ERROR = "Page width cannot be lesser than the default width"
        const val MESSAGE_LOG_CONTENT = "Generating Text Elements : Content ="
        const val MESSAGE_LOG_BACKGROUND = "background ="
        const val MESSAGE_LOG_INVERT = "Inverted ="
        const val MESSAGE_LOG_SCALED = "scaled ="
        const val MESSAGE_LOG_ROTATION = "rotation ="
        const val MESSAGE_LOG_ALIGNMENT = "Alignment ="
        const val MESSAGE_LOG_DASH_HEIGHT = "DashHeight ="
        const val MESSAGE_LOG_DASH_WIDTH = "DashWidth ="
        const val MESSAGE_LOG_IMAGE_HEIGHT = "Generating Image element : Height ="
        const val MESSAGE_LOG_GAP_HEIGHT = "Generating Gap Element : Height ="
        const val MESSAGE_LOG_DASH_HEIGHT_SPACE = "Generating Dash Element : Height ="
        const val MESSAGE_LOG_WIDTH_SPACE = "Width ="
        const val MESSAGE_LOG_BUILDER = "Using StaticLayout.Builder"
        const val MESSAGE_LOG_CONSTRUCTOR = "Using StaticLayout() constructor"
        /**
         * BitmapGeneratorRunnable logs the first message when run starts and the second before it
         * posts the success or failure callback to its Handler.
         */
        const val MESSAGE_LOG_RUNNABLE_STARTED = "Bitmap Generator Runnable Started"
        const val MESSAGE_LOG_RUNNABLE_CALLBACK = "Bitmap Generator Runnable giving back Callback"
        const val MESSAGE_LOG_EXCEPTION = "Exception while writing file to cache."
        const val MESSAGE_LOG_TOTAL_ELEMENTS = "Total Elements ="
        const val MESSAGE_LOG_INDEX = "Generating Element Bitmap, Index :"
        const val MESSAGE_LOG_LINE = "Generating Line Bitmap, index :"
        const val MESSAGE_LOG_LINES = "Generating Page Bitmap, Total Lines ="
        /**
         * Fragments end without a trailing space because callers add one before each number. For
         * example, renderPage joins MESSAGE_LOG_HEIGHT and MESSAGE_LOG_WIDTH into "Page Generated
         * : \nHeight = 500\nWidth = 384".
         */
        const val MESSAGE_LOG_HEIGHT = "Page Generated : \nHeight ="
    }
}
