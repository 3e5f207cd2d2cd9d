package com.paytm.printgenerator.page

import android.graphics.Bitmap
import com.paytm.printgenerator.Alignment
import com.paytm.printgenerator.ElementRenderer
import com.paytm.printgenerator.ElementType
import com.paytm.printgenerator.FontSize

/**
 * A TextElement has static text for adding to Page Lines. This class allows developers to setup
 * different text styles i.e bold, inverted display and text size [textSize].
 */
class TextElement(val dispInvert: Boolean = false, val bold: Boolean = false,
                  val textSize: FontSize = FontSize.FONT_SMALL, val text: String?,
                  alignment: Alignment = Alignment.CENTER, width: Int = 0, widthWeight: Int = 0,
                  height: Int = 0, paddingLeft: Int = 0, paddingRight: Int = 0)
    : Element(ElementType.TEXT, alignment, width, widthWeight, height, paddingLeft, paddingRight) {

    /**
     * Rendering is delegated to ElementRenderer, which receives this element with all its style
     * flags.
     */
    override fun generateBitmap(): Bitmap {
        return ElementRenderer.renderTextElement(this)
    }

    /**
     * Only a null text counts as null; an empty string is still a real element and is kept on the
     * page.
     */
    override fun isNull(): Boolean {
        return text == null
    }
}
