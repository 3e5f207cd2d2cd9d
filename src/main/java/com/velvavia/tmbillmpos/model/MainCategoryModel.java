/*
 * Gson-mapped category holding its subcategories under the subcategory_list key; the list stays
 * null when the key is absent.
 */
package com.velvavia.tmbillmpos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MainCategoryModel implements Serializable {
    @SerializedName("subcategory_list")
    public ArrayList<SubCategoryModel> subcategory_list;


}
