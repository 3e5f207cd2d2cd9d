/*
 * Pairs a list of OverallInfo amount/count rows with a list of OrderDetailsChild entries; both
 * start null, and the getters hand back the stored lists, not copies.
 */
package com.velvavia.tmbillmpos.jsonObject;

import java.util.ArrayList;

public class Free_orders {

    private  ArrayList<OverallInfo> data;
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
