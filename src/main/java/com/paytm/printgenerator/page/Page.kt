package com.paytm.printgenerator.page

import com.paytm.printgenerator.PageColor

/**
 * Represents a generic Page with methods to add a line
 * @property [pageWidth] Describes the target print width
 *
 */
class Page(val pageWidth: Int = DEFAULT_WIDTH) {

    companion object{
        const val DEFAULT_WIDTH = 384
    }
    /**
     * An ArrayList [lineList] to collect Line objects
     */
    private val lineList: ArrayList<Line> = ArrayList()

    /**
     * Returns the list of Line objects for page
     */
    val lines: List<Line>
        get() {
            //creating a local copy and returning so that
            //the actual array is inaccessible
            val pageLines: ArrayList<Line> = filterNullLines()
            // Returns an immutable snapshot, so lines added later never appear in a list already
            // handed out.
            return pageLines.toList()
        }

    private var cachedPageHeight = 0
    /**
     * Starts false, but a zero cached height also forces a recount, so an empty page recounts on
     * every read.
     */
    private var isHeightDirty = false

    private fun filterNullLines(): ArrayList<Line> {
        val pageLines: ArrayList<Line> = ArrayList()
        lineList.forEach {
            val elementsNullable = it.elementsNullable
            // A line that allows null elements is kept even when it holds nulls; any other line is
            // dropped once it has a null.
            if(elementsNullable){
                //if the elements of the line are allowed to be null,
                //keep the line
                pageLines.add(it)
            }else if(!it.hasNull()){
                //if the line does not has any null element add line to page lines
                //else drop it
                pageLines.add(it)
            }
        }
        return pageLines
    }

    /**
     * @param verticalSpacing Specifies the vertical spacing
     * @param minWeight Specifies the need of a weight during re-arranging of the content
     * @param backgroundColor
     */
    fun addLine(verticalSpacing:Int = 1, minWeight:Int= 0,
                backgroundColor: PageColor = PageColor.WHITE): Line {
        // Marks the cached height stale so the next pageHeight read sums again with the new line.
        isHeightDirty = true
        // Negative spacing falls back to 1, a non-positive page width to DEFAULT_WIDTH (384) and a
        // negative weight to 0.
        val line = Line(if (verticalSpacing >= 0) verticalSpacing else 1,
                if (pageWidth > 0) pageWidth else DEFAULT_WIDTH,
                if (minWeight >= 0) minWeight else 0,
                backgroundColor)
        lineList.add(line)
        return line
    }

    val pageHeight: Int
    get() {
        if(isHeightDirty || cachedPageHeight == 0){
            cachedPageHeight = 0
            val filteredLines = filterNullLines()
            filteredLines.forEach {
                // Spacing counts above and below the line: height 24 with spacing 1 adds 26.
                cachedPageHeight += it.getHeight() + (it.verticalSpacing * 2)
            }
            isHeightDirty = false
        }
        return cachedPageHeight
    }
}
