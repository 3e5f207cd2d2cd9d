/*
 * Holds the data for one sellable item, or one order line built from it, as an Android ViewModel
 * made mostly of plain fields with getters and setters for price, tax, discount, stock, option
 * groups, modifiers and charges. The long constructor fills most fields in one call and seeds the
 * three price fields from a single price, while the other constructors leave fields at their
 * defaults for callers to set later. Besides the accessors, the class can look up an ItemModel by
 * position, decode an image file into an ImageView, and compare two instances by item id, selected
 * option, prices, quantity and chosen option groups.
 */
package com.velvavia.tmbillmpos.viewModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velvavia.tmbillmpos.model.ItemModel;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifiers;
import com.velvavia.tmbillmpos.room.room_model.discounted_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemVModel extends ViewModel {

   private int item_id;
    private String item_name;
    /**
     * The long constructor sets item_price, sale_price and actual_price to the same value, so they
     * only differ after separate setter calls; equals compares item_price and sale_price but not
     * actual_price.
     */
    private double item_price,sale_price,actual_price;
    /**
     * Stored as a float, so a fractional quantity given to setItem_qty is kept, while the long
     * constructor takes an int and widens it, for example 3 becomes 3.0f.
     */
    private float item_qty =0;
    private int item_refid;
    private String tmpos_menu_id;
    private int active,
            freeItem;
    private String description;
    private float current_stock;
    private int recommended;

    private String option_group_ref_id;
    private float tax_per;
    private float tax_value;
    private int tax_method;
    private float itemsub_total;
    private String category_ref_ids;
    private String item_image;
    private int is_devidable,
            option_selected;
    private String tax_name;
    private int tax_discount_method;
    private String short_code;
    private float open_price;
    /**
     * Both flags start false and change only through their setters.
     */
    boolean clickflag=false,
            optiongroupclickflag=false;
    /**
     * Defaults to 1 for objects made by the no-argument or boolean constructor; the long
     * constructor overwrites it.
     */
    private int food_type=1;
    /**
     * Start as empty strings rather than null, so getNote and getReason return "" until a setter
     * stores something else.
     */
    private String note="",
            reason="";
    private String category_name;
    private int is_discount,
                kitchen_dept,
                has_modifiers,
                is_option_addon=0;
    /**
     * Kept as an int even though its getter is named isComplimentory, so callers compare it with a
     * number rather than test it as a boolean.
     */
    int complimentory=0;
private String base_title;
    private float item_tax_value_temp;
    /**
     * The rupee sign is only a default; the long constructor replaces it with its currency
     * argument, which may be null.
     */
    private String currency = "₹",option_group_name;
    private int product_group;
    private String product_group_name="";
    private float discounted_price,modified_discount;
    private int discount_type;
    private float discount_rate;
    /**
     * Not set by any constructor, so it reads 0 until setDiscount_amount is called.
     */
    private double discount_amount=0;
    private int is_open_item;
    private String hsn_code;
    private double originalprice=0;
    /**
     * Starts as an empty list, so callers can add to it without a null check unless a setter has
     * stored null.
     */
    List<TMpos_Modifiers> modifer_group_list =new ArrayList<>();
    private int discounted_list;
    /**
     * Unlike the option group and modifier lists, this list starts as null, so readers must check
     * for null before iterating.
     */
    private List<ItemlevelCharge> itemlevelChargesList=null;
    public int getHas_modifiers() {
        return has_modifiers;
    }

    public void setHas_modifiers(int has_modifiers) {
        this.has_modifiers = has_modifiers;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
    /**
     * Not filled by any constructor; it stays 0 until setOriginalprice is called.
     */
    public double getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(double originalprice) {
        this.originalprice = originalprice;
    }

    public String getOption_group_name() {
        return option_group_name;
    }

    public void setOption_group_name(String option_group_name) {
        this.option_group_name = option_group_name;
    }

    public String getBase_title() {
        return base_title;
    }

    public void setBase_title(String base_title) {
        this.base_title = base_title;
    }

    public float getItem_tax_value_temp() {
        return item_tax_value_temp;
    }

    public void setItem_tax_value_temp(float item_tax_value_temp) {
        this.item_tax_value_temp = item_tax_value_temp;
    }

    public float getOpen_price() {
        return open_price;
    }

    public void setOpen_price(float open_price) {
        this.open_price = open_price;
    }

    public int getOption_selected() {
        return option_selected;
    }

    public void setOption_selected(int option_selected) {
        this.option_selected = option_selected;
    }

    public int getFreeItem() {
        return freeItem;
    }

    public void setFreeItem(int freeItem) {
        this.freeItem = freeItem;
    }

    /**
     * The fully qualified return type names the same Room type as the field declared below, whose
     * name matches its type.
     */
    public com.velvavia.tmbillmpos.room.room_model.discounted_items getDiscounted_items() {
        return discounted_items;
    }

    public List<TMpos_Modifiers> getModifer_group_list() {
        return modifer_group_list;
    }

    public void setModifer_group_list(List<TMpos_Modifiers> modifer_group_list) {
        this.modifer_group_list = modifer_group_list;
    }

    public void setDiscounted_items(com.velvavia.tmbillmpos.room.room_model.discounted_items discounted_items) {
        this.discounted_items = discounted_items;
    }
    /**
     * Package-private field whose name is the same as its type; it is null until
     * setDiscounted_items runs.
     */
    discounted_items discounted_items;
    public int getDiscounted_list() {
        return discounted_list;
    }

    public void setDiscounted_list(int discounted_list) {
        this.discounted_list = discounted_list;
    }

    public tmpos_orderchild_charges getTmpos_orderchild_charges() {
        return tmpos_orderchild_charges;
    }

    public void setTmpos_orderchild_charges(tmpos_orderchild_charges tmpos_orderchild_charges) {
        this.tmpos_orderchild_charges = tmpos_orderchild_charges;
    }
    /**
     * Package-private field named after its own type; it starts as null and is set only through
     * setTmpos_orderchild_charges.
     */
    tmpos_orderchild_charges tmpos_orderchild_charges;

    public List<ItemlevelCharge> getItemlevelChargesList() {
        return itemlevelChargesList;
    }

    public void setItemlevelChargesList(List<ItemlevelCharge> itemlevelChargesList) {
        this.itemlevelChargesList = itemlevelChargesList;
    }

    public ItemlevelCharge getItemlevelCharges() {
        return itemlevelCharges;
    }

    public void setItemlevelCharges(ItemlevelCharge itemlevelCharges) {
        this.itemlevelCharges = itemlevelCharges;
    }

    /**
     * A single charge held apart from itemlevelChargesList; the two are set independently, and
     * neither setter updates the other.
     */
    private ItemlevelCharge itemlevelCharges;

    public int getKitchen_dept() {
        return kitchen_dept;
    }

    public void setKitchen_dept(int kitchen_dept) {
        this.kitchen_dept = kitchen_dept;
    }

    public double getActual_price() {
        return actual_price;
    }

    public void setActual_price(double actual_price) {
        this.actual_price = actual_price;
    }

    public double getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(double discount_amount) {
        this.discount_amount = discount_amount;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }
    /**
     * The option groups offered for the item; it is kept separate from order_option_group_list,
     * and only that list takes part in equals and hashCode.
     */
    List<tmpos_option_groups> option_group_list =new ArrayList<>();
    public List<tmpos_option_groups> getOption_group_list() {
        return option_group_list;
    }

    public void setOption_group_list(List<tmpos_option_groups> option_group_list) {
        this.option_group_list = option_group_list;
    }
    /**
     * The option groups chosen for this order line; equals calls equals on this list, so it must
     * not be null on the object being compared, and element order matters.
     */
    List<tmpos_option_groups> order_option_group_list=new ArrayList<>();

    public List<tmpos_option_groups> getOrder_option_group_list() {
        return order_option_group_list;
    }

    public void setOrder_option_group_list(List<tmpos_option_groups> order_option_group_list) {
        this.order_option_group_list = order_option_group_list;
    }

    public boolean isOptiongroupclickflag() {
        return optiongroupclickflag;
    }

    public void setOptiongroupclickflag(boolean optiongroupclickflag) {
        this.optiongroupclickflag = optiongroupclickflag;
    }

    public int getTax_discount_method() {
        return tax_discount_method;
    }

    public void setTax_discount_method(int tax_discount_method) {
        this.tax_discount_method = tax_discount_method;
    }

    private ItemModel itemModels;
/**
 * Leaves every field at its default: quantity 0, food_type 1, currency the rupee sign, empty note
 * and reason, and empty option and modifier lists.
 */
public ItemVModel(){}
    public ItemModel getItemAt(Integer position) {
        // This returns null rather than throwing when no item model is set, when the list has no
        // value yet, when position is null, or when position is at or beyond the list size.
        // Callers must handle a null result.
        if (itemModels != null && itemModels.getItemss().getValue() != null && position != null && itemModels.getItemss().getValue().size() > position) {
            return itemModels.getItemss().getValue().get(position);
        } else {
            return null;
        }
    }
    private boolean checkflag;
    /**
     * The Context argument is not stored in any field. is_dividable goes into is_devidable. Fields
     * without a parameter, such as option_selected, freeItem, originalprice and discount_amount,
     * keep their defaults. For example, an item_price of 120.0 leaves item_price, sale_price and
     * actual_price all at 120.0.
     */
    public ItemVModel(Context context, int item_id, String item_name, double item_price, int item_qty, int item_refid, String tmpos_menu_id, int active, String description, float current_stock, int recommended, String option_group_ref_id, float tax_per, float tax_value, int tax_method, float itemsub_total, String category_ref_ids, String item_image, int is_dividable, String tax_name, int tax_discount_method, String short_code, int food_type, String currency, int product_group, String product_group_name, float discounted_price, int discount_type, float discount_rate, int is_open_item, String hsn_code, float modified_discount, int discounted_list, int kitchen_dept, String category_name, int has_modifiers, float open_price) {
        this.item_id = item_id;
        this.item_name = item_name;
        this.item_price = item_price;
        this.sale_price = item_price;
        this.actual_price = item_price;
        this.item_qty = item_qty;
        this.item_refid = item_refid;
        this.tmpos_menu_id = tmpos_menu_id;
        this.active = active;
        this.description = description;
        this.current_stock = current_stock;
        this.recommended = recommended;
        this.option_group_ref_id = option_group_ref_id;
        this.tax_per = tax_per;
        this.tax_value = tax_value;
        this.tax_method = tax_method;
        this.itemsub_total = itemsub_total;
        this.category_ref_ids = category_ref_ids;
        this.item_image = item_image;
        this.is_devidable = is_dividable;
        this.tax_name = tax_name;
        this.tax_discount_method = tax_discount_method;
        this.short_code = short_code;
        this.food_type = food_type;
        this.currency = currency;
        this.product_group = product_group;
        this.product_group_name = product_group_name;
        this.discounted_price = discounted_price;
        this.discount_type = discount_type;
        this.discount_rate = discount_rate;
        this.is_open_item = is_open_item;
        this.hsn_code = hsn_code;
        this.modified_discount =modified_discount;
        this.discounted_list=discounted_list;
        this.kitchen_dept=kitchen_dept;
        this.category_name=category_name;
        this.has_modifiers=has_modifiers;
        this.open_price=open_price;
    }

    /**
     * Not given a value by any constructor here, so getSelected returns whatever has been assigned
     * directly to this public field.
     */
    public MutableLiveData<ItemModel> selected;

    public MutableLiveData<ItemModel> getSelected() {
        return selected;
    }
    /**
     * Sets only checkflag; every other field keeps its declared default, as with the no-argument
     * constructor.
     */
    public ItemVModel(boolean flag){

        this.checkflag=flag;
    }

    Context context;


    /**
     * Click handler taking the clicked View; it shows a short fixed Toast through the context
     * field.
     */
    public void onItemClick(View view){

        Toast.makeText(context, "hi", Toast.LENGTH_SHORT).show();
    }


    public float getItem_qty() {
        return item_qty;
    }

    public void setItem_qty(float item_qty) {
        this.item_qty = item_qty;
    }
    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public double getItem_price() {
        return item_price;
    }

    /**
     * Changes only item_price; sale_price and actual_price keep their earlier values, so two lines
     * that were equal stop comparing equal once only one has its price changed.
     */
    public void setItem_price(double item_price) {
        this.item_price = item_price;

    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getItem_refid() {
        return item_refid;
    }

    public void setItem_refid(int item_refid) {
        this.item_refid = item_refid;
    }

    public String getTmpos_menu_id() {
        return tmpos_menu_id;
    }

    public void setTmpos_menu_id(String tmpos_menu_id) {
        this.tmpos_menu_id = tmpos_menu_id;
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

    public int getIs_devidable() {
        return is_devidable;
    }

    public void setIs_devidable(int is_devidable) {
        this.is_devidable = is_devidable;
    }

    public boolean isCheckflag() {
        return checkflag;
    }

    public void setCheckflag(boolean checkflag) {
        this.checkflag = checkflag;
    }
    public String getItem_image() {
        return item_image;
    }

    public void setItem_image(String item_image) {
        this.item_image = item_image;
    }
    /**
     * Builds a File from the path, decodes it with BitmapFactory and sets the result on the view.
     * BitmapFactory returns null for a file it cannot decode, and setImageBitmap(null) then clears
     * the view. A null path makes the File constructor throw, and the outer catch prints the
     * trace.
     */
    public void loadImage(ImageView view, String image) {
        File imgFile;
        try {
            imgFile = new File(image);
            String strpath = imgFile.getAbsolutePath();
            try {
                Bitmap myBitmap = BitmapFactory.decodeFile(strpath);
                view.setImageBitmap(myBitmap);
            } catch (OutOfMemoryError e) {

                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                }catch (Exception e1){
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTax_name() {
        return tax_name;
    }

    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public boolean isClickflag() {
        return clickflag;
    }

    public void setClickflag(boolean clickflag) {
        this.clickflag = clickflag;
    }

    public int getIs_option_addon() {
        return is_option_addon;
    }

    public void setIs_option_addon(int is_option_addon) {
        this.is_option_addon = is_option_addon;
    }
    public int getFood_type() {
        return food_type;
    }

    public void setFood_type(int food_type) {
        this.food_type = food_type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }



    /**
     * Returns the raw int flag despite the boolean-style name.
     */
    public int isComplimentory() {
        return complimentory;
    }

    public void setComplimentory(int complimentory) {
        this.complimentory = complimentory;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getProduct_group() {
        return product_group;
    }

    public void setProduct_group(int product_group) {
        this.product_group = product_group;
    }

    public String getProduct_group_name() {
        return product_group_name;
    }

    public void setProduct_group_name(String product_group_name) {
        this.product_group_name = product_group_name;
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
    /**
     * Two objects count as the same line when item id, selected option, item price, sale price,
     * quantity and the chosen option group list all match; name, note, reason, discounts and tax
     * are ignored. For example, two lines for item 5 at 120.0 with quantity 2 and equal option
     * lists are equal even if their notes differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The instanceof test also returns false for a null argument, so equals(null) does not
        // throw.
        if (!(obj instanceof ItemVModel))
            return false;
        ItemVModel that = (ItemVModel) obj;
        // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, which keeps this consistent with the boxed values that hashCode hashes.
        return this.item_id==that.item_id && this.option_selected==that.option_selected && Double.compare(that.item_price, item_price) == 0 && Double.compare(that.sale_price, sale_price) == 0 && Float.compare(that.item_qty, item_qty) == 0 && this.order_option_group_list.equals(that.order_option_group_list);
    }
    /**
     * Hashes the same six fields equals compares, so equal objects get equal hashes. Because all
     * six can be changed through setters or by changing the list, an object changed while it is a
     * key in a HashMap or an element of a HashSet can no longer be found there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(item_id, option_selected, item_price, sale_price, item_qty, order_option_group_list);
    }
}
