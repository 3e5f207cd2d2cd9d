/*
 * Two process-wide mutable flags held in a singleton, both off until a caller sets them.
 */
package com.paytm.printgenerator

/**
 * Settings of the print generator: debugBuild sends prints to the debug build of the device's
 * print service, printLogStatus turns on its logging.
 */
object PrintConfig {
    var debugBuild: Boolean = false
    var printLogStatus: Boolean = false
}
