/*
 * Holds one row of elements that share a parent width. Adding an element links it back to this
 * line and adds its weight to a running sum, which getTotalWeight turns into the divisor each
 * element uses for its weighted width. The line's height is that of the tallest element bitmap, so
 * reading it makes every element render.
 */
package com.paytm.printgenerator.page

import com.paytm.printgenerator.PageColor

data class Line(
        val verticalSpacing: Int = 1,
        val parentWidth: Int,
        val minWeight: Int,
        val backgroundColor: PageColor,
        val elementsNullable: Boolean = false
) {

    private val elements = mutableListOf<Element>()

    private var weightSum = 0
    private var cachedHeight = 0
    private var heightDirty = false

    fun getElements(): List<Element> {
        return elements.toList()
    }

    /**
     * minWeight sets a floor on the divisor; for example, two elements of weight 1 with minWeight
     * 4 each get a quarter of the width, and the rest of the row stays empty.
     */
    fun getTotalWeight(): Int {
        return if (minWeight > 0) {
            if (weightSum >= minWeight)
                weightSum
            else
                minWeight
        } else {
            weightSum
        }
    }

    /**
     * cachedHeight only ever grows to the tallest bitmap; for example, elements 20 and 35 pixels
     * high give 35.
     */
    fun getHeight(): Int {
        if (heightDirty || cachedHeight == 0) {
            elements.forEach {
                if (it.imageHeight > cachedHeight) {
                    cachedHeight = it.imageHeight
                }
            }
        }
        return cachedHeight
    }

    fun getElementCount(): Int {
        return elements.size
    }

    fun addElement(element: Element): Line {
        heightDirty = true
        element.setParent(this)
        elements.add(element)
        // Negative weights count as 0 in the sum.
        weightSum += if (element.widthWeight >= 0) element.widthWeight else 0
        return this
    }

    fun hasNull(): Boolean {
        var hasNull = false
        for (element in elements) {
            if (element.isNull()) {
                hasNull = true
                break
            }
        }
        return hasNull
    }
}
