/*
 * Holds one menu item as a mutable bean that implements Serializable: ids, title and description,
 * a base sale_price plus five numbered sale prices and an open price, stock, tax and discount
 * figures, kitchen and grouping codes, and creation and modification dates. It computes nothing;
 * getters return stored values and setters overwrite them. Many field names match those of
 * tmpos_kot_items, such as kitchen_dept, tax_discount_method, hsn_code and discount_rate, but some
 * numeric types differ, so copying values between the two may need widening or casts.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a primitive, a String or a java.util.Date, all of which Java can serialize, so
 * writing an instance needs nothing further.
 */
public class tmpos_menu_child implements Serializable {
    private int item_refid;
    private int item_id;
    /**
     * The five numbered sale prices start at 0, and neither constructor sets them. They are
     * separate from sale_price and open_price, and nothing here chooses among them.
     */
    private float sale_price_1  =0;
    private float sale_price_2  =0;
    private float sale_price_3  =0;
    private float sale_price_4  =0;
    private float sale_price_5  =0;
    private String tmpos_menu_id;
    private String title;
    /**
     * category_name starts as an empty string rather than null, and neither constructor changes
     * it.
     */
    private String category_name ="";
    private int active;
    /**
     * The explicit 0 matches Java's default for int, so has_modifiers and is_combo read 0 after
     * either constructor until they are set.
     */
    private int has_modifiers = 0;

    public int getIs_combo() {
        return is_combo;
    }

    public void setIs_combo(int is_combo) {
        this.is_combo = is_combo;
    }

    private int is_combo = 0;
    private String product_group_name;

    public float getOpen_price() {
        return open_price;
    }

    public void setOpen_price(float open_price) {
        this.open_price = open_price;
    }

    private float open_price;
    public int getHas_modifiers() {
        return has_modifiers;
    }

    public void setHas_modifiers(int has_modifiers) {
        this.has_modifiers = has_modifiers;
    }
    /**
     * Both Date fields keep the reference passed in. Date is mutable, so if a caller later changes
     * that object, this item's value changes too; the getters return the same reference.
     */
    private Date createdAt,modifiedAt;
    private int is_devidable;
    private String img_url;
    private int food_type;
    private String description;
    private float current_stock;
    private int recommended;
    private int discounted_list;
    private float sale_price;
    /**
     * discounted_price and modified_discount are float here, but tmpos_kot_items keeps
     * modified_discount as double. Widening is exact yet exposes the binary value: 0.1f becomes
     * 0.10000000149011612 as a double.
     */
    private float discounted_price,modified_discount;
    private String option_group_ref_id;
    private String hsn_code;
    /**
     * tax_per and tax_value are stored side by side; nothing here derives one from the other or
     * from sale_price, so the caller keeps them consistent.
     */
    private float tax_per;
    private float tax_value;
    private int tax_method;
    /**
     * product_group is an int set by the full constructor, while product_group_name is a separate
     * String set only through its setter.
     */
    private int product_group;
    private float itemsub_total;
    private String category_ref_ids;

    private int discount_type;
    private float discount_rate;
    private int preparation_time;
    private String item_tax_name;
    private int kitchen_dept;
    private String short_code;
    private String store_id;
    private String excludePlaforms;
    private int tax_discount_method;
    private int is_open_item;

    /**
     * Stored and returned as one String exactly as given; nothing in this class splits or parses
     * it.
     */
    public String getExcludePlaforms() {
        return excludePlaforms;
    }

    public void setExcludePlaforms(String excludePlaforms) {
        this.excludePlaforms = excludePlaforms;
    }

    /**
     * Every field keeps its declared default: numbers are 0, category_name is empty and every
     * other reference, the dates included, is null.
     */
    public tmpos_menu_child() {
    }

    /**
     * Sets twenty-four fields from its arguments. The rest keep their defaults: the five numbered
     * sale prices, open_price, category_name, has_modifiers, is_combo, product_group_name,
     * discount_type, discount_rate, discounted_price, modified_discount, discounted_list,
     * hsn_code, preparation_time, short_code, store_id, excludePlaforms and is_open_item.
     */
    public tmpos_menu_child(int item_refid, int item_id, String tmpos_menu_id, String title,
                            int active, String description, float current_stock, int recommended,
                            float sale_price, String option_group_ref_id, float tax_per,
                            float tax_value, int tax_method, float itemsub_total,
                            String category_ref_ids, Date createdAt, Date modifiedAt, int is_devidable,
                            String img_url,int food_type,  String item_tax_name, int kitchen_dept,int product_group,
                            int tax_discount_method) {
        this.item_refid = item_refid;
        this.item_id = item_id;
        this.tmpos_menu_id = tmpos_menu_id;
        this.title = title;
        this.active = active;
        this.description = description;
        this.current_stock = current_stock;
        this.recommended = recommended;
        this.sale_price = sale_price;
        this.option_group_ref_id = option_group_ref_id;
        this.tax_per = tax_per;
        this.tax_value = tax_value;
        this.tax_method = tax_method;
        this.itemsub_total = itemsub_total;
        this.category_ref_ids = category_ref_ids;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.is_devidable = is_devidable;
        this.img_url = img_url;
        this.food_type = food_type;
        this.item_tax_name = item_tax_name;
        this.kitchen_dept = kitchen_dept;
        this.product_group = product_group;
        this.tax_discount_method = tax_discount_method;
    }

    public float getSale_price_1() {
        return sale_price_1;
    }

    public void setSale_price_1(float sale_price_1) {
        this.sale_price_1 = sale_price_1;
    }

    public float getSale_price_2() {
        return sale_price_2;
    }

    public void setSale_price_2(float sale_price_2) {
        this.sale_price_2 = sale_price_2;
    }

    public float getSale_price_3() {
        return sale_price_3;
    }

    public void setSale_price_3(float sale_price_3) {
        this.sale_price_3 = sale_price_3;
    }

    public float getSale_price_4() {
        return sale_price_4;
    }

    public void setSale_price_4(float sale_price_4) {
        this.sale_price_4 = sale_price_4;
    }

    public float getSale_price_5() {
        return sale_price_5;
    }

    public void setSale_price_5(float sale_price_5) {
        this.sale_price_5 = sale_price_5;
    }

    public int getDiscounted_list() {
        return discounted_list;
    }

    public void setDiscounted_list(int discounted_list) {
        this.discounted_list = discounted_list;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getPreparation_time() {
        return preparation_time;
    }

    public void setPreparation_time(int preparation_time) {
        this.preparation_time = preparation_time;
    }

    public int getIs_open_item() {
        return is_open_item;
    }

    public void setIs_open_item(int is_open_item) {
        this.is_open_item = is_open_item;
    }

    public String getHsn_code() {
        return hsn_code;
    }

    public void setHsn_code(String hsn_code) {
        this.hsn_code = hsn_code;
    }

    public float getModified_discount() {
        return modified_discount;
    }

    public void setModified_discount(float modified_discount) {
        this.modified_discount = modified_discount;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public float getDiscounted_price() {
        return discounted_price;
    }

    public void setDiscounted_price(float discounted_price) {
        this.discounted_price = discounted_price;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public float getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(float discount_rate) {
        this.discount_rate = discount_rate;
    }

    public int getItem_refid() {
        return item_refid;
    }

    public void setItem_refid(int item_refid) {
        this.item_refid = item_refid;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getTmpos_menu_id() {
        return tmpos_menu_id;
    }

    public void setTmpos_menu_id(String tmpos_menu_id) {
        this.tmpos_menu_id = tmpos_menu_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getCurrent_stock() {
        return current_stock;
    }

    public void setCurrent_stock(float current_stock) {
        this.current_stock = current_stock;
    }

    public int getRecommended() {
        return recommended;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    /**
     * sale_price is independent of the five numbered prices and of open_price; setting it changes
     * none of them.
     */
    public float getSale_price() {
        return sale_price;
    }

    public void setSale_price(float sale_price) {
        this.sale_price = sale_price;
    }

    public String getOption_group_ref_id() {
        return option_group_ref_id;
    }

    public void setOption_group_ref_id(String option_group_ref_id) {
        this.option_group_ref_id = option_group_ref_id;
    }

    public float getTax_per() {
        return tax_per;
    }

    public void setTax_per(float tax_per) {
        this.tax_per = tax_per;
    }

    public float getTax_value() {
        return tax_value;
    }

    public void setTax_value(float tax_value) {
        this.tax_value = tax_value;
    }

    public int getTax_method() {
        return tax_method;
    }

    public void setTax_method(int tax_method) {
        this.tax_method = tax_method;
    }

    /**
     * Stored as given, not computed from sale_price, tax_value or current_stock.
     */
    public float getItemsub_total() {
        return itemsub_total;
    }

    public void setItemsub_total(float itemsub_total) {
        this.itemsub_total = itemsub_total;
    }

    public String getCategory_ref_ids() {
        return category_ref_ids;
    }

    public void setCategory_ref_ids(String category_ref_ids) {
        this.category_ref_ids = category_ref_ids;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing the result changes this item.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(Date modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public int getIs_devidable() {
        return is_devidable;
    }

    public void setIs_devidable(int is_devidable) {
        this.is_devidable = is_devidable;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getFood_type() {
        return food_type;
    }

    public void setFood_type(int food_type) {
        this.food_type = food_type;
    }

    public String getItem_tax_name() {
        return item_tax_name;
    }

    public void setItem_tax_name(String item_tax_name) {
        this.item_tax_name = item_tax_name;
    }

    public int getKitchen_dept() {
        return kitchen_dept;
    }

    public void setKitchen_dept(int kitchen_dept) {
        this.kitchen_dept = kitchen_dept;
    }

    public int getProduct_group() {
        return product_group;
    }

    public void setProduct_group(int product_group) {
        this.product_group = product_group;
    }

    public int getTax_discount_method() {
        return tax_discount_method;
    }

    public void setTax_discount_method(int tax_discount_method) {
        this.tax_discount_method = tax_discount_method;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public String getProduct_group_name() {
        return product_group_name;
    }

    public void setProduct_group_name(String product_group_name) {
        this.product_group_name = product_group_name;
    }
}
