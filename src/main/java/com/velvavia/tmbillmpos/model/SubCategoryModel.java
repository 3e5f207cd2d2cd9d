/*
 * Gson-mapped subcategory holding a name from sub_category_name and items from item_list; both
 * stay null when their keys are absent.
 */
package com.velvavia.tmbillmpos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubCategoryModel implements Serializable {
    @SerializedName("item_list")
    public ArrayList<ItemModel> item_list;

    @SerializedName("sub_category_name")
    public String sub_category_name;

}
