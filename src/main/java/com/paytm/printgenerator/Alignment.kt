/*
 * Three horizontal placements for printed content: left, right and centre.
 */
package com.paytm.printgenerator

enum class Alignment {
    LEFT, RIGHT, CENTER
}
