/*
 * Holds OverallInfo amount/count rows in data and OrderDetailsChild entries in details, the same
 * layout as Free_orders; both lists are null until their setters run.
 */
package com.velvavia.tmbillmpos.jsonObject;

import java.util.ArrayList;

public class Pending_orders {

    private ArrayList<OverallInfo> data;
    private ArrayList<OrderDetailsChild> details;

    public ArrayList<OverallInfo> getData() {
        return data;
    }

    public void setData(ArrayList<OverallInfo> data) {
        this.data = data;
    }

    public ArrayList<OrderDetailsChild> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<OrderDetailsChild> details) {
        this.details = details;
    }
}
