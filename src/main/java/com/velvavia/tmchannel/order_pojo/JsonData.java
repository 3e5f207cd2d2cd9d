/*
 * Gson model for the json_data root. It holds one Customer and one Order, each filled from its own
 * key, and both can also be set by hand to build a payload.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an order's json_data: the customer and the order.
 */
public class JsonData {

    @SerializedName("customer")
    @Expose
    private Customer customer;
    @SerializedName("order")
    @Expose
    private Order order;

    public Customer getCustomer() {
        return customer;
    }

    public Order getOrder() {
        return order;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
