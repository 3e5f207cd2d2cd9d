/*
 * Holds an AllorderDetails and an Online_orderDetails side by side; both package-private fields
 * start null, and the Online_orderDetails instance carries no data of its own.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class OrderDetails {

    AllorderDetails allorderDetails;

    Online_orderDetails online_orderDetails;

    public AllorderDetails getAllorderDetails() {
        return allorderDetails;
    }

    public void setAllorderDetails(AllorderDetails allorderDetails) {
        this.allorderDetails = allorderDetails;
    }

    public Online_orderDetails getOnline_orderDetails() {
        return online_orderDetails;
    }

    public void setOnline_orderDetails(Online_orderDetails online_orderDetails) {
        this.online_orderDetails = online_orderDetails;
    }
}
