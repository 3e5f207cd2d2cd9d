/*
 * Represents one child row tied to its parent by orderMasterId, as a serializable bean. It holds
 * item identity, quantity, prices, discount and tax figures, plus collections of option groups,
 * option and addon entries in three forms, and item-level charges. Every accessor only reads or
 * replaces a field; totals, discounted prices and tax values are not derived from quantity and
 * price here, so whoever changes one figure must update the related ones. Most collections start
 * empty, but tmpos_orderchild_chargesList and the single tmpos_orderchild_charges start null, and
 * each getter returns the stored object itself.
 */
package com.velvavia.tmbillmpos.room.room_model;

import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class tmpos_order_child implements Serializable {

    private int id;

    private String orderMasterId;

    private String item_id;
    private String food_type;

    /**
     * discount is a double while the other money fields here are float, so arithmetic mixing them
     * widens to double, and storing a result back into a float field needs a cast.
     */
    private double discount;
    private int has_options;
    private float discounted_price;
    private String image_url;

    public int getKitchen_dept() {
        return kitchen_dept;
    }

    public void setKitchen_dept(int kitchen_dept) {
        this.kitchen_dept = kitchen_dept;
    }

    private int kitchen_dept;
    private float discount_rate;
    /**
     * quantity is a float, so fractional quantities can be stored; both it and price start at 0.
     */
    private float  quantity, price;
    private String title;
    private float total;
    private int discount_type;

    /**
     * Kept apart from total and the tax fields; nothing in this class keeps total_with_tax
     * consistent with them.
     */
    private float  total_with_tax;
    private float tax_per,tax_value;

    /**
     * tax_method and tax_discount_method start at 0 here, whereas tmpos_option_groups starts
     * tax_discount_method at 1, so a copy that skips this field leaves the two classes with
     * different values.
     */
    private int tax_method;
    private int is_devidable;
    private String item_note;
    private int tax_discount_method;
    private String tax_name;

    /**
     * pricebeforeDiscount, modified_discount, discount_rate, discount_type, discount and
     * discounted_price are independent fields; none is computed from another here.
     */
    private float pricebeforeDiscount;

    private float modified_discount;

    public String getHsn_code() {
        return hsn_code;
    }

    public void setHsn_code(String hsn_code) {
        this.hsn_code = hsn_code;
    }

    private String hsn_code;

    public int getIs_open_item() {
        return is_open_item;
    }

    public void setIs_open_item(int is_open_item) {
        this.is_open_item = is_open_item;
    }

    private int is_open_item;

    public int getProduct_group_id() {
        return product_group_id;
    }

    public void setProduct_group_id(int product_group_id) {
        this.product_group_id = product_group_id;
    }

    public String getProduct_group_name() {
        return product_group_name;
    }

    public void setProduct_group_name(String product_group_name) {
        this.product_group_name = product_group_name;
    }

    private int product_group_id;
    private String product_group_name;

    /**
     * Does nothing beyond the defaults: the five initialized lists start empty, order_status_flag
     * at 0, other numbers at 0 and other references at null.
     */
    public tmpos_order_child() {


    }

    /**
     * The field shares its type's name. In an expression inside this class, a bare
     * tmpos_orderchild_charges refers to this field, while in a declaration it names the type. It
     * starts null.
     */
    tmpos_orderchild_charges tmpos_orderchild_charges;

    /**
     * Unlike itemlevelCharges, which holds the same element type, this list starts null, so
     * callers must check before iterating.
     */
    List<tmpos_orderchild_charges>tmpos_orderchild_chargesList;

    public tmpos_orderchild_charges getTmpos_orderchild_charges() {
        return tmpos_orderchild_charges;
    }

    public void setTmpos_orderchild_charges(tmpos_orderchild_charges tmpos_orderchild_charges) {
        this.tmpos_orderchild_charges = tmpos_orderchild_charges;
    }

    public List<tmpos_orderchild_charges> getTmpos_orderchild_chargesList() {
        return tmpos_orderchild_chargesList;
    }

    public void setTmpos_orderchild_chargesList(List<tmpos_orderchild_charges> tmpos_orderchild_chargesList) {
        this.tmpos_orderchild_chargesList = tmpos_orderchild_chargesList;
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

    public float getPricebeforeDiscount() {
        return pricebeforeDiscount;
    }

    public void setPricebeforeDiscount(float pricebeforeDiscount) {
        this.pricebeforeDiscount = pricebeforeDiscount;
    }

    public float getModified_discount() {
        return modified_discount;
    }

    public void setModified_discount(float modified_discount) {
        this.modified_discount = modified_discount;
    }




    private String category_name;




    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getTax_discount_method() {
        return tax_discount_method;
    }

    public void setTax_discount_method(int tax_discount_method) {
        this.tax_discount_method = tax_discount_method;
    }

    public String getTax_name() {
        return tax_name;
    }

    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    public String getItem_note() {
        return item_note;
    }

    public void setItem_note(String item_note) {
        this.item_note = item_note;
    }
    /**
     * Starts empty; the getter returns this same list, so adding groups through it changes the
     * child directly.
     */
    List<tmpos_option_groups> order_option_group_list_child = new ArrayList<>();

    public List<tmpos_option_groups> getOrder_option_group_list_child() {
        return order_option_group_list_child;
    }

    public void setOrder_option_group_list_child(List<tmpos_option_groups> order_option_group_list_child) {
        this.order_option_group_list_child = order_option_group_list_child;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderMasterId() {
        return orderMasterId;
    }

    public void setOrderMasterId(String orderMasterId) {
        this.orderMasterId = orderMasterId;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getFood_type() {
        return food_type;
    }

    public void setFood_type(String food_type) {
        this.food_type = food_type;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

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

    public float getTotal_with_tax() {
        return total_with_tax;
    }

    public void setTotal_with_tax(float total_with_tax) {
        this.total_with_tax = total_with_tax;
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

    public int getIs_devidable() {
        return is_devidable;
    }

    public void setIs_devidable(int is_devidable) {
        this.is_devidable = is_devidable;
    }
    /**
     * Two separate lists of option and addon entries, both starting empty; adding to one does not
     * touch the other, so a caller keeping them in step must update both.
     */
    List<tmpos_kot_option_addon_items> kot_order_option_list =  new ArrayList<>();
    List<tmpos_order_item_option_addon> order_option_list =  new ArrayList<>();

    public List<tmpos_kot_option_addon_items> getKot_order_option_list() {
        return kot_order_option_list;
    }

    public void setKot_order_option_list(List<tmpos_kot_option_addon_items> kot_order_option_list) {
        this.kot_order_option_list = kot_order_option_list;
    }

    public List<tmpos_order_item_option_addon> getOrder_option_list() {
        return order_option_list;
    }

    public void setOrder_option_list(List<tmpos_order_item_option_addon> order_option_list) {
        this.order_option_list = order_option_list;
    }




    public int getHas_options() {
        return has_options;
    }

    public void setHas_options(int has_options) {
        this.has_options = has_options;
    }

    private String short_code ;

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }
    /**
     * Explicitly 0, the same as the int default.
     */
    private int order_status_flag = 0;


    public int getOrder_status_flag() {
        return order_status_flag;
    }

    public void setOrder_status_flag(int order_status_flag) {
        this.order_status_flag = order_status_flag;
    }
    /**
     * Starts empty, unlike tmpos_orderchild_chargesList; both take tmpos_orderchild_charges and
     * are set independently.
     */
    List<tmpos_orderchild_charges>itemlevelCharges = new ArrayList<>();

    public List<tmpos_orderchild_charges> getItemlevelCharges() {
        return itemlevelCharges;
    }

    public void setItemlevelCharges(List<tmpos_orderchild_charges> itemlevelCharges) {
        this.itemlevelCharges = itemlevelCharges;
    }

    /**
     * Holds Order_child_option objects from the com.velvavia.tmdigital package rather than this
     * package's option types. For an instance to serialize, each element must itself be
     * serializable, which depends on Order_child_option, not on this class.
     */
    List<Order_child_option> order_child_options_digi = new ArrayList<>();

    public List<Order_child_option> getOrder_child_options_digi() {
        return order_child_options_digi;
    }

    public void setOrder_child_options_digi(List<Order_child_option> order_child_options_digi) {
        this.order_child_options_digi = order_child_options_digi;
    }
}
