/*
 * Page rotation as an angle in degrees: either none or a quarter turn.
 */
package com.paytm.printgenerator

enum class Rotation(private val angle: Float) {
    NO_ROTATION(0f),
    ROTATE_90(90f);

    fun degrees(): Float = angle
}
