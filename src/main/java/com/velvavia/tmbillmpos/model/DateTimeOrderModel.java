/*
 * A plain holder for one moment in four forms: date, time and combined date-time strings plus
 * milliseconds. Nothing here keeps them in step, so whoever fills it must set all four from the
 * same moment.
 */
package com.velvavia.tmbillmpos.model;

/**
 * The business date and time given to an order or KOT.
 */
public class DateTimeOrderModel {

    private String order_date;
    private String order_time;
    private String order_date_time;
    /**
     * Stays 0 if it is never set, which reads as the epoch.
     */
    private long millisec_time;

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_date_time() {
        return order_date_time;
    }

    public void setOrder_date_time(String order_date_time) {
        this.order_date_time = order_date_time;
    }

    public long getMillisec_time() {
        return millisec_time;
    }

    public void setMillisec_time(long millisec_time) {
        this.millisec_time = millisec_time;
    }

}
