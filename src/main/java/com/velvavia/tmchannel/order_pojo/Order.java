/*
 * Gson model of the order block. It ties together Store, the Item list, the Payment list and
 * Details, and it also keeps the server's next_state and next_states strings. Only store, items
 * and details have getters; the other fields are written only through setters.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for the order block: store, items, payment, details and the next states.
 */
public class Order {

    @SerializedName("next_state")
    @Expose
    private String nextState;
    /**
     * next_states holds several state names while next_state holds one; both are plain strings,
     * and nothing here checks their values.
     */
    @SerializedName("next_states")
    @Expose
    private ArrayList<String> nextStates;
    @SerializedName("store")
    @Expose
    private Store store;
    @SerializedName("items")
    @Expose
    private ArrayList<Item> items;
    @SerializedName("payment")
    @Expose
    private ArrayList<Payment> payment;
    @SerializedName("details")
    @Expose
    private Details details;

    public Store getStore() {
        return store;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public Details getDetails() {
        return details;
    }

    public void setNextState(String nextState) {
        this.nextState = nextState;
    }

    public void setNextStates(ArrayList<String> nextStates) {
        this.nextStates = nextStates;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public void setPayment(ArrayList<Payment> payment) {
        this.payment = payment;
    }

    public void setDetails(Details details) {
        this.details = details;
    }
}
