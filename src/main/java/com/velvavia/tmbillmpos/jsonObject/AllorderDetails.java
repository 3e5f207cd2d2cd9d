/*
 * Pairs a list of OrderDetailsChild entries with one OverallInfo. The plain accessors store and
 * return the same references without copying or validation.
 */
package com.velvavia.tmbillmpos.jsonObject;

import java.util.ArrayList;

public class AllorderDetails {
    /**
     * Both fields are package-private and start null, so the getters return null until a setter
     * runs.
     */
    ArrayList<OrderDetailsChild> ordertypewiseDetails;
    OverallInfo overallInfo;

    public OverallInfo getOverallInfo() {
        return overallInfo;
    }

    public void setOverallInfo(OverallInfo overallInfo) {
        this.overallInfo = overallInfo;
    }

    public ArrayList<OrderDetailsChild> getOrdertypewiseDetails() {
        return ordertypewiseDetails;
    }

    public void setOrdertypewiseDetails(ArrayList<OrderDetailsChild> ordertypewiseDetails) {
        this.ordertypewiseDetails = ordertypewiseDetails;
    }
}
