/*
 * Holds one intro page's texts and asset name. All three are set in the constructor and cannot
 * change afterwards.
 */
package com.velvavia.tmbillmpos.common;

/**
 * One page of the intro: title, text and the name of its animation asset (the pager shows
 * title and text).
 */
public class ScreenItem {

    private final String title;
    private final String description;
    private final String screenImg;

    public ScreenItem(String title, String description, String screenImg) {
        this.title = title;
        this.description = description;
        this.screenImg = screenImg;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
