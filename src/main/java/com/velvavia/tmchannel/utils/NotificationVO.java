/*
 * Plain holder for what a push notification shows. displayNotification reads only title and
 * message; iconUrl, action and actionDestination are set but have no getter here, so nothing in
 * this class reads them back.
 */
package com.velvavia.tmchannel.utils;

/**
 * What a push notification shows.
 */
public class NotificationVO {

    private String title;
    private String message;
    private String iconUrl;
    private String action;
    private String actionDestination;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionDestination(String actionDestination) {
        this.actionDestination = actionDestination;
    }
}
