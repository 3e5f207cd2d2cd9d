/*
 * Holds one list of OverallInfo and one list of OrderDetailsChild. Both lists start null, and the
 * setters keep the caller's list references without copying.
 */
package com.velvavia.tmbillmpos.jsonObject;

import java.util.ArrayList;

public class Deleted_orders {
    private ArrayList<OverallInfo> data;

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

    private ArrayList<OrderDetailsChild> details;
}
