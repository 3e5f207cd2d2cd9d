/*
 * A plain holder of an item's title, line total and quantity. It is Serializable so it can be
 * passed whole, for example as an Intent extra. Quantity is a float, so fractional amounts such as
 * 0.5 fit.
 */
package com.velvavia.tmbillmpos.jsonObject;

import java.io.Serializable;

/**
 * One item of a customer's past order.
 */
public class Order_item implements Serializable {

    private String title;
    private float total;
    private float quantity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

}
