/*
 * Holds one ticket line as a mutable bean that implements Serializable. It stores identity and
 * link ids, the item's name, quantity, amount and price, tax and discount figures, and status and
 * audit strings, plus child lists for option groups, add-on options and item-level charges.
 * Nothing is computed: every getter returns the stored value and every setter overwrites it, so
 * totals, taxes and discounts agree only if callers set them together. Objects start from either
 * the fifteen-argument constructor, which fills the basic and audit fields, or the empty one; any
 * field no one sets keeps its declared default.
 */
package com.velvavia.tmbillmpos.room.room_model;

import com.velvavia.tmbillmpos.model.ItemlevelCharge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so writing an instance succeeds only if
 * each object reachable from these fields, list elements and charge objects included, is itself
 * serializable; an empty or null list adds nothing to check.
 */
public class tmpos_kot_items implements Serializable {
    private int id;
    private int kot_id;
    private int item_id;
    private String item_name;

    /**
     * quantity and amount are float while item_price, discount and sale_price below are double;
     * moving a double into one of these needs a cast and rounds to float precision, about seven
     * significant digits.
     */
    private float quantity;
    private float amount;
    /**
     * The defaults for note and reason (empty strings), status (1) and is_transferred (0) hold
     * only after the empty constructor; the fifteen-argument constructor overwrites all four with
     * whatever it is given, null included.
     */
    private String note="";
    private int status=1;
    private String user_id;
    private String start_time;
    private String out_time;
    private int is_transferred=0;
    private String reason="";
    private String createdBy;
    private String modifiedBy;
    private String modifiedDate;

    private String store_id;
    private double item_price;
    private float item_tax_per;
    private float item_tax_value;
    /**
     * item_tax_value_temp is separate from item_tax_value and item_total_tax_value; no code here
     * copies between the three, so each changes only through its own setter.
     */
    private float item_tax_value_temp;
    private int item_tax_method;
    private int item_is_devidable;
    private float item_total_tax_value;
    private int disc_available;
    /**
     * check has no access modifier, so code in the same package can read or write it directly
     * without isCheck or setCheck; it starts false.
     */
    boolean check=false;
    private int tax_discount_method;
    private String item_tax_name;
    private String discount_name;
    /**
     * discount and modified_discount are stored independently of pricebeforeDiscount,
     * discount_rate and discounted_price; no method derives any of these from another.
     */
    private double discount;
    private double modified_discount;
    private double pricebeforeDiscount;
    private String discounted_items;
    private String hsn_code;
    private float discount_rate;
    private float discounted_price;
    private double sale_price;

    private String orderstatus;
    private String previousstatus;
    private String statusChangedby;
    private String comment;
    public int getFood_type() {
        return food_type;
    }

    public void setFood_type(int food_type) {
        this.food_type = food_type;
    }

    /**
     * Declared below its accessors, which Java allows; like the other int fields it reads 0 until
     * set.
     */
    private int food_type;
    private int discount_type;
    private int is_open_item;
    private int is_complimentary;


    /**
     * itemlevelCharges holds a single ItemlevelCharge and itemlevelChargesList holds a list of
     * them; the two are independent, so setting one leaves the other unchanged.
     */
    private ItemlevelCharge itemlevelCharges;



    private int kitchen_dept;
    private String short_code;
    private String has_options;
    private String category_name;

    public float getItem_tax_value_temp() {
        return item_tax_value_temp;
    }

    public void setItem_tax_value_temp(float item_tax_value_temp) {
        this.item_tax_value_temp = item_tax_value_temp;
    }

    /**
     * The field shares its name with its type: Java reads the name as the type in declarations and
     * as this field in expressions. It is package-private, starts null and is not set by either
     * constructor.
     */
    tmpos_orderchild_charges tmpos_orderchild_charges;

    public tmpos_orderchild_charges getTmpos_orderchild_charges() {
        return tmpos_orderchild_charges;
    }

    public void setTmpos_orderchild_charges(tmpos_orderchild_charges tmpos_orderchild_charges) {
        this.tmpos_orderchild_charges = tmpos_orderchild_charges;
    }

    /**
     * Unlike the option lists, this starts null, so callers must check before iterating or adding.
     * The setter stores the given list itself, so later changes made through that reference show
     * up here.
     */
    private  List<ItemlevelCharge> itemlevelChargesList=null;

    public List<ItemlevelCharge> getItemlevelChargesList() {
        return itemlevelChargesList;
    }

    public void setItemlevelChargesList(List<ItemlevelCharge> itemlevelChargesList) {
        this.itemlevelChargesList = itemlevelChargesList;
    }

    /**
     * Both option lists start as empty ArrayLists, so a fresh object can be iterated or appended
     * to at once. They are package-private, and the getters hand out the live lists, so adding
     * through them changes this object. The setters replace the reference and accept null, which
     * removes that guarantee.
     */
    List<tmpos_option_groups> kot_order_option_group_list=new ArrayList<>();
    List<tmpos_kot_option_addon_items> kot_order_option_list=new ArrayList<>();
    private int product_group_id;
    private String product_group_name;
    public ItemlevelCharge getItemlevelCharges() {
        return itemlevelCharges;
    }

    public void setItemlevelCharges(ItemlevelCharge itemlevelCharges) {
        this.itemlevelCharges = itemlevelCharges;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    /**
     * quantity arrives as an int and widens to the float field. Every int up to 16,777,216
     * converts exactly, so 3 becomes 3.0; larger values round, and a fractional quantity such as
     * 0.5 can only come through setQuantity. Name, price, tax, discount, store and option fields
     * keep their defaults.
     */
    public tmpos_kot_items(int id, int kot_id, int item_id, int quantity, float amount,
                           String note, int status, String user_id, String start_time, String out_time,
                           int is_transferred, String reason, String createdBy, String modifiedBy,
                           String modifiedDate) {
        this.id = id;
        this.kot_id = kot_id;
        this.item_id = item_id;
        this.quantity = quantity;
        this.amount = amount;
        this.note = note;
        this.status = status;
        this.user_id = user_id;
        this.start_time = start_time;
        this.out_time = out_time;
        this.is_transferred = is_transferred;
        this.reason = reason;
        this.createdBy = createdBy;
        this.modifiedBy = modifiedBy;
        this.modifiedDate = modifiedDate;
    }

    public String getHas_options() {
        return has_options;
    }

    public void setHas_options(String has_options) {
        this.has_options = has_options;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getPreviousstatus() {
        return previousstatus;
    }

    public void setPreviousstatus(String previousstatus) {
        this.previousstatus = previousstatus;
    }

    public String getStatusChangedby() {
        return statusChangedby;
    }

    public void setStatusChangedby(String statusChangedby) {
        this.statusChangedby = statusChangedby;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }


    public double getPricebeforeDiscount() {
        return pricebeforeDiscount;
    }

    public void setPricebeforeDiscount(double pricebeforeDiscount) {
        this.pricebeforeDiscount = pricebeforeDiscount;
    }

    public double getModified_discount() {
        return modified_discount;
    }

    public void setModified_discount(double modified_discount) {
        this.modified_discount = modified_discount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getIs_complimentary() {
        return is_complimentary;
    }

    public void setIs_complimentary(int is_complimentary) {
        this.is_complimentary = is_complimentary;
    }

    public int getKitchen_dept() {
        return kitchen_dept;
    }

    public void setKitchen_dept(int kitchen_dept) {
        this.kitchen_dept = kitchen_dept;
    }

    public String getHsn_code() {
        return hsn_code;
    }

    public void setHsn_code(String hsn_code) {
        this.hsn_code = hsn_code;
    }

    public int getIs_open_item() {
        return is_open_item;
    }

    public void setIs_open_item(int is_open_item) {
        this.is_open_item = is_open_item;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public String getDiscounted_items() {
        return discounted_items;
    }

    public void setDiscounted_items(String discounted_items) {
        this.discounted_items = discounted_items;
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

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKot_id() {
        return kot_id;
    }

    public void setKot_id(int kot_id) {
        this.kot_id = kot_id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    /**
     * After the fifteen-argument constructor this is always a whole number, because that
     * constructor takes quantity as an int.
     */
    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public int getIs_transferred() {
        return is_transferred;
    }

    public void setIs_transferred(int is_transferred) {
        this.is_transferred = is_transferred;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * Every field keeps its declared default: numbers are 0 except status, which is 1; note and
     * reason are empty; check is false; both option lists are empty; every other reference is
     * null.
     */
    public tmpos_kot_items() {
    }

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

    public float getItem_tax_per() {
        return item_tax_per;
    }

    public void setItem_tax_per(float item_tax_per) {
        this.item_tax_per = item_tax_per;
    }

    public float getItem_tax_value() {
        return item_tax_value;
    }

    public void setItem_tax_value(float item_tax_value) {
        this.item_tax_value = item_tax_value;
    }

    public int getItem_tax_method() {
        return item_tax_method;
    }

    public void setItem_tax_method(int item_tax_method) {
        this.item_tax_method = item_tax_method;
    }

    public int getItem_is_devidable() {
        return item_is_devidable;
    }

    public void setItem_is_devidable(int item_is_devidable) {
        this.item_is_devidable = item_is_devidable;
    }

    public float getItem_total_tax_value() {
        return item_total_tax_value;
    }

    public void setItem_total_tax_value(float item_total_tax_value) {
        this.item_total_tax_value = item_total_tax_value;
    }

    public int getDisc_available() {
        return disc_available;
    }

    public void setDisc_available(int disc_available) {
        this.disc_available = disc_available;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getTax_discount_method() {
        return tax_discount_method;
    }

    public void setTax_discount_method(int tax_discount_method) {
        this.tax_discount_method = tax_discount_method;
    }

    public String getItem_tax_name() {
        return item_tax_name;
    }

    public void setItem_tax_name(String item_tax_name) {
        this.item_tax_name = item_tax_name;
    }

    /**
     * Returns the stored list itself, not a copy, so additions made by the caller land in this
     * object.
     */
    public List<tmpos_option_groups> getKot_order_option_group_list() {
        return kot_order_option_group_list;
    }

    public void setKot_order_option_group_list(List<tmpos_option_groups> kot_order_option_group_list) {
        this.kot_order_option_group_list = kot_order_option_group_list;
    }

    public List<tmpos_kot_option_addon_items> getKot_order_option_list() {
        return kot_order_option_list;
    }

    public void setKot_order_option_list(List<tmpos_kot_option_addon_items> kot_order_option_list) {
        this.kot_order_option_list = kot_order_option_list;
    }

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
}
