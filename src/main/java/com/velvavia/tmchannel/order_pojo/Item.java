/*
 * Gson model of one ordered line: title, quantity, unit price and line total, plus two lists of
 * option models that Gson fills from options_to_add and options_to_remove.
 */
package com.velvavia.tmchannel.order_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one ordered item with the options added to or removed from it.
 */
public class Item {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * total comes straight from the JSON; nothing here derives it from quantity and price.
     */
    @SerializedName("total")
    @Expose
    private double total;
    /**
     * Both option lists are null rather than empty when their key is missing, so code that loops
     * over them must check for null first.
     */
    @SerializedName("options_to_add")
    @Expose
    private List<OptionsToAdd> optionsToAdd;
    @SerializedName("options_to_remove")
    @Expose
    private List<OptionsToRemove> optionsToRemove;

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public double getTotal() {
        return total;
    }

    public List<OptionsToAdd> getOptionsToAdd() {
        return optionsToAdd;
    }

    public List<OptionsToRemove> getOptionsToRemove() {
        return optionsToRemove;
    }
}
