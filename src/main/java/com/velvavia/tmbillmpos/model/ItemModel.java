/*
 * Menu item bound to Gson keys item_id, item_name, item_price, item_qty and item_image, and
 * extending the data-binding BaseObservable. Each item also carries its own list of ItemModel and
 * a MutableLiveData wrapping a list, and both start as new empty instances. No method links the
 * two or notifies bindings, so setters change values without firing property-change events.
 */
package com.velvavia.tmbillmpos.model;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ItemModel extends BaseObservable {
    /**
     * These fields are public and can be written directly, bypassing setters; item_id has no
     * getter or setter in this class.
     */
    @SerializedName("item_id")
    public int item_id;
    @SerializedName("item_name")
    public String item_name;
    @SerializedName("item_price")
    public double item_price;
    @SerializedName("item_qty")
    public int item_qty;
    @SerializedName("item_image")
    public String item_image;

    /**
     * Starts as an empty ArrayList, so getItemList is non-null unless setItemList is passed null.
     */
    private List<ItemModel> itemList = new ArrayList<>();

    /**
     * Created with no value, so getItemss().getValue() returns null until a list is set or posted.
     */
    private MutableLiveData<List<ItemModel>> itemss = new MutableLiveData<>();

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public double getItem_price() {
        return item_price;
    }

    public void setItem_price(double item_price) {
        this.item_price = item_price;
    }

    public List<ItemModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemModel> itemList) {
        this.itemList = itemList;
    }

    public MutableLiveData<List<ItemModel>> getItemss() {
        return itemss;
    }

    public void setItemss(MutableLiveData<List<ItemModel>> itemss) {
        this.itemss = itemss;
    }

    public int getItem_qty() {
        return item_qty;
    }

    public void setItem_qty(int item_qty) {
        this.item_qty = item_qty;
    }

    public String getItem_image() {
        return item_image;
    }

    public void setItem_image(String item_image) {
        this.item_image = item_image;
    }
}
