/*
 * Four kinds of page element: text, image, dash line and gap.
 */
package com.paytm.printgenerator

enum class ElementType {
    TEXT, IMAGE, DASH, GAP
}
