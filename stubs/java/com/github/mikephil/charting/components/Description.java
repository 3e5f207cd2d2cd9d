// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.components.Description (not served by Maven Central).
package com.github.mikephil.charting.components;

/** The text a chart writes in its lower right corner. */
public class Description extends ComponentBase {

    /**
     * Always this fixed text, which is the library's default, because this stub has no setText.
     */
    public String getText() {
        return "Description Label";
    }
}
