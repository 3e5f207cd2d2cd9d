/*
 * Has the same shape as the pending and free order holders, except that data holds
 * FulfilledOrdersDatachild rows; details holds OrderDetailsChild entries, and both lists are null
 * until set.
 */
package com.velvavia.tmbillmpos.jsonObject;

import java.util.ArrayList;

public class Fulfilled_orders {

    private ArrayList<FulfilledOrdersDatachild> data;
    private ArrayList<OrderDetailsChild> details;

    public ArrayList<FulfilledOrdersDatachild> getData() {
        return data;
    }

    public void setData(ArrayList<FulfilledOrdersDatachild> data) {
        this.data = data;
    }

    public ArrayList<OrderDetailsChild> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<OrderDetailsChild> details) {
        this.details = details;
    }
}
