/*
 * Gson wrapper for an order-list response, holding a status code plus the OnlineOrder list found
 * under the key "OnlineOrderClass".
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineOrderClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("OnlineOrderClass")
    @Expose
    private List<OnlineOrder> onlineOrderClass = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<OnlineOrder> getOnlineOrderClass() {
        return onlineOrderClass;
    }

    public void setOnlineOrderClass(List<OnlineOrder> onlineOrderClass) {
        this.onlineOrderClass = onlineOrderClass;
    }

}
